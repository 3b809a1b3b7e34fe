package unnamed;

import android.content.Context;

/**
 * Stand-in for the host image library's preloader: images are placeholders here (see
 * TMImageView), so there is nothing to fetch ahead.
 */
public class PhenixLoader {
    public static void loadImage(Context context, String url, int width, int height, boolean scale, Object listener) {
    }
}
