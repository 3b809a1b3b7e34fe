package unnamed;

import android.view.View;

/**
 * Stand-in for the card engine's (obfuscated) exposure support: told of each bound cell and of
 * each cell that comes on screen.
 */
public class ovk {
    public void onBind(Cell cell, View view) {
    }

    public void onExposure(Cell cell, View view) {
    }
}
