/*
 * get decodes each id once through the subclass's loadBitmapResource and hands out the same Bitmap
 * afterwards; clear recycles them all, so bitmaps taken before clear must not be drawn after it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.SparseArray;

/**
 * Bitmaps of resources that the filters use, decoded once by loadBitmapResource and kept until
 * clear.
 */
public abstract class BitmapCache {
    private final SparseArray<Bitmap> bitmaps = new SparseArray<Bitmap>();

    public abstract Bitmap loadBitmapResource(int id);

    public Bitmap get(int id) {
        Bitmap b = bitmaps.get(id);
        if (b == null) {
            // A null result is stored but still reads as missing, so a failed load is retried on
            // the next get.
            b = loadBitmapResource(id);
            bitmaps.put(id, b);
        }
        return b;
    }

    public void clear() {
        for (int i = 0; i < bitmaps.size(); i++) {
            if (bitmaps.valueAt(i) != null) {
                bitmaps.valueAt(i).recycle();
            }
        }
        bitmaps.clear();
    }
}
