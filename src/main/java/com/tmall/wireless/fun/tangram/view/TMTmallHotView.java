/*
 * Shows an image, an optional logo, and a switcher that rotates through headline entries on a
 * timer. The data setter keeps only objects that have both "title" and "subTitle" and turns each
 * into a HeadlineItem. On bind, the index is reset and the view registers itself with the cell's
 * TimerSupport. Each onTick advances to the next headline, wrapping past the end, writes it into
 * the switcher's hidden child and flips to it. It also tags this view with that item. Unbinding
 * unregisters from the timer.
 */
package com.tmall.wireless.fun.tangram.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import com.tmall.wireless.fun.tangram.widget.TMLeadSubtitleView;
import com.tmall.wireless.fun.tangram.widget.TMTmallHotSingleView;
import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.tangram.support.TimerSupport;
import com.tmall.wireless.tangram.view.RatioImageView;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Cell;
import unnamed.DisplayUtils;
import unnamed.ResourceIds17;

public class TMTmallHotView extends RelativeLayout implements ViewSwitcher.ViewFactory, TimerSupport.OnTickListener {

    /**
     * Left margin given to the switcher when the logo is hidden.
     */
    private static final int SUBTITLE_SWITCHER_MARGIN_LEFT = DisplayUtils.dp(12.0);

    public TMImageView mImage;
    public RatioImageView mLogo;
    public  TMLeadSubtitleView mSubTitleSwitcher;

    public List<HeadlineItem> headlines = new ArrayList<>();
    /**
     * Reset to 0 on bind. onTick increments before reading, so with 3 headlines the ticks show
     * indexes 1, 2, 0, 1, and so on.
     */
    private int mCurrentIndex;
    private Cell cell;

    public TMTmallHotView(Context context) {
        this(context, null);
    }

    public TMTmallHotView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TMTmallHotView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        View contentView = inflate(context, ResourceIds17.Layout2.tm_tmall_hot_view, this);
        mImage = (TMImageView)contentView.findViewById(ResourceIds17.Id.image);
        mLogo = (RatioImageView)contentView.findViewById(ResourceIds17.Id.logo);
        mLogo.setRatio(1.0f);
        mSubTitleSwitcher = (TMLeadSubtitleView)contentView.findViewById(ResourceIds17.Id.sub_title);
        // With this view as the factory, the switcher builds its two children through makeView.
        mSubTitleSwitcher.setFactory(this);
    }

    public void setTitles(String title, String subTitle, String titleIcon) {
        // getNextView is the child not currently shown. Filling it before showNext makes the flip
        // reveal the new text.
        TMTmallHotSingleView view = (TMTmallHotSingleView) mSubTitleSwitcher.getNextView();
        if (view != null) {
            view.setTitles(title, subTitle, titleIcon);
            mSubTitleSwitcher.showNext();
        }
    }

    public View makeView() {
        Context context = getContext();

        TMTmallHotSingleView t = new TMTmallHotSingleView(context);
        return t;
    }

    @CellRender
    public void data(JSONArray items) {
        headlines.clear();
        if (items != null) {
            int n = items.length();
            for (int i = 0; i < n; ++i) {
                // Null entries and entries missing "title" or "subTitle" are skipped, so headlines
                // can end up shorter than items.
                if (items.optJSONObject(i) == null || !items.optJSONObject(i).has("title") || !items.optJSONObject(i).has("subTitle")) {
                    continue;
                }
                headlines.add(new HeadlineItem(items.optJSONObject(i)));
            }
        }
    }

    @CellRender
    public void imgUrl(String url) {
        mImage.setImageUrl(url);
    }

    @CellRender
    public void logoUrl(String logoImgUrl) {
        // A null or empty URL hides the logo and adds the left margin. A URL shows the logo and
        // removes the margin. The cast assumes the switcher sits directly in this RelativeLayout.
        if(TextUtils.isEmpty(logoImgUrl)){
            mLogo.setVisibility(View.GONE);
            LayoutParams lp = (LayoutParams)mSubTitleSwitcher.getLayoutParams();
            lp.setMargins(SUBTITLE_SWITCHER_MARGIN_LEFT,0,0,0);
            mSubTitleSwitcher.setLayoutParams(lp);
        } else {
            mLogo.setVisibility(View.VISIBLE);
            mLogo.setImageUrl(logoImgUrl);
            LayoutParams lp = (LayoutParams)mSubTitleSwitcher.getLayoutParams();
            lp.setMargins(0,0,0,0);
            mSubTitleSwitcher.setLayoutParams(lp);
        }
    }

    @CellRender
    public void postBindView(Cell cell) {

        setVisibility(View.VISIBLE);
        mCurrentIndex = 0;
        if (cell.serviceManager != null) {
            TimerSupport timerSupport = cell.serviceManager.getService(TimerSupport.class);
            // The isRegistered check keeps a repeated bind from registering this view a second
            // time.
            if (timerSupport != null && !timerSupport.isRegistered(this)) {
                timerSupport.register(4, this, true);
            }
        }
        // The cell handles taps. The tag set in onTick carries the headline currently shown.
        setOnClickListener(cell);
    }


    @CellRender
    public void postUnBindView(Cell cell) {
        if (cell.serviceManager != null) {
            TimerSupport timerSupport = cell.serviceManager.getService(TimerSupport.class);
            if (timerSupport != null) {
                // Unregistering on unbind stops ticks while the view is not bound.
                timerSupport.unregister(this);
            }
        }
    }

    @CellRender
    public void cellInited(Cell cell) {
        this.cell = cell;
    }


    public void onTick() {
        mCurrentIndex++;
        List<HeadlineItem> items = headlines;
        // With no headlines, nothing is shown and the index keeps growing. Once headlines exist,
        // the next tick finds it at or past the size and resets it to 0.
        if (items != null && !items.isEmpty()) {
            int size = items.size();
            if (mCurrentIndex >= size) {
                mCurrentIndex = 0;
            }
            HeadlineItem item = items.get(mCurrentIndex);
            if (item != null) {
                setTitles(item.title, item.subTitle, item.titleIcon);
                setTag(item);
                setContentDescription(item.title);
            }
        }

    }

    public static class HeadlineItem {

        public String bizId;

        public String syncIds;
        public String title;
        public String subTitle;
        public String titleIcon;
        public String action;
        public String  pageParam;

        /**
         * A null object leaves every field null. Absent keys become "" through optString.
         */
        public HeadlineItem(JSONObject jsonObject) {
            if (jsonObject != null) {
                bizId = jsonObject.optString("bizId");
                syncIds = jsonObject.optString("syncIds");
                title = jsonObject.optString("title");
                subTitle = jsonObject.optString("subTitle");
                titleIcon = jsonObject.optString("titleIcon");
                action = jsonObject.optString("action");
                pageParam = jsonObject.optString("pageParam");
            }
        }
    }
}
