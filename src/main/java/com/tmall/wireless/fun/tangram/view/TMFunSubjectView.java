/*
 * A tile showing one large square image on the left half and a 2×2 grid of smaller square images
 * on the right half, with a small triangle decoration over the seam between them. All six children
 * are created and added in code at construction, and onMeasure and onLayout derive the same sizes
 * from the given width alone. Image URLs arrive through @CellRender methods keyed by data field,
 * cellInited attaches tracking arguments, and postBindView makes the Cell the click handler.
 */
package com.tmall.wireless.fun.tangram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.Cell;
import unnamed.DpUtils;
import unnamed.FunHomeTracker;
import unnamed.ResourceIds17;
import unnamed.UiHelper;
import unnamed.R;

public class TMFunSubjectView extends ViewGroup {
    /**
     * Converted from dp to pixels once, when the class loads.
     */
    private static final int IMAGE_PADDING = DpUtils.dpToPx(9.0);
    private static final int DECORATION_HEIGHT = DpUtils.dpToPx(17.0);
    private static final int DECORATION_WIDTH = DpUtils.dpToPx(9.0);

    private TMImageView imageView;
    private TMImageView imageView1;
    private TMImageView imageView2;
    private TMImageView imageView3;
    private TMImageView imageView4;
    private TMImageView decorationView;

    public TMFunSubjectView(Context context) {
        this(context, null);
    }

    public TMFunSubjectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMFunSubjectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        imageView = new TMImageView(context);
        imageView1 = new TMImageView(context);
        imageView2 = new TMImageView(context);
        imageView3 = new TMImageView(context);
        imageView4 = new TMImageView(context);
        decorationView = new TMImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView4.setScaleType(ImageView.ScaleType.CENTER_CROP);
        decorationView.setImageResource(R.Drawable2.tm_fun_triangle_image);
        addView(imageView);
        addView(imageView1);
        addView(imageView2);
        addView(imageView3);
        addView(imageView4);
        addView(decorationView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Worked example: width 720 with IMAGE_PADDING of 27 gives imageWidth 360 and
        // subImageWidth (360 − 81) / 2 = 139; the grid then spans 27 + 139 + 27 + 139 + 27 = 359
        // of the 360 right-half pixels.
        int itemWidth = MeasureSpec.getSize(widthMeasureSpec);
        int imageWidth = itemWidth / 2;
        int subImageWidth = (imageWidth - IMAGE_PADDING * 3) / 2;
        imageView.measure(MeasureSpec.makeMeasureSpec(imageWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(imageWidth, MeasureSpec.EXACTLY));
        imageView1.measure(MeasureSpec.makeMeasureSpec(subImageWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(subImageWidth, MeasureSpec.EXACTLY));
        imageView2.measure(MeasureSpec.makeMeasureSpec(subImageWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(subImageWidth, MeasureSpec.EXACTLY));
        imageView3.measure(MeasureSpec.makeMeasureSpec(subImageWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(subImageWidth, MeasureSpec.EXACTLY));
        imageView4.measure(MeasureSpec.makeMeasureSpec(subImageWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(subImageWidth, MeasureSpec.EXACTLY));
        decorationView.measure(MeasureSpec.makeMeasureSpec(DECORATION_WIDTH, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(DECORATION_HEIGHT, MeasureSpec.EXACTLY));
        // The height is always half the width; heightMeasureSpec is ignored, so parent height
        // limits have no effect.
        setMeasuredDimension(itemWidth, imageWidth);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int itemWidth = getMeasuredWidth();
        int itemHeight = getMeasuredHeight();
        int imageWidth = itemWidth / 2;
        int subImageWidth = (imageWidth - IMAGE_PADDING * 3) / 2;
        // The main image takes the full left half at the measured height, which equals imageWidth.
        imageView.layout(0,0,
                imageWidth, itemHeight);
        // The grid cells sit IMAGE_PADDING from the right half's top and from each other: row 1 at
        // top IMAGE_PADDING, row 2 at subImageWidth + 2 × IMAGE_PADDING.
        imageView1.layout(imageWidth + IMAGE_PADDING, IMAGE_PADDING,
                imageWidth + IMAGE_PADDING + subImageWidth, IMAGE_PADDING + subImageWidth);
        imageView2.layout(imageWidth + subImageWidth + IMAGE_PADDING * 2, IMAGE_PADDING,
                imageWidth + subImageWidth * 2 + IMAGE_PADDING * 2, IMAGE_PADDING + subImageWidth);
        imageView3.layout(imageWidth + IMAGE_PADDING, subImageWidth + IMAGE_PADDING * 2,
                imageWidth + subImageWidth + IMAGE_PADDING, subImageWidth * 2 + IMAGE_PADDING * 2);
        imageView4.layout(imageWidth + subImageWidth + IMAGE_PADDING * 2, subImageWidth + IMAGE_PADDING * 2,
                imageWidth + subImageWidth * 2 + IMAGE_PADDING * 2, subImageWidth * 2 + IMAGE_PADDING * 2);
        // The triangle ends 1dp to the right of the left/right seam so it overlaps the grid side,
        // and it is centred vertically; for example, height 360 and DECORATION_HEIGHT 51 give top
        // 154 and bottom 205.
        decorationView.layout(imageWidth - DECORATION_WIDTH + DpUtils.dpToPx(1.0), (itemHeight - DECORATION_HEIGHT) / 2,
                DpUtils.dpToPx(1.0) + imageWidth, (itemHeight - DECORATION_HEIGHT) / 2 + DECORATION_HEIGHT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Here LayoutParams is ViewGroup.LayoutParams, so any params are accepted; onLayout uses
        // computed sizes and never reads them.
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new LayoutParams(p);
    }

    @CellRender(a = "imgUrl")
    public void setImgUrl(String imgUrl) {
        imageView.setImageUrl(imgUrl);
    }

    @CellRender(a = "subimgUrl1")
    public void setSubimgUrl1(String subimgUrl) {
        imageView1.setImageUrl(subimgUrl);
    }

    @CellRender(a = "subimgUrl2")
    public void setSubimgUrl2(String subimgUrl) {
        imageView2.setImageUrl(subimgUrl);
    }

    @CellRender(a = "subimgUrl3")
    public void setSubimgUrl3(String subimgUrl) {
        imageView3.setImageUrl(subimgUrl);
    }
    @CellRender(a = "subimgUrl4")
    public void setSubimgUrl4(String subimgUrl) {
        imageView4.setImageUrl(subimgUrl);
    }

    @CellRender
    public void cellInited(Cell cell){
        // Attaches tracking arguments built from the cell's id and position to this view.
        UiHelper.setViewTrackArgs(this, FunHomeTracker.buildCellSpm(cell.id,cell.pos), null);
    }

    @CellRender
    public void postBindView(Cell cell) {
        setOnClickListener(cell);
    }

    /**
     * Left empty: no image URLs are cleared on unbind, so a recycled tile keeps its old images
     * until new URLs are set.
     */
    @CellRender
    public void postUnBindView(Cell cell) {

    }
}
