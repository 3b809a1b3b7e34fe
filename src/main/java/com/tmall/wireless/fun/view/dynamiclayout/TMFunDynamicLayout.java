/*
 * Places child views on a fixed grid of mCountX by mCountY equal cells and draws optional dashed
 * dividers and a rounded frame over them. setCellCount must run before the first measure, because
 * onMeasure divides the given size by both counts to get one cell's size. Each child's
 * LayoutParams turns its cell position and span into a pixel size and offset during measure.
 * onLayout and onSizeChanged then place children from those stored values. onSizeChanged also
 * rebuilds the divider path for the new size and starts the slide animation of each
 * TMFunDynamicSlideLayout child, with a start delay from the SlideDelayCalculator when one is set.
 */
package com.tmall.wireless.fun.view.dynamiclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ScreenMetrics;
import unnamed.SlideDelayCalculator;

/**
 * 1, manage and adjust the layout and structure of child views
 * 2, defined cellX/Y spanX/Y, and calculate the view's left/top, width/height
 * 3, supply child view slide anim by TMFunDynamicSlideLayout
 * 4, calculate the dash divider path
 *
 */
public class TMFunDynamicLayout extends ViewGroup {

    /**
     * Last size from onSizeChanged; the frame rectangle and the divider path both use it.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Pixel size of one cell, set in onMeasure by integer division, so leftover pixels stay unused
     * at the right and bottom edges.
     */
    private int mGridWidth;
    private int mGridHeight;

    /**
     * Grid columns and rows; zero here makes onMeasure divide by zero.
     */
    private int mCountX;
    private int mCountY;

    /**
     * Optional; when null, slide children start with whatever start delay they already hold.
     */
    private SlideDelayCalculator mAnimationController;

    // divider and frame drawing
    private Paint mPaint;
    private Paint mFramePaint;
    private Path mPath;

    /**
     * Divider stroke width in pixels, 0.5dp converted by initPaint.
     */
    private int mDividerWidth;
    private boolean mShowDashDivider;
    private boolean mShowFrame;

    /**
     * Corner radius in pixels used for both axes of the frame.
     */
    private int mCornerSize;


    public TMFunDynamicLayout(Context context) {
        this(context, null);
    }

