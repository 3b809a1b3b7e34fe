/*
 * Returns a matrix that first raises saturation by 1.2 and then applies contrast 1.1 with offset
 * 0, through the Effect helpers.
 */
package unnamed;

import android.graphics.ColorMatrix;

/**
 * One-key optimise: a little more saturation and contrast.
 */
public class NoneEffect extends Effect {
    @Override
    public ColorMatrix colorMatrix() {
        ColorMatrix saturation = new ColorMatrix();
        saturation.setSaturation(1.2f);
        return concat(saturation, contrast(1.1f, 0));
    }
}
