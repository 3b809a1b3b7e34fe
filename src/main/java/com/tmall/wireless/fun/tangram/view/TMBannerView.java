/*
 * Shows a looping, auto-scrolling image carousel with a page indicator, fed from a cell's "data"
 * array. setItems turns each JSON object into a BannerItem tagged with its index. The first
 * postBindView builds the adapter from the current items, and later data reaches it through
 * updateItems. The adapter reuses page views: destroyed pages are blanked and queued, and new
 * pages poll that queue before constructing a fresh image view. While the view is bound, a
 * page-change listener reports each selected page's item index to the cell's ExposureService, and
 * unbinding removes the listener.
 */
package com.tmall.wireless.fun.tangram.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.wireless.fun.tangram.widget.TMBannerImageView;
import com.tmall.wireless.tangram.structure.CellRender;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BaseCell;
import unnamed.BannerItem;
import unnamed.CellParams;
import unnamed.DisplayUtils;
import unnamed.ExposureService;
import unnamed.PagerAdapter;
import unnamed.ViewBinder;
import unnamed.ResourceIds17;

public class TMBannerView extends UltraViewPager {

    /**
     * Parsed items. The adapter copies this list rather than sharing it, so any change made after
     * the adapter exists must be pushed through updateItems.
     */
    public List<BannerItem> items = new ArrayList<>();
    private BaseCell cell;
    private BannerAdapter mAdapter;
    private PageChangeListener mViewPagerChangeListener;
    /**
     * Auto-scroll interval passed to setAutoScroll in init.
     */
    private final int homepage_autoScrollInterval = 4000;

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Reduces the pager position to an item index, because the infinite loop lets
            // positions run past the item count. For example, with 3 items, position 7 gives index
            // 1.
            int index = position % mAdapter.getCount();
            if (cell.serviceManager != null) {
                ExposureService exposureSupport = cell.serviceManager.getService(ExposureService.class);
                if (exposureSupport != null) {
                    exposureSupport.onExpose(null, cell, index);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    public TMBannerView(Context context) {
        this(context, null);
    }

    public TMBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TMBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Places the indicator centred at the bottom, 5 dp above the edge. It then turns on
        // looping, sets a default ratio of 2.0 that a "ratio" value can replace, and starts
        // auto-scrolling.
        initIndicator(Color.parseColor("#FFFFFF"), Color.parseColor("#66000000"), Color.parseColor("#66000000"), 1,
                DisplayUtils.dp(3.0), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                .setMargin(0, 0, 0, DisplayUtils.dp(5.0))
                .build();
        setInfiniteLoop(true);
        setRatio(2.0f);
        setAutoScroll(homepage_autoScrollInterval);
    }


    @CellRender
    public void cellInited(BaseCell cell) {
        // The cell is stored first, because the page listener and every page's click handler read
        // this field.
        this.cell = cell;
        ViewBinder.bind(this, CellParams.parse(cell.jsonParams, cell.styleParams), null);
    }

    @CellRender
    public void postBindView(BaseCell cell) {
        // The adapter is created only once, from the items present at the first bind. Later data
        // reaches it through setItems calling updateItems.
        if (mAdapter == null) {
            mAdapter = new BannerAdapter(getContext(), items);
            setAdapter(mAdapter);
        }
        if (mViewPagerChangeListener == null) {
            mViewPagerChangeListener = new PageChangeListener();
        }
        // Set on every bind because postUnBindView clears it.
        setOnPageChangeListener(mViewPagerChangeListener);
    }


    @CellRender
    public void postUnBindView(BaseCell cell) {
        setOnPageChangeListener(null);
    }

    class BannerAdapter extends PagerAdapter {
        private Queue<View> recycledViews;
        private Context context;
        private List<BannerItem> items;

        public BannerAdapter(Context context, List<BannerItem> components) {
            this.context = context;
            this.recycledViews = new LinkedList<View>();
            this.items = new ArrayList<BannerItem>();
            if (components != null) {
                this.items.addAll(components);
            }
        }

        private View createItemView(BannerItem item) {
            // A recycled view is made visible again, because recycleItemView hid it. It is also
            // detached from any old parent, because a view can belong to only one parent before
            // addView.
            TMBannerImageView view = (TMBannerImageView) recycledViews.poll();
            if (view == null) {
                view = new TMBannerImageView(context);
                view.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.disableDefaultPlaceHold(true);
            } else {
                view.setVisibility(View.VISIBLE);
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
            }

            view.setImageUrl(item.imageUrl);
            // The item is stored on the view under tk_banner, and the cell becomes the view's
            // click listener, so a tap reaches the cell from a view that carries its item.
            view.setTag(ResourceIds17.Id.tk_banner, item);
            view.setOnClickListener(cell);
            view.setContentDescription(item.description);

            return view;
        }

        private void recycleItemView(BannerItem item, View view) {
            TMBannerImageView imageView = (TMBannerImageView) view;
            // Clearing the URL before queueing keeps a reused view from flashing the previous
            // image.
            imageView.setImageUrl(null);
            imageView.setVisibility(View.INVISIBLE);
            recycledViews.offer(imageView);
        }


        @Override
        public int getCount() {
            return (items != null) ? items.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every page, so
            // updated items are always redrawn.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            recycleItemView(items.get(position), (View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = createItemView(items.get(position));
            container.addView(view);
            return view;
        }

        public void updateItems(List<BannerItem> items) {
            // A null or empty list is ignored, and the previous pages stay on screen.
            if (items != null && items.size() > 0) {
                if (this.items == null) {
                    this.items = new ArrayList<BannerItem>();
                }
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }
    }

    @CellRender(key = "data")
    public void setItems(JSONArray itemsArray) {
        // A null array leaves the current items untouched. Each entry, even a non-object one for
        // which optJSONObject yields null, still becomes a BannerItem at its position.
        if (itemsArray != null) {
            items.clear();
            int n = itemsArray.length();
            for (int i = 0; i < n; i++) {
                JSONObject itemJson = itemsArray.optJSONObject(i);
                BannerItem bannerCover = new BannerItem(itemJson);
                bannerCover.index = i;
                items.add(bannerCover);
            }
            if (mAdapter != null) {
                mAdapter.updateItems(items);
            }
        }
    }

    @CellRender(key = "ratio")
    public void setAspectRatio(double ratio) {
        // A ratio of 0 is ignored, so the previous ratio (2.0 after init) stays.
        if (ratio != 0) {
            setRatio((float) ratio);
        }
    }
}
