package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the card engine's builder: cell types and card types are registered, then the
 * engine is built.
 */
public class CardEngineBuilder {
    static ImageSetter imageSetter;

    public static void init(Context context, ImageSetter setter) {
        imageSetter = setter;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final Map<Integer, Class<? extends View>> cellViews = new HashMap<>();
        private final Map<Integer, Class<? extends ost>> cardTypes = new HashMap<>();

        Builder(Context context) {
            this.context = context;
        }

        public void registerCell(int type, Class<? extends View> view) {
            cellViews.put(type, view);
        }

        public void registerCard(int type, Class<? extends ost> card) {
            cardTypes.put(type, card);
        }

        public TangramEngine build() {
            return new TangramEngine(context, cellViews, cardTypes);
        }
    }
}
