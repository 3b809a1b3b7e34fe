/*
 * A RelativeLayout card for one brand: logo, name, fan count, four sub-images with a post count,
 * up to two talent cards and a follow toggle. Methods tagged @CellRender receive the cell field
 * named in their key. cellInited keeps the Cell, and postBindView routes taps on the whole card to
 * it. A tap on the interest image starts a ToggleInterestTask, which sends a pin or unpin request,
 * and PinLabelListener applies or reverts the result. The click handler and the listener both read
 * cell, isAttention and brandID, so cellInited and the brand fields must be bound before the first
 * tap.
 */
package com.tmall.wireless.fun.tangram.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.tangram.network.mtop.TMFunPinLabelRequest;
import com.tmall.wireless.fun.tangram.network.mtop.TMFunUnpinLabelRequest;
import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Cell;
import unnamed.DpUtils;
import unnamed.FunHomeTracker;
import unnamed.FunTextUtils;
import unnamed.GlobalConfig;
import unnamed.ResourceIds17;
import unnamed.R;

public class TMFunBrandView extends RelativeLayout {

    private TMImageView brandImage;
    private TextView brandName;
    private TextView brandFansNum;
    public TMImageView interestImage;
    private TMFunBrandMiddleImageView imageList;
    private TMTalentCardView talentCardView1;
    private TMTalentCardView talentCardView2;
    private View divider;

    public Cell cell;
    /**
     * The current follow state, written by both isAttention setters and by a successful request; a
     * tap reads it to choose between pin and unpin.
     */
    public boolean isAttention;
    public String brandID;

    /**
     * String form of the follow state, kept in step by both isAttention setters: "true"/"false"
     * from the boolean one, the raw value from the string one.
     */
    private String isAttentionStr;

    public TMFunBrandView(Context context) {
        this(context, null);
    }

    public TMFunBrandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMFunBrandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Must run before any binding method, since each of them dereferences these child views;
     * inflate attaches the layout to this view, so the divider can be found on this directly.
     */
    private void initView(Context context) {
        View rootView = inflate(context, ResourceIds17.Layout2.tm_fun_brand_view, this);
        brandImage = (TMImageView) rootView.findViewById(ResourceIds17.Id.brand_image);
        brandName = (TextView) rootView.findViewById(ResourceIds17.Id.brand_name);
        brandFansNum = (TextView) rootView.findViewById(ResourceIds17.Id.brand_fans);
        interestImage = (TMImageView) rootView.findViewById(ResourceIds17.Id.interest_image);
        imageList = (TMFunBrandMiddleImageView) rootView.findViewById(ResourceIds17.Id.image_list);
        talentCardView1 = (TMTalentCardView)rootView.findViewById(ResourceIds17.Id.talent_one);
        talentCardView2 = (TMTalentCardView)rootView.findViewById(ResourceIds17.Id.talent_two);
        divider = findViewById(ResourceIds17.Id.divide_line);
        interestImage.setOnClickListener(new InterestClickListener());
    }

    @CellRender(a = "imgUrl")
    public void setImageUrl(String imgUrl){
        brandImage.setImageUrl(imgUrl);
    }

    @CellRender(a = "title")
    public void setBrandName(String title){
        brandName.setText(title);
    }

    @CellRender(a = "fansNum")
    public void setBrandFansNum(String fansNum){
        // The count passes through FunTextUtils.formatTenThousand and is followed by a fixed
        // suffix.
        brandFansNum.setText(FunTextUtils.formatTenThousand(fansNum) + "粉丝");
    }

    @CellRender(a = "postNum")
    public void setPostNum(String postNum){
        // The post count is shown as text on the fourth sub-image, not as an image.
        imageList.subImage4.postNumTextView.setText(postNum);
    }

    @CellRender(a = "subimgUrl1")
    public void setSubimgUrl1(String subimgUrl1){
        imageList.subImage1.setImageUrl(subimgUrl1);
    }

