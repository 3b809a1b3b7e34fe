/*
 * Shows a section title, a subtitle and an arrow icon, and turns taps on the subtitle or the arrow
 * into navigation. setmoreAction stores the action string in moreAction. Both click listeners read
 * that field only at the moment of the tap, so they use the most recently bound action.
 * NavigationRouter turns that action into an intent, which is started from the tapped view's
 * context.
 */
package com.tmall.wireless.fun.tangram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.NavigationRouter;
import unnamed.ResourceIds17;

/**
 * 标题视图
 */
public class TMFunTitleView extends RelativeLayout {

    private TextView titleTextView;

    private TextView subtitleTextView;

    private TMImageView arrowImageView;

    /**
     * Public, and read by ActionClickListener when a tap happens; it stays null until
     * setmoreAction is called.
     */
    public String moreAction;

    public TMFunTitleView(Context context) {
        this(context, null);
    }

    public TMFunTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMFunTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化视图
     */
    private void initView(Context context) {
        View inflated = inflate(context, ResourceIds17.Layout2.tm_fun_title_view, this);
        titleTextView = (TextView) inflated.findViewById(ResourceIds17.Id.title);
        subtitleTextView = (TextView) inflated.findViewById(ResourceIds17.Id.subtitle);
        arrowImageView = (TMImageView) inflated.findViewById(ResourceIds17.Id.subtitle_arrow);
        arrowImageView.disableDefaultPlaceHold(true);
        // The subtitle and the arrow each get their own listener instance, but both act on the
        // same moreAction, so either tap leads to the same destination.
        subtitleTextView.setOnClickListener(new ActionClickListener());
        arrowImageView.setOnClickListener(new ActionClickListener());
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    @CellRender(a = "title")
    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    /**
     * 设置副标题
     *
     * @param subtitle 副标题
     */
    @CellRender(a = "subTitle")
    public void setSubtitle(String subtitle) {
        subtitleTextView.setText(subtitle);
    }

    /**
     * 设置副标题箭头icon
     *
     * @param arrowUrl 副标题箭头icon
     */
    @CellRender(a = "subTitleIcon")
    public void setArrowImageView(String arrowUrl) {
        arrowImageView.setImageUrl(arrowUrl);
    }

    @CellRender(a = "action")
    public void setmoreAction(String action) {
        moreAction = action;
    }

    /**
     * A non-static inner class, so it can read the enclosing view's moreAction field.
     */
    class ActionClickListener implements View.OnClickListener {

        private ActionClickListener() {
        }

        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            TMBaseIntent intent = NavigationRouter.getInstance().route(context, moreAction);
            // When the router returns no intent for the action, the tap does nothing.
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }
}
