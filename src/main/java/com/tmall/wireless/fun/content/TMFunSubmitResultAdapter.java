/*
 * Lists albums (AlbumItem) with a cover image, a name and an icon shown when the album's exist
 * flag is true. setSelectList fills the list, replacing it for the first page and appending for
 * later pages. A tap on a cover or title sends EVENT_ADD_TO_ALBUM to the UI listener, with the row
 * position as the payload.
 */
package com.tmall.wireless.fun.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumItem;
import unnamed.ResourceIds17;

public final class TMFunSubmitResultAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Event code sent with the tapped row position. The field is public and static but not final.
     */
    public static int             EVENT_ADD_TO_ALBUM = 1;

    private Context               mContext;
    private ITMUIEventListener    mUIEventListener;
    private LayoutInflater        mInflater;

    private String                mPostImageURL;

    /**
     * Album rows in display order. The field is public, so it can also be read or replaced
     * directly.
     */
    public List<AlbumItem> mAlbumInfos;

    public TMFunSubmitResultAdapter(Context context, ITMUIEventListener uiEventListener){

        mContext = context;
        mUIEventListener = uiEventListener;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {

        return mAlbumInfos == null ? 0 : mAlbumInfos.size();
    }

    @Override
    public AlbumItem getItem(int position) {

        // Throws IndexOutOfBoundsException if the list exists and the position is out of range.
        return mAlbumInfos == null ? null : mAlbumInfos.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return createItemFromResource(position, convertView, parent, ResourceIds17.Layout2.tm_fun_submit_result_item);
    }

    static class SubmitItemViewHolder{

        public TMImageView image;
        public TextView    titleText;
        public View        alreadyAddIcon;

        private SubmitItemViewHolder(){
        }
    }

    private View createItemFromResource(int position, View convertView, ViewGroup parent,
                                        int resource){

        View view;
        SubmitItemViewHolder holder;
        // Click listeners are set only once, when the row is inflated. The position tags below are
        // refreshed on every bind, so a recycled row reports its current position.
        if(convertView == null){
            view = mInflater.inflate(resource, parent, false);
            holder = new SubmitItemViewHolder();
            holder.image = (TMImageView) view.findViewById(ResourceIds17.Id.item_image);
            holder.image.setOnClickListener(this);

            holder.titleText = (TextView) view.findViewById(ResourceIds17.Id.item_title);
            holder.titleText.setOnClickListener(this);

            holder.alreadyAddIcon = view.findViewById(ResourceIds17.Id.item_already_add_icon);

            view.setTag(holder);
        }else{
            view = convertView;
            holder = (SubmitItemViewHolder) view.getTag();
        }
        holder.image.setTag(position);
        holder.titleText.setTag(position);

        // Reads the list directly, so it must be non-null whenever getCount is positive, which
        // getCount itself ensures.
        AlbumItem info = mAlbumInfos.get(position);
        holder.image.setImageUrl(info.cover);
        holder.titleText.setText(info.name);

        // INVISIBLE keeps the icon's space in the layout, so rows line up whether or not the album
        // already exists.
        if(!info.exist){
            holder.alreadyAddIcon.setVisibility(View.INVISIBLE);
        }else{
            holder.alreadyAddIcon.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * For the first page, the list is cleared and then filled with the new albums; for later
     * pages, the new albums are appended. The list is created on the first call.
     */
    public void setSelectList(List<AlbumItem> albums, boolean firstPage){
        if (mAlbumInfos == null) {
            mAlbumInfos = new ArrayList<AlbumItem>();
        }
        if(firstPage){
            if (!mAlbumInfos.isEmpty()) {
                mAlbumInfos.clear();
            }
            for(AlbumItem post:albums){
                mAlbumInfos.add(post);
            }
        }else{
            for(AlbumItem post:albums){

                mAlbumInfos.add(post);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds17.Id.item_image || v.getId() == ResourceIds17.Id.item_title) {
            // The tag holds the row position set during binding. The listener receives it boxed as
            // an Integer.
            mUIEventListener.onTrigger(EVENT_ADD_TO_ALBUM, (Integer)v.getTag());
        }
    }

    public void setImageUrl(String imageUrl){
        mPostImageURL = imageUrl;
    }
}
