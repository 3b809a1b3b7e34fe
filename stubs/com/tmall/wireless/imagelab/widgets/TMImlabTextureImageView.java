package com.tmall.wireless.imagelab.widgets;

/**
 * Stand-in for the image lab's texture image view; the module uses only its callback.
 */
public class TMImlabTextureImageView {
    public interface InsertCallback {
        /** A tap on an editable text area: its length limit, its text and its hint. */
        boolean onEditAreaClick(int length, String text, String hint);

        /** A tap on the image outside the textures. */
        boolean onImageClick();
    }
}
