package unnamed;

import android.view.View;

import java.util.Map;

/**
 * Stand-in for the card engine's (obfuscated) click support: while enabled (or in optimized mode,
 * its other name), a click on a cell ends in defaultClick.
 */
public class ovp {
    public boolean enabled;
    public boolean optimizedMode;

    public void onClick(View view, Cell cell, int type) {
        if (enabled || optimizedMode) {
            defaultClick(view, cell, type);
        }
    }

    public void onClick(View view, Cell cell, int type, Map<String, Object> params) {
        onClick(view, cell, type);
    }

    public void defaultClick(View view, Cell cell, int type) {
    }
}
