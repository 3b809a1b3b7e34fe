/*
 * Hosts the fun home page. onCreate inflates the layout, sets up the navigation layout, then wires
 * a HomeDataLoader and a FunHomePresenterImpl to the page container found in that layout. Action
 * button 1 schedules a presenter refresh one second later through the ActivityHandler. The
 * navigation layout calls isReadyForPull to learn whether its pull may start. onDestroy removes
 * the presenter from the login listeners and destroys the container.
 */
package com.tmall.wireless.fun.tangram.activity;

import android.os.Bundle;

import com.tmall.wireless.fun.tangram.container.TMFunPageContainer;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.navigation.views.ActionBar;
import com.tmall.wireless.navigation.views.NavigationLayout;

import unnamed.AccountManager2;
import unnamed.ActivityHandler;
import unnamed.FunHomePresenterImpl;
import unnamed.HomeDataLoader;
import unnamed.ResourceIds17;

public class TMFunMainActivity extends TMActivity implements NavigationLayout.PullCallback {
    private TMFunPageContainer funPageContainer;
    private NavigationLayout navigationLayout;
    private HomeDataLoader dataLoader;
    public FunHomePresenterImpl funPagePresenter;
    public ActivityHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceIds17.Layout2.tm_fun_main_activity);

        // Created before initNavigationLayout; the action listener checks it for null at the
        // moment a button is pressed.
        handler = new ActivityHandler(this);

        initNavigationLayout();

        // The presenter below takes this container as its view, so the lookup must come before the
        // presenter is built.
        funPageContainer = (TMFunPageContainer) findViewById(ResourceIds17.Id.tm_fun_page_container);

        if (getActionBar() != null) {
            getActionBar().setTitle("范儿");
        }

        dataLoader = new HomeDataLoader(getApplicationContext());
        funPagePresenter = new FunHomePresenterImpl(dataLoader, funPageContainer, getApplicationContext());
        // Gives the presenter the same navigation layout this activity configured.
        funPagePresenter.navigationLayout = navigationLayout;
    }

    public boolean isReadyForPull() {
        // canScrollVertically(-1) is false once the list is at its top, so a pull is allowed only
        // then; it is false while the container is null.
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
                            // The one-second delay runs refresh on the handler's thread;
                            // funPagePresenter is read when the runnable runs, not when it is
                            // posted.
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
    protected void onDestroy() {
        super.onDestroy();
        // Takes the presenter off the account manager's login listeners so it is no longer
        // notified after the activity is gone.
        AccountManager2.getInstance().removeLoginListener(funPagePresenter);
        if (funPageContainer != null) {
            funPageContainer.onDestroy();
        }
    }
}