    @CellRender(a = "subimgUrl2")
    public void setSubimgUrl2(String subimgUrl2){
        imageList.subImage2.setImageUrl(subimgUrl2);
    }

    @CellRender(a = "subimgUrl3")
    public void setSubimgUrl3(String subimgUrl3){
        imageList.subImage3.setImageUrl(subimgUrl3);
    }

    @CellRender(a = "subimgUrl4")
    public void setSubimgUrl4(String subimgUrl4){
        imageList.subImage4.setImageView(subimgUrl4);
    }

    @CellRender(a = "isAttention")
    public void setIsAttention(boolean isAttention){
        // Updates the icon and the string copy so the three views of the state agree.
        this.isAttention = isAttention;
        if(isAttention == false){
            interestImage.setImageResource(ResourceIds17.Drawable2.tm_fun_brand_interest_btn);
            isAttentionStr = "false";
        }else{
            interestImage.setImageResource(ResourceIds17.Drawable2.tm_fun_brand_uninterested_btn);
            isAttentionStr = "true";
        }
    }

    @CellRender(a = "isAttention")
    public void setIsAttentionStr(String isAttention){
        isAttentionStr = isAttention;
        // Only "true" or "1", ignoring case, count as followed; so "TRUE" follows, while "0", "",
        // null or any other text gives the unfollowed icon.
        if(!"true".equalsIgnoreCase(isAttention)&&!"1".equalsIgnoreCase(isAttention)){
            interestImage.setImageResource(ResourceIds17.Drawable2.tm_fun_brand_interest_btn);
            this.isAttention = false;
        }else{
            interestImage.setImageResource(ResourceIds17.Drawable2.tm_fun_brand_uninterested_btn);
            this.isAttention = true;
        }
    }

    @CellRender(a = "brandID")
    public void setBrandId(String brandID){
        this.brandID = brandID;
    }

    @CellRender(a = "talents")
    public void setTalents(JSONArray talents){
        // No talents hides both cards and the divider and drops its top margin to 0; otherwise the
        // divider is shown with a 9dp top margin.
        if(talents == null || talents.length() == 0){
            talentCardView1.setVisibility(GONE);
            talentCardView2.setVisibility(GONE);
            RelativeLayout.LayoutParams lp = (LayoutParams)divider.getLayoutParams();
            lp.topMargin = 0;
            divider.setLayoutParams(lp);
            divider.setVisibility(GONE);
        }else {
            talentCardView1.setVisibility(VISIBLE);
            talentCardView2.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams lp = (LayoutParams)divider.getLayoutParams();
            lp.topMargin = DpUtils.dpToPx(9d);
            divider.setLayoutParams(lp);
            divider.setVisibility(VISIBLE);
            List<TMTalentCardView> talentCardViews = new ArrayList<>();
            // With exactly one talent only the first card is filled and the second is hidden; with
            // two or more both are filled and entries past index 1 are skipped by the bounds check
            // below.
            if(talents.length() == 1){
                talentCardViews.add(talentCardView1);
                talentCardView2.setVisibility(GONE);
            }else{
                talentCardViews.add(talentCardView1);
                talentCardViews.add(talentCardView2);
            }
            for(int i = 0; i < talents.length(); i++){
                JSONObject jsonObject = talents.optJSONObject(i);
                // optString gives "" for a missing key, so absent fields become empty text and an
                // empty tag URL.
                String talentImage = jsonObject.optString("talentImg");
                String talentName = jsonObject.optString("talentName");
                String talentAction = jsonObject.optString("talentAction");
                String talentTagImgUrl = jsonObject.optString("tagUrl");

                if(i >= 0 && i < talentCardViews.size()){
                    talentCardViews.get(i).talentImage.setImageUrl(talentImage);
                    talentCardViews.get(i).talentName.setText(talentName);
                    // An empty tag URL falls back to the bundled default tag drawable.
                    if(TextUtils.isEmpty(talentTagImgUrl)){
                        talentCardViews.get(i).talentTag.setImageResource(R.Drawable2.tm_fun_talent_tag_image);
                    } else {
                        talentCardViews.get(i).talentTag.setImageUrl(talentTagImgUrl);
                    }
                    talentCardViews.get(i).action = talentAction;
                    talentCardViews.get(i).index = i;
                    // brandID is copied at bind time, so setBrandId has to run before setTalents
                    // for the cards to get the current id.
                    talentCardViews.get(i).brandId = brandID;
                    talentCardViews.get(i).nickName = talentName;
                }
            }
        }
    }

