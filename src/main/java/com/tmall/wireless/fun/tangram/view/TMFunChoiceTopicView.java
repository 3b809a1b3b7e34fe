/*
 * A card for a topic, showing a title, an optional subtitle, a participant count and four images
 * in a TMFunImageGroup. The four image views are created in code and added to the group in fixed
 * order, so subimgUrl1 to subimgUrl4 fill the group's children 0 to 3. Each @CellRender method
 * sets one field from the cell data, and postBindView sends taps on the card to the cell.
 */
package com.tmall.wireless.fun.tangram.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.fun.tangram.widget.TMFunImageGroup;
import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.Cell;
import unnamed.FunTextUtils;
import unnamed.ResourceIds17;

public class TMFunChoiceTopicView extends RelativeLayout {

    private TextView titleTextView;
    private TextView subtitleTextView;
    private TextView joinNumTextView;
    private TMFunImageGroup imageGroup;
    private TMImageView imageView1;
    private TMImageView imageView2;
    private TMImageView imageView3;
    private TMImageView imageView4;

    public TMFunChoiceTopicView(Context context) {
        this(context, null);
    }

    public TMFunChoiceTopicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMFunChoiceTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Must run before any binding method, which all use these fields; the layout is inflated into
     * this view.
     */
    private void initView(Context context) {
        View rootView = inflate(context, ResourceIds17.Layout2.tm_fun_choice_topic_view, this);
        imageGroup = (TMFunImageGroup) rootView.findViewById(ResourceIds17.Id.image_group);
        titleTextView = (TextView) rootView.findViewById(ResourceIds17.Id.title);
        subtitleTextView = (TextView) rootView.findViewById(ResourceIds17.Id.subtitle);
        joinNumTextView = (TextView) rootView.findViewById(ResourceIds17.Id.join_num);

        // The images come from no layout file; the addView order below sets which child slot each
        // URL key fills.
        imageView1 = new TMImageView(context);
        imageView2 = new TMImageView(context);
        imageView3 = new TMImageView(context);
        imageView4 = new TMImageView(context);
        imageGroup.addView(imageView1);
        imageGroup.addView(imageView2);
        imageGroup.addView(imageView3);
        imageGroup.addView(imageView4);
    }

    @CellRender(a = "title")
    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    @CellRender(a = "subTitle")
    public void setSubtitle(String subTitle) {
        // An empty or null subtitle hides the view and clears its text, so an earlier subtitle is
        // not left in it.
        if(TextUtils.isEmpty(subTitle)) {
            subtitleTextView.setVisibility(View.GONE);
            subtitleTextView.setText("");
        } else {
            subtitleTextView.setVisibility(View.VISIBLE);
            subtitleTextView.setText(subTitle);
        }
    }

    @CellRender(a = "joinNum")
    public void setPostNum(String joinNum) {
        // The formatted count is followed by the text of the tm_fun_join_num string resource, with
        // no separator.
        joinNumTextView.setText(FunTextUtils.formatTenThousand(joinNum) + this.getResources().getString(ResourceIds17.ResourceIds.tm_fun_join_num));
    }

    @CellRender(a = "subimgUrl1")
    public void setImageView1(String subimgUrl1){
        imageView1.setImageUrl(subimgUrl1);
    }

    @CellRender(a = "subimgUrl2")
    public void setImageView2(String subimgUrl2){
        imageView2.setImageUrl(subimgUrl2);
    }

    @CellRender(a = "subimgUrl3")
    public void setImageView3(String subimgUrl3){
        imageView3.setImageUrl(subimgUrl3);
    }

    @CellRender(a = "subimgUrl4")
    public void setImageView4(String subimgUrl4){
        imageView4.setImageUrl(subimgUrl4);
    }

    @CellRender
    public void postBindView(Cell cell) {
        // The Cell is the click listener, so a tap anywhere on the card is handled by the cell.
        setOnClickListener(cell);
    }

}
