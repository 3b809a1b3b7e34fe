/*
 * A RelativeLayout that, before drawing its children, strokes an outline around its padded content
 * area and a line along its bottom edge, broken by a two-stroke triangular arrow. Arrow width,
 * type, colours and stroke width come from XML attributes, and the arrow height is the width
 * divided by √2. setArrowType adds the arrow height to the top or bottom padding, using
 * mExtraPaddingTypeState to undo the earlier addition first. setArrowLocation takes an x on the
 * screen, which each draw turns into a view-local x by subtracting the view's screen position.
 * With no location set, the arrow is centred.
 */
package com.tmall.wireless.fun.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import unnamed.ResourceIds17;

public class TMIndicatorLayout extends RelativeLayout {
    public static final int ARROW_TYPE_UP = 0;
    public static final int ARROW_TYPE_DOWN = 1;
    private final static int DEFAULT_ARROW_WIDTH = 28;

    private final static int DEFAULT_INDICATOR_STROKE_WIDTH = 2;

    private int mArrowWidth = DEFAULT_ARROW_WIDTH;

    private final int DEFAULT_ARROW_BACKGROUND = Color.parseColor("#ff333333");
    private int mArrowBackground = DEFAULT_ARROW_BACKGROUND;

    private final int DEFAULT_CONTENT_BACKGROUND = Color.parseColor("#ff333333");
    private int mContentBackground = DEFAULT_CONTENT_BACKGROUND;

    private static final int HAS_NOT_SET_EXTRA_PADDING = 0;// 记录为箭头额外追加的内边距位置
    private static final int HAS_SET_EXTRA_PADDING_TOP = 1;
    private static final int HAS_SET_EXTRA_PADDING_BOTTOM = 2;
    /**
     * Records which padding edge currently holds the added arrow height, so setArrowType can take
     * it off before adding it again.
     */
    private int mExtraPaddingTypeState = HAS_NOT_SET_EXTRA_PADDING;

    public int mArrowType = ARROW_TYPE_UP;

    private Paint mPaint;
    private float mStrokeWidth;
    private Path mPath;
    private int mArrowHeight;

    /**
     * -1 means no location has been set, so the arrow stays centred.
     */
    private int mRelatedArrowX = -1;
    private int mAbsoluteScreenX = -1;

    private int mInitTranslationX;

    public TMIndicatorLayout(Context context) {
        this(context, null);
    }

    public TMIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray customAttributes = context.obtainStyledAttributes(attrs, ResourceIds17.Styleable.TMIndicatorLayout);
        // The 28 default is used as raw pixels when the attribute is missing.
        mArrowWidth = customAttributes.getLayoutDimension(ResourceIds17.Styleable.TMIndicatorLayout_indicator_width, DEFAULT_ARROW_WIDTH);
        // A width of 28 gives (int) 19.79 = 19 px.
        mArrowHeight = (int) (mArrowWidth / Math.sqrt(2));
        // Negative results, such as the layout constants getLayoutDimension can return, fall back
        // to the default.
        if (mArrowWidth < 0) {
            mArrowWidth = DEFAULT_ARROW_WIDTH;
        }
        mArrowType = customAttributes.getInt(ResourceIds17.Styleable.TMIndicatorLayout_indicator_type, ARROW_TYPE_UP);
        // Called while mExtraPaddingTypeState is still HAS_NOT_SET_EXTRA_PADDING, so nothing is
        // removed and the arrow height computed above is added to the padding.
        setArrowType(mArrowType);
        mArrowBackground = customAttributes.getColor(ResourceIds17.Styleable.TMIndicatorLayout_indicator_background, DEFAULT_ARROW_BACKGROUND);
        mContentBackground = customAttributes.getColor(ResourceIds17.Styleable.TMIndicatorLayout_content_background, DEFAULT_CONTENT_BACKGROUND);
        mStrokeWidth = customAttributes.getLayoutDimension(ResourceIds17.Styleable.TMIndicatorLayout_indicator_stroke_width, DEFAULT_INDICATOR_STROKE_WIDTH);
        initPaint();
        customAttributes.recycle();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(mArrowBackground);
        mPaint.setStyle(Paint.Style.STROKE);

