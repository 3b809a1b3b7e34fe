/*
 * A back-to-top button that starts translated off-screen and tracks how far an attached
 * RecyclerView has scrolled. It slides in with a 500 ms animation once that distance passes
 * showHeight and slides out again below it. setView must get a ListView or RecyclerView before the
 * button is clicked, and a click scrolls that view to position 0. For a ListView no listener is
 * installed, so the caller must feed distances to setReturnImageShow itself.
 */
package com.tmall.wireless.fun.tangram.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;

import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.ScreenMetrics;
import android.support.v4.util.Preconditions;

public class TMReturnTopView extends TMImageView implements View.OnClickListener {
    /**
     * The off-screen translation used as the hidden end of both the show and hide animations.
     */
    private int hideHeight;
    /**
     * The scroll distance the total must exceed before the button shows; it defaults to 0, so with
     * no value set any positive scroll shows it.
     */
    public int showHeight;
    private View view; //需要监听滚动的view
    private boolean visible; //显示状态
    public int scrollDistance; //滚动的总距离，当recyclerView滚动时才用到

    public TMReturnTopView(Context context) {
        this(context, null);
    }

    public TMReturnTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMReturnTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOnClickListener(this);
        // Computed once at construction; before layout getTop() returns 0, so the button is pushed
        // down by the full screen height.
        hideHeight = ScreenMetrics.getCurrentScreenHeight() - getTop();
        setTranslationY(hideHeight);
    }

    /**
     * Rejects null at once through Preconditions, then installs the scroll listener for the given
     * view.
     */
    public void setView(@NonNull View view) {
        this.view = (View) Preconditions.checkNotNull(view);
        setScrollListener();
    }

    /**
     * The visible flag means an animation runs only when the state flips. With showHeight 100,
     * distances 50, 120 and 130 animate once at 120, and a later 80 hides the button once.
     */
    public void setReturnImageShow(int distance) {
        if (distance > showHeight) {
            if (!visible) {
                animation(true);
                visible = true;
            }
        } else {
            if (visible) {
                animation(false);
                visible = false;
            }
        }
    }

    private void scrollToTop() {
        // With no view set, or any other view type, instanceof fails for both checks and the click
        // ends in the RuntimeException below.
        if (view instanceof ListView) {
            ((ListView) view).setSelection(0);
        } else if (view instanceof RecyclerView) {
            ((RecyclerView) view).scrollToPosition(0);
            // Passing the zeroed total hides the button straight away, as long as showHeight is
            // not negative.
            scrollDistance = 0;
            setReturnImageShow(scrollDistance);
        } else {
            throw new RuntimeException("Only support ListView or RecyclerView");
        }
    }

    @Override
    public void onClick(View v) {
        scrollToTop();
    }

    private void animation(boolean show) {
        //属性动画,位移动画,从自身位置到目标位置
        Animator animator = ObjectAnimator.ofFloat(this, TRANSLATION_Y,
                new float[]{show ? hideHeight : 0, !show ? hideHeight : 0});
        //设置动画时间
        animator.setDuration(500);
        //设置插值器，逐渐减速
        animator.setInterpolator(new DecelerateInterpolator());
        //开始动画
        animator.start();
    }

    /**
     * Only a RecyclerView gets a listener; for a ListView nothing is registered here.
     */
    private void setScrollListener() {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // scrollDistance is a running total of dy and is reset only when the button
                    // returns the list to the top, so every other scroll must reach this listener.
                    super.onScrolled(recyclerView, dx, dy);
                    //手指向上滚动 dy>0,向下滚动dy<0
                    scrollDistance = scrollDistance + dy;
                    setReturnImageShow(scrollDistance);
                }
            });
        }
    }
}
