/*
 * Finds app-private folders and makes fresh file paths for images. getStorageFile picks the cache
 * root or the files root by type and makes sure the named subfolder exists. newImagePath and
 * getTempImagePath build timestamped jpg names inside that folder, and deleteFile removes a file
 * by path.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Where the module keeps its files: type 4 is the cache folder; images go under "images" in the
 * app's files folder.
 */
public class StorageUtils {
    public static final int TYPE_CACHE = 4;

    /** The named folder of that type, made if missing; null when it cannot be made. */
    public static File getStorageFile(Context context, int type, String name) {
        // Any type other than 4 selects the files folder, which is why newImagePath passes 0.
        File root = type == TYPE_CACHE ? context.getCacheDir() : context.getFilesDir();
        File dir = new File(root, name);
        // An existing folder is returned as it is; when it is missing and mkdirs fails, for
        // example because a file of that name exists, the result is null.
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    /** A new, unused path for an image file, or null without storage. */
    public static String newImagePath(Context context) {
        File dir = getStorageFile(context, 0, "images");
        // System.nanoTime makes names differ between calls in one process; only the path is built,
        // and no file is created.
        return dir == null ? null : new File(dir, "IMG_" + System.nanoTime() + ".jpg").getAbsolutePath();
    }

    public static String getTempImagePath(Context context) {
        File dir = getStorageFile(context, TYPE_CACHE, "images");
        return dir == null ? null : new File(dir, "tmp_" + System.nanoTime() + ".jpg").getAbsolutePath();
    }

    /** Deletes the file at path; an empty path or a missing file is ignored. */
    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }
}
