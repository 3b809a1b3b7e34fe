package unnamed;

import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the card engine's style binder: puts a cell's style on its view.
 */
public class ViewBinder {
    public static void bind(View view, CellParams params, Object extra) {
        if (params.bgColor != null) {
            view.setBackgroundColor(Color.parseColor(params.bgColor));
        }
        view.setPadding(params.padding[3], params.padding[0], params.padding[1], params.padding[2]);
    }
}
