/*
 * Header for a label's post list: the constructor inflates a fixed layout and caches its children,
 * and bindView fills them from a FetchLabelDetailResponse and attaches this view as click
 * listener. Clicks are turned into integer event codes by onClick and passed to the single
 * ITMUIEventListener given to setEventListener, so the owner must set it before the user can tap a
 * bound view. After handling those events, the owner calls updatePinView, updateListMode and
 * updateTypeMode to show the new pin, layout and sort state without rebinding.
 */
package com.tmall.wireless.fun.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.ui.ITMUIEventProducer;
import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.FetchLabelDetailResponse;
import unnamed.R;
import unnamed.ResourceIds17;

/**
 * The head view of post list view. It display label detail data and
 * itemBean.
 * 
 */
public class TMPostLabelWithItemHeadView extends RelativeLayout implements
        android.view.View.OnClickListener, ITMUIEventProducer {

    /**
     * Event codes sent as the first argument of onTrigger: hotest and newest carry a null payload,
     * mode and follow carry false, and go-buy carries the item address tag.
     */
    public static final int EVENT_TYPE_HOTEST_CLICK = 0x00000065;
    public static final int EVENT_TYPE_NEWEST_CLICK = 0x00000066;
    public static final int EVENT_MODE_CLICK = 0x00000064;
    public static final int EVENT_FOLLOW_CLICK = 0x00000068;
    public static final int EVENT_GOBUY_CLICK = 105;
    /**
     * Values accepted by updateListMode; any other value leaves the icon unchanged.
     */
    public static final int LIST_MODE_FEED = 0x00000001;
    public static final int LIST_MODE_GRID = 0x00000002;
    /**
     * Values accepted by updateTypeMode; any other value leaves both tab colors unchanged.
     */
    public static final int TYPE_POST_NEWEST = 0x00000000;
    public static final int TYPE_POST_HOTEST = 0x00000004;
    
    ImageView mGoBuyView;
    TMImageView mHeaderLogoImv;
    TMImageView mItemPicImv;
    TextView mPicCountTxtv;
    TextView mPostListHotest;
    TextView mPostListNewest;
    View mHeaderPin;
    ImageView mListModeImv;
    TextView mSummaryView;
    TextView mItemPriceView;
    View mItemlayout;

    /**
     * Receives every click event; it is used directly in onClick.
     */
    private ITMUIEventListener listener;

    public TMPostLabelWithItemHeadView(Context context) {
        super(context);
        initUI();
    }

    private void initUI() {
        // With attachToRoot true, inflate returns this view as root, so the lookups below search
        // the whole header.
        View v = LayoutInflater.from(getContext()).inflate(
                ResourceIds17.Layout2.tm_fun_view_post_item_detail_header, this, true);
        mHeaderPin = v.findViewById(ResourceIds17.Id.btn_header_pin);
        mHeaderLogoImv = (TMImageView) v.findViewById(ResourceIds17.Id.imv_header_logo);
        mItemPicImv = (TMImageView) v.findViewById(ResourceIds17.Id.imv_item_pic);
        mSummaryView = (TextView) v.findViewById(ResourceIds17.Id.txtv_item_summary);
        mItemPriceView = (TextView) v.findViewById(ResourceIds17.Id.txtv_item_price);
        mGoBuyView = (ImageView) v.findViewById(ResourceIds17.Id.imv_item_gobuy);
        mItemlayout = v.findViewById(ResourceIds17.Id.ly_label_item);
        mPostListHotest = (TextView) v.findViewById(ResourceIds17.Id.txtv_header_hotest);
        mPostListNewest = (TextView) v.findViewById(ResourceIds17.Id.txtv_header_newest);
        mPicCountTxtv = (TextView) v.findViewById(ResourceIds17.Id.txtv_header_pic_count);
        mListModeImv = (ImageView) v
                .findViewById(ResourceIds17.Id.imv_header_list_mode);
    }

    /**
     * A null response binds nothing and attaches no click listeners, so the header stays inert.
     */
    public void bindView(FetchLabelDetailResponse fetchLabelDetailResponse) {
        if (fetchLabelDetailResponse != null) {
            mHeaderPin.setOnClickListener(this);
            // Background level 2 means pinned and 1 means not pinned, the same mapping
            // updatePinView uses; the drawable's look depends on its level.
            mHeaderPin
                    .getBackground()
                    .setLevel(fetchLabelDetailResponse.pinned ? 2 : 1);

            // An empty or null logo keeps whatever image is already shown.
            if (!TextUtils.isEmpty(fetchLabelDetailResponse.logo)) {
                mHeaderLogoImv.setImageUrl(fetchLabelDetailResponse.logo);
            }
            // The item row is filled only when both the item and its address exist, because the
            // address is the payload of the go-buy event.
            if (fetchLabelDetailResponse.item != null
                    && fetchLabelDetailResponse.item.itemAddress != null) {
                if (!TextUtils.isEmpty(fetchLabelDetailResponse.item.picture)) {
                    mItemPicImv.setImageUrl(fetchLabelDetailResponse.item.picture);
                }

                mSummaryView.setText(fetchLabelDetailResponse.item.subTitle);
                // The currency sign is prefixed to the price's string form, so a price of 39.9
                // shows as "￥39.9".
                mItemPriceView.setText("￥" + fetchLabelDetailResponse.item.price);
                mGoBuyView.setOnClickListener(this);
                // Both the button and the whole item row are tagged with the address; onClick
                // reads the button's tag for either.
                mGoBuyView.setTag(fetchLabelDetailResponse.item.itemAddress);
                
                mItemlayout.setOnClickListener(this);
                mItemlayout.setTag(fetchLabelDetailResponse.item.itemAddress);
                
            }else {
                // GONE collapses the row so it takes no space in the header.
                mItemlayout.setVisibility(View.GONE);
            }
            // The count is followed by a localized suffix, so 12 posts shows as "12" plus that
            // suffix text.
            mPicCountTxtv.setText(fetchLabelDetailResponse.postCount+ getContext().getString(ResourceIds17.ResourceIds.tm_post_activity_detail_post_count));
            mListModeImv.setOnClickListener(this);
            mPostListHotest.setOnClickListener(this);
            mPostListNewest.setOnClickListener(this);
        }
    }

    public void updatePinView(boolean isPined) {
        mHeaderPin.getBackground().setLevel(isPined ? 2 : 1);
    }

    public void updateListMode(int newMode) {
        if (newMode == LIST_MODE_FEED) {
            mListModeImv.setImageResource(R.Drawable2.tm_fun_icon_feedmode);
        } else if (newMode == LIST_MODE_GRID) {
            mListModeImv.setImageResource(R.Drawable2.tm_fun_icon_gridmode);
        }
    }

    /**
     * The selected sort tab is drawn red and the other gray.
     */
    public void updateTypeMode(int type) {
        // filter
        if (type == TYPE_POST_HOTEST) {
            mPostListNewest.setTextColor(getContext()
                    .getResources().getColor(
                            ResourceIds17.Color2.fun_label_detail_color_gray));
            mPostListHotest.setTextColor(getContext()
                    .getResources().getColor(
                            ResourceIds17.Color2.fun_label_detail_color_red));
        } else if (type == TYPE_POST_NEWEST) {
            mPostListNewest.setTextColor(getContext()
                    .getResources().getColor(
                            ResourceIds17.Color2.fun_label_detail_color_red));
            mPostListHotest.setTextColor(getContext()
                    .getResources().getColor(
                            ResourceIds17.Color2.fun_label_detail_color_gray));
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by the clicked view's layout id, so only the views wired in bindView reach a
        // branch.
        int id = v.getId();
        if (id == ResourceIds17.Id.txtv_header_hotest) {
            listener.onTrigger(EVENT_TYPE_HOTEST_CLICK, null);
        } else if (id == ResourceIds17.Id.txtv_header_newest) {
            listener.onTrigger(EVENT_TYPE_NEWEST_CLICK, null);
        } else if (id == ResourceIds17.Id.imv_header_list_mode) {
            listener.onTrigger(EVENT_MODE_CLICK, false);
        } else if (id == ResourceIds17.Id.btn_header_pin) {
            listener.onTrigger(EVENT_FOLLOW_CLICK, false);
        } else if (id == ResourceIds17.Id.imv_item_gobuy || id == ResourceIds17.Id.ly_label_item) {
            // The item row and the button share one payload, so tapping either opens the same
            // address.
            listener.onTrigger(EVENT_GOBUY_CLICK, mGoBuyView.getTag());
        }
    }

    @Override
    public void setEventListener(ITMUIEventListener listener) {
        this.listener = listener;
    }
}
