/*
 * Inflates a cover layout into this RelativeLayout and exposes its image and title children as
 * public fields. The class sets no content itself, so callers load the image and write the title
 * through those fields once construction has run initView.
 */
package com.tmall.wireless.fun.tangram.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.ResourceIds17;

public class TMLiveCoverImageView extends RelativeLayout {
    public TMImageView imageView;
    public TextView titleTextView;

    public TMLiveCoverImageView(Context context) {
        this(context, null);
    }

    public TMLiveCoverImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMLiveCoverImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's children directly, so findViewById
        // on the returned view finds them.
        View view = inflate(context, ResourceIds17.Layout2.tm_live_cover_image_view, this);
        imageView = view.findViewById(ResourceIds17.Id.image_view);
        titleTextView = view.findViewById(ResourceIds17.Id.title);
    }
}