        PathEffect pathEffect = new CornerPathEffect(3);
        mPaint.setPathEffect(pathEffect);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The outline and arrow are drawn before super.dispatchDraw, so the children paint over
        // them.
        initTriangle();
        drawIndicatorArea(canvas);
        super.dispatchDraw(canvas);
    }

    private void drawIndicatorArea(Canvas canvas) {
        // A location that works out to exactly -1 cannot be told apart from "not set" and is drawn
        // centred.
        if (mAbsoluteScreenX != -1) {
            mInitTranslationX = getArrowRelativeLocation();
        } else {
            // Centred: width 300 with arrow 28 gives 150 - 14 = 136.
            mInitTranslationX = getWidth() / 2 - mArrowWidth / 2;
        }
        // step1. drawContentArea
        drawContentArea(canvas);

        // step2. draw arrow firstLine
        mPaint.setColor(mArrowBackground);
        // The colour is set back to the arrow colour after drawContentArea switched it; y is
        // height - 1 so the stroke stays inside the view.
        canvas.drawLine(0, getHeight() - 1, mInitTranslationX, getHeight() - 1, mPaint);

        // step3. draw arrow
        drawTriangle(canvas);

        // step4. draw arrow secondLine
        canvas.drawLine(mInitTranslationX + mArrowWidth, getHeight() - 1, mInitTranslationX + mArrowWidth + getWidth(), getHeight() - 1, mPaint);
    }

    private void drawContentArea(Canvas canvas) {
        mPaint.setColor(mContentBackground);
        // The paint style is STROKE, so this outlines the area inside the padding, which includes
        // the added arrow padding.
        canvas.drawRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), mPaint);
    }

    /**
     * With x 136, width 28 and view height 100, the strokes run (136,99) to (150,80) to (164,99),
     * and the base stays open over the gap in the bottom line.
     */
    private void drawTriangle(Canvas canvas) {
        mArrowHeight = (int) (mArrowWidth / Math.sqrt(2));
        canvas.drawLine(mInitTranslationX, getHeight() - 1, mInitTranslationX + mArrowWidth / 2, getHeight() - 1 - mArrowHeight, mPaint);
        canvas.drawLine(mInitTranslationX + mArrowWidth / 2, getHeight() - 1 - mArrowHeight, mInitTranslationX + mArrowWidth, getHeight() - 1, mPaint);
    }

    /**
     * A closed path in local coordinates whose apex is mArrowHeight above the base for
     * ARROW_TYPE_UP and below it otherwise.
     */
    private void initTriangle() {
        mPath = new Path();
        mArrowHeight = (int) (mArrowWidth / Math.sqrt(2));
        mPath.moveTo(0, 0);
        mPath.lineTo(mArrowWidth / 2, mArrowType == ARROW_TYPE_UP ? -mArrowHeight : mArrowHeight);
        mPath.lineTo(mArrowWidth, 0);
        mPath.close();
    }

    public int getScreenWidth() {
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        /** 得到屏幕相关信息 **/
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    // 先撤销之前追加的箭头内边距，再按新的箭头方向追加
    public void setArrowType(int arrowType) {
        // Only 0 and 1 are accepted.
        if (arrowType < ARROW_TYPE_UP || ARROW_TYPE_DOWN < arrowType) {
            throw new IllegalArgumentException("ArrowType can only be ARROW_TYPE_UP or ARROW_TYPE_DOWN");
        }

        mArrowType = arrowType;

        // A height of 19 on a top padding of 10 leaves 29 for UP; switching to DOWN puts the top
        // back to 10 and adds 19 at the bottom, which holds only while mArrowHeight has not
        // changed between the calls.
        if (mExtraPaddingTypeState == HAS_SET_EXTRA_PADDING_BOTTOM) {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() - mArrowHeight);
        }

        if (mExtraPaddingTypeState == HAS_SET_EXTRA_PADDING_TOP) {
            setPadding(getPaddingLeft(), getPaddingTop() - mArrowHeight, getPaddingRight(), getPaddingBottom());
        }

        if (mArrowType == ARROW_TYPE_DOWN) {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + mArrowHeight);
            mExtraPaddingTypeState = HAS_SET_EXTRA_PADDING_BOTTOM;
        }

        if (mArrowType == ARROW_TYPE_UP) {
            setPadding(getPaddingLeft(), getPaddingTop() + mArrowHeight, getPaddingRight(), getPaddingBottom());
            mExtraPaddingTypeState = HAS_SET_EXTRA_PADDING_TOP;
        }

        invalidate();
    }

    /**
     * Centers the arrow at the given absolute screen x.
     *
     * @param absoluteScreenX x coordinate on screen
     */
    public void setArrowLocation(int absoluteScreenX) {
        // Stores the arrow's left edge on screen: x 500 with width 28 gives 486.
        mAbsoluteScreenX = absoluteScreenX - mArrowWidth / 2;
        invalidate();
    }

    /**
     * Converts to view-local x: a view whose left edge is at screen x 100 turns 486 into 386.
     */
    private int getArrowRelativeLocation() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return mAbsoluteScreenX - location[0];
    }
}
