/*
 * Screen for composing a post: a summary text with a remaining-character counter, a topic picker,
 * the main thumbnail, up to four extra image slots, and a publish action. The activity serves as
 * the view for `PostPresenter`, which decides what to show (topics, guide, thumbnail, hints) and
 * when to ask for login. It opens the topic list, login and album screens for a result and handles
 * their replies in `onActivityResult`. `mFourImageItem` mirrors the slot views in
 * `mPostThumbnailContainer` one to one. Each slot's views carry their list index as a tag, so the
 * indexes must be renumbered whenever a slot is removed.
 */
package com.tmall.wireless.fun.sendpost_v2.submit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.mui.component.tmpageguide.TMPageGuide;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.ui.widget.TMToast;
import com.tmall.wireless.util.TMStaUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import unnamed.OneLineImageSpan;
import unnamed.PostPresenter;

public class TMFunSubmitActivity extends TMActivity implements View.OnClickListener, PostPresenter.PostView {

    /**
     * Request codes passed to `startActivityForResult`; `onActivityResult` tells the replies apart
     * by them.
     */
    private static final int REQUEST_TOPIC_LIST = 100;
    public static final int REQ_CODE_LOGIN = 101;
    public static final int REQ_CODE_SELECT_PIC = 102;

    private EditText mEditText;
    private View mAddContainer;
    private View mBackView;
    private View mNextView;
    private View mTopicList;
    private TextView mTopicTextView;
    private TMImageView mThumbnail;
    public CheckBox mCheckBox;
    private View mFunHelp;

