/*
 * Renders a talent recommendation card with an avatar under a rounded-corner overlay, a name, a
 * fan count, a description, up to two brand tags and three sub-images inside an image group. Each
 * annotated setter writes one value into the child view it owns. postBindView sets the click
 * handler and the background colour, and cellInited attaches tracking arguments built from the
 * cell's id and position. setTags decides which tags are visible, and onLayout may then hide the
 * second tag if it overruns the card, so the visibility set during binding can change after
 * layout.
 */
package com.tmall.wireless.fun.tangram.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.fun.tangram.widget.TMFunFansTagView;
import com.tmall.wireless.fun.tangram.widget.TMFunImageGroup;
import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.ui.widget.TMImageView;

import org.json.JSONArray;

import unnamed.Cell;
import unnamed.FunHomeTracker;
import unnamed.FunTextUtils;
import unnamed.LogUtils2;
import unnamed.ResourceIds17;
import unnamed.RoundedCornerOverlay;
import unnamed.UiHelper;

/**
 * 达人推荐卡片视图
 */
public class TMFunTalentRecommendView extends RelativeLayout {

    private TMFunImageGroup imageGroup;

    private TMImageView avatarImageView;

    private TextView userNameTextView;

    private TextView fansNumTextView;

    private TMFunFansTagView tagView1;

    private TMFunFansTagView tagView2;

    private TextView descTextView;

    private TMImageView subImageView1;

    private TMImageView subImageView2;

    private TMImageView subImageView3;

    private static final String TAG = "TMFunTalentRecommendView";

    public TMFunTalentRecommendView(Context context) {
        this(context, null);
    }

    public TMFunTalentRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMFunTalentRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化视图
     */
    private void initView(Context context) {
        // Inflating with this view as root attaches the layout to the card and returns the card
        // itself, so every lookup below searches the card's own children.
        View inflated = inflate(context, ResourceIds17.Layout2.tm_fun_talent_recommend_view, this);
        imageGroup = (TMFunImageGroup) inflated.findViewById(ResourceIds17.Id.image_group);
        avatarImageView = (TMImageView) inflated.findViewById(ResourceIds17.Id.user_avatar);
        userNameTextView = (TextView) inflated.findViewById(ResourceIds17.Id.user_name);
        fansNumTextView = (TextView) inflated.findViewById(ResourceIds17.Id.fans_num);
        tagView1 = (TMFunFansTagView) inflated.findViewById(ResourceIds17.Id.tag1);
        tagView2 = (TMFunFansTagView) inflated.findViewById(ResourceIds17.Id.tag2);
        descTextView = (TextView) inflated.findViewById(ResourceIds17.Id.description);
        avatarImageView.addFeature(new RoundedCornerOverlay());

        // The sub-images are created here rather than inflated, and the add order below fixes
        // their positions in the group: subimgUrl1 fills the first child and subimgUrl3 the third.
        subImageView1 = new TMImageView(context);
        subImageView2 = new TMImageView(context);
        subImageView3 = new TMImageView(context);

        imageGroup.addView(subImageView1);
        imageGroup.addView(subImageView2);
        imageGroup.addView(subImageView3);
    }

    /**
     * 设置头像
     *
     * @param avatarUrl 头像地址
     */
    @CellRender(a = "imgUrl")
    public void setUserAvatar(String avatarUrl) {
        avatarImageView.setImageUrl(avatarUrl);
    }

    /**
     * 设置用户名称
     *
     * @param userName 用户名
     */
    @CellRender(a = "title")
    public void setUserName(String userName) {
        userNameTextView.setText(userName);
    }

    /**
     * 设置粉丝数
     *
     * @param fansNum 粉丝数
     */
    @CellRender(a = "fansNum")
    public void setFansNum(String fansNum) {
        // Appends the tm_fun_fans string resource directly after the count returned by
        // FunTextUtils.formatTenThousand, with no separator.
        fansNumTextView.setText(FunTextUtils.formatTenThousand(fansNum) + getResources().getString(ResourceIds17.ResourceIds.tm_fun_fans));
    }

    /**
     * 设置描述
     *
     * @param desc 描述
     */
    @CellRender(a = "subTitle")
    public void setDescription(String desc) {
        descTextView.setText(desc);
    }

