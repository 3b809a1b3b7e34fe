/*
 * Image label view that, once its bitmap drawable arrives, sizes itself by mapping image pixels
 * from a 640-unit reference width onto the given width, then clamps its margins so it stays inside
 * a width-by-width square.
 */
package com.tmall.wireless.fun.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.tmall.wireless.ui.widget.TMImageView;

public class TMWatermarkImageView extends TMImageView {

    private int mScrWidth;

    public TMWatermarkImageView(Context context, int width) {
        super(context);
        mScrWidth = width;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable != null) {
            Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
            int width = bm.getWidth();
            int height = bm.getHeight();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
            
            // Images over 640 on either side are first fitted into 640x640 keeping the aspect
            // ratio; 1280x640 becomes 640x320, which with width 1080 gives 1080x540. The drawable
            // must be a BitmapDrawable and the view must already have RelativeLayout params.
            if (width > 640 || height > 640) {
                float scale1 = 640f / width;
                float scale2 = 640f / height;
                float scale = Math.min(scale1, scale2);
                width *= scale;
                height *= scale;
            }

            params.width = mScrWidth * width / 640;
            params.height = mScrWidth * height / 640;
            if (params.leftMargin + params.width > mScrWidth) {
                params.leftMargin = mScrWidth - params.width;
            }
            if (params.topMargin + params.height > mScrWidth) {
                params.topMargin = mScrWidth - params.height;
            }
            this.setLayoutParams(params);
        }
        super.setImageDrawable(drawable);
    }
}
