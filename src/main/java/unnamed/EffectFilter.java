package unnamed;

import com.tmall.wireless.imagelab.filter.method.EffectType;

/**
 * One of the image lab's built-in effects; flag is handed to the image lab as it is.
 */
public class EffectFilter extends Effect {
    public final EffectType type;
    public final boolean flag;

    public EffectFilter(EffectType type, boolean flag) {
        this.type = type;
        this.flag = flag;
    }
}