    /**
     * 设置品牌标签(最多两个)
     *
     * @param descArray 标签描述
     */
    @CellRender(a = "brandNames")
    public void setTags(JSONArray descArray) {
        // Only the first two entries are ever read, and empty strings count as absent. The
        // non-empty ones among them are shown, filling tagView1 first. Every branch sets the
        // visibility of both views, so a tag shown by an earlier bind cannot linger.
        if (descArray == null) {
            //为空则两个都不显示
            tagView1.setVisibility(GONE);
            tagView2.setVisibility(GONE);
        } else {
            if (descArray.length() == 0) {
                //长度为零干掉所有标签
                tagView1.setVisibility(GONE);
                tagView2.setVisibility(GONE);
            } else if (descArray.length() == 1) {
                String tagStr = descArray.optString(0);
                if (TextUtils.isEmpty(tagStr)) {
                    //长度为1分两种情况：长度为1，但有效数为0；长度为1，但有效数为1
                    tagView1.setVisibility(GONE);
                    tagView2.setVisibility(GONE);
                } else {
                    tagView1.setVisibility(VISIBLE);
                    tagView1.setText(descArray.optString(0));
                    tagView2.setVisibility(GONE);
                }
            } else {
                // Example: for ["", "Sports", "Music"], tagStr1 is empty and tagStr2 is "Sports",
                // so the middle branch shows "Sports" in tagView1, hides tagView2 and ignores
                // "Music".
                String tagStr1 = descArray.optString(0);
                String tagStr2 = descArray.optString(1);
                if (TextUtils.isEmpty(tagStr1) && TextUtils.isEmpty(tagStr2)) {
                    tagView1.setVisibility(GONE);
                    tagView2.setVisibility(GONE);
                } else if (TextUtils.isEmpty(tagStr1) || TextUtils.isEmpty(tagStr2)) {
                    tagView1.setVisibility(VISIBLE);
                    tagView1.setText(TextUtils.isEmpty(tagStr1) ? tagStr2 : tagStr1);
                    tagView2.setVisibility(GONE);
                } else {
                    tagView1.setVisibility(VISIBLE);
                    tagView1.setText(descArray.optString(0));
                    tagView2.setVisibility(VISIBLE);
                    tagView2.setText(descArray.optString(1));
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (tagView2.getVisibility() == VISIBLE) {
            // Bounds come from the layout just done. A second tag whose right edge reaches this
            // card's width is hidden rather than clipped.
            Rect rect = new Rect();
            tagView2.getHitRect(rect);
            // Example: on a 720-pixel-wide card, a second tag whose right edge is at 720 or 730 is
            // hidden, while one ending at 719 stays.
            if (tagView2.getRight() >= getWidth()) {
                tagView2.setVisibility(GONE);
            }
            // The hit rect is filled only for this verbose log line; the decision to hide uses
            // getRight.
            LogUtils2.verbose(TAG, "tagView2: " + rect.left + "," + rect.right + "," + getWidth());
        }
    }

    /**
     * 设置第一个副图
     */
    @CellRender(a = "subimgUrl1")
    public void setSubImageView1(String subImgUrl1) {
        subImageView1.setImageUrl(subImgUrl1);
    }

    /**
     * 设置第二个副图
     */
    @CellRender(a = "subimgUrl2")
    public void setSubImageView2(String subImgUrl2) {
        subImageView2.setImageUrl(subImgUrl2);
    }

    /**
     * 设置第三个副图
     */
    @CellRender(a = "subimgUrl3")
    public void setSubImageView3(String subImgUrl3) {
        subImageView3.setImageUrl(subImgUrl3);
    }

    @CellRender
    public void postBindView(Cell cell) {
        // The cell itself is the click listener, so a tap anywhere on the card is handled by the
        // cell.
        setOnClickListener(cell);
        // Takes the background from the cell's contentColor parameter, with #F4F4F4 passed to
        // parseColorOrDefault as the default.
        setBackgroundColor(FunTextUtils.parseColorOrDefault(cell.optStringParam("contentColor"), "#F4F4F4"));
    }

    @CellRender
    public void cellInited(Cell cell) {
        // Tags the whole card with a tracking value built from the cell's id and position; the
        // third argument is passed as null.
        UiHelper.setViewTrackArgs(this, FunHomeTracker.buildCellSpm(cell.id, cell.pos), null);
    }
}
