/*
 * Builds a compound view by inflating a layout resource into this RelativeLayout and keeping four
 * of its children as public fields for callers to fill. Every constructor funnels into the
 * three-argument one, so the children are looked up once, at construction. The title starts with a
 * fixed text resource. Only the main image has a setter here; the other children are set through
 * the fields.
 */
package com.tmall.wireless.fun.tangram.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.ResourceIds17;

public class TMFunMoreImageView extends RelativeLayout {
    public TMImageView imageView;
    public TextView titleTextView;
    public TextView postNumTextView;
    public TMImageView moreImageView;

    public TMFunMoreImageView(Context context) {
        this(context, null);
    }

    public TMFunMoreImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMFunMoreImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, ResourceIds17.Layout2.tm_fun_more_image_view, this);
        imageView = view.findViewById(ResourceIds17.Id.image);
        titleTextView = view.findViewById(ResourceIds17.Id.title);
        postNumTextView = view.findViewById(ResourceIds17.Id.post_num);
        moreImageView = view.findViewById(ResourceIds17.Id.more_arror);
        // The title is filled from a string resource at construction; callers can still overwrite
        // it through titleTextView.
        titleTextView.setText(getResources().getText(ResourceIds17.ResourceIds.tm_fun_brand_post_show));
    }

    public void setImageView(String imgUrl) {
        imageView.setImageUrl(imgUrl);
    }
}
