/*
 * A ViewPager that reports a short tap as a click to its listener. On each move it decides whether
 * the parent may intercept, comparing vertical with horizontal travel since the down event. While
 * isDisallowMove is true, move events are dropped.
 */
package com.tmall.wireless.fun.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TMViewPager extends ViewPager {
    /**
     * The threshold that onTouchEvent compares with tanh of deltaY / (deltaX + 1).
     */
    private static double twentyDegree = 0.8458134067357135d;
    private MotionEvent downEvent;
    private View.OnClickListener listener;
    private int mCurrentPos_x;
    private int mCurrentPos_y;
    private int mLastPos_x;
    private int mLastPos_y;
    /**
     * When true, dispatchTouchEvent drops ACTION_MOVE before it reaches the pager.
     */
    boolean isDisallowMove = false;


    public TMViewPager(Context paramContext) {
        super(paramContext);
    }

    public TMViewPager(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only move events are dropped, so down and up events still reach the pager and taps still
        // register.
        return !this.isDisallowMove || ev.getAction() != MotionEvent.ACTION_MOVE?super.dispatchTouchEvent(ev):false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A copy is kept because the system reuses the original event objects.
            this.downEvent = MotionEvent.obtain(ev);
        } else if(ev.getAction() == MotionEvent.ACTION_UP && this.downEvent != null && ev.getEventTime() - this.downEvent.getEventTime() < 1000L && Math.abs(ev.getX() - this.downEvent.getX()) <= 10.0F && Math.abs(ev.getY() - this.downEvent.getY()) <= 10.0F && this.listener != null) {
            // a short tap without movement counts as a click
            this.listener.onClick(null);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The parent is blocked from intercepting from the start. The last position is set
                // only here, so each move delta is measured from the down point.
                getParent().requestDisallowInterceptTouchEvent(true);
                this.mLastPos_x = (int) ev.getX();
                this.mLastPos_y = ((int) ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.isDisallowMove) {
                    return false;
                }
                this.mCurrentPos_x = ((int) ev.getX());
                this.mCurrentPos_y = ((int) ev.getY());

                int deltaX = Math.abs(mCurrentPos_x - mLastPos_x);
                // Example: with dx 100 and dy 20, the ratio is 20/101 ≈ 0.198 and its tanh ≈
                // 0.195, which is below the threshold, so the parent stays blocked. With dx 10 and
                // dy 100, tanh(9.09) ≈ 1.0, so the parent may intercept.
                int deltaY = Math.abs(mCurrentPos_y - mLastPos_y);
                // mostly horizontal moves keep the parent from intercepting
                if (Math.tanh((double) deltaY / (deltaX + 1)) < twentyDegree) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        this.listener = l;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        return;
    }

}
