/*
 * Binds a quick-entry tile made of an icon and a colored title, and cycles icon, color and title
 * through the block's item list whenever its slide layout starts a slide. bindView stores the
 * builder and block, applies margins, tracking tags and content, and registers this object as
 * click listener and slide callback, so onSlideStart depends on an earlier bind. A click sends a
 * top_icon control event with the trace when GlobalConfig.touchsdkOpen is set, then opens the
 * block's action URL.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.fun.view.dynamiclayout.TMFunDynamicSlideLayout;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;

public class FastChannelItem extends ViewItem<TextBlock> implements View.OnClickListener,TMFunDynamicSlideLayout.SlideStartCallback{

    private TextBlock channelInfo;
    private ViewBuilder builder;

    /**
     * Index into items of the frame on screen; a rebind does not reset it.
     */
    private int imageIndex = 0;

    public FastChannelItem(TextBlock tmFunFastChannelInfo) {
        super(tmFunFastChannelInfo,ResourceIds17.Layout2.tm_fun_fast_channel_view_item);
    }

    @Override
    protected boolean bindView(ViewBuilder builder, ViewGroup parent, TextBlock data) {
        this.builder = builder;

        channelInfo = data;
        View fastChannelContainer = builder.findView(ResourceIds17.Id.fast_channel_container);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)fastChannelContainer.getLayoutParams();

        // margin is top, right, bottom, left, reordered for setMargins, so it needs at least four
        // entries.
        params.setMargins(data.style.margin[3], data.style.margin[0], data.style.margin[1], data.style.margin[2]);

        fastChannelContainer.setLayoutParams(params);

        fastChannelContainer.setOnClickListener(this);
        UiHelper.setViewTrackArgs(fastChannelContainer, "top_icon-" + channelInfo.style.x, null);

        HashMap<String, Object> args = new HashMap<String, Object>();
        args.put("trace", channelInfo.trace);
        fastChannelContainer.setTag(-9001, args);

        TMImageView svgIcon =  (TMImageView)builder.findView(ResourceIds17.Id.icon);
        TextView slideText = (TextView)builder.findView(ResourceIds17.Id.text);
        // An empty icon leaves the icon already on a reused view, while color and text always get
        // a value, black and empty by default.
        if(!TextUtils.isEmpty(data.icon)) {
            svgIcon.setRawImageUrl(data.icon);
        }
        if(!TextUtils.isEmpty(data.fontColor)) {
            // A non-empty fontColor must be a string that Color.parseColor accepts, or binding
            // throws.
            slideText.setTextColor(Color.parseColor(data.fontColor));
        }else{
            slideText.setTextColor(Color.BLACK);
        }
        if(!TextUtils.isEmpty(data.title)) {
            slideText.setText(data.title);
        }else{
            slideText.setText("");
        }
        TMFunDynamicSlideLayout slideLayout =  (TMFunDynamicSlideLayout)builder.findView(ResourceIds17.Id.slide_layout);

        slideLayout.setCallback(this);

        if(channelInfo.anim!=null&&channelInfo.items!=null){
            // Slides only when both anim and items exist, with one frame per item.
            slideLayout.setupSlideAnim(fastChannelContainer, channelInfo.anim.animType, channelInfo.items.size(),channelInfo.anim.interval,channelInfo.anim.curveType);
        }
        // Type tag that DynamicLayoutItem.matchesChildren reads when deciding whether to reuse
        // this view.
        builder.getRootView().setTag(ResourceIds17.Id.tag_dynamic_id,data.type);
        return true;
    }

    @Override
    public void onClick(View v) {
        if(GlobalConfig.touchsdkOpen) {
            HashMap<String, Object> args = new HashMap<String, Object>();
            args.put("trace",channelInfo.trace);
            TMStaUtil.sendControlEvent("top_icon", args);
        }
        PageLauncher.openUrl(v.getContext(),channelInfo.action);
    }

    @Override
    public void onSlideStart() {
        TMImageView svgIcon =  (TMImageView)builder.findView(ResourceIds17.Id.icon);
        TextView slideText = (TextView)builder.findView(ResourceIds17.Id.text);
        if(channelInfo.items!=null&&channelInfo.items.size()>0){
            // The index advances before anything is shown, so with two items the slides show item
            // 1 and then item 0; item 0 first appears on the second slide.
            imageIndex++;
            if(imageIndex>=channelInfo.items.size()){
                imageIndex = 0;
            }
            if(!TextUtils.isEmpty(channelInfo.items.get(imageIndex).icon)) {
                svgIcon.setRawImageUrl(channelInfo.items.get(imageIndex).icon);
            }
            if(!TextUtils.isEmpty(channelInfo.items.get(imageIndex).fontColor)) {
                slideText.setTextColor(Color.parseColor(channelInfo.items.get(imageIndex).fontColor));
            }else{
                slideText.setTextColor(Color.BLACK);
            }
            if(!TextUtils.isEmpty(channelInfo.items.get(imageIndex).title)) {
                slideText.setText(channelInfo.items.get(imageIndex).title);
            }else{
                slideText.setText("");
            }

            // anim is read without a check and must exist whenever items do; loop 0 stops sliding
            // when the index wraps to 0, and any other value keeps it on.
            if(channelInfo.anim.loop == 0) {
                if (imageIndex == 0) {
                    TMFunDynamicSlideLayout slideLayout =  (TMFunDynamicSlideLayout)builder.findView(ResourceIds17.Id.slide_layout);
                    slideLayout.setDoSlideAnim(false);
                }
            } else {
                TMFunDynamicSlideLayout slideLayout =  (TMFunDynamicSlideLayout)builder.findView(ResourceIds17.Id.slide_layout);
                slideLayout.setDoSlideAnim(true);
            }

        }
    }
}
