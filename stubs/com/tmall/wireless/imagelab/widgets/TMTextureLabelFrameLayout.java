package com.tmall.wireless.imagelab.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tmall.wireless.ui.widget.TMImageView;

import java.util.HashMap;
import java.util.Map;

import unnamed.DesignItem;
import unnamed.StickerElement;
import unnamed.TextureLabelBody;

/**
 * Stand-in for the image lab's texture layer over the image: each texture added shows over the
 * whole image, its image elements centred in it and its text at the bottom. A tap on its text asks
 * for its edit area, a tap elsewhere is an image click, a long press removes the texture. The
 * textures are drawn onto the saved image.
 * The v2 editor's stickers (addTextureLabel) show as their image over the picture; while the layer
 * is touchable a tap on one removes it; each sticker removed (tapped off or replaced) is told to
 * the listener. Those it does not draw onto the image (mergeAllTextures gives the image as it is).
 */
public class TMTextureLabelFrameLayout extends FrameLayout {
    public interface LabelCallback {
        void onLabelDelete(TextureLabelBody body);
    }

    public interface TextureLabelListener {
        void onLabelDelete(DesignItem item);
    }

    private TMImlabTextureImageView.InsertCallback insertCallback;
    private LabelCallback labelCallback;
    private final Map<TextureLabelBody, View> labels = new HashMap<>();
    private TextView editableText;
    private StickerElement editableElement;
    private TextureLabelListener listener;
    private boolean touchable;
    private int size;

    public TMTextureLabelFrameLayout(Context context) {
        super(context);
    }

    public TMTextureLabelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(int size, TMImlabTextureImageView.InsertCallback insert, LabelCallback callback) {
        insertCallback = insert;
        labelCallback = callback;
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                insertCallback.onImageClick();
            }
        });
    }

    public void addLabel(final TextureLabelBody body) {
        FrameLayout layer = new FrameLayout(getContext());
        for (final StickerElement e : body.feature.elements) {
            if (e.text == null) {
                ImageView image = new TMImageView(getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (e.imageResId != 0) {
                    image.setImageResource(e.imageResId);
                } else {
                    ((TMImageView) image).setImageUrl(e.imageUrl);
                }
                layer.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            } else {
                final TextView text = new TextView(getContext());
                text.setText(e.text);
                text.setGravity(Gravity.CENTER);
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, e.textSize);
                text.setTextColor(TextUtils.isEmpty(e.textColor) ? Color.WHITE : Color.parseColor(e.textColor));
                text.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        if (body.editable) {
                            editableText = text;
                            editableElement = e;
                            insertCallback.onEditAreaClick(e.maxLength, text.getText().toString(), e.text);
                        }
                    }
                });
                layer.addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
        }
        layer.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                insertCallback.onImageClick();
            }
        });
        layer.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                removeLabel(body);
                labelCallback.onLabelDelete(body);
                return true;
            }
        });
        labels.put(body, layer);
        addView(layer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void removeLabel(TextureLabelBody body) {
        View layer = labels.remove(body);
        if (layer != null) {
            removeView(layer);
            if (editableText != null && editableText.getParent() == layer) {
                editableText = null;
                editableElement = null;
            }
        }
    }

    /** Sets the text of the text area last asked for. */
    public void setEditableText(String text) {
        if (editableText != null) {
            editableText.setText(TextUtils.isEmpty(text) ? editableElement.text : text);
        }
    }

    /** Draws the textures onto the image, scaled from this layer's size to the image's. */
    public void drawLabelsOnto(Bitmap bitmap) {
        if (getWidth() == 0 || labels.isEmpty()) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(bitmap.getWidth() / (float) getWidth(), bitmap.getHeight() / (float) getHeight());
        for (View layer : labels.values()) {
            layer.draw(canvas);
        }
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
                }
            }
        });
        addView(sticker, new LayoutParams(size / 3, size / 3));
    }

    public void removeTextureLabel(DesignItem item) {
        View sticker = findViewWithTag(item);
        if (sticker != null) {
            removeView(sticker);
            listener.onLabelDelete(item);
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
