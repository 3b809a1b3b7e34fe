/*
 * Builds a horizontal icon-plus-label row in code rather than from a layout: a small image on the
 * left and a single-line text on the right, vertically centred. The setters only forward to the
 * two children, which are also public so callers can restyle them directly.
 */
package com.tmall.wireless.fun.tangram.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.view.RatioImageView;
import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.DpUtils;

public class TMIconTextView extends LinearLayout {
    public TextView titleTextView;
    public TMImageView iconImageView;

    public TMIconTextView(Context context) {
        this(context, null);
    }

    public TMIconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMIconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The icon is created as a RatioImageView but held through the TMImageView field type, so
        // callers only reach TMImageView methods.
        iconImageView = new RatioImageView(context);
        titleTextView = new TextView(context);
        iconImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The icon is 10dp wide with wrap-content height and FIT_CENTER scaling, so larger images
        // shrink to fit that width; a 2dp right margin separates it from the text.
        LayoutParams lp = new LayoutParams(DpUtils.dpToPx(10.0), LayoutParams.WRAP_CONTENT);
        lp.rightMargin = DpUtils.dpToPx(2.0);
        iconImageView.setLayoutParams(lp);
        // The default label is 10dp, one line, and cut with an ellipsis at the end when too long.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        titleTextView.setMaxLines(1);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        addView(iconImageView);
        addView(titleTextView);
    }

    public void setText(String text) {
        titleTextView.setText(text);
    }

    public void setIcon(int resId) {
        iconImageView.setImageResource(resId);
    }

    /**
     * The size is in dp units, matching the default set in initView, not in scaled pixels.
     */
    public void setTextSize(int size) {
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public void setTextColor(int color) {
        titleTextView.setTextColor(color);
    }
}
