package unnamed;

import com.tmall.wireless.imagelab.filter.method.BlendMode;

/**
 * A tone curve (a drawable) with, optionally, a texture (a drawable) blended over it in a blend
 * mode; flag is handed to the image lab as it is.
 */
public class CurveBlendEffect extends Effect {
    public final BitmapCache2 loader;
    public final int curveRes;
    public final int blendRes;
    public final BlendMode blendMode;
    public final boolean flag;

    public CurveBlendEffect(BitmapCache2 loader, int curveRes, int blendRes, BlendMode blendMode, boolean flag) {
        this.loader = loader;
        this.curveRes = curveRes;
        this.blendRes = blendRes;
        this.blendMode = blendMode;
        this.flag = flag;
    }

    public CurveBlendEffect(BitmapCache2 loader, int curveRes, boolean flag) {
        this(loader, curveRes, 0, null, flag);
    }
}
