package unnamed;

import android.view.View;

/**
 * Stand-in for an entry of the host's navigation bar: a title, an icon-font string and its action.
 */
public class NavigationEntry {
    public final String title;
    public final int iconRes;
    public final View.OnClickListener listener;

    public NavigationEntry(String title, int iconRes, View.OnClickListener listener) {
        this.title = title;
        this.iconRes = iconRes;
        this.listener = listener;
    }
}
