package com.tmall.wireless.imagelab.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for the image lab's sliding panel (the maker's image engine): a plain layout that
 * shows and hides without sliding.
 */
public class TMImlabAnimationRelativeLayout extends RelativeLayout {
    public enum DirectionType {
        BOTTOM_IN, BOTTOM_OUT
    }

    public TMImlabAnimationRelativeLayout(Context context) {
        super(context);
    }

    public TMImlabAnimationRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationType(DirectionType in, DirectionType out) {
    }
}
