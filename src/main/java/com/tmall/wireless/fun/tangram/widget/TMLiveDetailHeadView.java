/*
 * Header for a live detail screen: inflates a layout holding a logo, a status image, a user name,
 * a TMLiveCountDownTextView and a TMIconTextView, and exposes them as public fields. It gives the
 * location row its icon, 12dp text and grey colour. destroy forwards to the countdown so its timer
 * stops when the header is discarded.
 */
package com.tmall.wireless.fun.tangram.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.ResourceIds17;
import unnamed.R;

public class TMLiveDetailHeadView extends RelativeLayout {
    public TMImageView logoImageView;
    public TMImageView liveStatusImageView;
    public TextView userNameTextView;
    public TMLiveCountDownTextView countDownTextView;
    public TMIconTextView locationTextView;

    public TMLiveDetailHeadView(Context context) {
        this(context, null);
    }

    public TMLiveDetailHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMLiveDetailHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, ResourceIds17.Layout2.tm_live_detail_head_view, this);
        logoImageView = view.findViewById(ResourceIds17.Id.logo);
        userNameTextView = view.findViewById(ResourceIds17.Id.user_name);
        // The layout must declare this id as a TMLiveCountDownTextView and live_location as a
        // TMIconTextView; otherwise the typed findViewById assignment throws ClassCastException.
        countDownTextView = view.findViewById(ResourceIds17.Id.live_start_time);
        locationTextView = view.findViewById(ResourceIds17.Id.live_location);
        liveStatusImageView = view.findViewById(ResourceIds17.Id.live_preparation_image);

        // setTextSize on TMIconTextView takes dp, so 12 means 12dp; the colour goes straight onto
        // its public inner titleTextView.
        locationTextView.setIcon(R.Drawable2.tm_live_location_icon);
        locationTextView.setTextSize(12);
        locationTextView.titleTextView.setTextColor(Color.parseColor("#666666"));
    }

    /**
     * Owners should call this when the header is discarded; it cancels the countdown timer so the
     * text stops updating.
     */
    public void destroy() {
        if (countDownTextView!=null)
            countDownTextView.destroy();
    }
}
