/*
 * A callback for taps on an image-editor grid item, given the tapped view and its position.
 */
package unnamed;

import android.view.View;

/**
 * Hears a tap on an item of the image editor's grids (filters, sticker folders, stickers).
 */
public interface OnPhotoItemListener {
    void onItemClick(View view, int position);
}
