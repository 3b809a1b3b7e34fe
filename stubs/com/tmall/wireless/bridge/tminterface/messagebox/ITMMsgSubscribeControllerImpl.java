package com.tmall.wireless.bridge.tminterface.messagebox;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the host message box's reminder service: it keeps the subscribed ids in memory and
 * answers at once (1 = subscribed, 0 = not).
 */
public class ITMMsgSubscribeControllerImpl implements ITMMsgSubscribeController {
    private static final Set<String> subscribed = new HashSet<>();

    public void asyncSubscribeReport(Context context, String id, int sourceType, int resource, String content,
                                     String image, long startTime, long endTime, long alertTime, String action,
                                     ITMMageCallback callback) {
        subscribed.add(sourceType + "/" + resource + "/" + id);
        callback.onSuccess(context);
    }

    public void asyncUnSubscribeReport(Context context, String id, int sourceType, int resource, String content,
                                       String image, long startTime, long endTime, String action, ITMMageCallback callback) {
        subscribed.remove(sourceType + "/" + resource + "/" + id);
        callback.onSuccess(context);
    }

    public int getSubscribeStatus(Context context, String id, int sourceType, int resource) {
        return subscribed.contains(sourceType + "/" + resource + "/" + id) ? 1 : 0;
    }
}
