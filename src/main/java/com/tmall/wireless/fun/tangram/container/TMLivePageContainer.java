/*
 * Hosts a pull-to-refresh recycler list and a return-to-top button, binds the list to a
 * tangramEngine, and passes lifecycle calls on to the page tracker, the live views on screen and
 * the shared VideoPlayerManager. Construction runs initUI, which links the return-top button to
 * the list and then builds the engine with click support under ovp.class and a CellExposureTracker
 * under ovk.class. onResume and onStop walk that tracker's exposedViews: resume calls resume on
 * each TMLiveDetailView, and stop calls destroy. The presenter from setPresenter is started in
 * onStart and feeds cards back through showList.
 */
package com.tmall.wireless.fun.tangram.container;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.TMPullToRefreshRecyclerView;
import com.tmall.wireless.fun.tangram.support.TMLiveClickSupport;
import com.tmall.wireless.fun.tangram.view.TMLiveDetailView;
import com.tmall.wireless.fun.tangram.widget.TMReturnTopView;

import java.util.ArrayList;

import org.json.JSONArray;

import unnamed.CardViewRegistry;
import unnamed.CellExposureTracker;
import unnamed.ScreenMetrics;
import unnamed.LiveHomePageTracker;
import unnamed.ListContract;
import unnamed.ResourceIds17;
import unnamed.VideoPlayerManager;
import unnamed.osa;
import unnamed.ovk;
import unnamed.ovp;
import unnamed.ovy;

public class TMLivePageContainer extends RelativeLayout implements ListContract.ListView2 {

    /**
     * Must be set through setPresenter before onStart calls start on it.
     */
    private ListContract.ListPresenter presenter;

    private TMPullToRefreshRecyclerView refreshRecyclerView;

    /**
     * Set to null by onDestroy. showList checks for null, but onResume and onStop call it
     * directly, so they must not run after onDestroy.
     */
    private osa tangramEngine;

    public LiveHomePageTracker pageTracker;

    private TMReturnTopView returnTopView;

    private Context context;

    public TMLivePageContainer(Context context) {
        this(context, null);
    }

    public TMLivePageContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMLivePageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    public static TMLivePageContainer newInstance(Context context) {
        TMLivePageContainer container = new TMLivePageContainer(context);
        return container;
    }

    public void initUI(Context context) {
        View rootView = inflate(context, ResourceIds17.Layout2.tm_live_page_container, this);
        refreshRecyclerView = rootView.findViewById(ResourceIds17.Id.live_recycler_view);
        returnTopView = rootView.findViewById(ResourceIds17.Id.live_return_top_button);

        refreshRecyclerView.getRefreshableView().setBackgroundColor(Color.parseColor("#EEEEEE"));

        returnTopView.setView(refreshRecyclerView.getRefreshableView());
        // showHeight is taken once from the screen height at construction and is not updated later
        // in this class.
        returnTopView.showHeight = ScreenMetrics.getCurrentScreenHeight();

        initTangram(context);
    }

    /**
     * Only the engine is released here; the exposed live views are destroyed in onStop.
     */
    public void onDestroy() {
        if (tangramEngine != null) {
            tangramEngine.e();
            tangramEngine = null;
        }
    }

    public void onResume() {
        if (pageTracker != null) {
            pageTracker.trackPageAppear();
        }

        // Looks up what was registered under ovk.class; initTangram registers a
        // CellExposureTracker there, which is why the cast below holds.
        ovk oxBridge = tangramEngine.a(ovk.class);
        if (oxBridge != null) {
            CellExposureTracker exposureTracker = (CellExposureTracker)oxBridge;
            ArrayList<View> views = exposureTracker.exposedViews;
            if (views != null && views.size() > 0) {
                for (int i = 0; i < views.size(); i++) {
                    View view = views.get(i);
                    // Only TMLiveDetailView entries are resumed; after the loop, video playback
                    // resumes for the whole page.
                    if (view instanceof TMLiveDetailView) {
                        ((TMLiveDetailView) view).resume();
                    }
                }
            }
        }

        VideoPlayerManager.getInstance().resume();
    }

    @Override
    public void onStart() {
        // 初始化
        presenter.start();
    }

    public void onPause() {
        if (pageTracker != null) {
            pageTracker.trackPageDisappearWithParams();
        }
        // Pauses the shared player, matching the resume call in onResume.
        VideoPlayerManager.getInstance().pause();
    }

    public void onStop() {
        ovk oxBridge = tangramEngine.a(ovk.class);
        if (oxBridge != null) {
            CellExposureTracker exposureTracker = (CellExposureTracker)oxBridge;
            ArrayList<View> views = exposureTracker.exposedViews;
            if (views != null && views.size() > 0) {
                for (int i = 0; i < views.size(); i++) {
                    // Every exposed view is cast to TMLiveDetailView and destroyed, so this relies
                    // on the tracker holding only such views when the page stops.
                    View view = views.get(i);
                    ((TMLiveDetailView) view).destroy();
                }
            }
        }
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

    @Override
    public void setPresenter(@NonNull ListContract.ListPresenter presenter) {
        this.presenter = ovy.a(presenter);
    }

    /**
     * Unlike the fun page, no card page loader or load-more hook is registered; the engine is only
     * bound to the recycler view.
     */
    private void initTangram(Context context) {
        tangramEngine = CardViewRegistry.buildCardRegistry(context);
        tangramEngine.a(ovp.class, new TMLiveClickSupport(context));
        tangramEngine.a(ovk.class, new CellExposureTracker());
        tangramEngine.a(refreshRecyclerView.getRefreshableView());
    }

    /**
     * Returns the inner RecyclerView, not the pull-to-refresh wrapper.
     */
    public RecyclerView getRefreshRecyclerView() {
        return refreshRecyclerView.getRefreshableView();
    }

}
