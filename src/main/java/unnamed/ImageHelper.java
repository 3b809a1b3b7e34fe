package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves bitmaps as image files.
 */
public class ImageHelper {
    /** Writes the bitmap as a new PNG under the images folder; its path, or null when it fails. */
    public static String saveBitmapAsPng(Bitmap bitmap, Context context) {
        File dir = StorageUtils.getStorageFile(context, 0, "images");
        if (bitmap == null || dir == null) {
            return null;
        }
        File file = new File(dir, "IMG_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
