package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Stand-in for the host's list view: with auto load-more on, reaching the last row (of a list that
 * has rows) asks the listener for more once, until loadMoreOnSuccessWithMore allows the next ask;
 * loadMoreOnFinish stops asking ("没有更多了" in the footer); after loadMoreOnFail it asks again when
 * the footer is tapped.
 */
public class TMListView extends ListView {
    private LoadMoreListener loadMoreListener;
    private OnScrollListener userScrollListener;
    private LoadMoreFooter footer;
    private boolean loadingMore;
    private boolean finished;
    private boolean failed;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    /** The footer row that tells the load-more state. */
    public static class LoadMoreFooter extends LinearLayout {
        public final TextView loadMoreView;

        LoadMoreFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            loadMoreView = new TextView(context);
            loadMoreView.setPadding(0, 24, 0, 24);
            addView(loadMoreView);
        }
    }

    public TMListView(Context context) {
        this(context, null);
    }

    public TMListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (userScrollListener != null) {
                    userScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (userScrollListener != null) {
                    userScrollListener.onScroll(view, first, visible, total);
                }
                if (loadMoreListener != null && !loadingMore && !finished && !failed
                        && total > getHeaderViewsCount() + getFooterViewsCount() && first + visible >= total) {
                    loadingMore = true;
                    footer.loadMoreView.setText("加载中...");
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        userScrollListener = listener;
    }

    public void enableAutoLoadMore(Context context, LoadMoreListener listener) {
        loadMoreListener = listener;
        finished = false;
        if (footer == null) {
            footer = new LoadMoreFooter(context);
            footer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (failed && loadMoreListener != null) {
                        failed = false;
                        loadingMore = true;
                        loadMoreListener.onLoadMore();
                    }
                }
            });
            addFooterView(footer, null, false);
        }
    }

    public void disableAutoLoadMore() {
        loadMoreListener = null;
    }

    public LoadMoreFooter getLoadMoreFooter() {
        return footer;
    }

    public void loadMoreOnSuccessWithMore() {
        loadingMore = false;
        failed = false;
        finished = false;
        if (footer != null) {
            footer.loadMoreView.setText("");
        }
    }

    public void loadMoreOnFinish() {
        loadingMore = false;
        finished = true;
        if (footer != null) {
            footer.loadMoreView.setText("没有更多了");
        }
    }

    public void loadMoreOnFail() {
        loadingMore = false;
        failed = true;
        if (footer != null) {
            footer.loadMoreView.setText("加载失败");
        }
    }
}
