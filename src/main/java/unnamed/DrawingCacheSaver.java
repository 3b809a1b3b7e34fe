/*
 * Writes a bitmap as a JPEG under one fixed name in the "drawing" cache folder that StorageUtils
 * gives, and returns the file's path. getInstance builds a new saver on the application context on
 * every call, so no activity is kept alive by it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps the last drawn post image (the image with its labels) in the module's cache folder
 * "drawing", until CacheManager clears it.
 */
public class DrawingCacheSaver {
    static final String FOLDER = "drawing";
    private final Context context;

    private DrawingCacheSaver(Context context) {
        this.context = context;
    }

    public static DrawingCacheSaver getInstance(Context context) {
        // The application context outlives any activity that asks for a saver.
        return new DrawingCacheSaver(context.getApplicationContext());
    }

    /** The saved file's path, or null when the bitmap could not be written. */
    public String save(Bitmap bitmap) {
        // The folder is looked up before the bitmap is checked. A null folder also gives null.
        File dir = StorageUtils.getStorageFile(context, StorageUtils.TYPE_CACHE, FOLDER);
        if (bitmap == null || dir == null) {
            return null;
        }
        // One fixed name, so each save replaces the image saved before.
        File file = new File(dir, "post.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100. When compress reports failure the path is withheld, though the
            // opened file is left in place.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
