/*
 * Binds an image card that has an optional corner badge image and a title, and cycles those three
 * through the block's item list each time its slide layout starts a slide. bindView shows the
 * block's own image, badge and title, stores the builder and block, and registers this object as
 * click listener and slide callback. onSlideStart then reads the stored builder, so it only works
 * after a bind. A click sends an event with the block's trace when GlobalConfig.touchsdkOpen is
 * set, then opens the block's action URL.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.fun.view.dynamiclayout.TMFunDynamicSlideLayout;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;

public class CornerImageItem extends ViewItem<ImageBlock> implements View.OnClickListener,TMFunDynamicSlideLayout.SlideStartCallback{

    private ImageBlock cellInfo;
    private ViewBuilder builder;

    /**
     * Position in items of the frame now shown; bindView does not reset it, so a rebind continues
     * from where sliding left off.
     */
    private int imageIndex = 0;

    public CornerImageItem(ImageBlock tmFunCornerImgCellInfo) {
        super(tmFunCornerImgCellInfo, ResourceIds17.Layout2.tm_fun_corner_img_view_item);
    }

    @Override
    protected boolean bindView(ViewBuilder builder, ViewGroup parent, ImageBlock data) {
        this.builder = builder;

        cellInfo = data;
        View dynamicSlideFront = builder.findView(ResourceIds17.Id.front_container);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)dynamicSlideFront.getLayoutParams();
        // margin holds top, right, bottom, left and is reordered into setMargins' left, top,
        // right, bottom, so it needs at least four entries.
        params.setMargins(data.style.margin[3], data.style.margin[0], data.style.margin[1], data.style.margin[2]);
        dynamicSlideFront.setLayoutParams(params);

        dynamicSlideFront.setOnClickListener(this);
        UiHelper.setViewTrackArgs(dynamicSlideFront, "main_kblist-" + cellInfo.style.x,null);

        HashMap<String, Object> args = new HashMap<String, Object>();
        args.put("trace", cellInfo.trace);
        // Attaches the trace map to the view under tag key -9001.
        dynamicSlideFront.setTag(-9001, args);

        TMImageView cornerImage =   (TMImageView)builder.findView(ResourceIds17.Id.image);
        TMImageView corner =   (TMImageView)builder.findView(ResourceIds17.Id.corner_image);
        TextView title = (TextView)builder.findView(ResourceIds17.Id.title);
        // An empty image keeps whatever image the reused view already shows, while an empty badge
        // or title is hidden instead.
        if(!TextUtils.isEmpty(data.image)){
            cornerImage.setImageUrl(data.image);
        }
        if(!TextUtils.isEmpty(data.tag)){
            corner.setVisibility(View.VISIBLE);
            corner.setRawImageUrl(data.tag);
        }else{
            corner.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(data.title)){
            title.setVisibility(View.GONE);
        }else{
            title.setText(data.title);
            title.setVisibility(View.VISIBLE);
        }
        TMFunDynamicSlideLayout slideLayout =  (TMFunDynamicSlideLayout)builder.findView(ResourceIds17.Id.slide_layout);

        slideLayout.setCallback(this);

        if(cellInfo.anim!=null&&cellInfo.items!=null){
            // One slide frame per item; without both anim and items no slide is set up.
            slideLayout.setupSlideAnim(dynamicSlideFront, cellInfo.anim.animType, cellInfo.items.size(),cellInfo.anim.interval,cellInfo.anim.curveType);
        }

        // Records the block type on the root so DynamicLayoutItem.matchesChildren can tell whether
        // this view can be reused at the same position.
        builder.getRootView().setTag(ResourceIds17.Id.tag_dynamic_id,data.type);
        return true;
    }

    @Override
    public void onClick(View v) {
        if(GlobalConfig.touchsdkOpen) {
            HashMap<String, Object> args = new HashMap<String, Object>();
            args.put("trace",cellInfo.trace);
            TMStaUtil.sendControlEvent("main_kblist", args);
        }

        // The action opens whether or not the event was sent.
        PageLauncher.openUrl(v.getContext(),cellInfo.action);
    }

    @Override
    public void onSlideStart() {
        TMImageView cornerImage =   (TMImageView)builder.findView(ResourceIds17.Id.image);
        TMImageView corner =   (TMImageView)builder.findView(ResourceIds17.Id.corner_image);
        TextView title = (TextView)builder.findView(ResourceIds17.Id.title);
        if(cellInfo.items!=null&&cellInfo.items.size()>0){
            // The index moves before anything is shown, so with three items the slides show items
            // 1, 2, then 0, and bindView's own content stands in before the first slide.
            imageIndex++;
            if(imageIndex>=cellInfo.items.size()){
                imageIndex = 0;
            }
            cornerImage.setImageUrl(cellInfo.items.get(imageIndex).image);
            if(!TextUtils.isEmpty(cellInfo.items.get(imageIndex).tag)){
                corner.setVisibility(View.VISIBLE);
                corner.setRawImageUrl(cellInfo.items.get(imageIndex).tag);
            }else{
                corner.setVisibility(View.GONE);
            }
            if(TextUtils.isEmpty(cellInfo.items.get(imageIndex).title)){
                title.setVisibility(View.GONE);
            }else{
                title.setText(cellInfo.items.get(imageIndex).title);
                title.setVisibility(View.VISIBLE);
            }
            // anim must be non-null whenever items is non-empty. Loop 0 stops sliding once the
            // index wraps to 0, so the items play through once; any other mode keeps sliding.
            if(cellInfo.anim.loop == 0) {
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
