/*
 * Builds, in code, a vertical column that centres a 20 dp square icon above a 12 dp title, with 8
 * dp padding top and bottom and a 4 dp gap between them. On cellInited, the cell becomes the click
 * listener, and its JSON and style parameters are parsed and handed to ViewBinder with this view.
 * The setters keyed "title", "imgUrl" and "titleColor" take those values and apply them to the
 * icon and title.
 */
package com.tmall.wireless.fun.tangram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.tangram.view.RatioImageView;

import unnamed.Cell;
import unnamed.CellParams;
import unnamed.FunTextUtils;
import unnamed.DisplayUtils;
import unnamed.ViewBinder;

/**
 * 中间带 title 的 FastChannel
 */
public class VerticalFastChannelView extends LinearLayout {

    public RatioImageView icon;
    public TextView titleTextView;

    public VerticalFastChannelView(Context context) {
        this(context, null);
    }

    public VerticalFastChannelView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VerticalFastChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        int padding = DisplayUtils.dp(8.0);
        setPadding(0, padding, 0, padding);

        icon = new RatioImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        icon.disableDefaultPlaceHold(true);
        // A ratio of 1.0 matches the equal 20 dp width and height, so the icon stays square.
        icon.setRatio(1.0f);
        int size = DisplayUtils.dp(20.0);
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(size, size);
        addView(icon, iconLp);

        titleTextView = new TextView(context);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.topMargin = DisplayUtils.dp(4.0);
        addView(titleTextView, titleLp);
    }

    @CellRender
    public void cellInited(Cell cell) {
        // The listener is set here, on init, rather than in a post-bind step, so it belongs to the
        // cell that first initialised this view.
        setOnClickListener(cell);
        ViewBinder.bind(this, CellParams.parse(cell.jsonParams, cell.styleParams), null);
    }

    @CellRender(key = "title")
    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    @CellRender(key = "imgUrl")
    public void setImageUrl(String imgUrl) {
        icon.setImageUrl(imgUrl);
    }

    @CellRender(key = "titleColor")
    public void setTitleColor(String titleColor) {
        // #555555 is the default passed to FunTextUtils along with the cell's color.
        int color = FunTextUtils.parseColorOrDefault(titleColor, "#555555");
        titleTextView.setTextColor(color);
    }
}
