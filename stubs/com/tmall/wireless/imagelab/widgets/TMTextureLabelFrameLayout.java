package com.tmall.wireless.imagelab.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.DesignItem;

/**
 * Stand-in for the image lab's sticker layer (the maker's image engine): each sticker added is
 * shown as its image over the picture; while the layer is touchable a tap on a sticker removes it
 * and tells the listener. It edits no sticker text and merges nothing into the picture.
 */
public class TMTextureLabelFrameLayout extends FrameLayout {
    public interface TextureLabelListener {
        void onLabelDelete(DesignItem item);
    }

    private TextureLabelListener listener;
    private boolean touchable;
    private int size;

    public TMTextureLabelFrameLayout(Context context) {
        super(context);
    }

    public TMTextureLabelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(int width, TMImlabTextureImageView.TextureCallback callback, TextureLabelListener listener) {
        size = width;
        this.listener = listener;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void addTextureLabel(final DesignItem item) {
        TMImageView sticker = new TMImageView(getContext());
        sticker.setTag(item);
        sticker.setImageUrl(item.url);
        sticker.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (touchable) {
                    removeTextureLabel(item);
                    listener.onLabelDelete(item);
                }
            }
        });
        addView(sticker, new LayoutParams(size / 3, size / 3));
    }

    public void removeTextureLabel(DesignItem item) {
        View sticker = findViewWithTag(item);
        if (sticker != null) {
            removeView(sticker);
        }
    }

    public void updateEditableText(String text) {
    }

    public void focusEditableTexture() {
    }

    public Bitmap mergeAllTextures(Bitmap image) {
        return image;
    }
}
