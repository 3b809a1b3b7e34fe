/*
 * In this stub the view starts hidden and setViewType and the delay in showLoadingDelay are
 * ignored. The spinner and the text share the centre, and only one of them shows at a time. A tap
 * on any shown text, empty or error, calls the listener with this view.
 */
package com.tmall.wireless.mui.component.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the host's loading view: a spinner while loading, a text for an empty or failed
 * page (a tap on the error retries through the listener), hidden when dismissed.
 */
public class TMFlexibleLoadingView extends FrameLayout {
    private final ProgressBar progress;
    private final TextView message;
    private OnClickListener errorListener;

    public TMFlexibleLoadingView(Context context) {
        this(context, null);
    }

    public TMFlexibleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        message.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorListener != null) {
                    errorListener.onClick(TMFlexibleLoadingView.this);
                }
            }
        });
        dismiss();
    }

    public void setViewType(int type) {
    }

    public void setErrorViewClickListener(OnClickListener listener) {
        errorListener = listener;
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        progress.setVisibility(VISIBLE);
        message.setVisibility(GONE);
    }

    public void showLoadingDelay(long delay) {
        showLoading();
    }

    private void showMessage(CharSequence text) {
        setVisibility(VISIBLE);
        progress.setVisibility(GONE);
        message.setVisibility(VISIBLE);
        message.setText(text);
    }

    public void showEmptyView(CharSequence text) {
        showMessage(text);
    }

    /** Shows the default empty text, or hides the view. */
    public void showEmptyView(boolean show) {
        if (show) {
            showMessage("暂无内容");
        } else {
            dismiss();
        }
    }

    public void showErrorView() {
        showMessage("网络不给力，点击重试");
    }

    public void showErrorView(CharSequence text, CharSequence action) {
        showMessage(text + "\n" + action);
    }

    public void dismiss() {
        setVisibility(GONE);
    }
}
