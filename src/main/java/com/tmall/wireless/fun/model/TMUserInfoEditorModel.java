/*
 * Backs a profile-editing screen. init parses a JSON profile from the intent and binds the nick,
 * summary, avatar and gender views to UserProfileObserver, which tracks whether each field differs
 * from the loaded profile. On submit, if a new avatar has been saved to a temp file, it is
 * uploaded first and the upload listener then starts SubmitProfileTask; otherwise the task starts
 * directly. The task fills the request with edited values or the originals, and outcomes reach the
 * activity through sendMessage codes. init must run before the other calls, because it sets the
 * profile, the views and mHandler.
 */
package com.tmall.wireless.fun.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.view.TMFunPostImageView;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.ui.widget.TMToast;
import com.tmall.wireless.util.TMStaUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import mtopsdk.mtop.upload.FileUploadBaseListener;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EditProfileRequest;
import unnamed.EditProfileResponse;
import mtopsdk.mtop.upload.FileUploadMgr;
import unnamed.StorageUtils;
import mtopsdk.mtop.upload.domain.UploadFileInfo;
import unnamed.UserProfile;
import unnamed.ResourceIds17;
import unnamed.R;

public final class TMUserInfoEditorModel extends TMModel implements View.OnClickListener {

    /**
     * Codes passed to sendMessage: 101 and 104 come from clicks in onClick, and 102 and 103 come
     * from the submit and upload flow.
     */
    public static final int MESSAGE_SUBMIT_SUCCESS = 102;
    public static final int MESSAGE_SUBMIT_ERROR = 103;
    public static final int MESSAGE_FEEDBACK = 104;
    public static final int MESSAGE_ENTER_EDIT_AVATAR = 101;

