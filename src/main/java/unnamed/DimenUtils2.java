package unnamed;

/**
 * dp to px on the display's density.
 */
public class DimenUtils2 {
    public static int dpToPx(double dp) {
        return ScreenMetrics.dpToPx(null, dp);
    }
}
