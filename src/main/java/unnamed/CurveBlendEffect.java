/*
 * colorMatrix builds the whole filter as one ColorMatrix: a channel scale, then a matrix chosen by
 * the mode joined with concat, then mix with a weight of 1 or 0.5.
 */
package unnamed;

import android.graphics.ColorMatrix;

import com.tmall.wireless.imagelab.filter.method.BlendMode;

/**
 * A tone curve (a warm shift), optionally blended with a texture: overlay adds contrast, multiply
 * darkens. Without strong, the filter is applied at half strength.
 */
public class CurveBlendEffect extends Effect {
    private final BitmapCache resources;
    private final int curveResId;
    private final int blendResId;
    private final BlendMode mode;
    private final boolean strong;

    public CurveBlendEffect(BitmapCache resources, int curveResId, int blendResId, BlendMode mode, boolean strong) {
        this.resources = resources;
        this.curveResId = curveResId;
        this.blendResId = blendResId;
        this.mode = mode;
        this.strong = strong;
    }

    public CurveBlendEffect(BitmapCache resources, int curveResId, boolean strong) {
        // With no mode, the blend step in colorMatrix is the identity matrix.
        this(resources, curveResId, 0, null, strong);
    }

    @Override
    public ColorMatrix colorMatrix() {
        ColorMatrix curve = new ColorMatrix();
        // Red is raised and blue lowered: a red of 200 becomes 220 and a blue of 200 becomes 180,
        // with green and alpha unchanged.
        curve.setScale(1.1f, 1.0f, 0.9f, 1);
        ColorMatrix blend = mode == BlendMode.OVERLAY ? contrast(1.2f, 0)
                : mode == BlendMode.MULTIPLY ? contrast(1, -25) : new ColorMatrix();
        return mix(concat(curve, blend), strong ? 1 : 0.5f);
    }
}
