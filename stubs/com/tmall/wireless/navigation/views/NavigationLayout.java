package com.tmall.wireless.navigation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the host's page frame with pull-to-refresh: a drag down past a threshold, while the
 * page says it is ready for a pull, performs action 1 on the action bar; closeUp and
 * onRefreshComplete end the pull.
 */
public class NavigationLayout extends FrameLayout {
    private final ActionBar actionBar = new ActionBar();
    private final NavigationBar navigationBar = new NavigationBar();
    private PullCallback pullCallback;
    private boolean hasActionBar;
    private boolean pulling;
    private float downY;

    public interface PullCallback {
        boolean isReadyForPull();
    }

    public NavigationLayout(Context context) {
        super(context);
    }

    public NavigationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionBar getActionBar() {
        return actionBar;
    }

    public NavigationBar getNavigationBar() {
        return navigationBar;
    }

    public void setHasActionBar(boolean hasActionBar) {
        this.hasActionBar = hasActionBar;
    }

    public void setHasRecommendation(boolean hasRecommendation) {
    }

    public void setPullCallback(PullCallback callback) {
        pullCallback = callback;
    }

    public boolean isPulling() {
        return pulling;
    }

    /** Performs the pull refresh, as a finished drag does. */
    public void pull() {
        if (!pulling && (pullCallback == null || pullCallback.isReadyForPull())) {
            pulling = true;
            actionBar.perform(1);
        }
    }

    public void closeUp(boolean animate) {
        pulling = false;
    }

    public void onRefreshComplete() {
        pulling = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return event.getY() - downY > 60 * getResources().getDisplayMetrics().density
                    && pullCallback != null && pullCallback.isReadyForPull();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            pull();
        }
        return true;
    }
}
