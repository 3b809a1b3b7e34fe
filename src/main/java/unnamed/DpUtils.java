/*
 * Converts dp to pixels through ScreenMetrics, passing no context.
 */
package unnamed;

/**
 * dp to px on the display's density.
 */
public class DpUtils {
    public static int dpToPx(double dp) {
        return ScreenMetrics.dpToPx(null, dp);
    }
}
