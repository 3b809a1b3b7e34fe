/*
 * Inflates a vertical title, subtitle and icon layout into itself, and setTitles fills it. The
 * icon is shown only when both the subtitle and the icon URL are non-empty. With no subtitle, both
 * the subtitle and the icon are hidden and the view is centered vertically in its parent.
 */
package com.tmall.wireless.fun.tangram.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.ui.widget.TMImageView;
import unnamed.ResourceIds17;


public class TMTmallHotSingleView extends LinearLayout {
    private TextView mTitle;
    private TextView mSubTitle;
    private TMImageView mTitleIcon;

    public TMTmallHotSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TMTmallHotSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TMTmallHotSingleView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // Every constructor runs init, so the three child fields are set before setTitles can use
        // them.
        inflate(context, ResourceIds17.Layout2.tm_tmall_hot_single_view, this);
        mTitle = (TextView) findViewById(ResourceIds17.Id.title);
        mSubTitle = (TextView) findViewById(ResourceIds17.Id.sub_title);
        mTitleIcon = (TMImageView) findViewById(ResourceIds17.Id.title_icon);
    }

    public void setTitles(String title, String subTitle, String titleIcon) {
        mTitle.setText(title);
        if (!TextUtils.isEmpty(subTitle)) {
            mSubTitle.setVisibility(VISIBLE);
            mSubTitle.setText(subTitle);
            // The icon is decided only in this branch; for example, subtitle "a" with an empty
            // icon URL hides the icon.
            if (TextUtils.isEmpty(titleIcon)) {
                mTitleIcon.setVisibility(GONE);
            } else {
                mTitleIcon.setVisibility(VISIBLE);
                mTitleIcon.setImageUrl(titleIcon);
            }
        } else {
            mSubTitle.setVisibility(GONE);
            mTitleIcon.setVisibility(GONE);
            // This cast needs layout params from a FrameLayout parent to be assigned already, so
            // an empty subtitle must be set after the view is added to such a parent.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            lp.gravity = Gravity.CENTER_VERTICAL;
            setLayoutParams(lp);
        }
    }
}
