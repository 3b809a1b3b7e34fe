/*
 * Draws the 27 index labels "#" and A–Z stacked evenly down a vertical strip, and turns a finger's
 * vertical position into one of those slots. onSizeChanged fixes the slot height, and onDraw
 * highlights labels near the current slot. dispatchTouchEvent updates that slot, reports it to the
 * listener and shows its letter in an optional TextView while the bar is touched. setCurrentIndex
 * lets other code move the highlight without a touch.
 */
package com.tmall.wireless.fun.sendpost_v2.brandlist;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import unnamed.ScreenMetrics;
import unnamed.ResourceIds17;

public class TMFunBrandListSideBar extends View {

    /**
     * Slot order: index 0 is "#", then A at 1 through Z at 26. Touch slots and listener positions
     * are indexes into this array.
     */
    public static String[] mIndexs = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Starts at -1, so no label is highlighted at first. Lifting the finger hides the dialog but
     * keeps this value.
     */
    private int mCurrentChoose = -1;
    private Paint mPaint;

    private TextView mTextDialog;
    private OnTouchingLetterChangedListener mOnTouchingLetterChangedListener;

    private int mWidth;
    private int mHeight;
    private int mDefaultColor;
    private int mHighLightColor;
    /**
     * Integer division of the height by 27, so leftover pixels collect below Z, e.g. a 550 px bar
     * gives 20 px slots and 10 spare px.
     */
    private int mOneLetterHeight;

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    public TMFunBrandListSideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public TMFunBrandListSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMFunBrandListSideBar(Context context) {
        this(context, null);
    }

    private void init(Context context) {
        Resources res = context.getResources();
        mDefaultColor = res.getColor(ResourceIds17.Color2.tm_imlab_brand_list_slide_bar_default_color);
        mHighLightColor = res.getColor(ResourceIds17.Color2.tm_imlab_brand_list_slide_bar_high_light_color);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(ScreenMetrics.dpToPx(null, 14.0F));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until onSizeChanged has supplied a width and a slot height.
        if (mWidth > 0) {
            for (int i = 0; i < mIndexs.length; i++) {
                // Highlights every label within two slots of the choice, up to five labels, e.g.
                // choice 5 lights indexes 3 to 7.
                if (Math.abs(mCurrentChoose - i) < 3) {
                    mPaint.setColor(mHighLightColor);
                    mPaint.setFakeBoldText(true);
                } else {
                    mPaint.setColor(mDefaultColor);
                    mPaint.setTypeface(Typeface.DEFAULT_BOLD);
                }
                float xPos = mWidth / 2 - mPaint.measureText(mIndexs[i]) / 2;
                // The baseline sits at the bottom of slot i, that is (i + 1) slot heights down,
                // and x centers the label's measured width.
                float yPos = mOneLetterHeight * i + mOneLetterHeight;
                canvas.drawText(mIndexs[i], xPos, yPos, mPaint);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = mCurrentChoose;
        // Maps y over the view's full height onto 27 slots, e.g. y = 250 on a 540 px bar gives
        // (int)(12.5) = 12, the label "L". Values outside 0..26 are ignored below.
        final int c = (int) (y / getHeight() * mIndexs.length);
        switch (action)
        {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Fires on touch down and when the slot changes, not on every move inside one slot.
                if ((oldChoose != c || action == MotionEvent.ACTION_DOWN) && c >= 0 && c < mIndexs.length)
                {
                    if (mOnTouchingLetterChangedListener != null) {
                        mOnTouchingLetterChangedListener.onLetterChanged(c);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(mIndexs[c]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    mCurrentChoose = c;
                    invalidate();
                }
                break;
        }
        // Returning true for every event keeps the whole gesture coming to this bar.
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
        mHeight = h;
        mOneLetterHeight = mHeight / mIndexs.length;
        invalidate();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setCurrentIndex(int index) {
        // Stores the index shifted by two, so the five highlighted labels run from index to index
        // + 4.
        mCurrentChoose = index+2;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.mOnTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        public void onLetterChanged(int position);
    }

}