    @CellRender
    public void cellInited(Cell cell) {
        this.cell = cell;
    }

    @CellRender
    public void postBindView(Cell cell) {
        // The Cell is itself the click listener, so a tap anywhere on the card outside the
        // interest image is handled by the cell.
        setOnClickListener(cell);
    }

    /**
     * Requests the opposite of the current state but leaves isAttention unchanged until the
     * request succeeds; the cell gets the requested value at once, and the failure paths write the
     * old value back.
     */
    class InterestClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            new ToggleInterestTask(FunTextUtils.parseLongOrZero(brandID), !isAttention).execute();
            cell.addBizParam("isAttention", !isAttention);
        }
    }

    // Pins or unpins the brand label, depending on the requested state.
    class ToggleInterestTask extends TMAsyncTask<Object, Void, Object> {
        private long labelId;
        private boolean pin;

        public ToggleInterestTask(long brandId, boolean pin) {
            this.labelId = brandId;
            this.pin = pin;
        }

        /**
         * syncRequest blocks this background thread until the call returns, and the outcome is
         * delivered only to PinLabelListener; the task returns null and gives no result of its
         * own.
         */
        protected Object doInBackground(Object... params) {
            if(pin){
                TMFunPinLabelRequest request = new TMFunPinLabelRequest();
                request.labelId = this.labelId;
                RemoteBusiness refer = RemoteBusiness.build(request, GlobalConfig.channelTag).registeListener(new PinLabelListener(pin));
                refer.syncRequest();
            }else{
                TMFunUnpinLabelRequest request = new TMFunUnpinLabelRequest();
                request.labelId = this.labelId;
                RemoteBusiness refer = RemoteBusiness.build(request, GlobalConfig.channelTag).registeListener(new PinLabelListener(pin));
                refer.syncRequest();
            }
            return null;
        }
    }

    /**
     * Receives the outcome of one pin or unpin call; pin is the state that was requested.
     */
    class PinLabelListener implements IRemoteBaseListener {
        private boolean pin;

        PinLabelListener(boolean pin) {
            this.pin = pin;
        }

        public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            // A missing response or one whose API result is not a success counts as failure. For
            // example, if unfollowed (false), a tap sets the cell param to true; a failed pin
            // resets it to false.
            if (mtopResponse == null || !mtopResponse.isApiSuccess()) {
                cell.addBizParam("isAttention", isAttention);
                return;
            }

            // Applies the requested state and reports the new state to the tracker.
            if (!pin){
                interestImage.setImageResource(ResourceIds17.Drawable2.tm_fun_brand_interest_btn);
                isAttention = false;
                FunHomeTracker.trackPinLabel(false);
            }else{
                interestImage.setImageResource(ResourceIds17.Drawable2.tm_fun_brand_uninterested_btn);
                isAttention = true;
                FunHomeTracker.trackPinLabel(true);
            }
        }

        @Override
        public void onError(int i, MtopResponse mtopResponse, Object o) {
            // A network or business error reverts the cell param the same way as a failed success
            // callback.
            cell.addBizParam("isAttention", isAttention);
        }

        @Override
        public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
            // System errors are handled like any other failure: the cell param goes back to the
            // unchanged isAttention.
            cell.addBizParam("isAttention", isAttention);
        }
    }
}
