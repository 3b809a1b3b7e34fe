package android.taobao.util;

import android.util.Log;

/**
 * Stand-in for the maker's logging facade: writes to android.util.Log.
 */
public class TaoLog {
    public static void Logd(String tag, String msg) {
        Log.d(tag, msg);
    }
}
