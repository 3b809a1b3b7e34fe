/*
 * Lays out four equal squares in one row: three TMImageViews followed by one TMFunMoreImageView,
 * with IMAGE_MARGIN between neighbours and none at the ends. onMeasure and onLayout each derive
 * the square side from the width on their own, so the two formulas must stay identical. The
 * children are public fields, so code outside the class can set their images. The layout-params
 * overrides deal only in plain ViewGroup.LayoutParams.
 */
package com.tmall.wireless.fun.tangram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.tmall.wireless.fun.tangram.widget.TMFunMoreImageView;
import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.DpUtils;

public class TMFunBrandMiddleImageView extends ViewGroup {
    /**
     * Converted from 9dp to pixels once, when the class is loaded.
     */
    private static final int IMAGE_MARGIN = DpUtils.dpToPx(9.0d);
    public TMImageView subImage1;
    public TMImageView subImage2;
    public TMImageView subImage3;
    public TMFunMoreImageView subImage4;

    public TMFunBrandMiddleImageView(Context context) {
        this(context, null);
    }

    public TMFunBrandMiddleImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TMFunBrandMiddleImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.subImage1 = new TMImageView(context);
        this.subImage2 = new TMImageView(context);
        this.subImage3 = new TMImageView(context);
        this.subImage4 = new TMFunMoreImageView(context);
        addView(this.subImage1);
        addView(this.subImage2);
        addView(this.subImage3);
        addView(this.subImage4);
    }

    // Four square images in one row, separated by IMAGE_MARGIN
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Side = (width - 3 margins) / 4, using integer division; for example, width 1077 with a
        // 27px margin gives (1077 - 81) / 4 = 249. The spec size is used whatever its mode, and
        // the view's height is set to the side, so heightMeasureSpec is ignored.
        int size = (width - (IMAGE_MARGIN * 3)) / 4;
        this.subImage1.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        this.subImage2.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        this.subImage3.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        this.subImage4.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int measuredWidth = getMeasuredWidth();
        // Left edges are 0, side+m, 2·side+2m and 3·side+3m. With 1077 and 27 the images span
        // 0–249, 276–525, 552–801 and 828–1077. The third and fourth right edges are taken from
        // measuredWidth, so they stay flush with the right end.
        int imageSize = (measuredWidth - (IMAGE_MARGIN * 3)) / 4;
        this.subImage1.layout(0, 0, imageSize, imageSize);
        this.subImage2.layout((IMAGE_MARGIN + imageSize) + 0, 0, (imageSize * 2) + IMAGE_MARGIN, imageSize);
        this.subImage3.layout((imageSize * 2) + (IMAGE_MARGIN * 2), 0, (measuredWidth - imageSize) - IMAGE_MARGIN, imageSize);
        this.subImage4.layout((imageSize * 3) + (IMAGE_MARGIN * 3), 0, measuredWidth, imageSize);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams layoutParams) {
        // ViewGroup.LayoutParams is the base class, so any non-null params pass; onMeasure and
        // onLayout never read child params.
        return layoutParams instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added through addView without params get MATCH_PARENT width and WRAP_CONTENT
        // height, though the fixed measure specs above override both.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new LayoutParams(getContext(), attributeSet);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams layoutParams) {
        return new LayoutParams(layoutParams);
    }
}
