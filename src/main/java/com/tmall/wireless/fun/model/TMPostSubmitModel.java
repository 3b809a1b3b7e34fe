/*
 * Drives the screen where a post's text is written before publishing. init reads a serialized
 * submit body, a flag, a caller name and an optional image snapshot from the launching Intent,
 * wires the summary field, album label, back and submit controls, and finishes the activity at
 * once if the body cannot be parsed. Tapping submit starts a background text pre-check, and
 * mInCheckTask ignores further taps until its result arrives. A passing check fills the body with
 * the text, album id and compressed image, hands it to the publisher, frees the bitmap, clears the
 * cache and finishes with RESULT_OK.
 */
package com.tmall.wireless.fun.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;

import unnamed.ImageHelper;
import unnamed.CacheManager;
import unnamed.PostPublisher;
import unnamed.PrePostCheckRequest;
import unnamed.PrePostCheckResponse;
import unnamed.SubmitBody;
import unnamed.Tag;
import unnamed.ToastMaker;
import unnamed.ResourceIds17;

/**
 * 发布帖子的填写发文文字页
 *
 */
public final class TMPostSubmitModel extends TMModel implements View.OnClickListener {
    private static final long serialVersionUID = -6522601867323385989L;

    public static final String EXTRA_SUBMIT_BODY = "extra-submit_body";
    public static final String EXTRA_FROM_1ST_SIGHT = "extra-from_1st_sight";
    public static final String EXTRA_POSTIMAGE_SNAPSHOT = "extra-postimage";
    /**
     * The binder id is the hash of the simple class name, so it is fixed for a given class name;
     * the constructor pairs it with BINDER_NAME.
     */
    private static final int BINDER_ID = TMPostSubmitModel.class.getSimpleName().hashCode();
    private static final String BINDER_NAME = TMPostSubmitModel.class.getSimpleName();
    public static final int PAGE_EVENT_BASE = 100;
    /**
     * Sent to the owning activity when the album label is tapped; its value is PAGE_EVENT_BASE +
     * 1, i.e. 101.
     */
    public static final int MESSAGE_SELECT_ALBUM = 100 + 1;

    private Bitmap mPostImage;
    private boolean mFrom1stSight;
    private SubmitBody mSubmitBody;
    /**
     * -1 means no album has been chosen; the value is copied into the submit body as it stands.
     */
    private long mAlbumId = -1;
    private EditText mEditText;
    private TextView mTxtvSummaryCount;
    private String mPostSummary;
    private String mCallerName;
    /**
     * Set when a pre-check starts and cleared when its result is handled, so repeated submit taps
     * during the request do nothing.
     */
    private boolean mInCheckTask = false;

    public TMPostSubmitModel(TMActivity acitvity) {
        super(acitvity, new TMModel.BinderInfo[] { new TMModel.BinderInfo(BINDER_ID, BINDER_NAME, 1, 2) });
    }

    public void init(Intent data) {
        // A null parse result skips all view binding below and closes the screen.
        mSubmitBody = SubmitBody.parse(data.getStringExtra(EXTRA_SUBMIT_BODY));
        if (mSubmitBody != null) {
            mFrom1stSight = data.getBooleanExtra(EXTRA_FROM_1ST_SIGHT, false);
            mCallerName = data.getStringExtra("callerName");
            // A missing or empty caller name becomes "other", which is also attached to the
            // analytics events in onClick.
            if (TextUtils.isEmpty(mCallerName))
                mCallerName = "other";
            mSubmitBody.callerName = mCallerName;

            mEditText = (EditText) activity.findViewById(ResourceIds17.Id.edtxtv_summary);
            mEditText.addTextChangedListener(mSummaryTextWatcher);
            mTxtvSummaryCount = (TextView) activity.findViewById(ResourceIds17.Id.txtv_count);

            activity.findViewById(ResourceIds17.Id.txtv_album_name).setOnClickListener(this);
            activity.findViewById(ResourceIds17.Id.btn_back).setOnClickListener(this);
            activity.findViewById(ResourceIds17.Id.textv_submit).setOnClickListener(this);

            // Only tags of type "activity" are shown, each as "#name ": names A and B give "#A #B
            // ". When none match, the topics view keeps its layout visibility.
            String topics = "";
            for (Tag relation : mSubmitBody.topics) {
                if ("activity".equals(relation.type)) {
                    topics += ("#" + relation.name + " ");
                }
            }
            if (!TextUtils.isEmpty(topics)) {
                TextView txtvTopics = (TextView) activity.findViewById(ResourceIds17.Id.txtv_topics);
                txtvTopics.setVisibility(View.VISIBLE);
                txtvTopics.setText(topics);
            }

            // The snapshot is optional; when it is absent, the goods image keeps its layout
            // background.
            mPostImage = (Bitmap) data.getParcelableExtra(EXTRA_POSTIMAGE_SNAPSHOT);
            if (mPostImage != null)
                ((ImageView) activity.findViewById(ResourceIds17.Id.imv_goods)).setBackgroundDrawable(new BitmapDrawable(mPostImage));

        } else
            activity.finish();
    }

