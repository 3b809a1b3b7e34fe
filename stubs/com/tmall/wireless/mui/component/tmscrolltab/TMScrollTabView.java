/*
 * In this stub the tabs share the row's width equally. A tap only gives the tab's position,
 * counted from zero, to the listener, and the tab is marked selected only when switchTo runs.
 * setTabBarColor is ignored, and only TextView tabs get the two colours.
 */
package com.tmall.wireless.mui.component.tmscrolltab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the host's tab bar: one tab per title (or per adapter view) in a row; a tap selects
 * its tab and tells the listener; the selected tab's text has the focus colour.
 */
public class TMScrollTabView extends LinearLayout {
    private TabSelectListener listener;
    private int focusColor = Color.rgb(0xFF, 0x00, 0x36);
    private int defaultColor = Color.DKGRAY;
    private int selected;

    public interface TabSelectListener {
        void onSelect(int position);
    }

    public TMScrollTabView(Context context) {
        this(context, null);
    }

    public TMScrollTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setTabItems(List<String> titles) {
        setTabItems(titles, 0);
    }

    public void setTabItems(List<String> titles, int index) {
        removeAllViews();
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 12, 24, 12);
            addTab(tab);
        }
        switchTo(index);
    }

    public void setAdapter(Adapter adapter, int index) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(adapter.getView(i, null, this));
        }
        switchTo(index);
    }

    private void addTab(View tab) {
        final int position = getChildCount();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(position);
                }
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void switchTo(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == position);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(i == position ? focusColor : defaultColor);
            }
        }
    }

    public void setTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }

    public void setFocusTextColor(int color) {
        focusColor = color;
        switchTo(selected);
    }

    public void setDefaultTextColor(int color) {
        defaultColor = color;
        switchTo(selected);
    }

    public void setTabBarColor(int color) {
    }
}
