/*
 * Keeps a single, process-wide queue of posts to publish. For the head entry, it uploads each
 * local image in turn through FileUploadMgr and then sends the post body with RichNewPostRequest.
 * Only index 0 of uploadQueue is worked on, and the uploadInProgress flag stops a second upload
 * from starting. Entries that fail, or that are submitted while offline, go to failedQueue, where
 * they can be retried or deleted either by id or by thumbnailKey. Every queue change writes both
 * queues to shared preferences and then calls the observers. Progress, error and success show as
 * notifications keyed by thumbnailKey, and results go out as broadcasts limited to this package.
 */
package com.tmall.wireless.fun.common;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import mtopsdk.mtop.upload.FileUploadBaseListener;

import unnamed.NewPostBody;
import unnamed.MtopResponse2;
import unnamed.LogUtils2;
import unnamed.NamedRunnable;
import unnamed.NavigatorHelper;
import unnamed.NetworkUtil;
import unnamed.PostImage;
import unnamed.ResourceIds17;
import unnamed.RichNewPostRequest;
import unnamed.RichNewPostResponse;
import unnamed.StorageUtils;
import unnamed.TaskExecutor4;
import mtopsdk.mtop.upload.domain.UploadFileInfo;
import mtopsdk.mtop.upload.FileUploadMgr;

@SuppressLint("NewApi")
public final class TMPostUploadManager {
    /**
     * One queued post. submitPost or restoreQueueFromPrefs overwrites the id of -1 from
     * nextEntryId, and source is set to 1 only for entries rebuilt from preferences. thumbnailKey
     * serves as both the notification id and the lookup key for deleteFailedPost and
     * retryFailedPost.
     */
    public static class PostEntry {
        public long id = -1;
        public int source = 0;

        public NewPostBody postBody;
        public Bitmap thumbnail;
        public int thumbnailKey;
    }

    /**
     * Every call to these methods happens while the manager's lock is held. They receive the live
     * queue lists, not copies. onPostSucceeded is called only when a post request succeeds.
     */
    public static interface PostObserver {
        void onPostSucceeded(long postId);
        void onQueueChanged(ArrayList<PostEntry> queue, ArrayList<PostEntry> failedQueue);
    }

    private static final String TAG = TMPostUploadManager.class.getSimpleName();

    /**
     * Created on the first getInstance call and then reused.
     */
    private static TMPostUploadManager instance;
    /**
     * A static counter shared by submitPost and restoreQueueFromPrefs. Ids start at 0 and only
     * increase.
     */
    private static long nextEntryId = 0;

    /**
     * Set to true when uploadHeadPost takes the head. It is cleared when the head fails, finishes,
     * moves on to its next image, or is dropped. While it is true, uploadHeadPost only logs, so
     * only one upload runs at a time.
     */
    private boolean uploadInProgress = false;

    private SharedPreferences prefs;

    /**
     * A scratch set that is rebuilt on every save. Because it is a set, two entries with identical
     * JSON are stored only once.
     */
    private HashSet<String> savedPostKeys = new HashSet<String>();

    private FileUploadMgr imageUploader = null;

    /**
     * Index 0 is the entry in progress. The listener callbacks and onImageUploaded all read or
     * remove index 0, so they rely on the head still being the entry whose upload they started.
     */
    public ArrayList<PostEntry> uploadQueue = new ArrayList<PostEntry>();
    /**
     * Holds posts that failed or were submitted offline until they are retried or deleted. They
     * are saved to preferences along with the pending ones.
     */
    public ArrayList<PostEntry> failedQueue = new ArrayList<PostEntry>();

    private ArrayList<PostObserver> observers = new ArrayList<PostObserver>();

    private Context appContext = null;


    private TMPostUploadManager(Context context) {
        // The preferences file is named after the class; mode 0 is private mode.
        prefs = context.getSharedPreferences(TMPostUploadManager.class.getName(), 0);
        appContext = context.getApplicationContext();
    }

