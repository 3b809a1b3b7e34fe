package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the host's image view (its image loader). It shows local files and file: URLs at
 * once and a plain grey placeholder for any other URL: nothing is fetched. A shown file or URL is
 * reported to the success listener on the main looper, as the loader does once a load finished
 * (a URL with the placeholder as its image).
 */
public class TMImageView extends ImageView {
    public boolean transPlaceHolder;
    private Drawable placeHolder = new ColorDrawable(Color.LTGRAY);
    private int errorResId;
    private String url;
    private SuccessListener succListener;

    public TMImageView(Context context) {
        super(context);
    }

    public TMImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageUrl(String url) {
        this.url = url;
        if (url == null || url.length() == 0) {
            setImageDrawable(placeHolder);
            return;
        }
        String path = url.startsWith("file:") ? Uri.parse(url).getPath() : url.startsWith("/") ? url : null;
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            setImageBitmap(bitmap);
        } else if (path != null && errorResId != 0) {
            setImageResource(errorResId);
        } else {
            setImageDrawable(placeHolder);
        }
        if (bitmap != null || path == null) {
            final String loaded = url;
            final boolean file = bitmap != null;
            post(new Runnable() {
                public void run() {
                    if (succListener != null && loaded.equals(TMImageView.this.url)) {
                        succListener.onSuccess(TMImageView.this, loaded, file ? getDrawable() : placeHolderImage(), false);
                    }
                }
            });
        }
    }

    /** The placeholder as the loaded image: a picture of the view's size. */
    private Drawable placeHolderImage() {
        Bitmap image = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        placeHolder.setBounds(0, 0, image.getWidth(), image.getHeight());
        placeHolder.draw(new Canvas(image));
        return new BitmapDrawable(getResources(), image);
    }

    public void setRawImageUrl(String url) {
        setImageUrl(url);
    }

    public String getImageUrl() {
        return url;
    }

    public void setPlaceHoldDrawable(Drawable drawable) {
        placeHolder = drawable;
    }

    public void setPlaceHoldImageResId(int resId) {
        placeHolder = getResources().getDrawable(resId);
    }

    public void setErrorImageResId(int resId) {
        errorResId = resId;
    }

    public void disableDefaultPlaceHold(boolean disable) {
    }

    public void setFadeIn(boolean fadeIn) {
    }

    public void setFadeInAllTime(boolean fadeIn) {
    }

    /** Drops the image shown, as the loader frees its bitmap. */
    public void releaseBitmap() {
        setImageDrawable(null);
    }

    public void setRemoteUrlMode(int mode) {
    }

    public void setRemoteUrlMode(boolean remote) {
    }

    public void addFeature(Object feature) {
    }

    public void usedInTMListComponents(boolean inList) {
    }

    public void setSuccListener(SuccessListener listener) {
        succListener = listener;
    }

    public interface SuccessListener {
        void onSuccess(ImageView view, String url, Drawable drawable, boolean fromCache);
    }
}
