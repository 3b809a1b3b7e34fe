/*
 * Hosts a pull-to-refresh recycler list with a floating more-action button, a background mask and
 * a top notification bar, and connects the list to the tangramEngine built in initTangram. Each
 * constructor ends in initUI, which binds the child views, links the mask to the button and then
 * builds the engine. The presenter given to setPresenter drives the page: onStart starts it, and
 * it calls back into showList, showPostList, showNotification and the load-more methods. Card page
 * requests from the engine go to presenter.loadCardPage, and both the recycler's load-more request
 * and each scroll step call tangramEngine.f().
 */
package com.tmall.wireless.fun.tangram.container;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.TMPullToRefreshRecyclerView;
import com.tmall.wireless.fun.tangram.support.TMFunClickSupport;
import com.tmall.wireless.fun.tangram.widget.TMFunMoreActionButton;
import com.tmall.wireless.ui.widget.TMRecyclerView;

import org.json.JSONArray;

import unnamed.CardViewRegistry;
import unnamed.CellExposureTracker;
import unnamed.FunHomeContract;
import unnamed.LiveHomePageTracker;
import unnamed.NavigationRouter;
import unnamed.ResourceIds17;
import unnamed.PageLoader;
import unnamed.osa;
import unnamed.ost;
import unnamed.ovk;
import unnamed.ovp;
import unnamed.ovt;
import unnamed.ovu;
import unnamed.ovy;
import unnamed.R;

public class TMFunPageContainer extends RelativeLayout implements FunHomeContract.FunHomeView {

    /**
     * Must be set through setPresenter before onStart and before the engine asks for a card page,
     * since both read it directly.
     */
    public FunHomeContract.FunHomePresenter presenter;

    private TMPullToRefreshRecyclerView refreshRecyclerView;

    /**
     * Built during construction and set to null by onDestroy; showList and showPostList check for
     * null, so after onDestroy they do nothing.
     */
    public osa tangramEngine;

    /**
     * Assigned from outside this class; onResume and onPause skip tracking while it is null.
     */
    public LiveHomePageTracker pageTracker;

    public TMFunMoreActionButton moreActionButton;

    private View maskView;

    public View notificationView;

    /**
     * Created on the thread that runs initUI; onDestroy removes every pending callback, including
     * the delayed hide of the notification bar.
     */
    private Handler handler;

    public TMFunPageContainer(Context context) {
        this(context, null);
    }

    public TMFunPageContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors funnel here, so each instance runs initUI while it is being constructed.
     */
    public TMFunPageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    public static TMFunPageContainer newInstance(Context context) {
        TMFunPageContainer container = new TMFunPageContainer(context);
        return container;
    }

    public void initUI(Context context) {
        // Inflates with this container as the root, so the lookups below search the children just
        // added to it.
        View rootView = inflate(context, ResourceIds17.Layout2.tm_fun_page_container, this);
        refreshRecyclerView = rootView.findViewById(ResourceIds17.Id.home_recycler_view);
        moreActionButton = rootView.findViewById(ResourceIds17.Id.more_action_button);
        maskView = rootView.findViewById(ResourceIds17.Id.background_mask);
        notificationView = rootView.findViewById(ResourceIds17.Id.post_top_notification_bar);

        moreActionButton.moreImageView.setImageResource(R.Drawable2.tm_fun_more_action_button);
        moreActionButton.closeImageView.setImageResource(R.Drawable2.tm_fun_more_close_button);
        moreActionButton.cameraImageView.setImageResource(R.Drawable2.tm_fun_more_camera_button);
        moreActionButton.likeImageView.setImageResource(R.Drawable2.tm_fun_more_like_button);

        // The button receives the mask view and an alpha of 0.7; the mask's own click listener,
        // set below, closes the button's pop menu.
        moreActionButton.maskView = this.maskView;
        moreActionButton.maskAlpha = 0.7f;

        refreshRecyclerView.getRefreshableView().setBackgroundColor(Color.WHITE);

        maskView.setOnClickListener(new CloseMenuClickListener());

        handler = new Handler();

        // Engine setup comes last because it binds to refreshRecyclerView, which must already be
        // found above.
        initTangram(context);
    }

