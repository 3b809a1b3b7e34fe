/*
 * Hosts a single live home page. onCreate inflates the layout, sets up the navigation layout, and
 * wires a HomeDataLoader and a ListPresenterImpl to the TMLivePageContainer found in that layout.
 * The fields named funPageContainer and funPagePresenter hold that live container and its
 * presenter. Action button 1 schedules a refresh one second later, and isReadyForPull allows a
 * pull only at the top of the list. onDestroy releases the video player, unregisters the presenter
 * and destroys the container.
 */
package com.tmall.wireless.fun.tangram.activity;

import android.os.Bundle;

import com.tmall.wireless.fun.tangram.container.TMLivePageContainer;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.navigation.views.ActionBar;
import com.tmall.wireless.navigation.views.NavigationLayout;

import unnamed.AccountManager2;
import unnamed.ActivityHandler;
import unnamed.HomeDataLoader;
import unnamed.ListPresenterImpl;
import unnamed.ResourceIds17;
import unnamed.VideoPlayerManager;

public class TMLiveMainActivity extends TMActivity implements NavigationLayout.PullCallback {
    private TMLivePageContainer funPageContainer;
    private NavigationLayout navigationLayout;
    private HomeDataLoader dataLoader;
    public ListPresenterImpl funPagePresenter;
    public ActivityHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceIds17.Layout2.tm_live_main_activity);

        // Created before initNavigationLayout; the action listener checks it for null at the
        // moment a button is pressed.
        handler = new ActivityHandler(this);

        initNavigationLayout();

        // Looks up the same id as the fun activity but casts to TMLivePageContainer, so this
        // layout's view must be of that type.
        funPageContainer = (TMLivePageContainer) findViewById(ResourceIds17.Id.tm_fun_page_container);

        if (getActionBar() != null) {
            getActionBar().setTitle("品牌直播");
        }

        dataLoader = new HomeDataLoader(getApplicationContext());
        // The container is passed as the presenter's view, so it must be found before this line.
        funPagePresenter = new ListPresenterImpl(dataLoader, funPageContainer, getApplicationContext());
        funPagePresenter.navigationLayout = navigationLayout;
    }

    public boolean isReadyForPull() {
        // A pull is allowed only when the list cannot scroll further up, and never while the
        // container is null.
        return funPageContainer != null && !funPageContainer.getRefreshRecyclerView().canScrollVertically(-1);
    }

    private void initNavigationLayout() {
        navigationLayout = (NavigationLayout) findViewById(ResourceIds17.Id.navigation_layout);
        navigationLayout.getActionBar().setOnActionListener(new ActionBar.ActionListener() {
            @Override
            public void onPerform(int button) {
                switch (button) {
                    case 1:
                        if (handler != null) {
                            // funPagePresenter is read when the runnable runs one second later,
                            // not when it is posted.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    funPagePresenter.refresh();
                                }
                            }, 1000);
                        }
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


    @Override
    public String createPageSpmB() {
        // Fixed values, because this activity has only the live page.
        return "8097587";
    }

    @Override
    public String getPageName() {
        return "Page_LiveHomePage";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared video player is released before the presenter stops listening for login
        // changes and the container is destroyed.
        VideoPlayerManager.getInstance().release();
        AccountManager2.getInstance().removeLoginListener(funPagePresenter);
        if (funPageContainer != null) {
            funPageContainer.onDestroy();
        }
    }
}
