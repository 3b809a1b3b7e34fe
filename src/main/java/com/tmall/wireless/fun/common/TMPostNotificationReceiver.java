/*
 * Handles the reload and cancel actions from upload notifications. Both reload the upload queue
 * from preferences through TMPostUploadManager, act on the post whose id is in the id extra, then
 * send a click statistic. Reload retries that post; cancel deletes it and removes its
 * notification.
 */
package com.tmall.wireless.fun.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tmall.wireless.util.TMStaUtil;

/**
 * 通知消息响应器
 */
public class TMPostNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action are ignored; a missing id extra yields 0.
        if ("ACTION_TMALL_POST_RELOAD".equals(intent.getAction())) {
            // 重试
            int id = intent.getIntExtra("id", 0);
            // 重新读取队列
            TMPostUploadManager manager = TMPostUploadManager.getInstance(context.getApplicationContext());
            // The saved queue is loaded before the retry acts on the id.
            manager.restoreQueueFromPrefs();
            manager.retryFailedPost(id);
            TMStaUtil.sendControlClick("funNotification","reload");

        } else if ("ACTION_TMALL_POST_CANCEL".equals(intent.getAction())) {
            // 取消上传
            int id = intent.getIntExtra("id", 0);
            // 重新读取队列
            TMPostUploadManager manager = TMPostUploadManager.getInstance(context.getApplicationContext());
            // The saved queue is loaded before the post is deleted and its notification is
            // cancelled.
            manager.restoreQueueFromPrefs();
            manager.deleteFailedPost(id);
            manager.cancelNotification(id);
            TMStaUtil.sendControlClick("funNotification","cancel");
        }

    }

}
