/*
 * Static shortcuts: dp to px through ScreenMetrics with no context, and colour text to an ARGB int
 * through Color.parseColor.
 */
package unnamed;

import android.graphics.Color;

/**
 * dp to px on the display's density, and colours from text.
 */
public class DisplayUtils {
    public static int dp(double dp) {
        return ScreenMetrics.dpToPx(null, dp);
    }

    /** The colour of "#RRGGBB" or "#AARRGGBB"; throws for other text, as Color.parseColor does. */
    public static int parseColor(String color) {
        return Color.parseColor(color);
    }
}