    private TableRow mPostThumbnailContainer;
    public TextView mTxtvSummaryCount;
    /**
     * Only the counter uses this limit; `mSummaryTextWatcher` shows how many characters remain
     * under it.
     */
    public int mMaxTextLength = 500;
    public String mPostSummary = null;
    /**
     * Holds at most four slots, in display order. Each slot is in `ITEM_ADD` state (a placeholder
     * that opens the album) or `ITEM_IMAGE` state (a chosen picture).
     */
    public List<ImageItemHolder> mFourImageItem = new ArrayList<ImageItemHolder>();
    public PostPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(unnamed.ResourceIds17.Layout2.tm_fun_activity_submit_v2);
        setupViews();
        // `init` creates the presenter after `setupViews`, but the checkbox listener and click
        // handlers read `mPresenter`, so they rely on no event arriving before `onCreate`
        // finishes.
        init();
    }

    @Override
    protected void setMeizuTheme(boolean isUseMeizuStyle) {
        // Ignores the argument and always asks the base class for the non-Meizu style.
        super.setMeizuTheme(false);
    }

    private void setupViews() {
        mEditText = (EditText) findViewById(unnamed.ResourceIds17.Id.summary_textview);
        mEditText.addTextChangedListener(mSummaryTextWatcher);
        mTxtvSummaryCount = (TextView) findViewById(unnamed.ResourceIds17.Id.txtv_count);
        initActionBar();
        mThumbnail = (TMImageView) findViewById(unnamed.ResourceIds17.Id.post_thumbnail);
        mThumbnail.setOnClickListener(this);
        mAddContainer = findViewById(unnamed.ResourceIds17.Id.add_topic);
        mAddContainer.setOnClickListener(this);
        mTopicList = findViewById(unnamed.ResourceIds17.Id.topic_list);
        mTopicList.setOnClickListener(this);
        mTopicTextView = (TextView) findViewById(unnamed.ResourceIds17.Id.topic_list_text);
        mCheckBox = (CheckBox) findViewById(unnamed.ResourceIds17.Id.fun_check_text_view);
        SpannableString ss = new SpannableString("申请成为 ，让我红！");
        // The blank at index 4 is replaced by the VIP label image
        OneLineImageSpan oneLineSpan = new OneLineImageSpan(getApplicationContext(),
                BitmapFactory.decodeResource(getResources(), unnamed.ResourceIds17.Drawable2.tm_fun_bg_fan_vip_label), 1.f);
        // The span covers only the character at index 4, from 4 up to but not including 5.
        ss.setSpan(oneLineSpan, 4, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mCheckBox.setText(ss);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                TMStaUtil.sendControlEvent(unnamed.UiHelper.appendCallerName("clickHaveFun", mPresenter.getCallerName()), null);
            }
        });
        mFunHelp = findViewById(unnamed.ResourceIds17.Id.fun_help);
        mFunHelp.setOnClickListener(this);
        mPostThumbnailContainer = (TableRow) findViewById(unnamed.ResourceIds17.Id.post_thumbnail_container);
        // Creates the first empty "add" slot, so the row always starts with one placeholder.
        addImageItem();
        checkAndSetSkin();
    }

    @Override
    public String createPageSpmB() {
        return "7868445";
    }

    /**
     * Recomputes the counter on every change. For example, with the 500 limit, typing 120
     * characters shows 380.
     */
    private TextWatcher mSummaryTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mPostSummary = s.toString();
            mTxtvSummaryCount.setText(String.valueOf(mMaxTextLength - mPostSummary.length()));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void checkAndSetSkin() {
        unnamed.SkinTheme helper = unnamed.SkinTheme.getInstance();
        if (helper.isSkinEnabled()) {
            helper.applyBarBackground(findViewById(unnamed.ResourceIds17.Id.actionbar));
            helper.applyTextColor((TextView) findViewById(unnamed.ResourceIds17.Id.title));
            helper.applyActionBarIconFilter(findViewById(unnamed.ResourceIds17.Id.action_back_icon));
        }
    }

    private void initActionBar() {
        mBackView = findViewById(unnamed.ResourceIds17.Id.action_back);
        mNextView = findViewById(unnamed.ResourceIds17.Id.action_next);
        mBackView.setOnClickListener(this);
        mNextView.setOnClickListener(this);
    }

    private void init() {
        mPresenter = new PostPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the presenter decides each time whether the submit guide should
        // appear.
        mPresenter.showSubmitGuide();
    }

    /**
     * Returns false for every event.
     */
    protected boolean handleMessageDelegate(int event, Object data) {
        return false;
    }

    @Override
    public void requestLogin() {
        unnamed.PageLauncher.openLoginForResult(this, REQ_CODE_LOGIN);
    }

    @Override
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // Empty or null messages are dropped, so the presenter can pass an empty string to
            // show nothing.
            TMToast.makeText(this, msg, 1).show4();
        }
    }

    public void showErrorDialog(String title, String msg, String positiveTxt) {

    }

    @Override
    public void setActionTitle(String title) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == unnamed.ResourceIds17.Id.action_back) {
            onBackPressed();
        } else if (id == unnamed.ResourceIds17.Id.action_next) {
            // The next button stays disabled until `onKFCChecked` or any activity result sets it
            // clickable again, which blocks repeated submits while one is in progress.
            mNextView.setClickable(false);
            TMStaUtil.sendControlEvent(unnamed.UiHelper.appendCallerName("next", mPresenter.getCallerName()), null);
            mPresenter.submitText(mEditText.getText().toString());
        } else if (id == unnamed.ResourceIds17.Id.add_topic || id == unnamed.ResourceIds17.Id.topic_list) {
            TMStaUtil.sendControlEvent(unnamed.UiHelper.appendCallerName("clickHotTopic", mPresenter.getCallerName()), null);
            Intent intent = mPresenter.buildTopicIntent();
            startActivityForResult(intent, REQUEST_TOPIC_LIST);
        } else if (id == unnamed.ResourceIds17.Id.fun_help) {
            String URL = unnamed.FunConfig2.getHelpUrl();
            if (!TextUtils.isEmpty(URL)) {
                URL = TMStaUtil.appendSpmParams(URL, null, TMStaUtil.buildSpmWithIndex(createPageSpmB(), "guideView", 0));
                unnamed.PageLauncher.openUrl(this, URL);
            }
        } else if (id == unnamed.ResourceIds17.Id.post_multi_thumbnail) {
            // The tag is the slot's current index in `mFourImageItem`. The size check ignores a
            // stale tag that points past the end of the list.
            Object tag = v.getTag();
            if (tag != null && tag instanceof Integer) {
                int iTag = (Integer) tag;
                if (mFourImageItem.size() > iTag) {
                    ImageItemHolder holder = mFourImageItem.get(iTag);
                    if (holder.status == ImageItemStatus.ITEM_ADD) {
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("enableCrop", String.valueOf(mPresenter.enableCrop));
                        Intent intent = unnamed.NavigatorHelper.buildPageIntent(this, "funSPAlbum", params);
                        startActivityForResult(intent, REQ_CODE_SELECT_PIC);
                    } else {
                        HashMap<String, String> params = new HashMap<String, String>();
                        // Position is offset by one because the main image is element 0 of
                        // `imgUrls`. For example, tapping slot 1 opens the gallery at position 2.
                        params.put("position", String.valueOf(iTag + 1));
                        JSONArray images = new JSONArray();
                        // The gallery list always begins with the presenter's current image,
                        // followed by every slot that holds a picture, skipping the placeholder.
                        images.put(Uri.fromFile(new File(mPresenter.getCurrentImagePath())));
                        int imageItemSize = mFourImageItem.size();
                        for (int i = 0; i < imageItemSize; i++) {
                            if (mFourImageItem.get(i).status == ImageItemStatus.ITEM_IMAGE) {
                                images.put(mFourImageItem.get(i).imageUri.toString());
                            }
                        }
                        params.put("imgUrls", images.toString());
                        Intent intent = unnamed.NavigatorHelper.buildPageIntent(this, "interFunGallery", params);
                        startActivity(intent);
                    }
                }
            }
        } else if (id == unnamed.ResourceIds17.Id.post_thumbnail_remove) {
            Object tag = v.getTag();
            if (tag != null && tag instanceof Integer) {
                int iTag = (Integer) tag;
                // Uses the tag, not the view's place in the row, so `removeImageItem` must keep
                // tags equal to list indexes.
                removeImageItem(iTag);
            }
        } else if (id == unnamed.ResourceIds17.Id.post_thumbnail) {
            HashMap<String, String> params = new HashMap<String, String>();
            // The main thumbnail is element 0 of the same list the slots build, so the gallery
            // opens on it.
            params.put("position", String.valueOf(0));
            JSONArray images = new JSONArray();
            images.put(Uri.fromFile(new File(mPresenter.getCurrentImagePath())));
            int imageItemSize = mFourImageItem.size();
            for (int i = 0; i < imageItemSize; i++) {
                if (mFourImageItem.get(i).status == ImageItemStatus.ITEM_IMAGE) {
                    images.put(mFourImageItem.get(i).imageUri.toString());
                }
            }
            params.put("imgUrls", images.toString());
            Intent intent = unnamed.NavigatorHelper.buildPageIntent(this, "interFunGallery", params);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the presenter's draft and image path first, then deletes the picked slot files on
        // a background task so the UI thread does not wait on file I/O.
        mPresenter.clearDraftImage();
        mPresenter.clearImagePath();
        TMStaUtil.sendControlEvent(unnamed.UiHelper.appendCallerName("back", mPresenter.getCallerName()), null);
        unnamed.TaskExecutor4.execute(new unnamed.NamedRunnable("submit activity") {
            @Override
            public void run() {
                int imageItemSize = mFourImageItem.size();
                for (int i = 0; i < imageItemSize; i++) {
                    ImageItemHolder holder = mFourImageItem.get(i);
                    if (!TextUtils.isEmpty(holder.localPath)) {
                        unnamed.StorageUtils.deleteFile(holder.localPath);
                    }
                }
            }
        });
        // Runs right away without waiting for the deletions to finish.
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every reply, including cancelled ones, so the next button disabled in `onClick`
        // always becomes clickable again.
        mNextView.setClickable(true);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TOPIC_LIST) {
                if (data != null) {
                    mPresenter.loadIntent(data);
                }
            } else if (requestCode == REQ_CODE_LOGIN) {
                // After a successful login the publish is retried directly, not through
                // `submitText`.
                submit();
            } else if (requestCode == REQ_CODE_SELECT_PIC) {
                Uri uri = (Uri) data.getData();

                // Only the last slot can be the placeholder, so the picked image fills it. A new
                // placeholder is added only while fewer than four slots exist. For example,
                // filling the third slot adds a fourth; filling the fourth adds none.
                if (mFourImageItem.size() > 0) {
                    ImageItemHolder holder = mFourImageItem.get(mFourImageItem.size() - 1);
                    if (holder.status == ImageItemStatus.ITEM_ADD) {
                        updateImageItem(holder, uri);
                        int imageItemSize = mFourImageItem.size();
                        if (imageItemSize < 4) {
                            addImageItem();
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void tryHideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    @Override
    public void submit() {
        // Collects the local paths in slot order and leaves out the placeholder.
        ArrayList<String> localpaths = new ArrayList<String>();
        int imageItemSize = mFourImageItem.size();
        for (int i = 0; i < imageItemSize; i++) {
            if (mFourImageItem.get(i).status == ImageItemStatus.ITEM_IMAGE) {
                localpaths.add(mFourImageItem.get(i).localPath);
            }
        }

        // The screen closes with `RESULT_OK` only when the presenter accepts the publish;
        // otherwise it stays open for another try.
        if (mPresenter.publish(mEditText.getText().toString(), mCheckBox.isChecked(), localpaths)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showThumbnail(Bitmap bm) {
        mThumbnail.setImageBitmap(bm);
    }

    /**
     * One image slot: its inflated view, thumbnail and remove button, the chosen file's path and
     * URI, and whether it is a placeholder or holds a picture.
     */
    class ImageItemHolder {
        public View itemView;
        public TMImageView thumbnailView;
        public ImageView removeView;
        public String localPath;
        public Uri imageUri;
        public ImageItemStatus status;

        private ImageItemHolder() {
        }
    }

    public enum ImageItemStatus {
        ITEM_ADD, ITEM_IMAGE
    }

    @Override
    public void showTopics(String topic) {
        mTopicList.setVisibility(View.VISIBLE);
        mTopicTextView.setText(topic);
    }

    @Override
    public void hideTopics() {
        mTopicList.setVisibility(View.GONE);
    }

    @Override
    public void showGuide(boolean show) {
        if (show) {
            // The guide is built after a 300 ms delay, which gives the layout time to settle
            // before reading the checkbox's screen position. The image is anchored 15 dp right of
            // the checkbox's left edge, at its bottom.
            mCheckBox.postDelayed(new Runnable() {

                @Override
                public void run() {
                    int[] location = new int[2];
                    mCheckBox.getLocationOnScreen(location);

                    TMPageGuide.Builder builder = new TMPageGuide.Builder(TMFunSubmitActivity.this);
                    builder.setBackground(new ColorDrawable(Color.TRANSPARENT))
                            .addGuideImage(getResources().getDrawable(unnamed.R.Drawable2.tm_fun_submit_guide), new Point(
                                    location[0] + unnamed.ScreenMetrics.dpToPx(null, 15.0F), location[1] + mCheckBox.getHeight()))
                            .show();

                }
            }, 300L);
        } else {
            // Hiding goes through a newly created builder rather than one kept from the show call.
            TMPageGuide.Builder builder = new TMPageGuide.Builder(this);
            builder.hide();
        }
    }

    @Override
    public void updateInputHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            mEditText.setHint(hint);
        }
    }

    @Override
    public void onKFCChecked() {
        mNextView.setClickable(true);
    }

    private void addImageItem() {
        // Caps the row at four slots, since sizes 0 to 3 still allow one more.
        if (mFourImageItem.size() <= 3) {
            View view = LayoutInflater.from(this).inflate(unnamed.ResourceIds17.Layout2.tm_fun_submit_multi_image, null);
            ImageItemHolder holder = new ImageItemHolder();
            holder.itemView = view;
            holder.thumbnailView = (TMImageView) view.findViewById(unnamed.ResourceIds17.Id.post_multi_thumbnail);
            holder.thumbnailView.setOnClickListener(this);
            // The tag is the index the new slot will have once it is added to the list.
            holder.thumbnailView.setTag(mFourImageItem.size());
            holder.thumbnailView.setImageResource(unnamed.R.Drawable2.tm_fun_submit_add_multi_pic);
            holder.removeView = (ImageView) view.findViewById(unnamed.ResourceIds17.Id.post_thumbnail_remove);
            holder.removeView.setOnClickListener(this);
            holder.removeView.setTag(mFourImageItem.size());
            holder.status = ImageItemStatus.ITEM_ADD;
            mFourImageItem.add(holder);

            TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT);

            view.setLayoutParams(params);
            mPostThumbnailContainer.addView(view);
        }
    }

    private void updateImageItem(ImageItemHolder holder, Uri uri) {
        // The path comes from `uri.getPath()`, so it is only a usable file path for file-style
        // URIs.
        holder.localPath = uri.getPath();
        holder.imageUri = uri;
        holder.thumbnailView.setImageBitmap(mPresenter.decodeThumbnail(holder.localPath));
        holder.status = ImageItemStatus.ITEM_IMAGE;
        holder.removeView.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the view and the list entry, then renumbers every tag to its new index. If the last
     * slot then holds a picture (the row was full), a new placeholder is appended. For example,
     * removing slot 1 from four filled slots leaves three, with tags 0 to 2, and adds a
     * placeholder with tag 3.
     */
    private void removeImageItem(int position) {
        mPostThumbnailContainer.removeView(mFourImageItem.get(position).itemView);
        mFourImageItem.remove(position);

        int imageItemSize = mFourImageItem.size();
        for (int i = 0; i < imageItemSize; i++) {
            ImageItemHolder holder = mFourImageItem.get(i);

            holder.thumbnailView.setTag(i);
            holder.removeView.setTag(i);
            if (i == imageItemSize - 1) {
                if (holder.status != ImageItemStatus.ITEM_ADD) {
                    addImageItem();
                }
            }
        }
    }
}
