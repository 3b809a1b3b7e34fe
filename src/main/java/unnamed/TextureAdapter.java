/*
 * Binds a list of DesignItem backgrounds to RecyclerView cells showing an image and an optional
 * corner badge. The image uses the item's sketch, falling back to its url; the badge URL comes
 * from the shared watermarkUrls map of WatermarkTagConfig, keyed by the item's tag number.
 * updateItems swaps in a new list and redraws, and cell clicks place the clicked item in the
 * view's tag before calling the listener.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tmall.wireless.ui.widget.TMImageView;

import java.util.List;

/**
 * background image adapter
 */

public class TextureAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;

    private WatermarkTagConfig tagCache;

    public OnPhotoItemListener listener;

    public List<DesignItem> items;

    public TextureAdapter (Activity context, List<DesignItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;

        tagCache = WatermarkTagConfig.getInstance();
    }

    public void updateItems(List<DesignItem> targetItems) {
        // A null or empty list is ignored and the old items stay; a non-empty one is kept by
        // reference.
        if (targetItems != null && targetItems.size() > 0) {
            this.items = targetItems;
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnPhotoItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(ResourceIds17.Layout2.tm_fun_texture_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < 0) {
            return;
        }

        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        DesignItem temp;
        temp = items.get(position);
        if (temp == null) {
            return;
        }

        String url = temp.sketch;

        // Unlike folders there is no child fallback; with neither URL the image view is left
        // unchanged.
        if (TextUtils.isEmpty(url)){
            url = temp.url;
        }

        if (!TextUtils.isEmpty(url)) {
            viewHolder.image.setImageUrl(url);
        }

        // 设置角标
        String tagUrl = null;

            // Only positive tags are looked up.
            if (temp.tag > 0) {
                if (tagCache != null && WatermarkTagConfig.watermarkUrls != null) {
                    tagUrl = WatermarkTagConfig.watermarkUrls.get(temp.tag);
                }
            }

            // Hidden when there is no URL so recycled cells do not keep an old badge.
            if (TextUtils.isEmpty(tagUrl)) {
                viewHolder.cornFlag.setVisibility(View.GONE);
            } else {
                viewHolder.cornFlag.setVisibility(View.VISIBLE);
                viewHolder.cornFlag.setImageUrl(tagUrl);
            }
    }

    @Override
    public int getItemCount() {
        int count;
        if (items != null) {
            count = items.size();
        } else {
            count = 0;
        }
        return count;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TMImageView image;
        public TMImageView cornFlag;// 角标

        public ItemViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(ResourceIds17.Id.image);
            // 设置角标
            cornFlag = itemView.findViewById(ResourceIds17.Id.corn_flag);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Unlike FolderAdapter, the tag is set only when a listener exists.
            if (listener != null) {
                view.setTag(items.get(getPosition()));
                listener.onItemClick(view, getPosition());
            }
        }
    }
}