    public TMFunDynamicLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMFunDynamicLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Only the frame paint is made here; the divider paint waits until dividers are switched on.
     */
    private void init() {
        mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.BLACK);
        mFramePaint.setAlpha(35);
        // A null context is passed, so conversion relies on ScreenMetrics working without one.
        int lineWidth = ScreenMetrics.dpToPx(null, 1);
        mFramePaint.setStrokeWidth(lineWidth);
        mCornerSize = ScreenMetrics.dpToPx(null, 2);
    }

    /**
     * setup grid cell count
     * @param countX
     * @param countY
     */
    public void setCellCount (int countX, int countY) {
        // Stored only; the new counts take effect at the next measure and, for dividers, at the
        // next initPath.
        mCountX = countX;
        mCountY = countY;
    }

    /**
     * child view slide animation related
     * @param animationController
     */
    public void setAnimationController(SlideDelayCalculator animationController) {
        // Read in initChildAnimation, so it must be set before the size change that starts the
        // children.
        mAnimationController = animationController;
    }

    /**
     * Always takes the full spec sizes whatever the spec mode, so a parent offering wrap_content
     * still gets the whole available size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();

        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);

        mGridWidth = maxWidth / mCountX;
        mGridHeight = maxHeight / mCountY;

        // Every child is measured, GONE ones included, so each has up-to-date grid bounds.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child);
        }

        setMeasuredDimension(maxWidth, maxHeight);
    }

    /**
     * Exact measure specs force the child to the size its cell span gives, whatever its own
     * layout_width or layout_height; lp.width and lp.height are overwritten here.
     */
    public void measureChild(View child) {
        int cellWidth = mGridWidth;
        int cellHeight = mGridHeight;

        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        lp.updateGridBounds(cellWidth, cellHeight);

        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    /**
     * Relies on cellLeft and cellTop computed during measure; the l, t, r, b arguments are not
     * used.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();

                int childLeft = lp.cellLeft;
                int childTop = lp.cellTop;
                child.layout(childLeft, childTop, childLeft + lp.width, childTop + lp.height);
            }
        }
    }

    /**
     * Drawn after super.dispatchDraw, so the dividers and frame sit on top of the children.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mShowDashDivider && mPath != null && ((mCountY > 1) || (mCountX > 1))) {
            canvas.drawPath(mPath, mPaint);
        }

        if (mShowFrame) {
            canvas.drawRoundRect(new RectF(0, 0, mWidth, mHeight), mCornerSize, mCornerSize, mFramePaint);
        }
    }

    /**
     * Lays children out again here, not just in onLayout, so their animation starts with valid
     * bounds and grid data.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;

        // Rebuilt on every size change because the divider coordinates scale with mWidth and
        // mHeight.
        if (mShowDashDivider) {
            initPath();
        }

        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            final  View child = getChildAt(i);

            if (child.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();

                int childLeft = lp.cellLeft;
                int childTop = lp.cellTop;
                child.layout(childLeft, childTop, childLeft + lp.width, childTop + lp.height);
                // Runs on each size change, so a resize restarts the delay scheduling of each
                // visible slide child.
                initChildAnimation(child);
            }
        }
    }

    /**
     * Copies the child's grid position and the grid counts into its animationParams before asking
     * the calculator for a delay; the slide itself is started even when no calculator is set.
     */
    private void initChildAnimation(View child) {
        if (child instanceof TMFunDynamicSlideLayout) {
            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            SlideDelayCalculator.GridCell animationParameters = layoutParams.animationParams;
            animationParameters.row = layoutParams.cellX;
            animationParameters.column = layoutParams.cellY;
            animationParameters.rowCount = mCountX;
            animationParameters.columnCount = mCountY;
            if (mAnimationController != null) {
                int delay = mAnimationController.getDelay((TMFunDynamicSlideLayout)child);
                ((TMFunDynamicSlideLayout) child).setStartDelay(delay);
            }
            ((TMFunDynamicSlideLayout) child).doSlideAnimation();
        }
    }

    /**
     * Built once; later calls keep the first paint.
     */
    private void initPaint() {
        if (mPaint == null) {
            mDividerWidth = ScreenMetrics.dpToPx(null, 0.5f);
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.parseColor("#cccccccc"));
            mPaint.setStrokeWidth(mDividerWidth);
            int dashLength = ScreenMetrics.dpToPx(null, 1);
            // 1dp dash then 1dp gap, repeated, with a phase offset of 1 pixel.
            PathEffect effects = new DashPathEffect(new float[]{dashLength, dashLength, dashLength, dashLength}, 1);
            mPaint.setPathEffect(effects);
        }
    }

    /**
     * Reuses one Path and clears it so old dividers do not build up across size changes.
     */
    private void initPath() {
        if (mPath == null) {
            mPath = new Path();
        } else {
            mPath.reset();
        }

        // A 1 by 1 grid has no inner edges, so the path stays empty.
        if ((mCountY > 1) || (mCountX > 1)) {
            // Each divider is shortened by this 10dp inset where it would touch the outer edge or
            // run the full height of a cell.
            int gap = ScreenMetrics.dpToPx(null, 10f);

            int size = getChildCount();
            for (int i = 0; i < size; i++) {
                if (getChildAt(i).getLayoutParams() instanceof LayoutParams) {
                    LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
                    // Example: 400 by 300 with a 2 by 2 grid gives 200 by 150 per cell; a child at
                    // (0,0) spanning 1 by 1 gets a vertical line at x 200 from y gap to 150 minus
                    // gap, and a horizontal line at y 150 from x gap to 200.
                    int spanXLength = mWidth / mCountX;
                    int spanYLength = mHeight / mCountY;

                    int x = params.cellX;
                    int y = params.cellY;
                    int spanX = params.spanX;
                    int spanY = params.spanY;

                    // vertical line
                    if (x + spanX < mCountX) {
                        // A line is drawn only on the right and bottom edges of a child that are
                        // not the grid border, so shared edges are drawn once when children tile
                        // the grid.
                        mPath.moveTo(((x + spanX) * spanXLength), (y * spanYLength) + gap);
                        mPath.lineTo(((x + spanX) * spanXLength), ((y + spanY) * spanYLength) - gap);
                    }

                    // level line
                    if (y + spanY < mCountY) {
                        // A horizontal line that starts at the left border is inset by gap; one
                        // starting inside the grid begins right at the cell edge.
                        if (x == 0) {
                            mPath.moveTo((x * spanXLength) + gap, ((y + spanY) * spanYLength));
                        } else {
                            mPath.moveTo(x * spanXLength, ((y + spanY) * spanYLength));
                        }

                        // The line runs to the cell edge when it meets an inner vertical divider,
                        // and stops gap short of the right border.
                        if (x + spanX < mCountX) {
                            mPath.lineTo(((x + spanX) * spanXLength), ((y + spanY) * spanYLength));
                        } else {
                            mPath.lineTo(((x + spanX) * spanXLength) - gap, ((y + spanY) * spanYLength));
                        }
                    }
                }

            }
        }
    }

    /**
     * Turning dividers on before the first size change builds a path with zero size; onSizeChanged
     * rebuilds it with the real one.
     */
    public void setShowDashDivider(boolean isShow) {
        mShowDashDivider = isShow;
        if (mShowDashDivider) {
            initPaint();
            initPath();
        }
    }

    public void setShowFrame(boolean isShow) {
        mShowFrame = isShow;
    }

    /**
     * Color.setColor replaces the alpha too, so a color string without alpha drops the default 35
     * alpha; an empty string keeps the current color.
     */
    public void setFrameColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            mFramePaint.setColor(Color.parseColor(color));
        }
    }

    /**
     * attach child view item's width/height/spanX/Y etc
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * Grid column, grid row and the number of cells spanned in each direction, all in cell
         * units.
         */
        public int cellX;
        public int cellY;
        public int spanX;
        public int spanY;

        /**
         * Each LayoutParams gets its own instance, filled by initChildAnimation and not copied by
         * the copy constructor.
         */
        public SlideDelayCalculator.GridCell animationParams = new SlideDelayCalculator.GridCell();

        /**
         * Pixel offsets written only by updateGridBounds and read when laying out.
         */
        int cellLeft;
        int cellTop;

        /**
         * spanX and spanY stay 0 here, while the other size-based constructors default them to 1.
         */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /**
         * Copies the grid fields and margins, but the four-int constructor is the only one that
         * also sets cellX and cellY directly.
         */
        public LayoutParams(LayoutParams source) {
            super(source);
            this.cellX = source.cellX;
            this.cellY = source.cellY;
            this.spanX = source.spanX;
            this.spanY = source.spanY;
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            spanX = 1;
            spanY = 1;
        }


        public LayoutParams(int width, int height) {
            super(width, height);
            spanX = 1;
            spanY = 1;
        }

        /**
         * Requests MATCH_PARENT, although measureChild overwrites width and height with the cell
         * size anyway.
         */
        public LayoutParams(int cellX, int cellY, int spanX, int spanY) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.spanX = spanX;
            this.spanY = spanY;
        }

        /**
         * Margins are taken out of the span size and added to the offset. Example: cells 100 by
         * 80, cellX 1, cellY 0, spanX 2, spanY 1, all margins 5 give width 190, height 70,
         * cellLeft 105, cellTop 5.
         */
        public void updateGridBounds(int grid_width, int grid_height) {
            this.width = grid_width * spanX - (leftMargin + rightMargin);
            this.height = grid_height * spanY - (topMargin + bottomMargin);

            this.cellLeft = cellX * grid_width + leftMargin;
            this.cellTop = cellY * grid_height + topMargin;
        }


        @Override
        public String toString() {
            return "(" + cellX + ", " + cellY + ", " + spanX + ", " + spanY + ")";
        }
    }
}