    /**
     * Destroys the button, drops pending handler messages so the delayed notification hide cannot
     * fire after teardown, then calls e() on the engine and clears the field; each step is skipped
     * when its object is null.
     */
    public void onDestroy() {
        if (moreActionButton != null) {
            moreActionButton.destroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (tangramEngine != null) {
            tangramEngine.e();
            tangramEngine = null;
        }
    }

    public void onResume() {
        if (pageTracker != null) {
            pageTracker.trackPageAppear();
        }
    }

    /**
     * Starting the presenter triggers loading; presenter must already be set here, or this call
     * throws a NullPointerException.
     */
    @Override
    public void onStart() {
        // 初始化
        presenter.start();
    }

    public void onPause() {
        if (pageTracker != null) {
            pageTracker.trackPageDisappearWithParams();
        }
    }

    public void onStop() {

    }

    @Override
    public void showList(JSONArray data) {
        if (tangramEngine != null) {
            tangramEngine.a(data);
        }
    }

    @Override
    public void showError() {

    }

    /**
     * These three callbacks pass the outcome of a load-more round to the recycler view: failure,
     * success with more pages to come, or no further pages.
     */
    @Override
    public void loadMoreFailed() {
        if (refreshRecyclerView != null) {
            refreshRecyclerView.getRefreshableView().loadMoreOnFail();
        }
    }

    @Override
    public void loadMoreSuccessWithMore() {
        if (refreshRecyclerView != null) {
            refreshRecyclerView.getRefreshableView().loadMoreOnSuccessWithMore();
        }
    }

    @Override
    public void loadMoreFinished() {
        if (refreshRecyclerView != null) {
            refreshRecyclerView.getRefreshableView().loadMoreOnFinish();
        }
    }

    /**
     * Converts the post array with tangramEngine.c and hands the result and hasMore to the loader
     * callback; once the engine has been destroyed, the callback is never invoked.
     */
    @Override
    public void showPostList(JSONArray postList, boolean hasMore, PageLoader.LoaderCallback callback) {
        if (tangramEngine != null) {
            callback.a(tangramEngine.c(postList), hasMore);
        }
    }

    @Override
    public void showNotification(String title, String action) {
        // A null or empty title changes nothing. Otherwise the bar is shown, and if it has no
        // notification_text child it stays visible with no hide scheduled.
        if (notificationView != null && !TextUtils.isEmpty(title)) {
            notificationView.setVisibility(View.VISIBLE);
            TextView notification = notificationView.findViewById(ResourceIds17.Id.notification_text);
            if (notification != null) {
                notification.setText(title);
                notification.setOnClickListener(new ActionClickListener(action));
                // Each call posts its own hide. If a second notification arrives within five
                // seconds, it is hidden when the first one's timer ends.
                dismissNotification();
            }
        }
    }

    @Override
    public void setPresenter(@NonNull FunHomeContract.FunHomePresenter presenter) {
        // Stores whatever ovy.a returns for the given presenter.
        this.presenter = ovy.a(presenter);
    }

    /**
     * Registers click support under ovp.class, exposure tracking under ovk.class and a card page
     * loader under ovu.class, then binds the engine to the inner recycler view.
     */
    private void initTangram(Context context) {
        tangramEngine = CardViewRegistry.buildCardRegistry(context);
        tangramEngine.a(ovp.class, new TMFunClickSupport(context));
        tangramEngine.a(ovk.class, new CellExposureTracker());
        ovu loader = new ovu(new ovt() {
            @Override
            public void a(int page, @NonNull ost card, @NonNull ovt.a callback) {
                presenter.loadCardPage(page, card, callback);
            }
        });
        tangramEngine.a(ovu.class, loader);

        tangramEngine.a(refreshRecyclerView.getRefreshableView());
        // f() is reached from two paths: when the recycler view asks for more items, and on every
        // onScrolled step below.
        refreshRecyclerView.getRefreshableView().enableAutoLoadMore(context, new TMRecyclerView.LoadMoreListener() {
            public void onLoadMore() {
                tangramEngine.f(); // 自动滚动加载更多调用
            }
        });
        refreshRecyclerView.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                tangramEngine.f(); // 自动滚动加载更多调用
            }
        });
    }

    /**
     * Returns the inner RecyclerView, not the pull-to-refresh wrapper.
     */
    public RecyclerView getRefreshRecyclerView() {
        return refreshRecyclerView.getRefreshableView();
    }

    /**
     * Attached to the mask in initUI; tapping the mask closes the more-action pop menu.
     */
    class CloseMenuClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (moreActionButton != null) {
                moreActionButton.closePopMenu();
            }
        }
    }

    /**
     * Keeps the action from showNotification. On click, NavigationRouter turns it into an Intent,
     * which starts only when one is returned, so an action that cannot be routed does nothing.
     */
    class ActionClickListener implements View.OnClickListener {

        private String action;

        public ActionClickListener(String action) {
            this.action = action;
        }

        @Override
        public void onClick(View view) {
            Context context = getContext();
            Intent intent = NavigationRouter.getInstance().route(context, action);
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Posts a hide after 5000 ms, which is five seconds, through the shared handler, and only when
     * the bar is currently visible.
     */
    private void dismissNotification() {
        if (notificationView != null && notificationView.getVisibility() == View.VISIBLE) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notificationView.setVisibility(GONE);
                }
            }, 5000);
        }
    }
}
