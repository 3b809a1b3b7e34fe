package unnamed;

import android.view.View;

import java.util.Map;

/**
 * Stand-in for the card engine's (obfuscated) click support: while enabled, a click on a cell
 * ends in defaultClick.
 */
public class ovp {
    public boolean enabled;
    public boolean optimizedMode;

    public void onClick(View view, Cell cell, int type) {
        if (enabled) {
            defaultClick(view, cell, type);
        }
    }

    public void onClick(View view, Cell cell, int type, Map<String, Object> params) {
        onClick(view, cell, type);
    }

    public void defaultClick(View view, Cell cell, int type) {
    }
}
