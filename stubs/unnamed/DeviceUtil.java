package unnamed;

import android.os.Build;

/**
 * Stand-in for the host's device check: a level is supported when the SDK level reaches it.
 */
public class DeviceUtil {
    public static boolean isLevelSupported(int level) {
        return Build.VERSION.SDK_INT >= level;
    }
}
