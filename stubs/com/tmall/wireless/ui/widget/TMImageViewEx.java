package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the host's image view that also plays gifs: a frame around a TMImageView; a gif is
 * shown as its URL, like any other image (see TMImageView).
 */
public class TMImageViewEx extends FrameLayout {
    private final TMImageView inner;

    public TMImageViewEx(Context context) {
        this(context, null);
    }

    public TMImageViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        inner = new TMImageView(context);
        addView(inner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TMImageView getInnerImageView() {
        return inner;
    }

    public void setGifImageUrlOrPath(String urlOrPath) {
        inner.setImageUrl(urlOrPath);
    }
}