    /** 设置发文的相册名 */
    public void updateAlbum(long albumId, String albumName) {
        mAlbumId = albumId;
        // Only a positive id shows a name, wrapped in corner brackets: id 12 with "Trip" shows
        // 「Trip」. Zero or a negative id clears the label but is still stored.
        String name = albumId > 0 ? "「" + albumName + "」" : "";
        ((TextView) activity.findViewById(ResourceIds17.Id.txtv_album_name)).setText(name);
    }

    public void tryHideSoftInput() {
        // Uses the summary field's window token, so init must have bound mEditText first.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds17.Id.txtv_album_name) {
            HashMap ext = new HashMap();
            ext.put("callerName", mCallerName);
            TMStaUtil.commitEvent((("Button_SendPost_SelectList")), ext);
            sendMessage(MESSAGE_SELECT_ALBUM, null);
        } else if (id == ResourceIds17.Id.btn_back) {
            HashMap ext = new HashMap();
            ext.put("callerName", mCallerName);
            TMStaUtil.commitEvent((("post_submit_back")), ext);
            activity.finish();

        } else if (id == ResourceIds17.Id.textv_submit) {
            if (!mInCheckTask) {
                if (mFrom1stSight) {
                    TMStaUtil.commitEvent("Button-SendPost-Guide", null);
                } else {
                    HashMap ext = new HashMap();
                    ext.put("callerName", mCallerName);
                    TMStaUtil.commitEvent("Button-SendPost", ext);
                }
                mInCheckTask = true;
                // The text checked is captured now; checkPassTrySubmit re-reads the field when it
                // builds the body.
                new SubmitCheckTask().execute(new String[] { mEditText.getText().toString() });
            }

        }
    }

    /**
     * The request runs in doInBackground off the UI thread, and onPostExecute passes the response
     * to handleResult on the UI thread.
     */
    final class SubmitCheckTask extends AsyncTask {

        private SubmitCheckTask() {
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return requestCheck((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            handleResult((PrePostCheckResponse) result);
        }

        /**
         * The request carries only the summary text. Whatever buildRequest returns, including
         * null, becomes the task result.
         */
        protected PrePostCheckResponse requestCheck(String... param) {
            PrePostCheckRequest request = new PrePostCheckRequest();
            request.text = param[0];
            return request.buildRequest();
        }

        protected void handleResult(PrePostCheckResponse result) {
            super.onPostExecute(result);
            // Cleared before any branch, so success, failure and a null response all re-enable
            // submit.
            mInCheckTask = false;
            if (result != null && result.isSuccess()) {
                checkPassTrySubmit();
            } else if (result != null) {
                String errorCode = result.getErrorCode();
                // Only error code "-101" shows the server's message; other failures and a null
                // response end without feedback.
                if ("-101".equals(errorCode)) {
                    ToastMaker.makeText(activity, result.getErrorMsg(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private void checkPassTrySubmit() {
        PostPublisher.PublishInfo piData = new PostPublisher.PublishInfo();
        mSubmitBody.content = mEditText.getText().toString();
        mSubmitBody.albumId = mAlbumId;
        // The snapshot is compressed as JPEG at quality 90 into the body's image data.
        mSubmitBody.imageData = ImageHelper.compress(mPostImage, activity, CompressFormat.JPEG, 90);

        piData.body = mSubmitBody;

        // Publishing is handed off to the shared publisher; this method does not wait for a result
        // before finishing.
        PostPublisher.getInstance(activity).publish(piData);

        // deal with the pic
        if (mPostImage != null) {
            // Recycled only after compression, since the body now holds the image as bytes.
            mPostImage.recycle();
            mPostImage = null;
        }

        CacheManager.getInstance(activity.getApplicationContext()).clear();

        // RESULT_OK tells the caller that the post was submitted; back-button exits finish without
        // setting it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    private TextWatcher mSummaryTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mPostSummary = s.toString();
            // Shows how many of 140 characters remain: 25 typed shows "115". Nothing here caps the
            // length, so the count can go negative.
            mTxtvSummaryCount.setText(String.valueOf(140 - mPostSummary.length()));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

    };
}
