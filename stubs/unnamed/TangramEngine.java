package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Map;

/**
 * Stand-in for the card engine under its readable name (osa is the same engine).
 */
public class TangramEngine extends osa {
    TangramEngine(Context context, Map<Integer, Class<? extends View>> cellViews, Map<Integer, Class<? extends ost>> cardTypes) {
        super(context, cellViews, cardTypes);
    }
}
