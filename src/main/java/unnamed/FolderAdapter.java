/*
 * Binds a list of DesignItem folders to RecyclerView rows, each showing a cover image, a title and
 * an optional corner badge. The cover comes from the folder's own sketch or url, falling back to
 * its first watermark child. The badge URL is looked up by the item's tag number in the shared
 * watermarkUrls map of WatermarkTagConfig. Row clicks put the clicked DesignItem into the view's
 * tag before passing view and position to the listener.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tmall.wireless.ui.widget.TMImageView;

import java.util.List;

/**
 * Folder Adapter
 *
 */

public class FolderAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;

    /**
     * Fetched once in the constructor and only checked for null before the static watermarkUrls
     * map is read.
     */
    private WatermarkTagConfig tagCache;

    public OnPhotoItemListener listener;

    public List<DesignItem> folders;

    public FolderAdapter(Activity context, List<DesignItem> folders) {
        this.inflater = LayoutInflater.from(context);

        this.folders = folders;

        tagCache = WatermarkTagConfig.getInstance();
    }

    public void setOnItemClickListener(OnPhotoItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(ResourceIds17.Layout2.tm_fun_texture_folder_item, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < 0) {
            return;
        }

        FolderViewHolder viewHolder = (FolderViewHolder) holder;

        DesignItem temp;
        temp = folders.get(position);
        if (temp == null) {
            return;
        }

        // Cover order is folder sketch, folder url, first child's sketch, first child's url; e.g.
        // a folder with empty sketch and url whose first child has only a url uses that child url.
        String url = temp.sketch;

        //如果folder没有url属性，取自己第一个child的url作为自己的
        if (TextUtils.isEmpty(url)){
            url = temp.url;
            if (TextUtils.isEmpty(url)) {
                if (temp.watermarks!= null && temp.watermarks.size() > 0) {
                    final DesignItem child = temp.watermarks.get(0);
                    url = child.sketch;
                    if (TextUtils.isEmpty(url)) {
                        url = child.url;
                    }
                }
            }
        }

        // When every source is empty no URL is set, so the image view keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(url)) {
            viewHolder.image.setImageUrl(url);
        }

        viewHolder.folderName.setText(temp.title);


        // 设置角标
        String tagUrl = null;
        // Tags of zero or below mean no badge; the map is read only for positive tags.
        if (temp.tag > 0) {
            if (tagCache != null && WatermarkTagConfig.watermarkUrls != null) {
                tagUrl = WatermarkTagConfig.watermarkUrls.get(temp.tag);
            }
        }
        // Visibility is set on both branches so a recycled row does not keep an old badge.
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
        // A null list gives zero rows.
        if (folders != null) {
            count = folders.size();
        } else {
            count = 0;
        }
        return count;
    }

    class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TMImageView image;
        public TextView folderName;
        public TMImageView cornFlag;

        public FolderViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(ResourceIds17.Id.image);
            folderName = itemView.findViewById(ResourceIds17.Id.folder_name);
            // 设置角标
            cornFlag = itemView.findViewById(ResourceIds17.Id.corn_flag);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tag is set before the listener check, so it is set even when no listener is
            // registered.
            view.setTag(folders.get(getPosition()));
            if (listener != null) {
                listener.onItemClick(view, getPosition());
            }
        }
    }

}
