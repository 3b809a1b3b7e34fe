package com.tmall.wireless.fun.widget.effect;

import android.graphics.Canvas;

/**
 * Paints a screen transition. Scrolling and flinging each have their own draw call, and the size
 * is supplied through the width and height setters.
 */
public interface ITransitionEffect {

    public static final int ORIENTATION_HORIZONTAL = 1;
    public static final int ORIENTATION_VERTICAL = 2;

    /**
     * scroll to x, y.
     *
     * @param x destination
     * @param y destination
     */
    public void scrollTo(int x, int y);

    /**
     * On scrolling.
     */
    public void drawOnScrolling(Canvas canvas, long drawingTime);

    /**
     * On fling.
     */
    public void drawOnFling(Canvas canvas, long drawingTime);

    /**
     * Set width.
     */
    public void setWidth(int width);

    /**
     * Set height.
     */
    public void setHeight(int height);

    /**
     * Destroy the effect.
     */
    public void destroy();

}
