/*
 * Inflates a product image layout with a price label into this RelativeLayout. It exposes the
 * image, the price text and the price container as public fields and holds no logic of its own.
 * Callers set content and visibility through those fields once construction has run initView.
 */
package com.tmall.wireless.fun.tangram.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.ResourceIds17;

public class TMLivePriceImageView extends RelativeLayout {
    public TMImageView imageView;
    public TextView priceTextView;
    public View priceView;

    public TMLivePriceImageView(Context context) {
        this(context, null);
    }

    public TMLivePriceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMLivePriceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, ResourceIds17.Layout2.tm_live_price_image_view, this);
        imageView = view.findViewById(ResourceIds17.Id.image_view);
        priceTextView = view.findViewById(ResourceIds17.Id.price);
        // priceView is the container around the price text, so hiding it hides the whole price
        // area rather than only the text.
        priceView = view.findViewById(ResourceIds17.Id.price_layout);
    }
}