    /**
     * The context is used only on the first call. Later calls return the existing instance
     * whatever context they pass.
     */
    public static TMPostUploadManager getInstance(Context context) {
        if (instance == null) {
            instance = new TMPostUploadManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Receives the callbacks for one image upload task. finished starts as true and only onStart
     * clears it, so error and finish callbacks are ignored unless onStart ran first. After that,
     * only the first error or finish callback takes effect.
     */
    final class PostImageUploadListener implements FileUploadBaseListener {
        private boolean finished = true;
        public UploadFileInfo mFileInfo;
        public PostImageUploadListener(UploadFileInfo info) {
            mFileInfo = info;
        }

        /**
         * Shows the in-progress notification for the head entry under that entry's thumbnailKey.
         */
        @Override
        public void onStart() {
            finished = false;
            final PostEntry info = uploadQueue.get(0);
            showInProgressNotification(info.thumbnail, info.thumbnailKey);
        }

        @Override
        public void onProgress(int progress) {

        }

        /**
         * Sends the non-empty error parts as a statistics event and shows the error notification
         * on the executor. markHeadFailed then moves the head to failedQueue and starts the next
         * entry. info is read before markHeadFailed removes the head, so the notification shows
         * the entry that failed.
         */
        @Override
        public void onError(String s, String s1, String s2) {
            if (!finished) {
                finished = true;
                HashMap<String, Object> params = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(s)) params.put("arg0", s);
                if (!TextUtils.isEmpty(s1)) params.put("arg1", s1);
                if (!TextUtils.isEmpty(s2)) params.put("arg2", s2);
                TMStaUtil.sendControlEvent("mtop_upload_error", params);
                final PostEntry info = uploadQueue.get(0);
                TaskExecutor4.execute(new NamedRunnable("submit post") {
                    @Override
                    public void run() {
                        showErrorNotification(info.thumbnail, info.thumbnailKey);
                    }
                });
                markHeadFailed();
            }
        }

        /**
         * Deletes the local file and passes the remote URL to onImageUploaded on the executor. For
         * the last image, onImageUploaded sends the post request and waits for its response.
         */
        @Override
        public void onFinish(final UploadFileInfo fileInfo, final String imageUrl) {
            if (!finished) {
                finished = true;
                TaskExecutor4.execute(new NamedRunnable("submit post") {
                    @Override
                    public void run() {
                        StorageUtils.deleteFile(fileInfo.filePath);
                        onImageUploaded(imageUrl);
                    }
                });
            }
        }

        /**
         * Does the same as the three-argument onError for the older two-argument callback.
         */
        @Deprecated
        @Override
        public void onError(String arg0, String arg1) {
            if (!finished) {
                finished = true;
                HashMap<String, Object> params = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(arg0)) params.put("arg0", arg0);
                if (!TextUtils.isEmpty(arg1)) params.put("arg1", arg1);
                TMStaUtil.sendControlEvent("mtop_upload_error", params);
                final PostEntry info = uploadQueue.get(0);
                TaskExecutor4.execute(new NamedRunnable("submit post") {
                    @Override
                    public void run() {
                        showErrorNotification(info.thumbnail, info.thumbnailKey);
                    }
                });
                markHeadFailed();
            }
        }

        /**
         * Receives no file info, so it deletes the path captured in mFileInfo at construction.
         */
        @Override
        public void onFinish(final String imageUrl) {
            if (!finished) {
                finished = true;
                TaskExecutor4.execute(new NamedRunnable("submit post") {
                    @Override
                    public void run() {
                        StorageUtils.deleteFile(mFileInfo.filePath);
                        onImageUploaded(imageUrl);
                    }
                });
            }
        }

    }

    /**
     * Compares observers by identity, so adding the same object twice has no effect.
     */
    public synchronized void addObserver(PostObserver observer) {
        for (PostObserver obs : observers) {
            if (obs == observer) {
                return;
            }
        }
        observers.add(observer);
    }

    public synchronized void removeObserver(PostObserver observer) {
        observers.remove(observer);
    }

