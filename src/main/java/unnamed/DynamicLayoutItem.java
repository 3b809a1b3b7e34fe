/*
 * Lays a section's child blocks out on a grid of columns and rows, taking frame, background color,
 * minimum height and an optional staggered slide animation from the section style. The constructor
 * turns the section's blocks into child view items once. bindView sizes the grid, then either
 * rebinds the existing child views in place when their count and type tags match, or clears the
 * grid and inflates fresh ones. When no height can be worked out before layout, a one-shot global
 * layout listener measures it once the view has a width. A click on the root opens the section's
 * action URL.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.tmall.wireless.fun.view.dynamiclayout.TMFunDynamicLayout;

import java.util.List;

public class DynamicLayoutItem extends ViewItem<Section> implements View.OnClickListener {
    /**
     * One item per section block, in the same order, built by ViewItemFactory.createItems; null
     * when the section is null.
     */
    public List<ViewItem> children;
    /**
     * Subclasses may switch these on before bindView, which passes them straight to the grid.
     */
    protected boolean showDashDivider = false;
    protected boolean showFrame = false;

    public DynamicLayoutItem(Section tmFunDynamicLayoutInfo,int layoutResId) {
        super(tmFunDynamicLayoutInfo, layoutResId);
        if(tmFunDynamicLayoutInfo!=null)children = ViewItemFactory.createItems(tmFunDynamicLayoutInfo.items);
    }

    public DynamicLayoutItem(Section tmFunDynamicLayoutInfo) {
        this(tmFunDynamicLayoutInfo, ResourceIds17.Layout2.tm_fun_dynamic_view_group);
    }

    @Override
    public boolean bindView(ViewBuilder builder, ViewGroup parent, Section data) {
        builder.getRootView().setOnClickListener(this);
        final TMFunDynamicLayout dynamicLayout = (TMFunDynamicLayout)builder.findView(ResourceIds17.Id.dynamic_layout);
        ViewGroup dynamicParent = (ViewGroup)builder.findView(ResourceIds17.Id.dynamic_parent);

        dynamicLayout.setShowFrame(showFrame);
        dynamicLayout.setFrameColor(data.style.frameColor);
        // bgColor must be a color string that Color.parseColor accepts, or binding throws.
        dynamicLayout.setBackgroundColor(Color.parseColor(data.style.bgColor));
        dynamicLayout.setMinimumHeight(ScreenMetrics.dpToPx(null, data.style.height));
        dynamicLayout.setCellCount(data.style.columns, data.style.rows);
        if(data.anim!=null){
            SlideDelayCalculator animController = new SlideDelayCalculator(data.anim.duration,data.anim.rowDelay,data.anim.columnDelay);
            dynamicLayout.setAnimationController(animController);
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)dynamicLayout.getLayoutParams();

        // Starts at height in px and grows to the tallest child height times the row count.
        int totalHeight = ScreenMetrics.dpToPx(null, data.style.height);
        int totalChildSize = children.size();
        for (int i = 0; i < totalChildSize; i++) {
            ViewItem item = children.get(i);
            Block info = (Block)item.getData();
            int tempHeight = 0;
            // A textSize in (0, 1] is a fraction of one column's width, otherwise a height in dp;
            // e.g. width 720 over 4 columns gives 180, times 0.5 gives 90 px.
            if(0.0f<info.textSize&&info.textSize<=1.0f){
                tempHeight = (int)(dynamicLayout.getWidth()/data.style.columns*info.textSize);
            }else{
                tempHeight = ScreenMetrics.dpToPx(null, info.textSize);
            }
            // With 2 rows a 90 px child needs 180 px, which is used only if it exceeds the base
            // height.
            totalHeight = Math.max(tempHeight*data.style.rows,totalHeight);

        }

        params.height = totalHeight;
        // Zero when height and every child height are 0, e.g. fractional sizes on a view not
        // yet measured. The height is then computed once more after layout.
        if(params.height ==0){
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // Fires after layout has given the grid a real width, so fractional heights become
            // non-zero, then removes itself so it runs only once.
            dynamicLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) dynamicLayout.getLayoutParams();

                    int maxSubItemHeight = 0;
                    int totalChildSize = children.size();
                    for (int i = 0; i < totalChildSize; i++) {
                        ViewItem item = children.get(i);
                        Block info = (Block)item.getData();
                        int tempHeight = 0;
                        if(0.0f<info.textSize&&info.textSize<=1.0f){
                            tempHeight = (int)(dynamicLayout.getWidth()/data.style.columns*info.textSize);
                        }else{
                            tempHeight = ScreenMetrics.dpToPx(null, info.textSize);
                        }
                        maxSubItemHeight = Math.max(tempHeight,maxSubItemHeight);
                    }
                    // Unlike the first pass, height is not applied here.
                    p.height = maxSubItemHeight*data.style.rows;
                    dynamicLayout.setLayoutParams(p);
                    // The removal method was renamed at API 16, and the older name serves earlier
                    // releases.
                    if (Build.VERSION.SDK_INT > 15) {
                        dynamicLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        dynamicLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }



        // The margins, top, right, bottom, left, become the parent's padding.
        dynamicParent.setPadding(data.style.margin[3], data.style.margin[0], data.style.margin[1], data.style.margin[2]);

        dynamicLayout.setLayoutParams(params);
        // Reuse keeps each child's builder, since getView hands the old child in as convertView.
        if(matchesChildren(data,dynamicLayout)){
            int size = children.size();
            for(int i = 0;i<size;i++){
                ViewItem item = children.get(i);
                Block info = (Block)item.getData();
                View view = item.getView(dynamicLayout.getChildAt(i),dynamicLayout);
                // Each child's cell position and span come from its block style.
                TMFunDynamicLayout.LayoutParams p = new TMFunDynamicLayout.LayoutParams(info.style.x, info.style.y,
                        info.style.spanX, info.style.spanY);
                view.setLayoutParams(p);
            }
        }else{
            // Counts or types differ, so every child view is inflated anew and added with its cell
            // params.
            dynamicLayout.removeAllViews();
            int size = children.size();
            for(int i = 0;i<size;i++){
                ViewItem item = children.get(i);
                Block info = (Block)item.getData();
                View view = item.getView(null,dynamicLayout);
                TMFunDynamicLayout.LayoutParams p = new TMFunDynamicLayout.LayoutParams(info.style.x, info.style.y,
                        info.style.spanX, info.style.spanY);
                dynamicLayout.addView(view, p);
            }
        }
        dynamicLayout.setShowDashDivider(showDashDivider);
        return true;
    }

    /**
     * True only when the grid holds exactly one child per item and each child's tag_dynamic_id tag
     * equals the type of the section item at the same index; an empty grid matches an empty
     * children list.
     */
    protected boolean matchesChildren(Section data,TMFunDynamicLayout layout) {
        boolean res = true;
        final int count = layout.getChildCount();
        if(count==children.size()){
            for (int i = 0; i < count; i++) {
                Object obj = layout.getChildAt(i).getTag(ResourceIds17.Id.tag_dynamic_id);
                if (obj == null||(Integer)obj !=data.items.get(i).type){
                    res = false;
                    break;
                }

            }
        }else{
            res = false;
        }
        return res;
    }

    @Override
    public void onClick(View v) {
        PageLauncher.openUrl(v.getContext(),data.action);
    }
}
