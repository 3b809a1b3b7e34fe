/*
 * Exposes, for a transition effect, the left and right screen indices, child views and their
 * count, a context, a circle flag, and child drawing.
 */
package com.tmall.wireless.fun.widget.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public interface TransitionSource {

    public int getRightScreenIndex();

    public int getLeftScreenIndex();

    public int getChildCount();

    public View getChildAt(int index);

    public Context getContext();

    public boolean isCircle();

    public boolean startDrawChild(Canvas canvas, View child, long drawingTime);

}
