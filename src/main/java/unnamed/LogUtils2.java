/*
 * Static wrappers over android.util.Log, one per level, with the same tag and message arguments.
 */
package unnamed;

import android.util.Log;

/**
 * Logging to the Android log.
 */
public class LogUtils2 {
    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void errorWithStack(String tag, String message, Throwable error) {
        // Log.e prints the throwable's stack trace after the message.
        Log.e(tag, message, error);
    }
}
