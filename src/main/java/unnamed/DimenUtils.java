/*
 * Static shortcuts over ScreenMetrics: dp to px with or without a context, and the current
 * screen's width and height. getScreenWidth and getCurrentScreenWidth return the same value.
 */
package unnamed;

import android.content.Context;

/**
 * dp to px and screen size, on the display's metrics.
 */
public class DimenUtils {
    public static int dip2px(double dp) {
        // Hands ScreenMetrics a null context, as dip2px callers have none.
        return ScreenMetrics.dpToPx(null, dp);
    }

    public static int dpToPx(Context context, double dp) {
        return ScreenMetrics.dpToPx(context, dp);
    }

    public static int getScreenWidth() {
        return ScreenMetrics.getCurrentScreenWidth();
    }

    public static int getCurrentScreenWidth() {
        return ScreenMetrics.getCurrentScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenMetrics.getCurrentScreenHeight();
    }
}