    /**
     * Ignores, without notice, a post that is null or has no images. Each accepted entry gets a
     * new id and a decoded thumbnail. When online, the entry is queued and the upload starts. When
     * offline, it goes straight to failedQueue with a failure broadcast and an error notification.
     */
    public synchronized void submitPost(PostEntry info) {
        if (info == null || info.postBody == null || info.postBody.images == null || info.postBody.images.size() == 0) {
            return;
        }

        info.id = nextEntryId++;
        if (!TextUtils.isEmpty(info.postBody.thumbnail)) {
            info.thumbnail = BitmapFactory.decodeFile(info
                    .postBody.thumbnail);
            if (info.thumbnailKey == 0) {
                // Uses String.hashCode of the thumbnail path. Two posts with the same thumbnail
                // path therefore share a key, and with it one notification slot.
                info.thumbnailKey = info.postBody.thumbnail.hashCode();
            }
        } else {
            LogUtils2.verbose(TAG, "*******ERROR thumbnail is empty********");
        }
        //network is connected
        if (NetworkUtil.isNetworkAvailable(appContext)) {
            //add to queue
            uploadQueue.add(info);
            notifyQueueChanged();
            uploadHeadPost();
        }else {
            failedQueue.add(info);
            notifyQueueChanged();
            broadcastPostResult(false);
            showErrorNotification(info.thumbnail, info.thumbnailKey);
        }
    }

    /**
     * Queues an entry the same way submitPost does, but keeps its id and thumbnail. When offline
     * it sends no failure broadcast.
     */
    public synchronized void retryEntry(PostEntry info) {
        if (NetworkUtil.isNetworkAvailable(appContext)) {
            uploadQueue.add(info);
            notifyQueueChanged();
            uploadHeadPost();
        } else {
            failedQueue.add(info);
            notifyQueueChanged();
            showErrorNotification(info.thumbnail, info.thumbnailKey);
        }
    }

    /**
     * Starts the next pending image of the head post, or sends the post when every image is
     * uploaded. Null entries, or entries without images, are dropped and the method recurses, so
     * one call can clear several such entries.
     */
    private void uploadHeadPost() {

        // If the queue is empty or a head is already running, this only logs.
        if (!uploadQueue.isEmpty() && !uploadInProgress) {
            uploadInProgress = true;
            PostEntry info = uploadQueue.get(0);

            if (info == null) {
                // The flag is cleared before recursing so that the recursive call can take the new
                // head.
                uploadQueue.remove(0);
                uploadInProgress = false;
                notifyQueueChanged();
                uploadHeadPost();
                return;
            }

            if (info.postBody != null && info.postBody.images != null && info.postBody.images.size() != 0) {
                PostImage imageBody = null;
                int size = info.postBody.images.size();
                // Picks the first image that is non-null and not yet uploaded, skipping null
                // images. For images [uploaded, null, pending], the third is chosen.
                for (int i = 0; i < size; i++) {
                    if (info.postBody.images.get(i) != null && !info.postBody.images.get(i).uploadSuccess) {
                        imageBody = info.postBody.images.get(i);
                        break;
                    }
                }

                // Every image is already marked uploaded, so only the post request is left to
                // send.
                if (imageBody == null) {
                    // Runs on the executor because onImageUploaded sends the post request and
                    // waits for the response.
                    TaskExecutor4.execute(new NamedRunnable("submit post") {
                        @Override
                        public void run() {
                            onImageUploaded(null);
                        }
                    });
                    return;
                }

                final String imagePath = imageBody.imageUrl;

                // already a remote image, no upload needed
                if (imageBody.imageUrl.startsWith("http") || imageBody.imageUrl.startsWith("//")) {
                    // The existing URL is used as the upload result. onImageUploaded then marks
                    // this image as uploaded and moves on as it would after a real upload.
                    TaskExecutor4.execute(new NamedRunnable("submit post") {
                        @Override
                        public void run() {
                            onImageUploaded(imagePath);
                        }
                    });
                    showInProgressNotification(info.thumbnail, info.thumbnailKey);
                    return;
                }

                // The uploader instance is fetched once and kept.
                if(this.imageUploader == null){
                    imageUploader = FileUploadMgr.getInstance();
                }

                final UploadFileInfo fileInfo = new UploadFileInfo();
                fileInfo.setFilePath(imageBody.imageUrl);
                // The uploader receives the biz code together with the local path.
                fileInfo.setBizCode("tmallfun");

                PostImageUploadListener listener = new PostImageUploadListener(fileInfo);
                // From here the listener callbacks drive the work, and uploadInProgress stays true
                // until one of them finishes or fails the head.
                imageUploader.addTask(fileInfo, listener);
            } else {
                // A head with no post body or no images is dropped in the same way as a null head.
                uploadQueue.remove(0);
                uploadInProgress = false;
                notifyQueueChanged();
                uploadHeadPost();
            }
        } else {
            LogUtils2.info(TAG, "inProgress - taskQueue size is : " + uploadQueue.size());
        }
    }

