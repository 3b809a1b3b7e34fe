/*
 * scaleBitmap is a centre crop: it cuts the largest centred region with the target's shape, then
 * scales that region to the target size.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmap sizing.
 */
public class BitmapUtils {
    /** The bitmap scaled to fill width x height (its centre kept, the rest cut); null for null. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        // For 400 by 300 into 200 by 200, scale is max(0.5, 0.667) = 0.667, so a 300 by 300 region
        // starting at x = 50 is cut; min keeps rounding from reaching past the edge.
        int w = Math.min(bitmap.getWidth(), Math.round(width / scale));
        int h = Math.min(bitmap.getHeight(), Math.round(height / scale));
        Bitmap cut = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        return Bitmap.createScaledBitmap(cut, width, height, true);
    }
}
