/*
 * Drives a post-detail list that shows either comments (Reply) or likers (User) in the same
 * ListView, chosen by switchTab. getCount, getItemViewType and getView all branch on the current
 * tab, and an empty tab yields a single placeholder row. Liker rows hold five users each, so a row
 * position maps to a slice of the liker list. Taps on a comment avatar or on a liker cell send
 * model message 103 with the user id stored in the view's tag. When the model's class is exactly
 * TMPostDetailModel, a statistics event is also sent.
 */
package com.tmall.wireless.fun.content;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tmall.wireless.fun.model.TMPostDetailModel;
import com.tmall.wireless.fun.view.TMFunPostImageView;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.EmojiLookup;
import unnamed.Reply;
import unnamed.ResourceIds17;
import unnamed.TimeUtil2;
import unnamed.User;
import unnamed.R;

public class TMFunReplyAndLikerAdapter extends BaseAdapter implements
		View.OnClickListener {

	/**
	 * Post id included in the statistics events sent from onClick.
	 */
	public long mPostID;

	public static final int TAB_TYPE_COMMENT = 0;

	public static final int TAB_TYPE_LIKER = 1;

	/**
	 * Current tab: TAB_TYPE_COMMENT (0) or TAB_TYPE_LIKER (1). It starts on comments.
	 */
	private int mTabType = 0;

	private Context mContext = null;

	private TMModel mModel = null;

	private LayoutInflater mInflater = null;

	private List<Reply> mReplyListData = null;

	private List<User> mLikerListData = null;

	public TMFunReplyAndLikerAdapter(Context ctx, TMModel model) {
		mContext = ctx;
		mModel = model;
		mInflater = LayoutInflater.from(mContext);
	}

	/**
	 * Refreshes the list only when the tab actually changes.
	 */
	public void switchTab(int type) {
		if (mTabType != type) {
			mTabType = type;

			notifyDataSetChanged();
		}
	}

	/**
	 * Inserts at an index in the reply list. ArrayList throws IndexOutOfBoundsException if the
	 * position is greater than the current size.
	 */
	public void addReplyListData(int position, Reply replyInfo) {
		if (mReplyListData == null) {
			mReplyListData = new ArrayList<Reply>();
		}

		mReplyListData.add(position, replyInfo);
		notifyDataSetChanged();
	}

	public void addReplyListDatas(List<Reply> datas) {
		if (mReplyListData == null) {
			mReplyListData = new ArrayList<Reply>();
		}

		mReplyListData.addAll(datas);
		notifyDataSetChanged();
	}

	/**
	 * Removes the first reply equal to the argument, and notifies even when no reply list exists
	 * yet.
	 */
	public void remove(Reply replyInfo) {
		if (mReplyListData != null) {
			mReplyListData.remove(replyInfo);
		}

		notifyDataSetChanged();
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so later add calls modify that same list.
	 */
	public void setReplyListData(List<Reply> data) {
		mReplyListData = data;
		notifyDataSetChanged();
	}

	public void setLikerListData(List<User> datas) {
		mLikerListData = datas;
		notifyDataSetChanged();
	}

	public void addLikerListData(List<User> datas) {
		if (mLikerListData == null) {
			mLikerListData = new ArrayList<User>();
		}

		mLikerListData.addAll(datas);

		notifyDataSetChanged();
	}

	/***
	 * 在指定位置增加点赞用户
	 * 
	 * @param position
	 * @param data
	 */
	public void addLikerData(int position, User data) {
		if (mLikerListData == null) {
			mLikerListData = new ArrayList<User>();
		}

		mLikerListData.add(position, data);

		notifyDataSetChanged();
	}

	/***
	 * 删除点赞
	 * 
	 * @param id
	 */
	public void removeLikerData(long id) {
		// Removes only the first liker whose userId matches. It refreshes only when a liker list
		// exists.
		if (mLikerListData != null) {
			for (int i = 0; i < mLikerListData.size(); i++) {
				if (mLikerListData.get(i).userId == id) {
					mLikerListData.remove(i);
					break;
				}
			}

			notifyDataSetChanged();
		}
	}

	public List<User> getLikerListData() {
		return mLikerListData;
	}

	public int getTabType() {
		return mTabType;
	}

	@Override
	public int getCount() {
		int count = 0;

		if (mTabType == TAB_TYPE_COMMENT) {
			// An empty tab still reports one row, the placeholder built by createEmptyView.
			count = isListDataEmpty(mTabType) ? 1 : mReplyListData.size();
		} else if (mTabType == TAB_TYPE_LIKER) {
			if (isListDataEmpty(mTabType)) {
				count = 1;
			} else {
				// Ceiling division of likers into rows of five. For example, 12 likers give 12 % 5
				// = 2 > 0, so 12 / 5 + 1 = 3 rows; 10 likers give exactly 2 rows.
				count = mLikerListData.size() % 5 > 0 ? mLikerListData.size()
						/ 5 + 1 : mLikerListData.size() / 5;
			}
		}

		return count;
	}

	/**
	 * Any type other than the two tab constants counts as empty.
	 */
	public boolean isListDataEmpty(int type) {
		boolean bEmpty = false;

		if (type == TAB_TYPE_COMMENT) {
			bEmpty = mReplyListData == null || mReplyListData.size() == 0;
		} else if (type == TAB_TYPE_LIKER) {
			bEmpty = mLikerListData == null || mLikerListData.size() == 0;
		} else {
			bEmpty = true;
		}

		return bEmpty;
	}

	@Override
	public Object getItem(int position) {
		Object item = null;

		// Only the comment tab returns an item. On the liker tab this returns null, and
		// bindLikerView reads the liker list directly.
		if (mTabType == TAB_TYPE_COMMENT) {
			if (mReplyListData != null && mReplyListData.size() != 0
					&& position >= 0 && position < mReplyListData.size()) {
				item = mReplyListData.get(position);
			}

		} else if (mTabType == TAB_TYPE_LIKER) {
		}

		return item;
	}

	@Override
	public int getItemViewType(int position) {
		// The view type is the tab type, which matches the two types declared below. Because of
		// this, the ListView only offers a recycled view to rows of the same tab.
		return mTabType;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;

		int tabType = getItemViewType(position);

		// The placeholder is inflated fresh each time and carries no tag. The instanceof checks
		// below therefore never reuse it as a comment or liker row.
		if (isListDataEmpty(tabType)) {
			return createEmptyView(tabType);
		}

		if (tabType == TAB_TYPE_COMMENT) {
			view = createCommentView(position, convertView, parent,
					ResourceIds17.Layout2.tm_fun_item_reply);
		} else {
			view = createLikerView(position, convertView, parent,
					ResourceIds17.Layout2.tm_post_detail_liker_listview_item);
		}

		return view;
	}

	private View createCommentView(int position, View convertView,
			ViewGroup parent, int resource) {
		View view = null;
		CommentViewHolder holder = null;

		if (convertView != null && convertView.getTag() instanceof CommentViewHolder) {
			view = convertView;
			holder = (CommentViewHolder) view.getTag();
		} else {
			view = mInflater.inflate(resource, parent, false);

			holder = new CommentViewHolder();
			holder.avatar = (TMFunPostImageView) view
					.findViewById(ResourceIds17.Id.post_reply_avatar);
			holder.nameText = (TextView) view.findViewById(ResourceIds17.Id.post_reply_name);
			holder.timeText = (TextView) view.findViewById(ResourceIds17.Id.post_reply_time);
			holder.contentText = (TextView) view
					.findViewById(ResourceIds17.Id.post_reply_content);
			holder.parentNameText = (TextView) view
					.findViewById(ResourceIds17.Id.post_parent_reply_name);
			holder.stamp = (TMFunPostImageView) view
					.findViewById(ResourceIds17.Id.iv_user_stamp);

			view.setTag(holder);
		}

		bindCommentView(position, holder);

		return view;
	}

	private View createLikerView(int position, View convertView,
			ViewGroup parent, int resource) {
		View view = null;
		LikerRowHolder holder = null;

		if (convertView != null && convertView.getTag() instanceof LikerRowHolder) {
			view = convertView;
			holder = (LikerRowHolder) view.getTag();
		} else {
			view = mInflater.inflate(resource, parent, false);

			holder = new LikerRowHolder();

			// Every direct child of the liker row layout becomes one cell holder. bindLikerView
			// addresses cells 0 to 4, so the layout needs at least five children.
			ViewGroup viewGroup = (ViewGroup) view;
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				LikerItemHolder itemView = new LikerItemHolder();
				itemView.row = viewGroup.getChildAt(i);
				itemView.avatar = (TMFunPostImageView) itemView.row
						.findViewById(ResourceIds17.Id.post_detail_liker_avatar);
				itemView.stamp = (TMFunPostImageView) itemView.row
						.findViewById(ResourceIds17.Id.post_detail_liker_stamp);
				itemView.nameText = (TextView) itemView.row
						.findViewById(ResourceIds17.Id.post_detail_liker_name);

				holder.items.add(itemView);
			}

			view.setTag(holder);
		}

		bindLikerView(position, holder);

		return view;
	}

	private View createEmptyView(int tabType) {
		TextView view = (TextView) mInflater.inflate(
				ResourceIds17.Layout2.tm_fun_post_detail_empty_view, null);

		view.setText(tabType == TAB_TYPE_COMMENT ? ResourceIds17.ResourceIds.tm_fun_post_has_no_comment
				: ResourceIds17.ResourceIds.tm_fun_post_has_no_liker);
		return view;
	}

	private void bindCommentView(int position, CommentViewHolder holder) {
		Reply info = (Reply) getItem(position);

		if (info != null) {
			holder.nameText.setText(info.replierDisplayName);

			if (!TextUtils.isEmpty(info.parentReplierDisplayName)) {
				// The text is two spaces, "回复", three spaces, then the name. Span 2 to 7 colours
				// "回复" and the three spaces after it in #DD2727, and leaves the name in the
				// default colour.
				String replyInfo = "  " + "回复" + "   "
						+ info.parentReplierDisplayName;
				SpannableString content = new SpannableString(replyInfo);
				ForegroundColorSpan span = new ForegroundColorSpan(
						Color.parseColor("#DD2727"));
				content.setSpan(span, 2, 7, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.parentNameText.setText(content);
			} else {
				// Clears the text so a recycled row does not keep the previous comment's parent
				// name.
				holder.parentNameText.setText("");
			}

			//显示用户印记
			if (!TextUtils.isEmpty(info.replierStamp)) {
				holder.stamp.setImageUrl(info.replierStamp);
				holder.stamp.setVisibility(View.VISIBLE);
			} else {
				holder.stamp.setVisibility(View.GONE);
			}

			// onClick reads the replier id back from this tag as the message payload.
			holder.avatar.setTag(info.replierId);
			holder.avatar.setOnClickListener(this);						
		}

		if (info != null && !TextUtils.isEmpty(info.replierAvatar)) {			
			holder.avatar.setFadeIn(false);
			holder.avatar.setPlaceHoldDrawable(mContext.getResources().getDrawable(R.Drawable2.tm_fun_top_bar_icon_default));
			holder.avatar.setErrorImageResId(R.Drawable2.tm_fun_top_bar_icon_default);
			holder.avatar.setRawImageUrl(info.replierAvatar);
		}

		if (info != null) {
			holder.contentText.setText(EmojiLookup.replaceEmoji(mContext,
					info.text));
		}

		if (info != null) {
			holder.timeText.setText(TimeUtil2.format(info.gmtCreate));
		}

	}

	private void bindLikerView(int position, LikerRowHolder row) {
		int count = mLikerListData.size();
		// Cell i of row position shows the liker at index position * 5 + i; for example, row 2,
		// cell 3 shows liker 13. Cells past the end of the list are made INVISIBLE rather than
		// GONE, so the remaining cells keep their places.
		for (int i = 0; i < 5; i++) {
			int index = position * 5 + i;

			if (index < count) {
				User info = mLikerListData.get(index);

				row.items.get(i).row.setVisibility(View.VISIBLE);
				// The user id goes into the cell's tag for onClick.
				row.items.get(i).row.setTag(info.userId);
				row.items.get(i).row.setOnClickListener(this);

				if (!TextUtils.isEmpty(info.avatar)) {
					row.items.get(i).avatar.setImageUrl(info.avatar);
					row.items.get(i).avatar.setFadeIn(false);
					row.items.get(i).avatar.setPlaceHoldImageResId(R.Drawable2.tm_fun_top_bar_icon_default);
					row.items.get(i).avatar.setErrorImageResId(R.Drawable2.tm_fun_top_bar_icon_default);
				}
                if (!TextUtils.isEmpty(info.stamp)) {
                    row.items.get(i).stamp.setImageUrl(info.stamp);
                    row.items.get(i).stamp.setFadeIn(false);
                }
                // The stamp is hidden when the user has no stamp URL, so a recycled cell does not
                // show another user's stamp.
                row.items.get(i).stamp.setVisibility(TextUtils.isEmpty(info.stamp) ? View.GONE : View.VISIBLE);
				if (!TextUtils.isEmpty(info.userDisplayName)) {
					row.items.get(i).nameText.setText(info.userDisplayName);
				}
			} else {
				row.items.get(i).row.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The view is a comment avatar.
		if (v.getId() == ResourceIds17.Id.post_reply_avatar) {
			// Compares the exact class, so a subclass of TMPostDetailModel takes the branch that
			// sends no statistics event.
			if (mModel.getClass().equals(TMPostDetailModel.class)) {
				mModel.sendMessage(103, v
						.getTag());

				HashMap<String, Object> argsMap = new HashMap<String, Object>();
				argsMap.put("postId", mPostID);
				// The tag value, a user id, is sent under the key userNick.
				argsMap.put("userNick", v.getTag());
				TMStaUtil.sendControlEvent(
						"post_comment_user_avatar", argsMap);
			} else {
				mModel.sendMessage(103, v
						.getTag());
			}
		} else if (v.getId() == ResourceIds17.Id.post_detail_liker_user_1
				|| v.getId() == ResourceIds17.Id.post_detail_liker_user_2
				|| v.getId() == ResourceIds17.Id.post_detail_liker_user_3
				|| v.getId() == ResourceIds17.Id.post_detail_liker_user_4
				|| v.getId() == ResourceIds17.Id.post_detail_liker_user_5) {
			// A liker cell was tapped; its tag holds the userId set in bindLikerView.
			if (mModel.getClass().equals(TMPostDetailModel.class)) {
				mModel.sendMessage(103, v
						.getTag());

				HashMap<String, Object> argsMap = new HashMap<String, Object>();
				argsMap.put("postId", mPostID);
				argsMap.put("userNick", v.getTag());
				TMStaUtil.sendControlEvent(
						"post_like_user_avatar", argsMap);
			} else {
				mModel.sendMessage(103, v
						.getTag());
			}
		}
	}

	/**
	 * Views of one comment row, cached in the row's tag.
	 */
	static class CommentViewHolder {
		TMFunPostImageView avatar;
		TMFunPostImageView stamp;
		TextView nameText;
		TextView timeText;
		TextView contentText;
		TextView parentNameText;

		private CommentViewHolder() {
		}
	}

	static class LikerItemHolder {
		View row;
		TMFunPostImageView avatar;
		TMFunPostImageView stamp;
		TextView nameText;

		private LikerItemHolder() {
		}
	}

	/**
	 * One cell holder per child of a liker row, in child order.
	 */
	static class LikerRowHolder {
		List<LikerItemHolder> items = new ArrayList<LikerItemHolder>();

		private LikerRowHolder() {
		}
	}
}
