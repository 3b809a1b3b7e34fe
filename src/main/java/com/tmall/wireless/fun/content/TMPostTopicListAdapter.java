/*
 * Supplies the rows of a topic-label list in which position 0 is always a search row and each
 * later position shows the label at index position - 1 of the list given to setLabels. getView
 * picks the layout by position and either inflates a new view or reuses convertView. Topic rows
 * keep their child views in a ViewHolder stored as the view tag, and bindView fills those views
 * from getItem. Thumbnail sizes come from the screen width passed to the constructor.
 * getItemViewType and getViewTypeCount keep recycled search views and topic views apart.
 */
package com.tmall.wireless.fun.content;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.fun.content.datatype.TMLabelInfo;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.ArrayList;
import unnamed.ResourceIds17;


/**
 * Feed流页面TopicList的的Adapter
 * 
 */
public final class TMPostTopicListAdapter extends BaseAdapter {

	/**
	 * This is both the view type and the fixed position of the search row, and TOPIC_ITEM is the
	 * only other type, which is why getViewTypeCount returns 2.
	 */
	private static final int SEARCH_ITEM = 0;

	private static final int TOPIC_ITEM = SEARCH_ITEM + 1;

	private Context context;

	private ArrayList<TMLabelInfo> labels;

	private LayoutInflater inflater;

	private int imgSize;

	private int wndWidth;

	private int marginSize;

	private String searchSuggest;

	public TMPostTopicListAdapter(Context ctx, int scrWidth) {
		context = ctx;
		inflater = LayoutInflater.from(context);
		wndWidth = scrWidth;
		// The margin unit is one ninetieth of the width, so a width of 1080 gives 12.
		marginSize = wndWidth / 90;
		// Four thumbnails share the width left after seven margin units: with 1080, (1080 - 84) /
		// 4 = 249 per side. bindView then adds two units of outer margin on the first and last
		// thumbnails.
		imgSize = (wndWidth - marginSize * 7) / 4;
	}

	public ArrayList<TMLabelInfo> getPosts() {
		return this.labels;
	}

	/**
	 * The reference is stored without a copy, so the controller can append to this same list and
	 * call setLabels again to refresh.
	 */
	public void setLabels(ArrayList<TMLabelInfo> labels) {
		this.labels = labels;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The search row is counted even when no labels are set, so the count is never below 1.
		if (labels == null) {
			return 1;
		}
		return labels.size() + 1;
	}

	@Override
	public TMLabelInfo getItem(int position) {
		// Position 0 and an unset list both give null, so callers must check for it. Other
		// positions shift down by one, and a position past the list's end makes ArrayList.get
		// throw.
		if (position == SEARCH_ITEM || labels == null) {
			return null;
		}

		return labels.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = null;

		if (position == SEARCH_ITEM) {
			view = createSearchItemFromResource(position, convertView, parent,
					ResourceIds17.Layout2.tm_fun_list_item_post_search);
		} else {
			view = createViewFromResource(position, convertView, parent,
					ResourceIds17.Layout2.tm_fun_card_topic_list_item);
		}

		return view;
	}

	private View createSearchItemFromResource(int position, View convertView,
			ViewGroup parent, int resource) {
		View view;

		// Because of getItemViewType, a recycled convertView at this position is always a search
		// row.
		if (convertView == null) {
			view = inflater.inflate(resource, parent, false);
		} else {
			view = convertView;
		}

		// The suggestion text is written only when it is non-empty; otherwise the view keeps
		// whatever text it already shows.
		if (!TextUtils.isEmpty(searchSuggest)) {
			TextView txtSuggest = (TextView) view
					.findViewById(ResourceIds17.Id.txtv_search_suggest);
			txtSuggest.setText(searchSuggest);
		}
		return view;
	}

