package unnamed;

/**
 * A tone-curve filter; its curve images come through the loader.
 */
public class CurveEffect extends Effect {
    public final BitmapCache2 loader;

    public CurveEffect(BitmapCache2 loader) {
        this.loader = loader;
    }
}
