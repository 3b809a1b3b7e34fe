package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the host image library's drawable: a plain drawable read from a file.
 */
public class AlphaBitmapDrawable {
    public static Drawable createFromPath(String path) {
        return Drawable.createFromPath(path);
    }
}
