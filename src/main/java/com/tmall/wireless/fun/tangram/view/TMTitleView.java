/*
 * Draws a centred section title: an icon followed by bold text, optionally flanked by two short
 * horizontal lines. Whether the lines exist is decided once from the hasStyleLine XML attribute,
 * which defaults to true. Later "hasStyleLine" cell values only show or hide the lines and cannot
 * create them. onMeasure bounds the children by fixed dp sizes and reports the full given width
 * with a fixed height. onLayout centres the row horizontally and each child vertically. cellInited
 * must run before the "hasStyleLine" setter, because that setter reads the line colour from the
 * stored cell.
 */
package com.tmall.wireless.fun.tangram.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tmall.wireless.fun.tangram.widget.TMBoldTextView;
import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.Cell;
import unnamed.FunTextUtils;
import unnamed.DisplayUtils;
import unnamed.ResourceIds17;

/**
 * 标题
 */

public class TMTitleView extends ViewGroup {

    /**
     * Fallback line colour used when the cell's lineColor is null or empty.
     */
    private static final String DEFAULT_LINE_COLOR = "#979797";

    /**
     * Interpreted as dp, because it is applied with COMPLEX_UNIT_DIP.
     */
    private static final float TITLE_TEXT_SIZE = 14;

    /**
     * These sizes are converted to pixels once, when the class loads.
     */
    private static final int ICON_WIDTH = DisplayUtils.dp(15.0);
    private static final int LINE_WIDTH = DisplayUtils.dp(10.0);
    private static final int LINE_HEIGHT = DisplayUtils.dp(2.0);
    private static final int HEIGHT = DisplayUtils.dp(28.0);
    private static final int HORIZONTAL_MARGIN = DisplayUtils.dp(5.0);
    private static final int TITLE_MARGIN = DisplayUtils.dp(2.0);
    private static final String KEY_TITLE_LINE_COLOR = "lineColor";

    public TMImageView icon;
    public TMBoldTextView title;
    private View leftLine;
    private View rightLine;
    private Cell cell;
    private boolean hasStyleLine;

    public TMTitleView(Context context) {
        this(context, null);
    }

