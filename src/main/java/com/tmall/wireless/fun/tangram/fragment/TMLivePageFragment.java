/*
 * Shows the live homepage list through a Tangram engine that has click and card supports but no
 * load-more. The fragment is retained, so the engine and presenter outlive configuration changes
 * while onCreateView re-inflates the views, rebinds the engine and restarts the presenter. The
 * presenter pushes content through showList. Lifecycle and visibility changes are passed to
 * LivePageTracker and to page tracking under Page_LiveHomePage.
 */
package com.tmall.wireless.fun.tangram.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.TMPullToRefreshRecyclerView;
import com.tmall.wireless.fun.tangram.activity.TMLiveHomepageActivity;
import com.tmall.wireless.fun.tangram.contract.TMLivePageContract;
import com.tmall.wireless.fun.tangram.support.TMLiveClickSupport;
import com.tmall.wireless.fun.tangram.widget.TMReturnTopView;
import com.tmall.wireless.util.TMStaUtil;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;

import org.json.JSONArray;

import unnamed.CardSupport;
import unnamed.ClickSupport;
import unnamed.DefaultCardSupport;
import unnamed.DisplayUtil;
import unnamed.LivePageTracker;
import unnamed.Preconditions;
import unnamed.TangramEngine;
import unnamed.TangramEngineFactory;
import unnamed.ResourceIds17;

public class TMLivePageFragment extends Fragment implements TMLivePageContract.View {
    private TMPullToRefreshRecyclerView refreshRecyclerView;
    private TMLivePageContract.Presenter presenter;
    private TangramEngine tangramEngine;
    private TMReturnTopView returnTopView;

    public static TMLivePageFragment newInstance(){
        return new TMLivePageFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retained, so onCreate and onDestroy do not run again on a configuration change: the
        // engine is built once and rebound to each new RecyclerView, and a kept presenter skips
        // the activity lookup below.
        setRetainInstance(true);

        tangramEngine = TangramEngineFactory.create(getContext());
        tangramEngine.register(ClickSupport.class, new TMLiveClickSupport(getContext()));
        tangramEngine.register(CardSupport.class, new DefaultCardSupport());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(ResourceIds17.Layout2.tm_live_page_fragment, container, false);
        refreshRecyclerView = (TMPullToRefreshRecyclerView) rootView.findViewById(ResourceIds17.Id.live_recycler_view);
        returnTopView = (TMReturnTopView) rootView.findViewById(ResourceIds17.Id.live_return_top_button);

        refreshRecyclerView.getRefreshableView().setBackgroundColor(Color.parseColor("#EEEEEE"));
        returnTopView.setView(refreshRecyclerView.getRefreshableView());
        // The return-top view watches the inner list and is given the screen height as its show
        // threshold.
        returnTopView.setShowHeight(DisplayUtil.getScreenHeight());
        tangramEngine.bindView(refreshRecyclerView.getRefreshableView());

        if (presenter == null) {
            // The cast assumes the host is TMLiveHomepageActivity; any other host throws
            // ClassCastException here.
            presenter = ((TMLiveHomepageActivity)getActivity()).getLivePresenter();
        }
        // Runs on every view creation, including after a configuration change.
        presenter.start();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tracker is resumed and paused both here and from setUserVisibleHint, so one
        // appearance can produce two resume calls.
        LivePageTracker.getInstance().onPageResume();

        UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(getActivity());
        UTAnalytics.getInstance().getDefaultTracker().pageAppearDonotSkip(getActivity(), "Page_LiveHomePage");
    }

    @Override
    public void onPause() {
        super.onPause();
        LivePageTracker.getInstance().onPagePause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the instance is retained, this runs only on real destruction, not on rotation.
        LivePageTracker.getInstance().onPageDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            // Visibility changes drive the same tracker resume and pause as onResume and onPause,
            // with a fixed spm-cnt property on appearance.
            LivePageTracker.getInstance().onPageResume();
            TMStaUtil.updatePageName(this, "Page_LiveHomePage");
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put("spm-cnt", TMStaUtil.buildSpmCnt("8097587"));
            TMStaUtil.updatePageProperties(this,paramMap);
        }else{
            LivePageTracker.getInstance().onPagePause();
            TMStaUtil.pageDisappear(this);
        }
    }

    @Override
    public void setPresenter(@NonNull TMLivePageContract.Presenter presenter) {
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    public RecyclerView getRefreshRecyclerView() {
        return refreshRecyclerView.getRefreshableView();
    }

    @Override
    public void showList(JSONArray jsonArray) {
        // The engine exists from onCreate on, so this guard only skips calls made before it.
        if (tangramEngine != null) {
            tangramEngine.setData(jsonArray);
        }
    }

    @Override
    public void showError() {

    }
}
