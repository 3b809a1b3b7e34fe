package com.tmall.wireless.bridge.tminterface.messagebox;

import android.content.Context;

/**
 * Stand-in for the host message box's result callback.
 */
public interface ITMMageCallback {
    void onSuccess(Context context);

    void onFail(Context context, int code, String message);
}
