/*
 * decodeScaled reads only the image bounds first, decodes with a power-of-two sample size that
 * keeps the longer side at or above maxSize, and scales down exactly only when the sampled image
 * is still too big.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes bitmaps from the app's resources and from image files.
 */
public class BitmapLoader {
    /** The drawable resource as a bitmap; null when it cannot be decoded. */
    public static Bitmap load(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * The image file decoded with its longer side at most maxSize (scaled down, keeping its
     * proportions); null when the file cannot be decoded.
     */
    public static Bitmap decodeScaled(String path, int maxSize, Bitmap.Config config) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int longer = Math.max(o.outWidth, o.outHeight);
        // Gives up here when the bounds could not be read.
        if (longer <= 0) {
            return null;
        }
        o.inJustDecodeBounds = false;
        o.inPreferredConfig = config;
        o.inSampleSize = 1;
        // The sample doubles while one more halving would keep the longer side at least maxSize:
        // for 4000 and 1000 it goes 2 then 4 (4000 / 8 = 500 stops it), giving 1000, returned as
        // is; for 3000 it stops at 2, giving 1500, which the exact scale below brings to 1000.
        while (longer / (o.inSampleSize * 2) >= maxSize) {
            o.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, o);
        if (bitmap == null || Math.max(bitmap.getWidth(), bitmap.getHeight()) <= maxSize) {
            return bitmap;
        }
        float scale = maxSize / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        if (scaled != bitmap) {
            // createScaledBitmap may return its input; only a distinct source is recycled.
            bitmap.recycle();
        }
        return scaled;
    }

    public static Bitmap loadBitmap(String path, int maxSize) {
        return decodeScaled(path, maxSize, Bitmap.Config.ARGB_8888);
    }
}
