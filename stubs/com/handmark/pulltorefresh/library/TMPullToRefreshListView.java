package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.tmall.wireless.ui.widget.TMListView;

/**
 * Stand-in for the host's pull-to-refresh list on a TMListView.
 */
public class TMPullToRefreshListView extends PullToRefreshBase<TMListView> {
    public TMPullToRefreshListView(Context context) {
        super(context);
    }

    public TMPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected TMListView createRefreshableView(Context context, AttributeSet attrs) {
        return new TMListView(context);
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        refreshableView.setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        refreshableView.setOnScrollListener(listener);
    }
}
