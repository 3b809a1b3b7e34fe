/*
 * ListView that adds one inflated footer on the first setAdapter call and switches that footer
 * among load-more, progress, error, empty and finished states. The footer layout is the one given
 * through setFootViewResId before setAdapter, or a default layout when none was given. The state
 * setters and the footer text accessors use views looked up at that point, so they must not be
 * called before setAdapter. Clicking the load-more view calls the LoadMoreListener. When
 * isInAbsListView is set, it works as TMOuterScrollView's ScrollableChild, and isCanMove decides
 * whether a vertical drag stays in the list; onMeasure lets it grow to its full content height.
 */
package com.tmall.wireless.fun.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.LoadMoreListener;
import unnamed.ResourceIds17;

/**
 * 带有自定义的FooterView的ListView
 *
 */
public class TMFooterListView extends ListView implements TMOuterScrollView.ScrollableChild {
    /** 请求的进度条 */
    private View progressView;

    /** 查看更多的View */
    private View loadMoreView;

    /** 查看更多的文本 */
    private TextView loadMoreText;

    /** 空布局的View */
    private View emptyView;

    /** 查看更多的箭头图标 */
    private ImageView loadMoreIcon;

    /** footerview添加开始位置的分割线 */
    private View lineFooterBeign;

    /** 查看更多的点击监听 */
    public LoadMoreListener listener;

     /** 是否已经添加了该FooterView */
    private boolean hasAddFooter = false;

    /** 记录传递进来的FooterView的id */
    private int resId;

    /** 是否在TMOuterScrollView中 */
    public boolean isInAbsListView = false;


    public TMFooterListView(Context context) {
        super(context);
    }

    public TMFooterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMFooterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFooterClickListener(LoadMoreListener listener)
    {
        this.listener = listener;
    }

    public void setFooterTipText(String footerTip)
    {
        loadMoreText.setText(footerTip);
    }

    /**
     * 获取到文本
     */
    public String getFooterTipText()
    {
        return loadMoreText.getText().toString();
    }

    /**
     * 设置搜索结果列表为空
     */
    public void setLoadEmptyVisibility() {
        // Empty state: only the empty view and the divider above the footer stay visible.
        loadMoreView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        lineFooterBeign.setVisibility(View.VISIBLE);

        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置加载完毕的THeader状态
     */
    public void setLoadFinishedVisibility() {
        loadMoreView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        lineFooterBeign.setVisibility(View.GONE);
        // Footer dividers are switched off here, and none of the other state setters switch them
        // back on.
        setFooterDividersEnabled(false);
    }

    /**
     * 设置加载更多的THeader状态
     */
    public void setLoadMoreVisibility() {

        // The text is set again because the error state replaces it with the error string.
        loadMoreIcon.setVisibility(View.GONE);
        loadMoreText.setText("查看更多");

        loadMoreView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        lineFooterBeign.setVisibility(View.VISIBLE);
    }

    /**
     * 设置加载进度条的THeader状态
     */
    public void setProgressVisibility() {
        lineFooterBeign.setVisibility(View.VISIBLE);
        loadMoreView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * 设置加载出错的THeader状态
     */
    public void setLoadErrorVisibility()
    {
        lineFooterBeign.setVisibility(View.VISIBLE);
        loadMoreIcon.setVisibility(View.GONE);
        loadMoreText.setText(ResourceIds17.ResourceIds.tm_str_search_load_error);

        loadMoreView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * 通过传递的FooterView的id来设置FooterView
     */
    public void setFootViewResId (int resId)
    {
        this.resId = resId;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is inflated and added only once; later setAdapter calls just swap the
        // adapter, and a resId set after the first call has no effect.
        if(!hasAddFooter)
        {
            LayoutInflater inflater = LayoutInflater.from(super.getContext());
            //这里来设置FotterView的动态变化
            int myResId = resId == 0? ResourceIds17.Layout2.tm_fun_shine_pic_comment_footer: resId;
            View view = inflater.inflate(myResId, null);

            progressView = view.findViewById(ResourceIds17.Id.tm_fun_list_request_progress);
            // The progress view starts hidden until setProgressVisibility is called.
            progressView.setVisibility(View.GONE);

            lineFooterBeign = view.findViewById(ResourceIds17.Id.line_footer_begin);
            loadMoreView = view.findViewById(ResourceIds17.Id.tm_fun_search_result_load_more);
            loadMoreIcon = (ImageView) view.findViewById(ResourceIds17.Id.tm_fun_search_result_load_more_icon);
            loadMoreText = (TextView) view.findViewById(ResourceIds17.Id.tm_fun_search_result_load_more_title);
            emptyView = view.findViewById(ResourceIds17.Id.search_result_empty);
            loadMoreView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onLoadMoreListener();
                    }
                }
            });

            //将FooterView添加到ListView中
            addFooterView(view);

            hasAddFooter = true;
        }
        // The footer is added before super.setAdapter, which is the order older platform versions
        // require for addFooterView.
        super.setAdapter(adapter);
    }

    /** 上一次的Y坐标 */
    private int lastPosY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        if (isInAbsListView) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The down position is the reference point for the first move's delta.
                    lastPosY = (int) ev.getY();
                    intercept = super.onInterceptTouchEvent(ev);
                    break;

                case MotionEvent.ACTION_MOVE:
                    int curPosY = (int) ev.getY();
                    // deltaY is positive when the finger moves down. At the top of the list
                    // (scroll 0), a finger moving up 30px gives dist 30, so isCanMove is false,
                    // the parent may intercept, and lastPosY moves to the current y. A finger
                    // moving down 30px gives dist -30, so the list claims the gesture.
                    int deltaY = curPosY - lastPosY;

                    if (isCanMove(-deltaY)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        // Returning true takes the gesture away from the rows, and the parent has
                        // been told not to intercept it.
                        return true;
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        // lastPosY advances only when the list declines, so the next check
                        // measures from the last declined position.
                        lastPosY = curPosY;
                    }
                    intercept = super.onInterceptTouchEvent(ev);
                    break;
                default:
                    // Up, cancel and other actions lift the block on parent interception.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    intercept = super.onInterceptTouchEvent(ev);
            }
        } else {
            intercept = super.onInterceptTouchEvent(ev);
        }
        return intercept;
    }


    @Override
    public boolean isCanMove(int dist) {
        // True when the list is scrolled away from its top, or when dist is zero or negative.
        return getListViewScrollY() != 0 || dist <= 0;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits a MeasureSpec, and with AT_MOST it
        // makes ListView measure every row, so its height becomes the whole content height.
        int expandSpec =  View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * Estimates the scroll offset by assuming every row is as tall as the first visible child. For
     * example, first position 3, height 100 and top -40 give 3*100 - (-40) = 340. With no children
     * the result is 0.
     */
    public int getListViewScrollY() {
        int height = 0;
        int top = 0;
        int index = getFirstVisiblePosition();
        View view = getChildAt(0);
        if (view != null) {
            top = view.getTop();
            height = view.getHeight();
        }
        return index * height - top;
    }


}
