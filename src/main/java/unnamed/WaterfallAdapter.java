/*
 * RecyclerView adapter for a waterfall list of post cards. addItems and addBoundItems copy each
 * Post into a WaterfallItem and append it, and removeItem deletes one; all three rebind the whole
 * list with notifyDataSetChanged. onBindViewHolder fills a single view type from the item at each
 * position: picture or invalid placeholder, optional title, like and comment counts, topic text
 * and the adapter-wide delete icon flag.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.fun.view.TMFunPostImageView;
import com.tmall.wireless.fun.view.TMPostLinkTextView;

import java.util.ArrayList;

public class WaterfallAdapter extends android.support.v7.widget.RecyclerView.Adapter {

    public ArrayList<WaterfallItem> items;
    /**
     * Applies to every row, and takes effect on rows already shown only after they rebind.
     */
    public boolean showDeleteIcon = false;
    public boolean enabled = true;
    private Context context;
    private int itemWidth;
    /**
     * Zero means onBindViewHolder leaves the topic view's buriedPointPage as it was.
     */
    private int buriedPointFlag = 0;

    public WaterfallAdapter(Context context, ITMUIEventListener listener) {
        init(context, listener);
    }

    
    private void init(Context context, ITMUIEventListener listener) {
        this.context = context;
        int width = ScreenMetrics.getCurrentScreenWidth();
        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        float d = dm.density;
        // Half the screen width less 24 dp, plus 4 pixels: a 1080-pixel screen at density 3 gives
        // (1080 - 72) / 2 + 4 = 508.
        this.itemWidth = (int)((width - 24*d) /2 +4);
        this.items = new ArrayList<WaterfallItem>();
    }

    /**
     * Appends to the existing items without clearing them; fields are copied under different
     * names, for example collectCount into type.
     */
    public void addItems(ArrayList<Post> data){
        for (int i = 0, len = data.size(); i < len; i++) {
            WaterfallItem item = new WaterfallItem();
            Post node = data.get(i);
            item.id = node.postId;
            item.picUrl = node.image;
            item.invalid = node.deleted;
            item.likeNum = node.likeCount;
            item.commentNum = node.replyCount;
            item.type = node.collectCount;
            item.title = node.text;
            item.subtitle = node.relevantIcon;
            item.tag = node.relevantAction;
            item.linkUrl = node.relevantAlbumLink;
            item.topicName = node.relevantOfficialActivities;
            item.pinned = node.isSelectTagFlag;
            items.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Same as addItems except the title comes from recommendation instead of text.
     */
    public void addBoundItems(ArrayList<Post> data){
        for (int i = 0, len = data.size(); i < len; i++) {
            WaterfallItem item = new WaterfallItem();
            Post node = data.get(i);
            item.id = node.postId;
            item.picUrl = node.image;
            item.invalid = node.deleted;
            item.likeNum = node.likeCount;
            item.commentNum = node.replyCount;
            item.type = node.collectCount;
            item.title = node.recommendation;
            item.subtitle = node.relevantIcon;
            item.tag = node.relevantAction;
            item.linkUrl = node.relevantAlbumLink;
            item.topicName = node.relevantOfficialActivities;
            item.pinned = node.isSelectTagFlag;
            items.add(item);
        }
        notifyDataSetChanged();
    }

    public int getItemCount(){
        if(items == null){
            return 0;
        }

        return items.size();
    }

    public WaterfallItem getItem(int position){
        // Any position past the end gives null instead of throwing.
        if (items != null && position <= items.size()-1) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one layout is inflated, matching getItemViewType's constant 0.
        View rootView = LayoutInflater.from(context).inflate(ResourceIds17.Layout2.tm_fun_select_list_waterfall_item, null);
        WaterfallViewHolder viewHolder = new WaterfallViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WaterfallViewHolder viewHolder = (WaterfallViewHolder)holder;
        if(items == null){
            return;
        }
        WaterfallItem dataObject = items.get(position);
        if (dataObject != null) {
            // Invalid items show a fixed placeholder and never load picUrl.
            if (dataObject.invalid) {
                viewHolder.picView.setImageResource(ResourceIds17.Drawable2.tm_post_select_list_invalid_picture);
            } else {
                viewHolder.picView.setImageUrl(dataObject.picUrl);
            }

            // A null or empty title hides the view, and a bound one shows it again, so recycled
            // rows stay correct.
            if (dataObject.title == null || dataObject.title.isEmpty()) {
                viewHolder.titleView.setVisibility(View.GONE);
            } else {
                viewHolder.titleView.setVisibility(View.VISIBLE);
                viewHolder.titleView.setText(dataObject.title);
            }

            if (this.showDeleteIcon) {
                viewHolder.deleteIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.deleteIcon.setVisibility(View.GONE);
            }
            viewHolder.likeNumView.setText(String.valueOf(dataObject.likeNum));
            viewHolder.commentNumView.setText(String.valueOf(dataObject.commentNum));

            // The separator line and topic view are shown or hidden together.
            if (dataObject.topicName == null || dataObject.topicName.isEmpty()) {
                viewHolder.lineView.setVisibility(View.GONE);
                viewHolder.topicView.setVisibility(View.GONE);
            } else {
                viewHolder.lineView.setVisibility(View.VISIBLE);
                viewHolder.topicView.setVisibility(View.VISIBLE);
                viewHolder.topicView.setText(dataObject.topicName);
            }

            // Runs after the plain setText above, so the rich string replaces that text for any
            // non-empty topic.
            if (!TextUtils.isEmpty(dataObject.topicName)){
                viewHolder.topicView.setVisibility(View.VISIBLE);
                viewHolder.topicView.setRichString(dataObject.topicName);
            }
            if (buriedPointFlag != 0){
                viewHolder.topicView.buriedPointPage = buriedPointFlag;
            }
        }
    }

    public int getItemViewType(int position){
        return 0;
    }

    public class WaterfallViewHolder extends RecyclerView.ViewHolder{
        public TMFunPostImageView picView;

        public ImageView deleteIcon;

        public TextView titleView;

        public TextView likeNumView;

        public TextView commentNumView;

        public ImageView lineView;

        public TMPostLinkTextView topicView;

        public WaterfallViewHolder(View itemView) {
            super(itemView);
            picView = (TMFunPostImageView)itemView.findViewById(ResourceIds17.Id.waterfall_list_item_pic);
            deleteIcon = (ImageView)itemView.findViewById(ResourceIds17.Id.waterfall_list_item_delete_icon);
            titleView = (TextView)itemView.findViewById(ResourceIds17.Id.waterfall_list_item_title);
            likeNumView = (TextView)itemView.findViewById(ResourceIds17.Id.waterfall_list_item_like_num);
            commentNumView = (TextView)itemView.findViewById(ResourceIds17.Id.waterfall_list_item_comment_num);
            lineView = (ImageView)itemView.findViewById(ResourceIds17.Id.waterfall_list_item_line);
            topicView = (TMPostLinkTextView)itemView.findViewById(ResourceIds17.Id.waterfall_list_item_topic_name);
        }
    }



    public void removeItem(int position) {
        // Position must be within range, and the whole list is rebound afterwards.
        items.remove(position);
        this.notifyDataSetChanged();
    }

    public void setBuriedPointFlag(int buriedPointFlag) {
        this.buriedPointFlag = buriedPointFlag;
    }


    /**
     * Plain holder filled by addItems or addBoundItems; invalid items are drawn with the
     * placeholder picture.
     */
    public static class WaterfallItem {
        public long id;

        public String picUrl;

        public boolean invalid;

        public long likeNum;

        public long commentNum;

        public int type;

        public String title;

        public String subtitle;

        public String tag;

        public String topicName;

        public String linkUrl;

        public boolean pinned;

    }
}
