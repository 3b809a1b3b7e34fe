package unnamed;

import android.content.Context;

/**
 * dp to px and screen size, on the display's metrics.
 */
public class DimenUtils {
    public static int dip2px(double dp) {
        return DeviceInfo2.dpToPx(null, dp);
    }

    public static int dpToPx(Context context, double dp) {
        return DeviceInfo2.dpToPx(context, dp);
    }

    public static int getScreenWidth() {
        return DeviceInfo2.getCurrentScreenWidth();
    }

    public static int getCurrentScreenWidth() {
        return DeviceInfo2.getCurrentScreenWidth();
    }

    public static int getScreenHeight() {
        return DeviceInfo2.getCurrentScreenHeight();
    }
}