    /**
     * Finds the first failed entry with this id, removes it and passes it to retryEntry. For an
     * unknown id it only notifies the observers.
     */
    public synchronized void retryPostById(long postId) {
        //error Queue
        if(failedQueue != null){
            PostEntry info = null;
            int whichOne = -1;
            for (int i = 0; i < failedQueue.size(); i++) {
                if (failedQueue.get(i).id == postId) {
                    whichOne = i;
                    break;
                }
            }
            if (whichOne > -1) {
                info = failedQueue.get(whichOne);
            }

            if (info != null) {
                failedQueue.remove(whichOne);
                retryEntry(info);
            } else {
                notifyQueueChanged();
            }
        }
    }

    /**
     * Deletes the local files of the first failed entry with this id and removes it. For an
     * unknown id nothing happens, not even a notification.
     */
    public synchronized void deletePostById(long postId) {
        //error Queue
        if (failedQueue != null && failedQueue.size() > 0) {
            for (int i = 0; i < failedQueue.size(); i++) {
                if (failedQueue.get(i).id == postId) {
                    deleteImageFiles(failedQueue.get(i));
                    failedQueue.remove(i);
                    notifyQueueChanged();
                    return;
                }
            }
        }

    }

    /**
     * Does the same as deletePostById but matches thumbnailKey, which is the value
     * showErrorNotification puts in the "id" extra of its intents. Only the first match is
     * deleted.
     */
    public synchronized void deleteFailedPost(int id) {
        //error Queue
        if (failedQueue != null && failedQueue.size() > 0) {
            for (int i = 0; i < failedQueue.size(); i++) {
                PostEntry info = failedQueue.get(i);
                if (info.thumbnailKey == id) {
                    deleteImageFiles(info);
                    failedQueue.remove(i);
                    notifyQueueChanged();
                    return;
                }
            }
        }

    }

    /**
     * Does the same as retryPostById but matches thumbnailKey instead of id.
     */
    public synchronized void retryFailedPost(int id) {
        //error Queue
        if(failedQueue != null){
            PostEntry info = null;
            int whichOne = -1;
            for (int i = 0; i < failedQueue.size(); i++) {
                if (failedQueue.get(i).thumbnailKey == id) {
                    whichOne = i;
                    break;
                }
            }
            if (whichOne > -1) {
                info = failedQueue.get(whichOne);
            }

            if (info != null) {
                failedQueue.remove(whichOne);
                retryEntry(info);
            } else {
                notifyQueueChanged();
            }
        }
    }

    private void notifyQueueChanged() {
        notifyObservers(0);
    }

    /**
     * Saves to preferences first, so the stored state matches what the observers see. A newPostId
     * of 0 means a plain queue change; a positive id also reports that post as succeeded.
     */
    private void notifyObservers(long newPostId) {
        saveQueueToPrefs();
        for (PostObserver observer : observers) {
            observer.onQueueChanged(uploadQueue, failedQueue);
            if (newPostId > 0) {
                observer.onPostSucceeded(newPostId);
            }
        }
    }

