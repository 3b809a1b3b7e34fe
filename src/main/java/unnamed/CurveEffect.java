/*
 * colorMatrix joins a saturation step with a contrast step from Effect.
 */
package unnamed;

import android.graphics.ColorMatrix;

/**
 * A tone curve filter (the Japanese look): light and soft, with less colour.
 */
public class CurveEffect extends Effect {
    private final BitmapCache resources;

    public CurveEffect(BitmapCache resources) {
        this.resources = resources;
    }

    @Override
    public ColorMatrix colorMatrix() {
        ColorMatrix saturation = new ColorMatrix();
        // 0.7 keeps 70 percent of the colour, where 1 would leave it unchanged and 0 would make it
        // grey.
        saturation.setSaturation(0.7f);
        return concat(saturation, contrast(0.9f, 20));
    }
}
