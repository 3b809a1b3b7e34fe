/*
 * Shows a live page and a fun page as two tabs in a ViewPager. init fixes the tab order once, from
 * the "pageType" URL parameter or, when that parameter is neither name, from an A/B test bucket.
 * initViewpager records livePageIndex and funPageIndex, and every later method uses them to map a
 * pager position to a page. Action-bar tab taps move the pager and set currentIndex, while page
 * selection pauses one container and resumes the other. Lifecycle events go to both containers and
 * the shared page tracker, and onNewIntent can scroll to the tab named by the "tab" parameter.
 */
package com.tmall.wireless.fun.tangram.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.tmall.wireless.fun.tangram.container.TMFunPageContainer;
import com.tmall.wireless.fun.tangram.container.TMLivePageContainer;
import com.tmall.wireless.fun.tangram.widget.TMFunActionBarView;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.navigation.views.ActionBar;
import com.tmall.wireless.navigation.views.NavigationLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ActivityHandler;
import unnamed.AbTestRules;
import unnamed.AccountManager2;
import unnamed.AirTrackTest;
import unnamed.FunHomeContract;
import unnamed.FunHomePresenterImpl;
import unnamed.HomeDataLoader;
import unnamed.ListContract;
import unnamed.ListPresenterImpl;
import unnamed.LiveHomePageTracker;
import unnamed.NavigatorHelper;
import unnamed.ResourceIds17;
import unnamed.VideoPlayerManager;

public class TMLiveHomepageActivity extends TMActivity implements ViewPager.OnPageChangeListener, TMFunActionBarView.TabChangeListener, NavigationLayout.PullCallback {
    private TMFunPageContainer funPageContainer;
    private TMLivePageContainer livePageContainer;
    private NavigationLayout navigationLayout;
    private TMFunActionBarView actionBarView;
    public ViewPager viewPager;
    private List<View> pageViews;
    /**
     * Set only in onTabChanged; the delayed refresh, isReadyForPull, getPageName and
     * createPageSpmB all read it.
     */
    public int currentIndex = 0;
    private AirTrackTest airTrack;
    /**
     * LIVE_BUCKET_ID puts the live tab first; the layout code tests only for LIVE_BUCKET_ID, so
     * any other value, including an A/B bucket other than 0, puts the fun tab first.
     */
    private int bucketId;
    public FunHomePresenterImpl funPagePresenter;
    private HomeDataLoader dataLoader;
    public ListPresenterImpl livePagePresenter;
    public int livePageIndex;
    public int funPageIndex;
    public Handler handler;
    private LiveHomePageTracker pageTracker;
    private static final String TAG = "FunHomepageActivity";
    private static final int LIVE_BUCKET_ID = 0;
    private static final int FUN_BUCKET_ID = 1;