    public TMTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute is read before initView, because initView decides from it whether to
        // create the lines.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds17.Styleable.TMTitleView);
        hasStyleLine = typedArray.getBoolean(ResourceIds17.Styleable.TMTitleView_hasStyleLine, true);
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        icon = new TMImageView(context);
        title = new TMBoldTextView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        icon.disableDefaultPlaceHold(true);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TITLE_TEXT_SIZE);
        // Only in this branch are the line views created. Otherwise leftLine and rightLine stay
        // null, which is why every line method checks them first.
        if (hasStyleLine) {
            leftLine = new View(context);
            rightLine = new View(context);
            leftLine.setBackgroundColor(getResources().getColor(ResourceIds17.Color2.mui_c5));
            rightLine.setBackgroundColor(getResources().getColor(ResourceIds17.Color2.mui_c5));
            addView(leftLine);
            addView(rightLine);
        }
        addView(icon);
        addView(title);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The icon is measured within a 15 dp square.
        measureChild(icon, MeasureSpec.makeMeasureSpec(ICON_WIDTH, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(ICON_WIDTH, MeasureSpec.EXACTLY));
        // The title is measured with unspecified specs, so it takes the natural size of its text.
        measureChild(title, MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.UNSPECIFIED));
        if (hasStyleLine) {
            measureChild(leftLine, MeasureSpec.makeMeasureSpec(LINE_WIDTH, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(LINE_HEIGHT, MeasureSpec.EXACTLY));
            measureChild(rightLine, MeasureSpec.makeMeasureSpec(LINE_WIDTH, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(LINE_HEIGHT, MeasureSpec.EXACTLY));
        }

        // The height is always 28 dp, whatever the parent asks for.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), HEIGHT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        int iconMeasuredWidth = icon.getMeasuredWidth();
        int iconMeasuredHeight = icon.getMeasuredHeight();
        int titleMeasuredWidth = title.getMeasuredWidth();
        int titleMeasuredHeight = title.getMeasuredHeight();

        // Centres each child vertically with integer division. For example, a height of 28 px and
        // an icon of 15 px give a top of 6.
        int childTop = (height - iconMeasuredHeight) / 2;
        int childTitleTop = (height - titleMeasuredHeight) / 2;

        if (hasStyleLine) {
            int lineMeasuredWidth = leftLine.getMeasuredWidth();
            int lineMeasuredHeight = leftLine.getMeasuredHeight();

            int childLeft = (width - iconMeasuredWidth - titleMeasuredWidth - (HORIZONTAL_MARGIN + lineMeasuredWidth) * 2) / 2;
            int childLineTop = (height - lineMeasuredHeight) / 2;
            leftLine.layout(childLeft, childLineTop, childLeft + lineMeasuredWidth, childLineTop + lineMeasuredHeight);
            icon.layout(childLeft + lineMeasuredWidth + HORIZONTAL_MARGIN, childTop, childLeft + lineMeasuredWidth + HORIZONTAL_MARGIN + iconMeasuredWidth, childTop + iconMeasuredHeight);
            title.layout(childLeft + lineMeasuredWidth + HORIZONTAL_MARGIN + TITLE_MARGIN + iconMeasuredWidth, childTitleTop, childLeft + lineMeasuredWidth + iconMeasuredWidth + titleMeasuredWidth + HORIZONTAL_MARGIN + TITLE_MARGIN, childTitleTop + titleMeasuredHeight);
            rightLine.layout(childLeft + lineMeasuredWidth + HORIZONTAL_MARGIN * 2 + TITLE_MARGIN + iconMeasuredWidth + titleMeasuredWidth, childLineTop, childLeft + lineMeasuredWidth + iconMeasuredWidth + titleMeasuredWidth + lineMeasuredWidth + HORIZONTAL_MARGIN * 2 + TITLE_MARGIN, childLineTop + lineMeasuredHeight);
        } else {
            // Without lines, the icon and title are placed side by side, touching.
            int childLeft = (width - iconMeasuredHeight - titleMeasuredWidth) / 2;
            icon.layout(childLeft, childTop, childLeft + iconMeasuredWidth, iconMeasuredHeight + childTop);
            title.layout(childLeft + iconMeasuredWidth, childTitleTop, childLeft + iconMeasuredWidth + titleMeasuredWidth, childTitleTop + titleMeasuredHeight);
        }

    }

    public void setHasStyleLine(boolean hasStyleLine) {
        // Does nothing when the lines were never created. INVISIBLE keeps them in the layout, and
        // onLayout positions them either way, so the title does not shift.
        if (leftLine == null || rightLine == null) return;
        if (hasStyleLine) {
            leftLine.setVisibility(View.VISIBLE);
            rightLine.setVisibility(View.VISIBLE);
        } else {
            leftLine.setVisibility(View.INVISIBLE);
            rightLine.setVisibility(View.INVISIBLE);
        }
    }

    private void setLineColor(String colorStr) {
        if (leftLine == null || rightLine == null) return;
        // TextUtils.isEmpty treats both null and "" as empty, so either falls back to
        // DEFAULT_LINE_COLOR.
        int color = DisplayUtils.parseColor(TextUtils.isEmpty(colorStr)?DEFAULT_LINE_COLOR:colorStr);
        leftLine.setBackgroundColor(color);
        rightLine.setBackgroundColor(color);
    }

    @CellRender
    public void cellInited(Cell cell) {
        // Stored so hasStyleLine can read the lineColor key later.
        this.cell = cell;
    }

    @CellRender
    public void postBindView(Cell cell) {

    }

    @CellRender
    public void postUnBindView(Cell cell) {

    }

    @CellRender(key = "titleIcon")
    public void titleIcon(String titleIcon) {
        icon.setImageUrl(titleIcon);
    }

    @CellRender(key = "title")
    public void title(String title) {
        this.title.setText(title);
    }

    @CellRender(key = "titleColor")
    public void titleColor(String color) {
        // #333333 is the default passed to FunTextUtils along with the cell's color.
        this.title.setTextColor(FunTextUtils.parseColorOrDefault(color, "#333333"));
    }

    @CellRender(key = "hasStyleLine")
    public void hasStyleLine(boolean hasStyleLine) {
        if (hasStyleLine) {
            setHasStyleLine(true);
            // Uses the cell saved by cellInited, so that call must come first.
            setLineColor(cell.getString(KEY_TITLE_LINE_COLOR));
        } else {
            setHasStyleLine(false);
        }
    }
}
