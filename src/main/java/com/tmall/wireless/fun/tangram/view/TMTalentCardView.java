/*
 * Shows a talent's image, name and tag, and on a tap logs the brand element and opens the page its
 * action string routes to. Callers fill the public action, brandId and nickName fields; onClick
 * reads them at tap time, so a later change takes effect on the next tap.
 */
package com.tmall.wireless.fun.tangram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.FunHomeTracker;
import unnamed.NavigationRouter;
import unnamed.ResourceIds17;
import unnamed.RoundedCornerOverlay;

public class TMTalentCardView extends RelativeLayout implements View.OnClickListener {

    public TMImageView talentImage;
    public TextView talentName;
    public TMImageView talentTag;

    public String action;
    public String brandId;
    public String nickName;
    public int index;

    public TMTalentCardView(Context context) {
        this(context, null);
    }

    public TMTalentCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMTalentCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = inflate(context, ResourceIds17.Layout2.tm_fun_talent_card_view, this);
        talentImage = (TMImageView) rootView.findViewById(ResourceIds17.Id.talent_image);
        talentName = (TextView) rootView.findViewById(ResourceIds17.Id.talent_name);
        talentTag = (TMImageView) rootView.findViewById(ResourceIds17.Id.talent_tag);

        talentImage.disableDefaultPlaceHold(false);
        talentImage.addFeature(new RoundedCornerOverlay());
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        // Tracking runs before routing, so it is recorded even when no page opens.
        FunHomeTracker.trackBrandElement(brandId, nickName);
        // route can return null for an action it cannot resolve; the tap then only records
        // tracking.
        TMBaseIntent intent = NavigationRouter.getInstance().route(context, action);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

}
