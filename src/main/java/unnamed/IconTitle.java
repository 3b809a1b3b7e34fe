/*
 * An icon resource and a title, both fixed at construction.
 */
package unnamed;

/**
 * A tab of the image editor's control bar: its icon and title.
 */
public class IconTitle {
    public final int iconRes;
    public final String title;

    public IconTitle(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }
}
