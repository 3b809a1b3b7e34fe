package com.tmall.wireless.imagelab.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.List;

import unnamed.Effect;

/**
 * Stand-in for the image lab's effect view: it shows the image with the chosen effect applied as
 * a colour matrix (Effect.colorMatrix), and exports the image at full size with it.
 */
public class TMImageEffectView extends ImageView {
    private Bitmap image;
    private List<? extends Effect> effects;
    private int index;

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

    public void setFilters(List<? extends Effect> filters, int index) {
        effects = filters;
        setFilterIndex(index);
    }

    public void setFilterList(List<? extends Effect> filters, int index) {
        setFilters(filters, index);
    }

    public void setFilterIndex(int index) {
        this.index = index;
        setColorFilter(effect() == null ? null : new ColorMatrixColorFilter(effect().colorMatrix()));
    }

    private Effect effect() {
        return effects == null || index < 0 || index >= effects.size() ? null : effects.get(index);
    }

    /** The image with the effect, at the image's size; null without an image. */
    public Bitmap getFilteredBitmap(boolean fullSize) {
        if (image == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (effect() != null) {
            paint.setColorFilter(new ColorMatrixColorFilter(effect().colorMatrix()));
        }
        new Canvas(out).drawBitmap(image, 0, 0, paint);
        return out;
    }

    public Bitmap export(boolean fullSize) {
        return getFilteredBitmap(fullSize);
    }
}
