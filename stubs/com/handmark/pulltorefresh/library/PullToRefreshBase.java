package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Stand-in for the host's pull-to-refresh library: it wraps a scrolling view; a drag down at its
 * top (or up at its end) past a threshold calls the refresh listener, as the mode allows.
 * onRefreshComplete (obfuscated: i) ends the refresh. Labels are kept but not drawn.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The refresh listener under its obfuscated name. */
    public interface e<V extends View> extends OnRefreshListener2<V> {
    }

    protected final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;
    private CharSequence pullLabel;
    private CharSequence releaseLabel;
    private CharSequence refreshingLabel;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * This stub only clears the flag; the library's onRefreshComplete also resets its loading view
     * and scrolls the header back out of sight.
     */
    public void onRefreshComplete() {
        refreshing = false;
    }

    public void i() {
        onRefreshComplete();
    }

    /** The list shows the view while its adapter is empty. */
    public void setEmptyView(View view) {
        if (refreshableView instanceof android.widget.AdapterView) {
            ((android.widget.AdapterView<?>) refreshableView).setEmptyView(view);
        }
    }

    public void setPullLabel(CharSequence label, Mode mode) {
        pullLabel = label;
    }

    public void setReleaseLabel(CharSequence label, Mode mode) {
        releaseLabel = label;
    }

    public void setRefreshingLabel(CharSequence label) {
        refreshingLabel = label;
    }

    public void setRefreshingLabel(CharSequence label, Mode mode) {
        refreshingLabel = label;
    }

    public void a(CharSequence label, Mode mode) {
        setPullLabel(label, mode);
    }

    public void a(Drawable drawable, Mode mode) {
    }

    public void b(CharSequence label, Mode mode) {
        setRefreshingLabel(label, mode);
    }

    public void c(CharSequence label, Mode mode) {
        setReleaseLabel(label, mode);
    }

    /** Starts a pull-down refresh, as a finished drag at the top does. */
    public void pullDown() {
        if (!refreshing && listener != null && (mode == Mode.PULL_FROM_START || mode == Mode.BOTH)) {
            refreshing = true;
            listener.onPullDownToRefresh(this);
        }
    }

    /** Starts a pull-up refresh, as a finished drag at the end does. */
    public void pullUp() {
        if (!refreshing && listener != null && (mode == Mode.PULL_FROM_END || mode == Mode.BOTH)) {
            refreshing = true;
            listener.onPullUpToRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            return (dy > slop && !refreshableView.canScrollVertically(-1)) || (dy < -slop && !refreshableView.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            // The pull must pass a fixed 60 dp here. The library instead compares the pull with
            // the height of its header loading view, which it scrolls into view during the drag.
            // This stub has no such view.
            float threshold = 60 * getResources().getDisplayMetrics().density;
            if (dy > threshold) {
                pullDown();
            } else if (dy < -threshold) {
                pullUp();
            }
        }
        return true;
    }
}
