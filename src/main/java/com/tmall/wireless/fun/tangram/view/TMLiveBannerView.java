/*
 * Shows a live-stream banner with an image and optional lines for status, viewer count, start time
 * and location. Each optional setter hides its text view when the value is null or empty, and
 * otherwise shows the view with that text. Each line's visibility therefore follows the value from
 * the latest call. The image setter passes its URL straight through with no empty check.
 */
package com.tmall.wireless.fun.tangram.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.FunTextUtils;
import unnamed.ResourceIds17;

/**
 * 直播横幅视图
 */
public class TMLiveBannerView extends RelativeLayout {

    private TMImageView imageView;

    private TextView statusTextView;

    private TextView titleTextView;

    private TextView viewNumTextView;

    private TextView startTimeTextView;

    private TextView locationTextView;

    public TMLiveBannerView(Context context) {
        this(context, null);
    }

    public TMLiveBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMLiveBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as root attaches the layout to the banner, so the lookups below
        // find the banner's own children.
        View inflated = inflate(context, ResourceIds17.Layout2.tm_live_banner_view, this);
        imageView = (TMImageView) inflated.findViewById(ResourceIds17.Id.image);
        statusTextView = (TextView) inflated.findViewById(ResourceIds17.Id.live_status);
        titleTextView = (TextView) inflated.findViewById(ResourceIds17.Id.title);
        viewNumTextView = (TextView) inflated.findViewById(ResourceIds17.Id.view_number);
        startTimeTextView = (TextView) inflated.findViewById(ResourceIds17.Id.live_start_time);
        locationTextView = (TextView) inflated.findViewById(ResourceIds17.Id.live_location);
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
     * 设置直播状态
     *
     * @param status 直播状态
     */
    @CellRender(a = "status")
    public void setStatus(String status) {
        // TextUtils.isEmpty treats null and "" alike, so a missing status collapses the view with
        // GONE instead of leaving an empty gap.
        if (TextUtils.isEmpty(status)) {
            statusTextView.setVisibility(GONE);
        } else {
            // Visibility is set back to VISIBLE here because an earlier call with an empty value
            // may have left the view GONE.
            statusTextView.setVisibility(VISIBLE);
            statusTextView.setText(status);
        }
    }

    /**
     * 设置观看人数
     *
     * @param viewNum 观看人数
     */
    @CellRender(a = "viewNum")
    public void setViewNum(String viewNum) {
        if (TextUtils.isEmpty(viewNum)) {
            viewNumTextView.setVisibility(GONE);
        } else {
            viewNumTextView.setVisibility(VISIBLE);
            // Only the displayed text goes through FunTextUtils.formatTenThousand. The empty check
            // runs on the raw value, so "0" is not empty and the line stays visible.
            viewNumTextView.setText(FunTextUtils.formatTenThousand(viewNum));
        }
    }

    /**
     * 设置直播开始时间
     *
     * @param startTime 直播开始时间
     */
    @CellRender(a = "startTime")
    public void setStartTime(String startTime) {
        if (TextUtils.isEmpty(startTime)) {
            startTimeTextView.setVisibility(GONE);
        } else {
            startTimeTextView.setVisibility(VISIBLE);
            startTimeTextView.setText(startTime);
        }
    }

    /**
     * 设置直播当前直播地点
     *
     * @param location 直播当前地点
     */
    @CellRender(a = "location")
    public void setLocation(String location) {
        // The same hide-when-empty rule as the other optional lines applies here; a location made
        // only of spaces is not empty and stays visible.
        if (TextUtils.isEmpty(location)) {
            locationTextView.setVisibility(GONE);
        } else {
            locationTextView.setVisibility(VISIBLE);
            locationTextView.setText(location);
        }
    }
}
