/*
 * Adds no behavior: each of the three constructors forwards its arguments unchanged to
 * TMImageView, so a banner image acts exactly like its parent.
 */
package com.tmall.wireless.fun.tangram.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tmall.wireless.ui.widget.TMImageView;

public class TMBannerImageView extends TMImageView {

    public TMBannerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TMBannerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMBannerImageView(Context context) {
        super(context);
    }

}