	private View createViewFromResource(int position, View convertView,
			ViewGroup parent, int resource) {
		View view;
		ViewHolder holder;

		// A ViewHolder is built only for freshly inflated views. A recycled topic view already
		// carries one as its tag.
		if (convertView == null) {
			view = inflater.inflate(resource, parent, false);

			holder = new ViewHolder();
			holder.titleView = (TextView) view
					.findViewById(ResourceIds17.Id.txtv_topic_title);
			holder.summaryView = (TextView) view
					.findViewById(ResourceIds17.Id.txtv_topic_summary);
			holder.picCountView = (TextView) view
					.findViewById(ResourceIds17.Id.txtv_topic_numpic);

			holder.coverView = (TMImageView) view
					.findViewById(ResourceIds17.Id.imv_topic_cover);

			holder.picViews[0] = (TMImageView) view
					.findViewById(ResourceIds17.Id.imv_topic_pic1);
			holder.picViews[1] = (TMImageView) view
					.findViewById(ResourceIds17.Id.imv_topic_pic2);
			holder.picViews[2] = (TMImageView) view
					.findViewById(ResourceIds17.Id.imv_topic_pic3);
			holder.picViews[3] = (TMImageView) view
					.findViewById(ResourceIds17.Id.imv_topic_pic4);
			holder.picListView = view.findViewById(ResourceIds17.Id.ly_topic_piclist);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		// Binding runs for both new and recycled views so that a reused row shows the current
		// item.
		bindView(position, holder);

		return view;
	}

	private void bindView(int position, ViewHolder holder) {

		TMLabelInfo item = getItem(position);

		if (item == null) {
			return;
		}

		// The cover is updated only when a logo URL is present.
		if (!TextUtils.isEmpty(item.logo)) {
			holder.coverView.setImageUrl(item.logo);
		}

		// Layout params are rewritten on every bind. Only the first and last thumbnails get outer
		// margins, each two units wide, which is 24 for a width of 1080.
		if (item.showPictures) {
			holder.picListView.setVisibility(View.VISIBLE);
			String[] url = item.pictures;
			LinearLayout.LayoutParams s1Param = (LinearLayout.LayoutParams) holder.picViews[0]
					.getLayoutParams();
			s1Param.width = imgSize;
			s1Param.height = imgSize;
			s1Param.leftMargin = marginSize * 2;
			holder.picViews[0].setLayoutParams(s1Param);

			LinearLayout.LayoutParams s2Param = (LinearLayout.LayoutParams) holder.picViews[1]
					.getLayoutParams();
			s2Param.width = imgSize;
			s2Param.height = imgSize;
			holder.picViews[1].setLayoutParams(s2Param);

			LinearLayout.LayoutParams s3Param = (LinearLayout.LayoutParams) holder.picViews[2]
					.getLayoutParams();
			s3Param.width = imgSize;
			s3Param.height = imgSize;
			holder.picViews[2].setLayoutParams(s3Param);

			LinearLayout.LayoutParams s4Param = (LinearLayout.LayoutParams) holder.picViews[3]
					.getLayoutParams();
			s4Param.width = imgSize;
			s4Param.height = imgSize;
			s4Param.rightMargin = marginSize * 2;
			holder.picViews[3].setLayoutParams(s4Param);
			// This reads all four slots. A slot stays null when the JSON held fewer than four
			// images.
			for (int i = 0; i < 4; i++) {
				holder.picViews[i].setImageUrl(url[i]);
			}
		} else {
			holder.picListView.setVisibility(View.GONE);
		}

		holder.titleView.setText(item.name);

		// The text is the count followed by the resource string. The view is hidden when the count
		// is zero or less.
		if (item.postCount > 0) {
			holder.picCountView.setVisibility(View.VISIBLE);
			holder.picCountView.setText(item.postCount
					+ context.getString(ResourceIds17.ResourceIds.tm_post_picture_count));
		} else {
			holder.picCountView.setVisibility(View.GONE);
		}

		holder.summaryView.setText(item.description);
	}

	@Override
	public int getItemViewType(int position) {
		if (position == SEARCH_ITEM)
			return SEARCH_ITEM;
		else
			return TOPIC_ITEM;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * Caches a row's child views so that findViewById runs once per inflated row. The four
	 * picViews slots match the four thumbnail ids.
	 */
	static class ViewHolder {
		TextView titleView;

		TMImageView coverView;

		TextView summaryView;

		TextView picCountView;

		TMImageView[] picViews = new TMImageView[4];
		
		View picListView;

		private ViewHolder() {
		}
	}
}
