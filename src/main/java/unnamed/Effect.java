/*
 * Base of the editor's filters. Subclasses override colorMatrix, and the static helpers build
 * matrices by blending with the identity, by scaling contrast around mid grey and by chaining
 * matrices in order.
 */
package unnamed;

import android.graphics.ColorMatrix;

/**
 * One filter of the image editor: its name and icon, and the colour matrix that the effect view
 * applies for it (the original image's is the identity).
 */
public class Effect {
    public String name;
    public int iconResId;
    public int index;

    /**
     * A fresh identity on every call, so callers may change the result freely.
     */
    public ColorMatrix colorMatrix() {
        return new ColorMatrix();
    }

    /** m applied at the given strength: 1 is m itself, 0 the identity. */
    static ColorMatrix mix(ColorMatrix m, float strength) {
        float[] a = m.getArray();
        float[] id = new ColorMatrix().getArray();
        float[] out = new float[20];
        for (int i = 0; i < 20; i++) {
            // Linear blend per entry. For example, an entry of 0.393 where the identity has 1, at
            // strength 0.5, gives 1 + (0.393 − 1) × 0.5 = 0.6965.
            out[i] = id[i] + (a[i] - id[i]) * strength;
        }
        return new ColorMatrix(out);
    }

    /** Scales the colours around mid grey by contrast and moves them by brightness. */
    static ColorMatrix contrast(float contrast, float brightness) {
        // The offset keeps 128 fixed. With contrast 1.3 and brightness 0, t = −38.4, and 128 × 1.3
        // − 38.4 = 128, while 200 becomes 221.6.
        float t = 128 * (1 - contrast) + brightness;
        return new ColorMatrix(new float[] {contrast, 0, 0, 0, t, 0, contrast, 0, 0, t, 0, 0, contrast, 0, t, 0, 0, 0, 1, 0});
    }

    static ColorMatrix concat(ColorMatrix... ms) {
        ColorMatrix out = new ColorMatrix();
        for (ColorMatrix m : ms) {
            // postConcat applies each matrix after those before it, so the argument order is the
            // order the effects are applied.
            out.postConcat(m);
        }
        return out;
    }
}
