/*
 * Shows a topic tile made of a square background image and a title, bound through annotated
 * setters. cellInited attaches tracking arguments built from the cell's id and position.
 * postBindView makes the cell the handler for taps anywhere on the tile.
 */
package com.tmall.wireless.fun.tangram.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.tangram.view.RatioImageView;

import unnamed.Cell;
import unnamed.FunHomeTracker;
import unnamed.ResourceIds17;
import unnamed.UiHelper;

/**
 * 话题视图
 */
public class TMFunTopicView extends RelativeLayout {

    private RatioImageView imageView;

    private TextView titleTextView;

    public TMFunTopicView(Context context) {
        this(context, null);
    }

    public TMFunTopicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMFunTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化视图
     */
    private void initView(Context context) {
        View inflated = inflate(context, ResourceIds17.Layout2.tm_fun_topic_view, this);
        imageView = (RatioImageView) inflated.findViewById(ResourceIds17.Id.background_image_view);
        titleTextView = (TextView) inflated.findViewById(ResourceIds17.Id.title);
        // A ratio of 1 keeps the image's width and height equal, whichever side the ratio is
        // measured from.
        imageView.setRatio(1F);
        // Long titles that do not fit are cut at the end with an ellipsis.
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 设置图片
     *
     * @param imageUrl 背景图片链接
     */
    @CellRender(a = "imgUrl")
    public void setImageView(String imageUrl) {
        imageView.setImageUrl(imageUrl);
    }

    /**
     * 设置标题
     *
     * @param title 标题字符串
     */

    @CellRender(a = "title")
    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    @CellRender
    public void cellInited(Cell cell) {
        UiHelper.setViewTrackArgs(this, FunHomeTracker.buildCellSpm(cell.id, cell.pos), null);
    }

    @CellRender
    public void postBindView(Cell cell) {
        // The cell serves as the click listener, so tap handling lives in the cell rather than in
        // this view.
        setOnClickListener(cell);
    }
}
