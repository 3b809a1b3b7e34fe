package com.tmall.wireless.imagelab.widgets;

/**
 * Stand-in for the image lab's texture image view; the module uses only its callbacks.
 */
public class TMImlabTextureImageView {
    public interface InsertCallback {
        /** A tap on an editable text area: its length limit, its text and its hint. */
        boolean onEditAreaClick(int length, String text, String hint);

        /** A tap on the image outside the textures. */
        boolean onImageClick();
    }

    /** The sticker view's callback of the v2 editor: InsertCallback and the dynamic data's fetch. */
    public interface TextureCallback extends InsertCallback {
        void onFetchDynamicData();

        void onDynamicDataFetchSuccess();

        void onDynamicDataFetchError();
    }
}
