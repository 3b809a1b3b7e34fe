/*
 * In this stub show adds the layer straight onto the window's decor view. hide removes the first
 * view that carries the shared tag, which can be a layer shown by another builder.
 */
package com.tmall.wireless.mui.component.tmpageguide;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the host's page guide: a layer over the page with the guide images at their
 * points; a tap on it, or hide(), takes it away.
 */
public class TMPageGuide {
    private static final String TAG = "tm_page_guide";

    public static class Builder {
        private final Activity activity;
        private final FrameLayout layer;

        public Builder(Activity activity) {
            this.activity = activity;
            layer = new FrameLayout(activity);
            layer.setTag(TAG);
            layer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hide();
                }
            });
        }

        public Builder setBackground(Drawable background) {
            layer.setBackground(background);
            return this;
        }

        public Builder addGuideImage(Drawable image, Point at) {
            ImageView view = new ImageView(activity);
            view.setImageDrawable(image);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = at.x;
            params.topMargin = at.y;
            layer.addView(view, params);
            return this;
        }

        public void show() {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(layer);
        }

        public void hide() {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            View shown = decor.findViewWithTag(TAG);
            if (shown != null) {
                decor.removeView(shown);
            }
        }
    }
}