    /**
     * Stores the JSON body of every entry, including its thumbnail path, under "pref-post_list". A
     * new set is handed to the editor because savedPostKeys is cleared and reused on the next
     * save. apply writes to disk in the background.
     */
    private void saveQueueToPrefs() {
        savedPostKeys.clear();
        for (PostEntry info : uploadQueue) {
            savedPostKeys.add(info.postBody.toJsonWithThumbnail().toString());
        }
        for (PostEntry info : failedQueue) {
            savedPostKeys.add(info.postBody.toJsonWithThumbnail().toString());
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet("pref-post_list", new HashSet<String>(savedPostKeys));
        editor.apply();
    }

    /**
     * Runs only when nothing is uploading and both queues are empty. Every restored entry goes to
     * failedQueue with source 1, so it waits for a retry. An entry whose thumbnail cannot be
     * decoded is not added. The method returns true whenever the stored set is non-empty, even if
     * no entry was added.
     */
    public synchronized boolean restoreQueueFromPrefs() {
        boolean changed = false;
        if (!uploadInProgress && uploadQueue.size() <= 0 && failedQueue.size() <= 0) {
            Set<String> postObjs = prefs.getStringSet("pref-post_list", null);
            if (postObjs == null || postObjs.size() == 0) {
                return false;
            }
            changed = true;
            for (String postObj : postObjs) {
                PostEntry info = new PostEntry();
                info.id = nextEntryId++;
                info.source = 1;
                info.postBody = NewPostBody.fromJson(postObj);

                info.thumbnail = BitmapFactory.decodeFile(info
                        .postBody.thumbnail);
                if (info.thumbnail != null) {
                    failedQueue.add(info);
                }
                info.thumbnailKey = info.postBody.thumbnail.hashCode();
            }
            // This save rewrites the preferences with only the restored entries, so any entries
            // that were skipped are no longer stored.
            notifyQueueChanged();
        }
        return changed;
    }

    /**
     * Expects the queue to have a head. It moves the head to failedQueue, clears the flag,
     * broadcasts a failure and starts the next entry.
     */
    public synchronized void markHeadFailed() {
        uploadInProgress = false;
        PostEntry head = uploadQueue.remove(0);
        failedQueue.add(head);
        notifyQueueChanged();
        broadcastPostResult(false);
        uploadHeadPost();
    }

    /**
     * Called once per uploaded image with its remote URL. Each call marks the first image not yet
     * uploaded. If later images remain, it starts the next upload and returns; only the call for
     * the last image sends the post. With three images, the first two calls return early and the
     * third one posts. A call with null, for a head whose images are all uploaded, only posts.
     */
    public void onImageUploaded(String imageUrl) {
        PostEntry info;
        synchronized (this) {
            info = uploadQueue.get(0);
            if (info == null) {
                uploadQueue.remove(0);
                uploadInProgress = false;
                uploadHeadPost();
                return;
            }

            // A head with no images is dropped and the next entry starts, as in uploadHeadPost.
            if (info.postBody == null || info.postBody.images == null || info.postBody.images.size() == 0) {
                uploadQueue.remove(0);
                uploadInProgress = false;
                uploadHeadPost();
                return;
            }

            final int size = info.postBody.images.size();
            for (int i = 0; i < size; i++) {
                if (info.postBody.images.get(i).uploadSuccess == false) {
                    info.postBody.images.get(i).uploadSuccess = true;
                    if (!TextUtils.isEmpty(info.postBody.images.get(i).imageUrl)) {
                        // The image's local file is deleted before its path is replaced with the
                        // remote URL.
                        StorageUtils.deleteFile(info.postBody.images.get(i).imageUrl);
                    }
                    info.postBody.images.get(i).imageUrl = imageUrl;
                    // When images remain after this one, the next upload starts. When the last
                    // image is marked, the loop ends and control falls through to the post
                    // request.
                    if (i < size - 1) {
                        uploadInProgress = false;
                        uploadHeadPost();
                        return;
                    }
                }
            }
        }

        PostImage imageBody = info.postBody.images.get(0);
        // The first image's URL is kept so it can be put back if the request fails.
        String tmp = imageBody.imageUrl;
        // The request runs outside the lock, so other synchronized calls are not blocked while it
        // waits for the network.
        RichNewPostRequest newPost = new RichNewPostRequest(info.postBody);
        RichNewPostResponse response = newPost.fetchRichNewPost();

        synchronized (this) {
            // Removes index 0, which is taken to be the entry that was just posted.
            PostEntry successInfo = uploadQueue.remove(0);
            imageBody = successInfo.postBody.images.get(0);
            if (response == null || !((MtopResponse2) response).success) {
                imageBody.imageUrl = tmp;
                // The failed entry keeps all its images marked as uploaded. On retry,
                // uploadHeadPost finds no pending image and goes straight to sending the post.
                failedQueue.add(successInfo);
                if (response != null) {
                    String errorMsg = response.getErrorMsg();
                    if (!TextUtils.isEmpty(errorMsg)) {
                        LogUtils2.info(TAG, "errorMsg is : " + errorMsg + " errorCode is : " + response.getErrorCode());
                    }
                }
                notifyQueueChanged();
                broadcastPostResult(false);
                showErrorNotification(successInfo.thumbnail, successInfo.thumbnailKey);
            } else {
                // On success, shows the notification, deletes the local thumbnail and the first
                // image path, reports the new post id to the observers and broadcasts the first
                // image's URL.
                showSuccessNotification(successInfo.thumbnail, successInfo.thumbnailKey, response.postId);
                deleteImageFiles(successInfo);
                notifyObservers(response.postId);
                sendPostResultBroadcast(true, imageBody.imageUrl, null, null, response.postId);
            }

            // Runs after both success and failure, so the next queued entry starts either way.
            uploadInProgress = false;
            uploadHeadPost();
        }
    }

    /**
     * The failure broadcast carries null image extras and a postId of 0.
     */
    private void broadcastPostResult(boolean successed) {
        sendPostResultBroadcast(successed, null, null, null, 0);
    }

    /**
     * Both intents are limited to this app's package and carry the same four extras; only the
     * action differs.
     */
    private void sendPostResultBroadcast(boolean successed, String image, String hintImage, String hintAction, long item_id) {
        if (successed) {
            Intent i = new Intent("ACTION_SEND_POST_SUCCESS");
            i.setPackage(appContext.getPackageName());
            i.putExtra("image", image);
            i.putExtra("hintImage", hintImage);
            i.putExtra("hintAction", hintAction);
            i.putExtra("postId", item_id);
            appContext.sendBroadcast(i);
        } else {
            Intent i = new Intent("ACTION_SEND_POST_FAIL");
            i.setPackage(appContext.getPackageName());
            i.putExtra("image", image);
            i.putExtra("hintImage", hintImage);
            i.putExtra("hintAction", hintAction);
            i.putExtra("postId", item_id);
            appContext.sendBroadcast(i);
        }
    }

    /**
     * Deletes only the thumbnail file and the first image's path. Any other images are left in
     * place.
     */
    private void deleteImageFiles(PostEntry info) {

        if (info != null && info.postBody != null) {
            if (!TextUtils.isEmpty(info.postBody.thumbnail)) {
                StorageUtils.deleteFile(info.postBody.thumbnail);
            }

            if (info.postBody.images != null && info.postBody.images.size() != 0) {
                PostImage imageBody = info.postBody.images.get(0);
                if (!TextUtils.isEmpty(imageBody.imageUrl)) {
                    StorageUtils.deleteFile(imageBody.imageUrl);
                }
            }
        }
    }

    /**
     * Uses the entry's thumbnailKey as the notification id, so a later error or success
     * notification for the same entry replaces this one.
     */
    public void showInProgressNotification(@NonNull Bitmap thumbnail, int notificatoinId) {
        LogUtils2.info(TAG, "showInProgressNotification +  notificationID is : " + notificatoinId);
        NotificationManager mNotificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(appContext);
        builder.setSmallIcon(ResourceIds17.Drawable2.tmall_notification_icon);
        builder.setTicker(appContext.getText(ResourceIds17.ResourceIds.tm_imlab_upload_notify_in_progress_ticker_text));
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        RemoteViews view = new RemoteViews(appContext.getPackageName(), ResourceIds17.Layout2.tm_imlab_upload_notify_in_progress);
        builder.setContent(view);
        view.setImageViewBitmap(ResourceIds17.Id.icon, thumbnail);
        Notification notification = null;
        // build() exists from API 16. Older versions fall back to getNotification.
        if(Build.VERSION.SDK_INT > 15){
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        mNotificationManager.notify(notificatoinId, notification);
    }

    public void showErrorNotification(@NonNull Bitmap thumbnail, int notificatoinID) {
        LogUtils2.info(TAG, "showErrorNotification +  notification id is : " + notificatoinID);
        NotificationManager mNotificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(appContext);
        builder.setSmallIcon(ResourceIds17.Drawable2.tmall_notification_icon);
        builder.setTicker(appContext.getText(ResourceIds17.ResourceIds.tm_imlab_upload_notify_error_ticker_text));
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        RemoteViews view = new RemoteViews(appContext.getPackageName(), ResourceIds17.Layout2.tm_imlab_upload_notify_error);
        builder.setContent(view);
        view.setImageViewBitmap(ResourceIds17.Id.icon, thumbnail);

        // The reload and cancel buttons each broadcast the key as the "id" extra. Their
        // PendingIntents share a request code but have different actions, so they stay separate,
        // and FLAG_UPDATE_CURRENT refreshes the extras.
        Intent intent = new Intent("ACTION_TMALL_POST_RELOAD");
        intent.putExtra("id", notificatoinID);
        intent.setPackage(appContext.getPackageName());
        PendingIntent onClickPendingIntent = PendingIntent.getBroadcast(appContext, notificatoinID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        view.setOnClickPendingIntent(ResourceIds17.Id.reload, onClickPendingIntent);

        intent = new Intent("ACTION_TMALL_POST_CANCEL");
        intent.putExtra("id", notificatoinID);
        intent.setPackage(appContext.getPackageName());
        PendingIntent cancelClickPendingIntent = PendingIntent.getBroadcast(appContext, notificatoinID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        view.setOnClickPendingIntent(ResourceIds17.Id.cancel, cancelClickPendingIntent);

        Notification notification = null;
        if(Build.VERSION.SDK_INT > 15){
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }

        mNotificationManager.notify(notificatoinID, notification);
    }

    public void cancelNotification(int notificationId) {
        NotificationManager mNotificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(notificationId);
    }

    /**
     * Tapping the notification opens the feed detail page for item_id.
     */
    public void showSuccessNotification(@NonNull Bitmap thumbnail, int notificatoinId, long item_id) {
        LogUtils2.info(TAG, "show Success Notification +  notificationID is : " + notificatoinId);
        NotificationManager mNotificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(appContext);

        builder.setSmallIcon(ResourceIds17.Drawable2.tmall_notification_icon);
        builder.setTicker(appContext.getText(ResourceIds17.ResourceIds.tm_imlab_upload_notify_success_ticker_text));
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("feedId", String.valueOf(item_id));
        params.put("from", "notification");
        TMBaseIntent intent = NavigatorHelper.buildPageIntent(appContext, "funFeedDetail", params);
        intent.setAction("com.tmall.wireless.action.navigator.INTERNAL_NAVIGATION");
        // The request code is the constant app_name resource id, so every success notification
        // uses the same request code.
        PendingIntent onClickPendingIntent = PendingIntent.getActivity(appContext, ResourceIds17.Strings.app_name, intent,PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(onClickPendingIntent);
        RemoteViews view = new RemoteViews(appContext.getPackageName(), ResourceIds17.Layout2.tm_imlab_upload_notify_success);
        builder.setContent(view);
        view.setImageViewBitmap(ResourceIds17.Id.icon, thumbnail);

        Notification notification = null;
        if(Build.VERSION.SDK_INT > 15){
            notification = builder.build();
        }else {
            notification = builder.getNotification();
        }


        // Cancelling first removes any in-progress or error notification shown under the same key.
        mNotificationManager.cancel(notificatoinId);
        mNotificationManager.notify(notificatoinId, notification);

        // auto cancel the notifications
        mNotificationManager.cancel(notificatoinId);

    }
}
