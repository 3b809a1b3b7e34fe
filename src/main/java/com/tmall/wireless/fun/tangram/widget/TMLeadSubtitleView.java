/*
 * Cycles through the two children of this ViewSwitcher on each tick. A registered listener fills
 * the hidden child before it is shown, and detaching from the window drops the listener.
 */
package com.tmall.wireless.fun.tangram.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewSwitcher;

/**
 * 文字轮播view
 */
public class TMLeadSubtitleView extends ViewSwitcher {

    private OnStartShowNextView mShowNextViewListener;

    public TMLeadSubtitleView(Context context) {
        this(context, null);
    }

    public TMLeadSubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
    }

    /**
     * 文字轮播
     */
    public void onTick() {
        // With no listener a tick does nothing, so ticks before setOnTextUpdatedListener or after
        // detach are ignored.
        if (mShowNextViewListener != null) {
            // getNextView is the hidden child, so the listener fills it before showNext makes it
            // visible.
            mShowNextViewListener.onShowNextView(getNextView());
            showNext();
        }
    }
    public void setOnTextUpdatedListener(OnStartShowNextView listener) {
        mShowNextViewListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        mShowNextViewListener = null;
        super.onDetachedFromWindow();
    }

    public interface OnStartShowNextView {
        void onShowNextView(View nextView);
    }
}