    /**
     * Read from the intent in init; if it is empty the activity finishes. It is sent as-is as the
     * request's user nick.
     */
    public String mUserNick;
    public View mMainLyView;
    /**
     * Assigned only in init from getSafeHandler; the upload listener posts onto it, so it must be
     * set before an upload completes.
     */
    public Handler mHandler;
    public final UserProfileObserver mObserver = new UserProfileObserver();
    /**
     * Constructor order is the selected drawable first, then the normal one.
     */
    public GenderRadioGroup mGenderRadioGroup = new GenderRadioGroup(
            R.Drawable2.tm_fun_profile_ic_gender_press, R.Drawable2.tm_fun_profile_ic_gender_normal);
    /** Redraws the main layout when the summary text changes */
	private final Handler mRefreshHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			mMainLyView.invalidate();
			super.handleMessage(msg);
		}
	};
	
	private static final int BINDER_ID = TMUserInfoEditorModel.class.getSimpleName().hashCode();
	
	private static final String BINDER_NAME = TMUserInfoEditorModel.class.getSimpleName();
	
    private TMFunPostImageView mAvatarView;
    private FileUploadMgr mUpLoadManger = null;
    /**
     * Path of the scaled temp avatar; a non-empty value makes sumbitUserProfile upload before
     * submitting. Nothing in this class clears it again.
     */
    private String mUploadPicPath;
    /**
     * Keeps the bitmap currently shown so that it can be recycled when a newer avatar replaces it.
     */
    private Bitmap mBmpAvatar;
    private static final long serialVersionUID = 7340693954653408460L;
    private static final String MTOP_BIZ_CODE = "tmallfun";
    /**
     * One listener shared by every upload. mFinished lets only the first finish or error callback
     * after onStart act, and both overloads of onFinish and of onError do the same work.
     */
    private final FileUploadBaseListener mImageUploadToSubmitListener =
            new FileUploadBaseListener() {
        private boolean mFinished = false;
        @Override
        public void onStart() {
            mFinished = false;
        }

        @Override
        public void onProgress(int arg0) {
        }

        @Override
        public void onFinish(UploadFileInfo arg0, String url) {
            // Ignores callbacks once the activity is gone, so no task or message is produced for a
            // destroyed screen.
            if (!mFinished
                    && TMUserInfoEditorModel.this.activity!=null
                    && !TMUserInfoEditorModel.this.activity.isDestroy()){
                mFinished = true;
                // The URL is stored before the task is posted because requestProfileUpdate reads
                // it when avatarChanged is set.
                mObserver.uploadedAvatarUrl = url;
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        new SubmitProfileTask().execute();
                    }

                });
            }

        }

        @Override
        public void onError(String arg0, String msg, String arg2) {
            if (!mFinished
                    && TMUserInfoEditorModel.this.activity!=null
                    && !TMUserInfoEditorModel.this.activity.isDestroy()){
                mFinished = true;
                // Reports a fixed avatar-upload failure text with the error code; the SDK's own
                // message is not used.
                sendMessage(MESSAGE_SUBMIT_ERROR,"头像上传失败，请重试。。。");
            }
        }

        @Override
        public void onFinish(String url) {
            if (!mFinished
                    && TMUserInfoEditorModel.this.activity!=null
                    && !TMUserInfoEditorModel.this.activity.isDestroy()){
                mFinished = true;
                mObserver.uploadedAvatarUrl = url;
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        new SubmitProfileTask().execute();
                    }

                });
            }
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            if (!mFinished
                    && TMUserInfoEditorModel.this.activity!=null
                    && !TMUserInfoEditorModel.this.activity.isDestroy()){
                mFinished = true;
                sendMessage(MESSAGE_SUBMIT_ERROR,"头像上传失败，请重试。。。");
            }
        }
    };

    /**
     * Observer class of user profile editor
     * <p>{@link GenderRadioGroup} is a helper class to manage the gender selection group<br>
     * This class implements <code>GenderSelectionListener</code> to observe the selection change</p>
     */
    static final class UserProfileObserver implements GenderRadioGroup.GenderSelectionListener {

        /**
         * Filled by parseProfile; bind methods and both text watchers dereference it, so it must
         * be non-null before they run.
         */
        public UserProfile profile;

        private EditText nickEdit;

        public TextView countView;

        private EditText summaryEdit;

        private TMFunPostImageView avatarView;

        private MenuItem submitMenuItem;

        /**
         * The value -1 means no baseline yet; the first selection change records its lastIndex as
         * the gender to compare against.
         */
        private int initialGenderId = -1;

        public String uploadedAvatarUrl;

        /**
         * Meaningful only while nickChanged is true; typing back to the original clears the flag
         * but leaves the last edited value here.
         */
        public String editedNick = null;

        public String editedSummary = null;

        public boolean nickChanged = false;

        public boolean summaryChanged = false;

        public boolean avatarChanged = false;

        private boolean genderChanged = false;

        public Handler refreshHandler;

        private UserProfileObserver() {
        }

        public void setRefreshHandler(Handler handler) {
            this.refreshHandler = handler;
        }

        /**
         * Returns false on malformed JSON and leaves profile untouched (null on a fresh observer);
         * UserProfile parses the object itself.
         */
        public boolean parseProfile(String json) {
            boolean ok = false;
            try {
                JSONObject jo = new JSONObject(json);
                profile = new UserProfile(jo);
                ok = true;
            } catch (JSONException e) {
            }

            return ok;
        }

        /**
         * True if any one of the four fields differs from the loaded profile.
         */
        public boolean isChanged() {
            return (nickChanged || summaryChanged || avatarChanged || genderChanged);
        }

        private TextWatcher nickWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2,
                                      int arg3) {
                // Trimmed before comparing, so with uniqueName "abc" the text "abc " counts as
                // unchanged.
                String newString = s.toString().trim();
                if (!newString.equals(profile.uniqueName)) {
                    nickChanged = true;
                    editedNick = newString;

                } else {
                    nickChanged = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                          int arg3) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // do nothing
            }
        };

        private TextWatcher summaryWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2,
                                      int arg3) {
                String newString = s.toString().trim();
                if (!newString.equals(profile.introduction)) {
                    summaryChanged = true;
                    editedSummary = newString;
                } else {
                    summaryChanged = false;
                }
                // Shows the remaining count out of 100; a 30-character trimmed summary shows 70.
                // Nothing here stops typing past 100, so the count can go negative;
                // isUserInfoProper rejects such a summary.
                countView.setText(String.valueOf(100 - newString.length()));
                // Drops any pending refresh and schedules a new one 20 ms later, so a burst of
                // keystrokes causes one invalidate of the main layout.
                refreshHandler.removeMessages(0);
                refreshHandler.sendEmptyMessageDelayed(0, 20);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                          int arg3) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // do nothing
            }
        };

        /**
         * Sets a default drawable for loading and for failure, then loads the profile's unsized
         * avatar URL; profile must already be parsed.
         */
        public void bindAvatar(TMFunPostImageView imv) {
            this.avatarView = imv;
            avatarView.setShapeType(0);
            avatarView.setFadeIn(false);
            avatarView.setPlaceHoldImageResId(R.Drawable2.tm_fun_top_bar_icon_default);
            avatarView.setErrorImageResId(R.Drawable2.tm_fun_top_bar_icon_default);
            avatarView.setRawImageUrl(profile.avatarNoSize);
        }

        public void setSubmitMenuItem(MenuItem item) {
            this.submitMenuItem = item;
        }

        /**
         * Text is set before the watcher is attached, so filling in the stored nick does not mark
         * it changed.
         */
        public void bindNickEdit(EditText edtxt) {
            this.nickEdit = edtxt;
            if (!TextUtils.isEmpty(profile.uniqueName)) {
                nickEdit.setText(profile.uniqueName);
            }
            nickEdit.addTextChangedListener(nickWatcher);
        }

        public void bindSummaryEdit(EditText edtxt, TextView textView) {
            this.countView = textView;
            this.summaryEdit = edtxt;
            // Same ordering as for the nick. introduction must be non-null, since its length is
            // read for the counter.
            summaryEdit.setText(profile.introduction);
            summaryEdit.addTextChangedListener(summaryWatcher);
            countView.setText(String.valueOf(100 - profile.introduction.length()));
        }

        @Override
        public void onSelectionChanged(int lastIndex, int currentIndex) {
            // init selects the stored gender before registering this listener, so the first
            // callback's lastIndex is the loaded gender. With stored index 1, tapping 0 sets
            // genderChanged; tapping 1 again clears it.
            if(initialGenderId == -1)
                initialGenderId = lastIndex;

            if( currentIndex != initialGenderId){
                genderChanged = true;
            }else{
                genderChanged = false;
            }
        }

        /**
         * Turns off remote URL mode so the local bitmap is shown rather than the URL reloading
         * over it.
         */
        public void showAvatarBitmap(Bitmap bmp) {
            avatarView.setRemoteUrlMode(false);
            avatarView.setImageBitmap(bmp);
            avatarChanged = true;
        }

    }

    /**
     * 提交用户资料的任务
     */
    final class SubmitProfileTask extends TMAsyncTask<String, String, EditProfileResponse> {

        private SubmitProfileTask() {
        }

        @Override
        protected EditProfileResponse doInBackground(String... strs) {
            return requestProfileUpdate(strs);
        }

        @Override
        protected void onPostExecute(EditProfileResponse result) {
            handleResult(result);
        }

        /**
         * Runs on the background thread. The varargs are ignored; every field uses the edited
         * value when its flag is set and otherwise the loaded value, so unchanged fields are
         * re-sent as they were.
         */
        protected EditProfileResponse requestProfileUpdate(String... params){
        	EditProfileRequest request = new EditProfileRequest();
        	request.setUserNick(mUserNick);
            if (mObserver.avatarChanged) {
            	request.setAvatar(mObserver.uploadedAvatarUrl);
            } else {
            	request.setAvatar(mObserver.profile.avatarNoSize);
            }

            if(mObserver.nickChanged){
            	request.setUniqueName(mObserver.editedNick);
            }else{
            	request.setUniqueName(mObserver.profile.uniqueName);
            }

            int selectedGender = mGenderRadioGroup.getSelectedIndex();
            // Index 0 maps to 0 and any other index to 1; indices follow the addOption calls in
            // init, male first and female second.
            request.setSex((selectedGender == 0 ? 0 : 1));

            if(mObserver.summaryChanged){
            	request.setIntroduction(mObserver.editedSummary);
            }else{
            	request.setIntroduction(mObserver.profile.introduction);
            }
            return request.buildRequest();
        }

        /**
         * Invokes the base onPostExecute first, then reports only while the activity is alive. A
         * null result gives a generic failure text; otherwise the response's own error message is
         * used.
         */
        protected void handleResult(EditProfileResponse result){
            super.onPostExecute(result);
            if (TMUserInfoEditorModel.this.activity!=null
                    && !TMUserInfoEditorModel.this.activity.isDestroy()){
                if (result!=null && result.success) {
                    sendMessage(MESSAGE_SUBMIT_SUCCESS,null);
                }else{
                    sendMessage(MESSAGE_SUBMIT_ERROR,result==null?"更新用户信息失败！":result.getErrorMsg());
                }
            }
        }
    }

    /**
     * Helper class manages the group of gender selection
     */
    final static class GenderRadioGroup implements View.OnClickListener{

        /**
         * An option's position in this list equals the Integer tag set on its image view.
         */
        private ArrayList<GenderOptionView> options = new ArrayList<GenderOptionView>();
        /**
         * Starts at 0, so the first option added is drawn selected.
         */
        private int selectedIndex = 0;
        private GenderSelectionListener listener;
        public int normalResId;
        public int selectedResId;

        /**
         * Set the gender icons' drawable resources
         * @param resid_selected resource of the selected icon
         * @param resid_normal resource of the non-selected icon
         */
        public GenderRadioGroup(int resid_selected, int resid_normal){
            normalResId = resid_normal;
            selectedResId = resid_selected;
        }

        public void setOnSelectionChangedListener(GenderSelectionListener listener){
            this.listener = listener;
        }

        /**
         * Returns the new option's index; the click listener is the group itself, and the drawn
         * state matches the current selection.
         */
        public int addOption(ImageView imv, TextView txtv){
            int id = options.size();
            GenderOptionView item = new GenderOptionView(imv, txtv);
            item.imageView.setTag(id);
            item.imageView.setOnClickListener(this);
            item.setSelectedState(id == selectedIndex);
            options.add(item);
            return id;
        }

        /**
         * An out-of-range id returns false with no change; re-selecting the current id returns
         * true without notifying the listener.
         */
        public boolean select(int id){
            if (id >= options.size() || id < 0) {
                return false;
            }

            if (id != selectedIndex) {
                options.get(id).setSelectedState(true);
                // The new option is lit before the old one is cleared, and the listener receives
                // the old and new index before selectedIndex is updated.
                options.get(selectedIndex).setSelectedState(false);
                if(listener != null)
                    listener.onSelectionChanged(selectedIndex, id);
                selectedIndex = id;
            }
            return true;
        }

        public int getSelectedIndex(){
            return selectedIndex;
        }

        @Override
        public void onClick(View v) {
            // The tag is the Integer set in addOption, so the id is in range; otherwise this does
            // what select does.
            int id = (Integer)v.getTag();
            if (selectedIndex != id) {
                options.get(id).setSelectedState(true);
                options.get(selectedIndex).setSelectedState(false);
                if(listener != null)
                    listener.onSelectionChanged(selectedIndex, id);
                selectedIndex = id;
            }
        }

        final class GenderOptionView{
            public ImageView imageView;
            public TextView textView;

            public GenderOptionView(ImageView imv, TextView txtv){
                imageView = imv;
                textView = txtv;
            }

            /**
             * The selected option gets the selected drawable and black text, and the others get
             * the normal drawable and gray text.
             */
            public void setSelectedState(boolean selected){
                if(selected){
                    imageView.setImageResource(selectedResId);
                    textView.setTextColor(Color.BLACK);
                }else{
                    imageView.setImageResource(normalResId);
                    textView.setTextColor(Color.GRAY);
                }
            }
        }

        public static interface GenderSelectionListener{
            /**
             * Callback for selection change
             * @param lastIndex The last selection
             * @param currentIndex The current selection
             */
            public void onSelectionChanged(int lastIndex, int currentIndex);
        }
    }

    public TMUserInfoEditorModel(TMActivity cxt) {
        super(cxt);
    }

    public void setSubmitMenuItem(MenuItem item) {
        mObserver.setSubmitMenuItem(item);
    }

    public boolean isUserProfileChanged() {
        return mObserver.isChanged();
    }

    /**
     * The + needs at least one digit, so an empty string returns false; "2024" returns true and
     * "a1" false.
     */
    public boolean isContainsOnlyDigitals(String content) {
        String reg = "^[0-9]+$";
        return content.matches(reg);
    }

    /**
     * 判断字符串是否只包含字母、数字、汉字和下划线
     * @param content 待检查的字符串
     * @return boolean
     */
    public boolean isLetterDigitOrChineseOrUnderline(String content) {
        // Allows ASCII letters, digits, underscore and the CJK range 4E00–9FA5; "ab-c" fails at
        // the hyphen.
        String reg = "^[_a-z0-9A-Z\u4e00-\u9fa5]+$";
        return content.matches(reg);
    }

    /**
     * 校验用户属性值是否合理
     * @return boolean
     */
    public boolean isUserInfoProper() {
        // Nick checks run in order and stop at the first failure. The summary check runs
        // afterwards and overwrites any nick message, so an empty nick with a 120-character
        // summary shows only the summary error. Lengths count chars, so each Chinese character
        // counts as one. A savvy profile lowers the nick minimum from 4 to 3. At most one toast is
        // shown.
        boolean valid = true;
        String message = null;

        String nick = null ;

        if(mObserver.nickChanged){
            nick = mObserver.editedNick;
        }else{
            nick = mObserver.profile.uniqueName;
        }
        String summary = null ;

        if(mObserver.summaryChanged){
            summary = mObserver.editedSummary;
        }else{
            summary = mObserver.profile.introduction;
        }

        if (TextUtils.isEmpty(nick)) {
            message = "昵称不能为空";
        } else if (isContainsOnlyDigitals(nick)) {
            message = "昵称不能全为数字";
        } else if (!isLetterDigitOrChineseOrUnderline(nick)) {
            message ="昵称只能包含汉字、英文、“_”和数字";
        } else if (!mObserver.profile.savvy && (nick.length() < 4 || nick.length() > 25)) {
            message = "昵称请控制在4到25个字之间";
        } else if(mObserver.profile.savvy && (nick.length() < 3 || nick.length() > 25)){
            message = "昵称请控制在3到25个字之间";
        }

        if (summary != null && summary.length() > 100) {
            message = "简介不能超过一百字";
        }
        if (null != message) {
            TMToast.makeText(activity, 1, message,
                            1).show();
            valid = false;
        }

        return valid;
    }

    public void init() {
        TMStaUtil.sendControlEvent("Button-UserprofileEdit", null);
        // Both extras default to empty strings; an empty profile string fails JSON parsing and
        // goes to the else branch.
        boolean ok = mObserver.parseProfile((String) get("intent_post_user_profile_json", ""));

        if (ok) {
            mUserNick = (String)get("intent_post_usernick", "");
            if(TextUtils.isEmpty(mUserNick)){
                // Finishes without a toast when the user nick extra is missing.
                activity.finish();
            }else {
                // The refresh handler is set before the summary is bound, because the summary
                // watcher uses it on every change.
                mObserver.setRefreshHandler(mRefreshHandler);
                mMainLyView = activity.findViewById(ResourceIds17.Id.rly_profile_edit_main);
                mAvatarView = (TMFunPostImageView)activity.findViewById(ResourceIds17.Id.imv_avatar);
                mAvatarView.setOnClickListener(this);
                mObserver.bindNickEdit((EditText)activity.findViewById(ResourceIds17.Id.edtt_nick));
                mObserver.bindSummaryEdit((EditText)activity.findViewById(ResourceIds17.Id.edtt_summary),
                        (TextView)activity.findViewById(ResourceIds17.Id.txtv_count));
                mObserver.bindAvatar(mAvatarView);
                mGenderRadioGroup.addOption((ImageView)activity.findViewById(ResourceIds17.Id.imv_male),
                        (TextView)activity.findViewById(ResourceIds17.Id.txtv_male));
                mGenderRadioGroup.addOption((ImageView)activity.findViewById(ResourceIds17.Id.imv_female),
                        (TextView)activity.findViewById(ResourceIds17.Id.txtv_female));
                activity.findViewById(ResourceIds17.Id.btn_post_feedback).setOnClickListener(this);
                // Uses the stored sex as an index; an out-of-range value is ignored by select and
                // leaves index 0. The listener is registered afterwards so this initial selection
                // does not count as a change.
                mGenderRadioGroup.select(mObserver.profile.sex);
                mGenderRadioGroup.setOnSelectionChangedListener(mObserver);
                // Set last; only the upload listener uses it.
                mHandler = getSafeHandler();
            }
        } else {
            activity.finish();
            TMToast.makeText(activity,
                    1, "用户信息无法解析，请重试！",
                    1).show();

        }
    }

    /**
     * 计算得到发送的头像
     * @param path 头像路径
     */
    public void udpateAvatarImageWithFilePath(final String path) {
        // Decodes the file, scales it to 270x270 without keeping the aspect ratio, and writes it
        // as PNG (lossless, so the 90 quality hint has no effect). The path and display change
        // only after the write succeeds.
        Bitmap bmp = BitmapFactory.decodeFile(path);
        if (bmp == null) {
            return;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bmp, 270, 270, false);
        // createScaledBitmap can return the source when sizes already match, so the original is
        // recycled only when a new bitmap was made.
        if (scaled != bmp) {
            bmp.recycle();
        }
        String tempPath = StorageUtils.getTempImagePath(activity);
        File tempfile = new File(tempPath);
        try {
            tempfile.createNewFile();
            FileOutputStream fileOS = new FileOutputStream(tempfile);
            scaled.compress(Bitmap.CompressFormat.PNG, 90, fileOS);
            fileOS.flush();
            fileOS.close();
        } catch (IOException e) {
            // On a write failure the previous path and displayed avatar stay as they were.
            scaled.recycle();
            return;
        }

        mUploadPicPath = tempPath;
        mObserver.showAvatarBitmap(scaled);
        // The old bitmap is recycled only after the new one is on screen.
        if (mBmpAvatar != null) {
            mBmpAvatar.recycle();
        }
        mBmpAvatar = scaled;
    }

    /**
     * Fetches the upload manager lazily and queues the temp file; completion is handled by the
     * shared listener, which starts the submit task.
     */
    public void uploadAvatarToSubmitProfile() {
        if(mUpLoadManger == null){
            mUpLoadManger = FileUploadMgr.getInstance();
        }
        UploadFileInfo ufi = new UploadFileInfo();
        ufi.setFilePath(mUploadPicPath);
        ufi.setBizCode(MTOP_BIZ_CODE);
        mUpLoadManger.addTask(ufi, mImageUploadToSubmitListener);
    };

    @Override
    public void onDestroy() {
        // The manager is destroyed and cleared, so a later upload would call getInstance again.
        super.onDestroy();
        if (mUpLoadManger != null) {
            mUpLoadManger.destroy();
            mUpLoadManger = null;
        }
    }

    /**
     * Chooses the upload-then-submit path when a new avatar file exists, otherwise submits
     * directly; no validation happens here.
     */
    public void sumbitUserProfile() {
        if (!TextUtils.isEmpty(mUploadPicPath)) {
            uploadAvatarToSubmitProfile();
        } else {
            new SubmitProfileTask().execute();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the avatar and feedback views are handled; other ids are ignored.
        if (v.getId() == ResourceIds17.Id.imv_avatar) {
            sendMessage(MESSAGE_ENTER_EDIT_AVATAR, null);
        }else if(v.getId() == ResourceIds17.Id.btn_post_feedback){
            sendMessage(MESSAGE_FEEDBACK, null);
        }
    }
}
