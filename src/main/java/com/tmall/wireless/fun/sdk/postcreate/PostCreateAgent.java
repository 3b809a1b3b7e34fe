/*
 * Drives post creation against remote services: createPostBody fetches a post context for an item,
 * upload sends a local image through the file upload manager, and submitPost sends the finished
 * post and returns its id. One shared agent instance holds a single callback set through
 * setListener. upload reads that callback at call time, so it must be set first. Each queued
 * upload gets a FileUploadListener. On finish it passes the old local path to
 * StorageUtils.deleteFile, rewrites the body's imageUrl with the uploaded value and reports
 * success. On the three-argument error it reports failure with the body unchanged.
 */
package com.tmall.wireless.fun.sdk.postcreate;

import android.text.TextUtils;

import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;

import mtopsdk.mtop.upload.FileUploadBaseListener;

import org.json.JSONArray;

import unnamed.NewPostBody;
import unnamed.BaseResponse2;
import unnamed.GetNewPostContextRequest;
import unnamed.GetNewPostContextResponse;
import unnamed.ImageUrlInfo;
import unnamed.PostContext;
import unnamed.PostData;
import unnamed.RichNewPostRequest;
import unnamed.RichNewPostResponse;
import unnamed.StorageUtils;
import mtopsdk.mtop.upload.domain.UploadFileInfo;
import mtopsdk.mtop.upload.FileUploadMgr;

public final class PostCreateAgent {

    /**
     * Binds one image body to the callback it reports to; both onFinish overloads do the same path
     * swap.
     */
    static class FileUploadListener implements FileUploadBaseListener {
        public ImageUrlInfo _body;
        public UploadCallback2 _listener;

        private FileUploadListener() {
        }

        /**
         * Only records a statistics event, adding each argument only when it is non-empty; it
         * never calls the callback.
         */
        @Deprecated
        public void onError(String arg0, String arg1) {
            HashMap<String, Object> args = new HashMap<>();
            if (!TextUtils.isEmpty(arg0))
                args.put("arg0", arg0);

            if (!TextUtils.isEmpty(arg1))
                args.put("arg1", arg1);

            TMStaUtil.b("mtop_upload_error", args);

        }

        public void onError(String code, String msg, String arg2) {
            _listener.onFailure(_body);
        }

        /**
         * The local path is handed to StorageUtils.deleteFile before being overwritten, so the
         * callback receives the uploaded value in imageUrl.
         */
        public void onFinish(String arg0) {
            StorageUtils.deleteFile(_body.imageUrl);
            _body.imageUrl = arg0;
            _listener.onSuccess(_body);
        }

        public void onFinish(UploadFileInfo fileType, String arg1) {
            StorageUtils.deleteFile(_body.imageUrl);
            _body.imageUrl = arg1;
            _listener.onSuccess(_body);
        }

        public void onProgress(int progress) {
        }

        public void onStart() {
        }
    }

    public interface UploadCallback2 {
        void onSuccess(ImageUrlInfo resultUrl);

        void onFailure(ImageUrlInfo resultUrl);
    }

    /**
     * Created on the first getInstance call and then reused.
     */
    private static PostCreateAgent instance = null;

    private FileUploadMgr uploader = null;
    /**
     * Pool that obtainUploadListener takes from, oldest first, before it creates a new listener.
     */
    private ArrayList<FileUploadListener> pendingListeners = new ArrayList<>();

    private PostCreateAgent() {
    }

    public static PostCreateAgent getInstance() {
        if (instance == null)
            instance = new PostCreateAgent();

        return instance;
    }

    private UploadCallback2 listener;

    public void setListener(UploadCallback2 listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    /**
     * The post context comes from fetchLabels and is null if all three fetch attempts fail.
     */
    public PostData createPostBody(long aItemId) {
        PostData postBody = new PostData(null);

        postBody.postContext = fetchLabels(null, aItemId);

        return postBody;
    }

    /**
     * A body that already has a remote URL skips uploading and goes straight to onSuccess; a local
     * file is queued under the biz code "tmallfun".
     */
    public void upload(ImageUrlInfo aBody) {
        if (aBody.isRemoteUrl()) {
            listener.onSuccess(aBody);
        } else {
            UploadFileInfo fileInfo = new UploadFileInfo();
            fileInfo.setFilePath(aBody.imageUrl);
            fileInfo.setBizCode("tmallfun");

            // The upload manager is looked up on the first local upload only.
            if (uploader == null) {
                uploader = FileUploadMgr.getInstance();
            }

            uploader.addTask(fileInfo, obtainUploadListener(aBody, listener));
        }
    }

    /** 返回帖子ID，无响应或失败时返回-1 */
    public long submitPost(PostData postData) {
        // Only a response that arrived but failed is logged, with its error code and message; a
        // null response records nothing.
        NewPostBody submitPost = new NewPostBody(postData.toJson());
        RichNewPostRequest request = new RichNewPostRequest(submitPost);
        RichNewPostResponse response = request.fetchRichNewPost();

        if (response != null && !((BaseResponse2) response).success) {
            HashMap<String, Object> args = new HashMap<>();
            args.put("share_to_fun_failed_key_code", response.getErrorCode());
            args.put("share_to_fun_failed_key_msg", response.getErrorMsg());

            TMStaUtil.b("share_to_fun_failed", args);
        }

        // A successful response yields its postId, while a null or failed response yields -1.
        return response != null && response.success ? response.postId : -1;
    }

    /**
     * Tries at most three times: nretry++ < 3 is true for 0, 1 and 2. It returns the first
     * successful context, or null after three failures.
     */
    private PostContext fetchLabels(JSONArray defLabbels, long aItemId) {
        GetNewPostContextRequest request = new GetNewPostContextRequest();
        request.withLabels = defLabbels;
        request.itemId = aItemId;

        int nretry = 0;
        while (nretry++ < 3) {
            GetNewPostContextResponse response = request.fetchNewPostContext();
            if (response != null && ((BaseResponse2) response).success)
                return response.context;
        }

        return null;
    }

    /**
     * A pooled listener is reused with its body and callback overwritten; otherwise a fresh one is
     * made.
     */
    private FileUploadListener obtainUploadListener(
            ImageUrlInfo body, UploadCallback2 listener) {
        FileUploadListener fileListener = null;
        if (pendingListeners.isEmpty()) {
            fileListener = new FileUploadListener();
        } else {
            fileListener = pendingListeners.remove(0);
        }

        fileListener._listener = listener;
        fileListener._body = body;

        return fileListener;
    }
}
