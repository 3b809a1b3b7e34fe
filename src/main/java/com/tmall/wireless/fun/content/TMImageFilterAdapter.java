/*
 * Shows FilterItem entries as icon plus name, with a corner mark on the entry at selectedPosition.
 * Callers set selectedPosition directly and refresh. getView stores the holder of the marked row
 * in lastViewHolder so a caller can reach that view later. getItem returns the position itself,
 * not the FilterItem.
 */
package com.tmall.wireless.fun.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import unnamed.FilterItem;
import unnamed.ResourceIds17;

public class TMImageFilterAdapter extends BaseAdapter{
	private Context mContext;
	private List<FilterItem> mImageFilterList;
	/**
	 * Defaults to 0, so the first filter is marked until a caller changes it.
	 */
	public int selectedPosition;
	public FilterViewHolder lastViewHolder;

	public TMImageFilterAdapter(Context c, List<FilterItem> list) {
		mContext = c;
		mImageFilterList = list;
	}

	public int getCount() {
		// The list given to the constructor must be non-null.
		return mImageFilterList.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		FilterViewHolder holder;
		if (convertView == null) {
			holder = new FilterViewHolder();
			convertView = View.inflate(mContext, ResourceIds17.Layout2.tm_fun_image_filter_item, null);
			
			holder.iconView = (ImageView) convertView.findViewById(ResourceIds17.Id.imv_icon);
			holder.cornerView = (ImageView) convertView.findViewById(ResourceIds17.Id.imv_corner);
			holder.nameView = (TextView) convertView.findViewById(ResourceIds17.Id.txtv_name);
			convertView.setTag(holder);
		}else{
			holder = (FilterViewHolder) convertView.getTag();
		}

		FilterItem imagetFilter = mImageFilterList.get(position);
		holder.iconView.setImageResource(imagetFilter.imageResId);

		// INVISIBLE rather than GONE keeps the corner's space, so marking a row does not shift its
		// layout.
		if(position == selectedPosition){
			holder.cornerView.setVisibility(View.VISIBLE);
			lastViewHolder = holder;
		}else{
			holder.cornerView.setVisibility(View.INVISIBLE);
		}

		holder.nameView.setText(imagetFilter.filterName);

		return convertView;
	}

	public class FilterViewHolder{
		public ImageView iconView;
		public ImageView cornerView;
		public TextView nameView;
	}
}
