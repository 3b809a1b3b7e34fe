package com.tmall.wireless.ui.widget;

import android.content.Context;

/**
 * Stand-in for the host's image view that also plays GIFs: the GIF shows as the plain image view
 * shows any URL.
 */
public class TMImageViewEx extends TMImageView {
    public TMImageViewEx(Context context) {
        super(context);
    }

    public void setGifImageUrlOrPath(String url) {
        setImageUrl(url);
    }
}
