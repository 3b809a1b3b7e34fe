/*
 * Shows the fun homepage as a Tangram-rendered list. onCreate builds the engine with click, card
 * and load-more supports, and onCreateView binds it to the inflated RecyclerView and starts the
 * presenter. Each load-more page request goes to presenter.loadMore; showPostList parses returned
 * JSON and completes a loader callback with the cards and a has-more flag. Scroll events are
 * passed to the engine through two routes, and showNotification shows a top bar that the activity
 * handler hides five seconds later.
 */
package com.tmall.wireless.fun.tangram.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.TMPullToRefreshRecyclerView;
import com.tmall.wireless.fun.tangram.activity.TMLiveHomepageActivity;
import com.tmall.wireless.fun.tangram.contract.TMFunPageContract;
import com.tmall.wireless.fun.tangram.support.TMFunClickSupport;
import com.tmall.wireless.fun.tangram.widget.TMFunMoreActionButton;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;
import com.tmall.wireless.ui.widget.TMRecyclerView;
import com.tmall.wireless.util.TMStaUtil;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;

import org.json.JSONArray;

import unnamed.ActivityHandler;
import unnamed.CardSupport;
import unnamed.Card;
import unnamed.ClickSupport;
import unnamed.DefaultCardSupport;
import unnamed.LoadMoreSupport;
import unnamed.NavRouter;
import unnamed.Preconditions;
import unnamed.TangramEngine;
import unnamed.TangramEngineFactory;
import unnamed.ResourceIds17;
import unnamed.R;

public class TMFunPageFragment extends Fragment implements TMFunPageContract.View {
    private static final String TAG = "TMFunPageFragment";

    /**
     * Set through setPresenter or, when still null, taken from the host activity in onCreateView;
     * the load-more loader reads this field at request time, not at registration.
     */
    private TMFunPageContract.Presenter presenter;
    private TangramEngine tangramEngine;

    private TMPullToRefreshRecyclerView refreshRecyclerView;
    private TMFunMoreActionButton moreActionButton;
    private View maskView;
    private View notificationView;
    /**
     * Bound to the host activity in onCreate and used only to schedule hiding the notification
     * bar.
     */
    private ActivityHandler handler;

    public static TMFunPageFragment newInstance() {
        return new TMFunPageFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The instance is not retained across configuration changes. The engine, its supports and
        // the handler are built here for each host activity, and onCreateView binds them to the
        // views.
        setRetainInstance(false);

        tangramEngine = TangramEngineFactory.create(getContext());
        tangramEngine.register(ClickSupport.class, new TMFunClickSupport(getContext()));
        tangramEngine.register(CardSupport.class, new DefaultCardSupport());
        // Each page the engine asks for is handed to the presenter together with the target card
        // and callback; showPostList is the matching path that completes such a callback with
        // parsed cards.
        tangramEngine.register(LoadMoreSupport.class, new LoadMoreSupport(new AsyncPageLoader() {
            @Override
            public void loadData(int page, @NonNull final Card card, @NonNull LoadedCallback callback) {
                presenter.loadMore(page, card, callback);
            }
        }));
        handler = new ActivityHandler(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any page record open for the activity before opening one named Page_FunHome, so
        // each resume starts a fresh page record.
        UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(getActivity());
        UTAnalytics.getInstance().getDefaultTracker().pageAppearDonotSkip(getActivity(), "Page_FunHome");
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(ResourceIds17.Layout2.tm_fun_page_fragment, container, false);
        refreshRecyclerView = (TMPullToRefreshRecyclerView) rootView.findViewById(ResourceIds17.Id.home_recycler_view);
        moreActionButton = (TMFunMoreActionButton) rootView.findViewById(ResourceIds17.Id.more_action_button);
        maskView = rootView.findViewById(ResourceIds17.Id.background_mask);
        notificationView = rootView.findViewById(ResourceIds17.Id.post_top_notification_bar);

        moreActionButton.moreImageView.setImageResource(R.Drawable2.tm_fun_more_action_button);
        moreActionButton.closeImageView.setImageResource(R.Drawable2.tm_fun_more_close_button);
        moreActionButton.cameraImageView.setImageResource(R.Drawable2.tm_fun_more_camera_button);
        moreActionButton.likeImageView.setImageResource(R.Drawable2.tm_fun_more_like_button);

        moreActionButton.setMaskView(maskView);
        moreActionButton.setMaskAlpha(0.7f);
        refreshRecyclerView.getRefreshableView().setBackgroundColor(Color.WHITE);
        // The engine renders into the inner RecyclerView of the pull-to-refresh wrapper, so this
        // must follow the view lookups above.
        tangramEngine.bindView(refreshRecyclerView.getRefreshableView());

        // The auto-load-more trigger and the scroll listener below both call engine.onScrolled,
        // once when the list reaches its load-more point and once on every scroll step.
        refreshRecyclerView.getRefreshableView().enableAutoLoadMore(getContext(), new TMRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                tangramEngine.onScrolled();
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
                tangramEngine.onScrolled();
            }
        });

