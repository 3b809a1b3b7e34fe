package unnamed;

import android.graphics.Bitmap;
import android.util.SparseArray;

/**
 * Decodes each drawable once; clear() recycles what it holds.
 */
public abstract class BitmapCache2 {
    private final SparseArray<Bitmap> bitmaps = new SparseArray<>();

    public abstract Bitmap decodeResource(int id);

    public Bitmap get(int id) {
        Bitmap bitmap = bitmaps.get(id);
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = decodeResource(id);
            bitmaps.put(id, bitmap);
        }
        return bitmap;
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