    private static final String LIVE_HOME_TAB_TYPE = "tab";  // url参数中tab的key
    private static final String LIVE_BUCKET_NAME = "Live";
    private static final String FUN_BUCKET_NAME = "Fun";
    private static final String LIVE_HOME_AB_TEST_NAME = "funTab";
    private static final String MAIN_TAB_TYPE_NAME = "pageType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is already in place while the base class's onCreate
        // runs.
        useOwnTBS = true;
        super.onCreate(savedInstanceState);
        init();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pageTracker != null) {
            pageTracker.trackPageAppear();
        }
        if (livePageContainer != null) {
            livePageContainer.onResume();
        }
        if (funPageContainer != null) {
            funPageContainer.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pageTracker != null) {
            pageTracker.trackPageDisappearWithParams();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (livePageContainer != null) {
            livePageContainer.onStop();
        }
        if (funPageContainer != null) {
            funPageContainer.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared video player is released before the login listeners are removed and both
        // containers are destroyed.
        VideoPlayerManager.getInstance().release();
        AccountManager2.getInstance().removeLoginListener(livePagePresenter);
        AccountManager2.getInstance().removeLoginListener(funPagePresenter);
        if (livePageContainer != null) {
            livePageContainer.onDestroy();
        }
        if (funPageContainer != null) {
            funPageContainer.onDestroy();
        }
        if (pageTracker != null) {
            pageTracker.release();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //已经起来了之后url 才修改了
        scrollTargetTab(intent);
    }

    private void init() {
        handler = new ActivityHandler(this);
        setContentView(ResourceIds17.Layout2.tm_fun_activity_homepage);

        // bucketId must be resolved before initActionBar and initViewpager, because both of them
        // read it to decide the tab order.
        String mainTabType = getBucketFromUrl(getIntent());
        if (LIVE_BUCKET_NAME.equals(mainTabType)) {
            bucketId = LIVE_BUCKET_ID;
        } else if (FUN_BUCKET_NAME.equals(mainTabType)) {
            bucketId = FUN_BUCKET_ID;
        } else {
            // Reached when pageType is missing or is neither "Live" nor "Fun"; the A/B test bucket
            // then decides the order.
            airTrack = AbTestRules.createAbTest(this, LIVE_HOME_AB_TEST_NAME);
            bucketId = airTrack.getBucket();
        }

        dataLoader = new HomeDataLoader(getApplicationContext());
        pageTracker = new LiveHomePageTracker(this);

        initNavigationLayout();
        initActionBar();
        initViewpager();

        // Built after initViewpager because each presenter takes its view from pageViews by index;
        // the casts require each container to implement the matching contract view.
        livePagePresenter = new ListPresenterImpl(dataLoader, (ListContract.ListView2) pageViews.get(livePageIndex), getApplicationContext());
        funPagePresenter = new FunHomePresenterImpl(dataLoader, (FunHomeContract.FunHomeView) pageViews.get(funPageIndex), getApplicationContext());
        funPagePresenter.navigationLayout = navigationLayout;
        livePagePresenter.navigationLayout = navigationLayout;

    }

    private void initActionBar() {
        actionBarView = (TMFunActionBarView) findViewById(ResourceIds17.Id.homepage_action_bar);
        List<String> titles = new ArrayList<>();
        // Titles follow the same order as the pages added in initViewpager, so tab position N
        // names page N.
        if (bucketId == LIVE_BUCKET_ID) {
            titles.add("直播");
            titles.add("范儿");
        } else {
            titles.add("范儿");
            titles.add("直播");
        }
        actionBarView.setTitles(titles);
        actionBarView.tabChangeListener = this;

    }

    private void initNavigationLayout() {
        navigationLayout = (NavigationLayout) findViewById(ResourceIds17.Id.navigation_layout);
        navigationLayout.getActionBar().setOnActionListener(new ActionBar.ActionListener() {
            @Override
            public void onPerform(int button) {
                switch (button) {
                    case 1:
                        // After one second, stops video playback and refreshes only the page that
                        // currentIndex points to; the two indices differ, so at most one refresh
                        // runs.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                VideoPlayerManager.getInstance().release();
                                if (currentIndex == livePageIndex) {
                                    livePagePresenter.refresh();
                                }
                                if (currentIndex == funPageIndex) {
                                    funPagePresenter.refresh();
                                }
                            }
                        }, 1000);
                        break;

                    default:
                        break;
                }
            }
        });

        navigationLayout.setHasActionBar(true);
        navigationLayout.getActionBar().setMode(1);
        navigationLayout.getNavigationBar().setEntryCount(5);
        navigationLayout.setHasRecommendation(false); // disable recommendation
        navigationLayout.setPullCallback(this);
    }

    private void initViewpager() {
        pageViews = new ArrayList<>();
        viewPager = (ViewPager) findViewById(ResourceIds17.Id.view_pager);
        livePageContainer = TMLivePageContainer.newInstance(this);
        funPageContainer = TMFunPageContainer.newInstance(this);
        // For example, bucketId 0 gives live at 0 and fun at 1; bucketId 1 gives fun at 0 and live
        // at 1.
        if (bucketId == LIVE_BUCKET_ID) {
            livePageIndex = 0;
            funPageIndex = 1;
            pageViews.add(livePageContainer);
            pageViews.add(funPageContainer);
        } else {
            livePageIndex = 1;
            funPageIndex = 0;
            pageViews.add(funPageContainer);
            pageViews.add(livePageContainer);
        }
        PageAdapter adapter = new PageAdapter(pageViews);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);

        // Both containers report through the single tracker that onResume, onPause and onDestroy
        // also drive.
        livePageContainer.pageTracker = pageTracker;
        funPageContainer.pageTracker = pageTracker;

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        String s = "onPageSelected: " + position;
        if (actionBarView != null) {
            actionBarView.setCurrentItem(position);
        }

        // Only the selected page is resumed and the other is paused; a position matching neither
        // index changes nothing but the action bar.
        if (position == livePageIndex) {
            funPageContainer.onPause();
            livePageContainer.onResume();
        } else if (position == funPageIndex) {
            livePageContainer.onPause();
            funPageContainer.onResume();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabChanged(int position) {
        if (viewPager != null) {
            // Changing the pager's item triggers onPageSelected, which pauses and resumes the
            // containers.
            viewPager.setCurrentItem(position);
            currentIndex = position;
        }
    }

    @Override
    public boolean isReadyForPull() {
        // Any currentIndex other than livePageIndex is treated as the fun page; a page is ready
        // for a pull when its list cannot scroll further up.
        if (currentIndex == livePageIndex) {
            return !((TMLivePageContainer)pageViews.get(livePageIndex)).getRefreshRecyclerView().canScrollVertically(-1);
        } else {
            return !((TMFunPageContainer)pageViews.get(funPageIndex)).getRefreshRecyclerView().canScrollVertically(-1);
        }
    }

    @Override
    public String getPageName() {
        // The page name and the value from createPageSpmB both follow the tab in currentIndex.
        return currentIndex == livePageIndex ? "Page_LiveHomePage" : "Page_FunHome";
    }

    @Override
    public String createPageSpmB() {
        return currentIndex == livePageIndex ? "8097587" : "7868434";
    }

    /**
     * Pages are built once and kept in the list; instantiateItem attaches the existing view and
     * returns it, which is why isViewFromObject compares by identity, and destroyItem only
     * detaches it.
     */
    class PageAdapter extends PagerAdapter {
        private List<View> pageViews;

        public PageAdapter(List<View> containers) {
            this.pageViews = containers;
        }

        @Override
        public int getCount() {
            return pageViews == null ? 0 : pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }
    }

    private String getBucketFromUrl(Intent intent) {
        // Returns null when the intent has no decoded query parameters or no pageType key, which
        // sends init to the A/B test.
        Map<String, String> params = NavigatorHelper.getQueryParamsDecoded(intent);
        if (params != null && params.size() > 0) {
            return params.get(MAIN_TAB_TYPE_NAME);
        }
        return null;
    }

    private String getTabTypeFromRul(Intent intent) {
        // Same lookup as getBucketFromUrl but for the "tab" key; null means onNewIntent leaves the
        // pager alone.
        Map<String, String> params = NavigatorHelper.getQueryParamsDecoded(intent);
        if (params != null && params.size() > 0) {
            return params.get(LIVE_HOME_TAB_TYPE);
        }
        return null;
    }

    /**
     * 当用户已经登入到直播homeactivity, 再次
     * 从push协议等调用直播home, 需要选中不同的tab的时候，默认都是转发到首页
     * 需要调到未选中的tab的时候，就会触发onNewIntent, 需要在此处处理
     * @param intent
     */
    private void scrollTargetTab(Intent intent) {
        // With fun first (fun 0, live 1), tab=Live gives page 1 and tab=Fun gives page 0; with
        // live first, either value gives page 0, as does any other value.
        String tabUrl = getTabTypeFromRul(intent);
        if (tabUrl != null) {
            if (LIVE_BUCKET_NAME.equals(tabUrl) && livePageIndex != LIVE_BUCKET_ID
                    || FUN_BUCKET_NAME.equals(tabUrl) && funPageIndex != LIVE_BUCKET_ID) { // 当前未选中的是左边的tab
                scrollPageTo(1);
            } else {
                scrollPageTo(0);
            }
        }
    }

    private void scrollPageTo(final int index) {
        // With two pages, only 0 and 1 pass; this guards against a list of another size.
        if (index < 0 || index >= pageViews.size()) {
            return;
        }
        // The 100 ms delay lets setCurrentItem run after onNewIntent returns.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(index);
            }
        }, 100);
    }

}
