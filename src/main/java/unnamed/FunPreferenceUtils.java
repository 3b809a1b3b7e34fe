/*
 * Reads and writes long values in the fun module's private shared-preferences file.
 */
package unnamed;

import android.content.Context;

/**
 * Values the fun module keeps between starts, in its own shared preferences.
 */
public class FunPreferenceUtils {
    private static final String NAME = "tm_fun_preferences";

    public static long getLong(Context context, String key) {
        // A key never written reads as 0.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(key, 0);
    }

    public static void putLong(Context context, String key, long value) {
        // apply writes to disk in the background. A read right after still sees the new value from
        // memory.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
