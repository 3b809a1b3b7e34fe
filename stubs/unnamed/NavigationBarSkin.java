package unnamed;

import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the host's navigation bar skin: the default colours (red focus, grey text, red
 * badge with white text).
 */
public class NavigationBarSkin {
    public int getIndicatorFocusTextColor() {
        return Color.rgb(0xFF, 0x00, 0x36);
    }

    public int getIndicatorUnfocusTextColor() {
        return Color.DKGRAY;
    }

    public int getIndicatorLineColor() {
        return Color.rgb(0xFF, 0x00, 0x36);
    }

    public int getBadgeBgColor() {
        return Color.rgb(0xFF, 0x00, 0x36);
    }

    public int getBadgeTextColor() {
        return Color.WHITE;
    }

    public void applyToView(View view) {
    }
}
