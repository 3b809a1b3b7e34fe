package android.taobao.util;

import android.util.Log;

/**
 * Stand-in for the maker's logging library: writes to the Android log.
 */
public class TaoLog {
    public static void Logd(String tag, String message) {
        Log.d(tag, message);
    }

    public static void Logw(String tag, String message) {
        Log.w(tag, message);
    }

    public static void Loge(String tag, String message) {
        Log.e(tag, message);
    }
}
