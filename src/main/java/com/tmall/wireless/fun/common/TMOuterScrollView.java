/*
 * ScrollView that stops intercepting drags once it is scrolled to the bottom of its content and
 * innerView reports it can move, so the inner scrollable child receives the gesture. innerView
 * must be set by the caller; while it is null, this behaves as a plain ScrollView.
 */
package com.tmall.wireless.fun.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 外层scrollView，内层View可滑动时不拦截滑动事件
 */
public class TMOuterScrollView extends ScrollView {

    /** 上次点击的Y坐标，用来处理滚动事件被拦截 */
    private int lastDownY;

    /** 里边的ListView */
    public ScrollableChild innerView;

    public TMOuterScrollView(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TMOuterScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMOuterScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastDownY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int nowY = (int) ev.getY();
                // dist is measured from the down position, not from the previous move event.
                if (innerView != null && isAtBottomEdge()
                        && innerView.isCanMove(nowY - lastDownY)) { // 如果innerView能够被滑动

                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isAtBottomEdge() {
        return getChildCount() > 0
                && getChildAt(0).getHeight() <= getHeight() + getScrollY();
    }

    public interface ScrollableChild {

        boolean isCanMove(int dist);
    }

}
