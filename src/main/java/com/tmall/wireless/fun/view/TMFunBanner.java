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
import java.util.List;

import unnamed.PageLauncher;
import unnamed.PicLinkItem;

/**
 * A row of banner pictures to swipe through; tapping one opens its link.
 */
public class TMFunBanner extends ViewPager {
    private final List<PicLinkItem> items = new ArrayList<PicLinkItem>();

    public TMFunBanner(Context context) {
        this(context, null);
    }

    public TMFunBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final PicLinkItem item = items.get(position);
                TMImageView image = new TMImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageUrl(item.image);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageLauncher.openUrl(v.getContext(), item.url);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
    }

    public void setData(List<PicLinkItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        getAdapter().notifyDataSetChanged();
    }
}
