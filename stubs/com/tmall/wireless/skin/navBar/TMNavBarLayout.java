package com.tmall.wireless.skin.navBar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.NavigationBarSkin;

/**
 * Stand-in for the host's skinnable navigation bar: the skin service has no skin here, so the
 * processor is handed the default skin once.
 */
public class TMNavBarLayout extends RelativeLayout {
    public interface SkinProcessor {
        void process(TMNavBarLayout navBar, NavigationBarSkin skin);
    }

    public TMNavBarLayout(Context context) {
        super(context);
    }

    public TMNavBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavBarSkinProcessor(SkinProcessor processor) {
        processor.process(this, new NavigationBarSkin());
    }
}
