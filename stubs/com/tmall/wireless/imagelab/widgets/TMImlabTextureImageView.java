package com.tmall.wireless.imagelab.widgets;

/**
 * Stand-in for the image lab's sticker view (the maker's image engine): only the callbacks that a
 * page implements for it.
 */
public class TMImlabTextureImageView {
    public interface TextureCallback {
        void onFetchDynamicData();

        void onDynamicDataFetchSuccess();

        void onDynamicDataFetchError();

        boolean onEditAreaClick(int lengthLimit, String defaultText, String hint);

        boolean onImageClick();
    }
}
