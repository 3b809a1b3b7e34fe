package com.tmall.wireless.imagelab.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.List;

import unnamed.Effect;

/**
 * Stand-in for the image lab's filter view (the maker's image engine): it shows the image and
 * remembers the chosen filter; it renders no filter, so export gives a copy of the image.
 */
public class TMImageEffectView extends ImageView {
    private Bitmap image;
    private List<Effect> filters;
    private int filterIndex;

    public TMImageEffectView(Context context) {
        super(context);
    }

    public TMImageEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        setImageBitmap(bitmap);
    }

    public void setFilterList(List<Effect> filters, int index) {
        this.filters = filters;
        filterIndex = index;
    }

    public void setFilterIndex(int index) {
        filterIndex = index;
    }

    public Bitmap export(boolean mutable) {
        return image == null || image.isRecycled() ? null : image.copy(Bitmap.Config.ARGB_8888, mutable);
    }
}
