package unnamed;

import android.view.View;

/**
 * Hears a tap on an item of the image editor's strips.
 */
public interface OnPhotoItemListener {
    void onItemClick(View view, int position);
}
