/*
 * Each getInstance call makes a new object holding only the context; clear lists the folder that
 * StorageUtils gives and deletes its entries.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The module's cache of drawn post images (see DrawingCacheSaver).
 */
public class CacheManager {
    private final Context context;

    private CacheManager(Context context) {
        this.context = context;
    }

    public static CacheManager getInstance(Context context) {
        return new CacheManager(context);
    }

    /** Deletes the cached files. */
    public void clear() {
        File dir = StorageUtils.getStorageFile(context, StorageUtils.TYPE_CACHE, DrawingCacheSaver.FOLDER);
        File[] files = dir == null ? null : dir.listFiles();
        // A missing folder or a failed listing leaves nothing to delete; entries are deleted one
        // level deep only.
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
    }
}
