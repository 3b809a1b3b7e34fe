/*
 * Renders one live-stream recommendation card: a cover image, a title and a view counter and a
 * like counter, each filled by a setter that carries a @CellRender key. The views are inflated and
 * looked up once in the constructor, so every setter relies on initView having run. The title and
 * counters hide themselves rather than show empty or rejected values, and postBindView hands taps
 * on the whole card to the bound cell.
 */
package com.tmall.wireless.fun.tangram.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.fun.tangram.widget.TMIconTextView;
import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.Cell;
import unnamed.FunTextUtils;
import unnamed.ResourceIds17;
import unnamed.R;

public class TMLiveRecommendView extends RelativeLayout {

    private TMImageView imageView;
    private TextView titleTextView;

    private TMIconTextView viewNumTextView;
    private TMIconTextView likeNumTextView;

    public TMLiveRecommendView(Context context) {
        this(context, null);
    }

    public TMLiveRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMLiveRecommendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View root = inflate(context, ResourceIds17.Layout2.tm_live_recommend_view, this);
        imageView = (TMImageView) root.findViewById(ResourceIds17.Id.image_view);
        titleTextView = (TextView) root.findViewById(ResourceIds17.Id.title);
        viewNumTextView = (TMIconTextView) root.findViewById(ResourceIds17.Id.view_number);
        likeNumTextView = (TMIconTextView) root.findViewById(ResourceIds17.Id.like_num);
        // Both counters use the same icon-text widget type; only the icon set here tells them
        // apart.
        viewNumTextView.iconImageView.setImageResource(R.Drawable2.tm_live_view_number_icon);
        likeNumTextView.iconImageView.setImageResource(R.Drawable2.tm_live_like_icon);
    }

    @CellRender(a = "imgUrl")
    public void setImageView(String url) {
        imageView.setImageUrl(url);
    }

    @CellRender(a = "title")
    public void setTitle(String title) {
        // TextUtils.isEmpty is true for null as well as an empty string, so a missing title
        // collapses the row instead of leaving a blank gap.
        if (TextUtils.isEmpty(title)) {
            titleTextView.setVisibility(GONE);
        } else {
            titleTextView.setVisibility(VISIBLE);
            titleTextView.setText(title);
        }
    }

    @CellRender(a = "viewNum")
    public void setViewNum(String viewNum) {
        // Any value FunTextUtils does not accept as a positive integer hides the counter; accepted
        // values are shown through formatTenThousand.
        if (!FunTextUtils.isPositiveInteger(viewNum)) {
            viewNumTextView.setVisibility(GONE);
        } else {
            viewNumTextView.setVisibility(VISIBLE);
            viewNumTextView.setText(FunTextUtils.formatTenThousand(viewNum));
        }
    }

    @CellRender(a = "likeNum")
    public void setLikeNum(String likeNum) {
        if (!FunTextUtils.isPositiveInteger(likeNum)) {
            likeNumTextView.setVisibility(GONE);
        } else {
            likeNumTextView.setVisibility(VISIBLE);
            likeNumTextView.setText(FunTextUtils.formatTenThousand(likeNum));
        }
    }

    @CellRender
    public void postBindView(Cell cell) {
        // Passing the cell here compiles only because Cell is a View.OnClickListener, so a tap
        // anywhere on the card goes to the cell.
        setOnClickListener(cell);
    }
}
