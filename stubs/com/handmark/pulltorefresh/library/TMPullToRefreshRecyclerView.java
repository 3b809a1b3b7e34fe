package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import com.tmall.wireless.ui.widget.TMRecyclerView;

/**
 * Stand-in for the host's pull-to-refresh list on a TMRecyclerView.
 */
public class TMPullToRefreshRecyclerView extends PullToRefreshBase<TMRecyclerView> {
    public TMPullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public TMPullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected TMRecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new TMRecyclerView(context);
    }
}
