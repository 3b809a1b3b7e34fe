/*
 * Each page is built on demand from the item list: a TMImageView loading the item's image, whose
 * tap passes the item's acm and scm to UiHelper.trackControl under "Banner" and then calls
 * PageLauncher.openUrl with its url. onMeasure fixes the height from the width, so the row keeps
 * the 640 by 180 shape at any screen width.
 */
package com.tmall.wireless.fun.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tmall.wireless.ui.widget.TMImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.PageLauncher;
import unnamed.PicLinkItem;
import unnamed.UiHelper;

/**
 * Banner row of the feed: one picture per page, 640 by 180; tapping a picture opens its url.
 */
public class TMFunBanner extends ViewPager {

    private List<PicLinkItem> mBanners = new ArrayList<PicLinkItem>();

    public TMFunBanner(Context context) {
        this(context, null);
    }

    public TMFunBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<PicLinkItem> banners) {
        // Null becomes an empty list, so the adapter's count is 0 rather than failing; a fresh
        // adapter each time makes the pager rebuild its pages.
        mBanners = banners != null ? banners : new ArrayList<PicLinkItem>();
        setAdapter(new BannerAdapter());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer arithmetic rounds down: a width of 1080 gives 1080 * 180 / 640 = 303. An
        // unspecified width spec of size 0 gives a height of 0.
        int height = MeasureSpec.getSize(widthMeasureSpec) * 180 / 640;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private final class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mBanners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a page and its key are
            // the same object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final PicLinkItem banner = mBanners.get(position);
            TMImageView image = new TMImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageUrl(banner.image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> args = new HashMap<String, Object>();
                    args.put("acm", banner.acm);
                    args.put("scm", banner.scm);
                    UiHelper.trackControl("Banner", args);
                    PageLauncher.openUrl(getContext(), banner.url);
                }
            });
            // LayoutParams here resolves to ViewPager's own, which the pager expects for its
            // pages.
            container.addView(image, new LayoutParams());
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
