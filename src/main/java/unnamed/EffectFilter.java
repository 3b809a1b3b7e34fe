/*
 * Builds each lab effect's colour matrix from saturation, scale and contrast steps chained with
 * Effect.concat. It then blends the result with the identity through Effect.mix, at full strength
 * or at half.
 */
package unnamed;

import android.graphics.ColorMatrix;

import com.tmall.wireless.imagelab.filter.method.EffectType;

/**
 * One of the image lab's effects: sepia, black and white (Ansel), retro, painting (Kuwahara).
 * Without strong, the effect is applied at half strength.
 */
public class EffectFilter extends Effect {
    private final EffectType type;
    private final boolean strong;

    public EffectFilter(EffectType type, boolean strong) {
        this.type = type;
        this.strong = strong;
    }

    @Override
    public ColorMatrix colorMatrix() {
        ColorMatrix m = new ColorMatrix();
        switch (type) {
            case SEPIA:
                m.set(new float[] {0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0});
                break;
            case ANSEL:
                // Saturation 0 turns the image to grey before the contrast step.
                m.setSaturation(0);
                m = concat(m, contrast(1.3f, 0));
                break;
            case RETRO:
                m.setSaturation(0.6f);
                ColorMatrix warm = new ColorMatrix();
                warm.setScale(1.1f, 1.0f, 0.8f, 1);
                // Runs in order: partly desaturate, warm by lifting red and cutting blue, then
                // flatten. The offset is t = 128 × (1 − 0.85) + 15 = 34.2.
                m = concat(m, warm, contrast(0.85f, 15));
                break;
            case KUWAHARA:
                // Saturation above 1 makes the colours stronger.
                m.setSaturation(1.4f);
                break;
        }
        // Half strength moves each entry halfway back to the identity. Any type without a case
        // reaches here as the plain identity.
        return mix(m, strong ? 1 : 0.5f);
    }
}
