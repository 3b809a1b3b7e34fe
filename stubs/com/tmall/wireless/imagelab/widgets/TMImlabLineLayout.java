package com.tmall.wireless.imagelab.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the image lab's row of label chips (the maker's image engine): a horizontal row.
 */
public class TMImlabLineLayout extends LinearLayout {
    public TMImlabLineLayout(Context context) {
        super(context);
    }

    public TMImlabLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
