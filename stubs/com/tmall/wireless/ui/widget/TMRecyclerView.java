package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

import com.tmall.uikit.feature.view.TRecyclerView;

/**
 * Stand-in for the host's RecyclerView (on the UI kit's, with headers and item clicks): with auto
 * load-more on, reaching the end asks the listener for more once, until loadMoreOnSuccessWithMore
 * allows the next ask; loadMoreOnFinish stops asking and loadMoreOnFail allows a retry.
 */
public class TMRecyclerView extends TRecyclerView {
    private LoadMoreListener loadMoreListener;
    private boolean loadingMore;
    private boolean finished;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public TMRecyclerView(Context context) {
        this(context, null);
    }

    public TMRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public void enableAutoLoadMore(Context context, LoadMoreListener listener) {
        loadMoreListener = listener;
        finished = false;
    }

    public void disableAutoLoadMore() {
        loadMoreListener = null;
    }

    public void loadMoreOnSuccessWithMore() {
        loadingMore = false;
        finished = false;
    }

    public void loadMoreOnFinish() {
        loadingMore = false;
        finished = true;
    }

    public void loadMoreOnFail() {
        loadingMore = false;
    }

    public int getItemCount() {
        return getAdapter() == null ? 0 : getAdapter().getItemCount();
    }

    private void checkLoadMore() {
        if (loadMoreListener == null || loadingMore || finished || getLayoutManager() == null) {
            return;
        }
        int last = -1;
        if (getLayoutManager() instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
            for (int p : ((StaggeredGridLayoutManager) getLayoutManager()).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
        }
        if (getItemCount() > 0 && last >= getItemCount() - 1) {
            loadingMore = true;
            loadMoreListener.onLoadMore();
        }
    }
}
