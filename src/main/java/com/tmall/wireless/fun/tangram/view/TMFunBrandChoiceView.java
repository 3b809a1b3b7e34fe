/*
 * Brand tile with a logo, title, fan count and three thumbnails, bound by Tangram through keyed
 * @CellRender setters. initView inflates the layout, then creates three TMImageViews in code and
 * adds them to the TMFunImageGroup in order, so subimgUrl1, 2 and 3 reach the first, second and
 * third child. postBindView sets the click listener and applies the background colour, mask colour
 * and mask alpha from cell params, each with a fallback. cellInited attaches tracking arguments
 * built from the cell id and position.
 */
package com.tmall.wireless.fun.tangram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.fun.tangram.widget.TMFunImageGroup;
import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.Cell;
import unnamed.FunHomeTracker;
import unnamed.FunTextUtils;
import unnamed.ResourceIds17;
import unnamed.UiHelper;

public class TMFunBrandChoiceView extends RelativeLayout {
    private RelativeLayout brandInfoView;
    private TMFunImageGroup imageGroup;
    private TMImageView imageView1;
    private TMImageView imageView2;
    private TMImageView imageView3;
    private TMImageView logoImageView;
    private View maskView;
    private TextView subtitleTextView;
    private TextView titleTextView;

    public TMFunBrandChoiceView(Context context) {
        this(context, null);
    }

    public TMFunBrandChoiceView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TMFunBrandChoiceView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = inflate(context, ResourceIds17.Layout2.tm_fun_brand_choice_view, this);
        this.imageGroup = (TMFunImageGroup) rootView.findViewById(ResourceIds17.Id.image_group);
        this.logoImageView = (TMImageView) rootView.findViewById(ResourceIds17.Id.logo);
        this.titleTextView = (TextView) rootView.findViewById(ResourceIds17.Id.title);
        this.subtitleTextView = (TextView) rootView.findViewById(ResourceIds17.Id.subtitle);
        this.brandInfoView = (RelativeLayout) rootView.findViewById(ResourceIds17.Id.brand_info_view);
        this.maskView = rootView.findViewById(ResourceIds17.Id.mask_view);
        // The thumbnails are not in the layout XML. They are created here, and their order of
        // addition fixes which key fills which slot.
        this.imageView1 = new TMImageView(context);
        this.imageView2 = new TMImageView(context);
        this.imageView3 = new TMImageView(context);
        this.imageGroup.addView(this.imageView1);
        this.imageGroup.addView(this.imageView2);
        this.imageGroup.addView(this.imageView3);
    }

    @CellRender(key = "imgUrl")
    public void setLogoImageView(String imgUrl) {
        this.logoImageView.setImageUrl(imgUrl);
    }

    @CellRender(key = "title")
    public void setTitle(String title) {
        this.titleTextView.setText(title);
    }

    @CellRender(key = "fansNum")
    public void setSubTitle(String fansNum) {
        // fansNum goes through FunTextUtils.formatTenThousand before the localized fans suffix is
        // appended.
        this.subtitleTextView.setText(FunTextUtils.formatTenThousand(fansNum) + getResources().getString(ResourceIds17.ResourceIds.tm_fun_fans));
    }

    @CellRender(key = "subimgUrl1")
    public void setImageView1(String imgUrl) {
        this.imageView1.setImageUrl(imgUrl);
    }

    @CellRender(key = "subimgUrl2")
    public void setImageView2(String imgUrl) {
        this.imageView2.setImageUrl(imgUrl);
    }

    @CellRender(key = "subimgUrl3")
    public void setImageView3(String imgUrl) {
        this.imageView3.setImageUrl(imgUrl);
    }

    @CellRender
    public void postBindView(Cell cell) {
        setOnClickListener(cell);
        // These style params are optional per cell and are read on every bind, so a recycled view
        // picks up the new cell's colours.
        String contentColor = cell.optStringParam("contentColor");
        String maskColor = cell.optStringParam("maskColor");
        double maskAlpha = cell.optDoubleParam("maskAlpha");
        // #F4F4F4 and #000000 are the fallbacks passed to parseColorOrDefault for the info
        // background and the mask.
        this.brandInfoView.setBackgroundColor(FunTextUtils.parseColorOrDefault(contentColor, "#F4F4F4"));
        this.maskView.setBackgroundColor(FunTextUtils.parseColorOrDefault(maskColor, "#000000"));
        // A NaN alpha is replaced by 0.04, so the default mask is 4% opaque. Any other value is
        // cast to float and used as is.
        if (Double.isNaN(maskAlpha)) {
            maskAlpha = 0.04d;
        }
        this.maskView.setAlpha((float) maskAlpha);
    }

    @CellRender
    public void cellInited(Cell cell) {
        // Tracking here is keyed on cell.id, whereas the click supports build their spm from
        // parentId.
        UiHelper.setViewTrackArgs(this, FunHomeTracker.buildCellSpm(cell.id, cell.pos), null);
    }
}
