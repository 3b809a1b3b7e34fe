/*
 * Converts dp to px with the given context's density and reports the screen size. Width and height
 * always use the system metrics.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion from the display's metrics (the context's, else the system's).
 */
public class ScreenMetrics {
    private static DisplayMetrics metrics(Context context) {
        // Resources.getSystem() needs no context, so the size getters work without one.
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    /** Rounds to the nearest pixel; for example 15dp at density 2 is 30px. */
    public static int dpToPx(Context context, double dp) {
        // Adding 0.5 before truncating rounds halves up. For example, 1.25dp at density 2 gives
        // 2.5 + 0.5, which is 3px.
        return (int) (dp * metrics(context).density + 0.5);
    }

    public static int getCurrentScreenWidth() {
        return metrics(null).widthPixels;
    }

    public static int getCurrentScreenHeight() {
        return metrics(null).heightPixels;
    }
}
