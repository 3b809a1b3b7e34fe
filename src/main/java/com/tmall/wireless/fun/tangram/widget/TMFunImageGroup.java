/*
 * Lays out its children as equal squares in one row, separated by a fixed 2 dp gap and filling the
 * given width. onMeasure sizes each child from the width spec and child count, and onLayout reads
 * the first child's measured width back to place them all.
 */
package com.tmall.wireless.fun.tangram.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.DpUtils;

public class TMFunImageGroup extends ViewGroup {

    private static final int IMAGE_MARGIN = DpUtils.dpToPx(2f);

    public TMFunImageGroup(Context context) {
        this(context, null);
    }

    public TMFunImageGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMFunImageGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // Example: 308 px wide with three children and a 4 px gap gives (308 - 8) / 3 = 100 px
        // squares; with no children the group is zero tall.
        int itemSize = count == 0 ? 0 : (size - (count - 1) * IMAGE_MARGIN) / count;
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            childView.measure(MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY));
        }
        // Height is one square, so the group is exactly one row tall; the width spec's mode is not
        // read.
        setMeasuredDimension(size, itemSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getChildCount() == 0 ? 0 : getChildAt(0).getMeasuredWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) {
                child.layout(0, 0, width, width);
            } else {
                // Child i starts after i squares and i gaps: with 100 px squares and a 4 px gap,
                // child 2 spans 208 to 308.
                int leftMargin = (i * width) + (i * IMAGE_MARGIN);
                int rightMargin = ((i + 1) * width) + (i * IMAGE_MARGIN);
                int topMargin = 0;
                int bottomMargin = width;
                child.layout(leftMargin, topMargin, rightMargin, bottomMargin);
            }
        }
    }
}
