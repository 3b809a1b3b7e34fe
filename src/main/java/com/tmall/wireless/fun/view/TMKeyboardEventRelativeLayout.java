/*
 * A RelativeLayout that tells a listener how its height changes at each measure pass and can paint
 * a bitmap background scaled to its width. onMeasure hands over the previous measured height and
 * the height from the new spec before measuring, so the listener can react when the available
 * height shrinks or grows.
 */
package com.tmall.wireless.fun.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public final class TMKeyboardEventRelativeLayout extends RelativeLayout {
    private OnMeasureListener mMeasureListener;

    public interface OnMeasureListener {
        void onMeasured(int oldHeight, int currentHeight);
    }

    private Bitmap mBg;
    private Rect mDstRect;

    public TMKeyboardEventRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMKeyboardEventRelativeLayout(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBg != null) {
            canvas.drawBitmap(mBg, null, mDstRect, null);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMeasureListener != null) {
            // super.onMeasure runs afterwards, so getMeasuredHeight still holds the last pass's
            // height, which is 0 on the first pass.
            mMeasureListener.onMeasured(getMeasuredHeight(), View.MeasureSpec.getSize(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setBackground(Bitmap bitmap) {
        this.mBg = bitmap;
        if (mBg != null) {
            int w = getWidth();
            // Keeps the bitmap's aspect ratio at the view's width: a width of 1080 with a 720 by
            // 1280 bitmap gives 1920. Before layout the width is 0 and the rect is empty.
            int h = w * bitmap.getHeight() / bitmap.getWidth();
            mDstRect = new Rect(0, 0, getWidth(), h);
            // A ViewGroup skips onDraw by default, so this lets the bitmap be drawn beneath the
            // children.
            setWillNotDraw(false);
            invalidate();
        }
    }

    public void setOnMeasureListener(OnMeasureListener listener) {
        mMeasureListener = listener;
    }
}
