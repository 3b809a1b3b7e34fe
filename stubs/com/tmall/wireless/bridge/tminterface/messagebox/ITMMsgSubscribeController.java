package com.tmall.wireless.bridge.tminterface.messagebox;

import android.content.Context;

/**
 * Stand-in for the host message box's reminder service (subscribe to a live show's start).
 */
public interface ITMMsgSubscribeController {
    void asyncSubscribeReport(Context context, String id, int sourceType, int resource, String content,
                              String image, long startTime, long endTime, long alertTime, String action,
                              ITMMageCallback callback);

    void asyncUnSubscribeReport(Context context, String id, int sourceType, int resource, String content,
                                String image, long startTime, long endTime, String action, ITMMageCallback callback);

    int getSubscribeStatus(Context context, String id, int sourceType, int resource);
}
