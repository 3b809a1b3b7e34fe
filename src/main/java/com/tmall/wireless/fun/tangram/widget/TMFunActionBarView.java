/*
 * Top action bar built from one layout: a scrollable tab strip, a message badge icon and a
 * skinnable navigation bar. A tab tap and an outside call both go through setCurrentItem, which
 * checks the index against titles, moves the strip and then tells tabChangeListener. The nav bar's
 * skin processor pushes indicator and badge colors into the tab strip and badge view when a skin
 * is applied, and tapping the badge opens the message box through the navigation router.
 */
package com.tmall.wireless.fun.tangram.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.tmall.wireless.mui.component.tmscrolltab.TMScrollTabView;
import com.tmall.wireless.skin.navBar.TMNavBarLayout;
import com.tmall.wireless.ui.widget.TMUnreadNumberView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import unnamed.NavigationBarSkin;
import unnamed.NavigationRouter;
import unnamed.ResourceIds17;

public class TMFunActionBarView extends RelativeLayout implements View.OnClickListener {

    public TMScrollTabView scrollTabView;
    public TMUnreadNumberView unreadNumberView;
    public TabChangeListener tabChangeListener;

    /**
     * Holds the list last handed to scrollTabView; setCurrentItem uses its size as the valid index
     * range.
     */
    private List<String> titles;

    public TMFunActionBarView(Context context) {
        this(context, null);
    }

    public TMFunActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMFunActionBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, ResourceIds17.Layout2.tm_fun_action_bar_view, this);
        scrollTabView = (TMScrollTabView) findViewById(ResourceIds17.Id.scroll_tab_view);
        unreadNumberView = (TMUnreadNumberView) findViewById(ResourceIds17.Id.actionbar_message_icon);
        unreadNumberView.setOnClickListener(this);
        scrollTabView.setTabSelectListener(new TMScrollTabView.TabSelectListener() {
            @Override
            public void onSelect(int position) {
                setCurrentItem(position);
            }
        });
        // Starts empty, so setCurrentItem ignores every position until setTitles supplies items.
        titles = new ArrayList<>();
        initSkins();
        // Raises the bar above its siblings in the parent's drawing order.
        bringToFront();
    }

    private void initSkins() {
        TMNavBarLayout navigationBar = (TMNavBarLayout) findViewById(ResourceIds17.Id.actionbar_navbar);
        navigationBar.setNavBarSkinProcessor(new TMNavBarLayout.SkinProcessor() {
            @Override
            public void process(TMNavBarLayout navBar, NavigationBarSkin skin) {
                // Skips the skin when either view is missing; both are looked up before initSkins
                // is called.
                if (scrollTabView != null && unreadNumberView != null) {
                    scrollTabView.setFocusTextColor(skin.getIndicatorFocusTextColor());
                    scrollTabView.setDefaultTextColor(skin.getIndicatorUnfocusTextColor());
                    scrollTabView.setTabBarColor(skin.getIndicatorLineColor());
                    unreadNumberView.setUnreadNumberBackground(skin.getBadgeBgColor());
                    unreadNumberView.setUnreadNumberTextColor(skin.getBadgeTextColor());
                    unreadNumberView.setPointBackground(skin.getBadgeBgColor());
                    skin.applyToView(unreadNumberView);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        int viewId = v.getId();
        if (viewId == ResourceIds17.Id.actionbar_message_icon) {
            //消息bar
            String encodeMsg = "";
            try {
                // The meta value is a small JSON object, URL-encoded so it travels as a single
                // query parameter.
                encodeMsg = URLEncoder.encode("{\"needLogin\":1}", "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
            String url = "app://page.example/messageBox?__meta__=" + encodeMsg;
            Intent intent = NavigationRouter.getInstance().route(context, url);
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    public void setTitles(List<String> titles) {
        if (scrollTabView != null) {
            // The list is kept only when the tab strip exists, so titles and the strip's items
            // stay in step; a null list makes later setCurrentItem calls return early.
            this.titles = titles;
            scrollTabView.setTabItems(titles);
        }
    }

    public void setCurrentItem(int position) {
        // Example: with three titles, positions 0 to 2 switch the strip and notify the listener,
        // while -1 or 3 return with no callback.
        if (titles == null || titles.size() == 0 || position < 0 || position >= titles.size()) {
            return;
        }
        if (scrollTabView != null) {
            scrollTabView.switchTo(position);
        }
        if (tabChangeListener != null) {
            tabChangeListener.onTabChanged(position);
        }
    }

    public interface TabChangeListener {
        void onTabChanged(int position);
    }

}
