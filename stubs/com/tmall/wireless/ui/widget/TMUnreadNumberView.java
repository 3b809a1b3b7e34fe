package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the host's message badge: a text view (the count is the host message box's).
 */
public class TMUnreadNumberView extends TextView {
    public TMUnreadNumberView(Context context) {
        super(context);
    }

    public TMUnreadNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnreadNumberBackground(int color) {
    }

    public void setUnreadNumberTextColor(int color) {
        setTextColor(color);
    }

    public void setPointBackground(int color) {
    }
}
