/*
 * A plain holder for one placed label: its server ids and name, its position on the square image
 * and its flags. The view that shows it is held alongside.
 */
package unnamed;

import android.view.View;

/**
 * A label put on the image being edited: a brand (with its product, if any) or a topic, at x, y
 * in screen pixels of the square image, shown by view.
 */
public class ImageEditLabel {
    public long labelId;
    public long itemId;
    public String name;
    public String type;
    public String source;
    public int x;
    public int y;
    public boolean canDelete;
    public boolean rotatable;
    public boolean pinned;
    /** The label hangs to the left of its point (its right edge is at x). */
    public boolean alignRight;
    /**
     * Kept so that moving or removing the label can act on what is on screen.
     */
    public View view;
}