        // The mask dims the page behind the open popup menu (alpha 0.7, set above); tapping it
        // closes that menu.
        maskView.setOnClickListener(new CloseMenuClickListener());

        // The cast assumes the host is TMLiveHomepageActivity; any other host throws
        // ClassCastException here.
        if (presenter == null) {
            presenter = ((TMLiveHomepageActivity)getActivity()).getFunPresenter();
        }
        // Runs on every view creation, including after a configuration change.
        presenter.start();
        return rootView;
    }

    @Override
    public void setPresenter(@NonNull TMFunPageContract.Presenter presenter) {
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showList(JSONArray jsonArray) {
        // The engine is created in onCreate, so this guard only matters for calls made before it.
        if (tangramEngine != null) {
            tangramEngine.setData(jsonArray);
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void loadMoreFailed() {
        // The list exists only after onCreateView, so these load-more state calls are dropped
        // before then.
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

    @Override
    public void showPostList(JSONArray jsonArray, boolean hasMore, AsyncPageLoader.LoadedCallback callback) {
        if (tangramEngine != null) {
            // Parses the JSON into cards with the bound engine and finishes the pending page with
            // the has-more flag; with no engine the callback is not finished.
            callback.finish(tangramEngine.parseData(jsonArray), hasMore);
        }
    }

    @Override
    public void showNotification(String word, String action) {
        // A null or empty word leaves the bar as it is; otherwise the text and its tap action are
        // replaced.
        if (notificationView != null && !TextUtils.isEmpty(word)) {
            notificationView.setVisibility(View.VISIBLE);
            TextView tv = (TextView) notificationView.findViewById(ResourceIds17.Id.notification_text);
            tv.setText(word);
            tv.setOnClickListener(new ActionClickListener(action));
            // Each shown notification schedules its own hide, and earlier runnables are not
            // removed: notifications at 0 s and 3 s both end at 5 s, when the first runnable hides
            // the bar.
            dismissNotification();
        }
    }

    /**
     * Valid only after onCreateView has assigned the list.
     */
    public RecyclerView getRefreshRecyclerView() {
        return refreshRecyclerView.getRefreshableView();
    }

    private void dismissNotification() {
        if (notificationView != null && notificationView.getVisibility() == View.VISIBLE) {
            // 5 * 1000 ms gives a five-second display.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notificationView.setVisibility(View.GONE);
                }
            }, 5 * 1000);
        }
    }

    /**
     * Resolves the stored action through NavRouter when tapped; if no intent comes back, the tap
     * does nothing.
     */
    class ActionClickListener implements View.OnClickListener {
        private String action;

        public ActionClickListener(String action) {
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            Context context = getContext();
            Intent intent = NavRouter.getInstance().getIntent(context, action);
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * The private constructor limits creation to this fragment, which uses it only for the mask
     * view.
     */
    class CloseMenuClickListener implements View.OnClickListener {
        private CloseMenuClickListener() {}

        @Override
        public void onClick(View v) {
            if (moreActionButton != null) {
                moreActionButton.closePopMenu();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, sets the page name and its spm-cnt property for tracking; on
        // leaving view, it reports the page as gone.
        if(isVisibleToUser) {
            TMStaUtil.updatePageName(this, "Page_FunHome");
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put("spm-cnt", TMStaUtil.buildSpmCnt("7868434"));
            TMStaUtil.updatePageProperties(this,paramMap);
        }else{
            TMStaUtil.pageDisappear(this);
        }
    }

}
