/*
 * Shows a list of User rows, each with avatar, display name, an optional stamp image and a follow
 * button. The constructor reads the logged-in user's nick once, and bindView hides the follow
 * button on the row whose userNick equals it. Each follow button holds its User as tag and this
 * adapter as click listener. onClick sends a tracking event picked by the followed flag, then
 * passes the User to the listener with event code 1. onClick uses listener without a check, so
 * setEventListener must be called before the first tap.
 */
package com.tmall.wireless.fun.content;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.ui.ITMUIEventProducer;
import com.tmall.wireless.fun.view.TMFunPostImageView;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;

import unnamed.AccountManager;
import unnamed.AccountManager2;
import unnamed.ResourceIds17;
import unnamed.User;
import unnamed.R;

/**
 * 用户列表，带关注按钮
 */
public class TMFunUserListAdapter extends BaseAdapter implements ITMUIEventProducer, View.OnClickListener {
	private ITMUIEventListener listener;

	private Context context;

	private LayoutInflater inflater;

	private ArrayList<User> userList;
	
	/**
	 * Stays null when nobody is logged in or no user info is available; userNick.equals(null) is
	 * then false, so every row shows the follow button.
	 */
	private String currentUser;

	public TMFunUserListAdapter(Context ctx) {
		context = ctx;
		inflater = LayoutInflater.from(context);
		AccountManager accountMgr = AccountManager2.getInstance();
		if(accountMgr.isLoggedIn() && accountMgr.getUserInfo() != null) {
			currentUser = accountMgr.getUserInfo().userNick;
		}
	}

	/**
	 * Keeps the caller's list reference rather than a copy; passing null makes getCount return 0.
	 */
	public void setUserList(ArrayList<User> userList) {
		this.userList = userList;
		notifyDataSetChanged();
	}

	/**
	 * A null argument is ignored without a refresh; otherwise the list is created if needed and
	 * the items are added at the end.
	 */
	public void appendUserList(ArrayList<User> userList) {
		if (userList != null) {
			if (this.userList == null) {
				this.userList = new ArrayList<User>();
			}
			this.userList.addAll(userList);
			notifyDataSetChanged();
		}
	}

	public int getCount() {
		return userList == null ? 0 : userList.size();
	}

	public User getItem(int position) {
		return userList == null ? null : userList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createViewFromResource(position, convertView, parent, ResourceIds17.Layout2.tm_post_user_list_item);
	}

	/**
	 * Holder pattern: a recycled convertView is assumed to carry the UserViewHolder tag set in the
	 * first branch.
	 */
	private View createViewFromResource(int position, View convertView, ViewGroup parent, int resource) {
		View view;
		UserViewHolder viewHolder;
		if (convertView == null) {
			view = inflater.inflate(resource, parent, false);
			viewHolder = new UserViewHolder();
			viewHolder.followButton = (Button) view.findViewById(ResourceIds17.Id.user_follow_action);
			viewHolder.stampView = (TMFunPostImageView) view.findViewById(ResourceIds17.Id.iv_user_stamp);
			viewHolder.avatarView = (TMFunPostImageView) view.findViewById(ResourceIds17.Id.post_reply_avatar);
			viewHolder.nickView = (TextView) view.findViewById(ResourceIds17.Id.user_nick);
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (UserViewHolder) view.getTag();
		}
		bindView(position, viewHolder);
		return view;
	}

	/**
	 * Holders are reused across users, so every field that varies is set on each call, including
	 * both visibility states of the stamp and the button.
	 */
	private void bindView(int position, UserViewHolder viewHolder) {
		User info = getItem(position);
		if (info != null) {
			viewHolder.avatarView.setShapeType(0);
			viewHolder.avatarView.setFadeIn(false);
			viewHolder.avatarView.setPlaceHoldImageResId(R.Drawable2.tm_fun_top_bar_icon_default);
			viewHolder.avatarView.setErrorImageResId(R.Drawable2.tm_fun_top_bar_icon_default);
			viewHolder.avatarView.setRawImageUrl(info.avatar);
			viewHolder.nickView.setText(info.userDisplayName);
			// The User rides on the button tag so onClick can read its followed state and forward
			// it.
			viewHolder.followButton.setTag(info);
			viewHolder.followButton.setOnClickListener(this);
			if (info.followed) {
				viewHolder.followButton.setText(ResourceIds17.ResourceIds.tm_post_followed);
				viewHolder.followButton.setTextColor(Color.parseColor("#888888"));
				viewHolder.followButton.setBackgroundResource(ResourceIds17.Drawable2.tm_post_gray_selector);
			} else {
				viewHolder.followButton.setText(ResourceIds17.ResourceIds.tm_post_follow_ta);
				viewHolder.followButton.setTextColor(Color.parseColor("#FFFFFF"));
				viewHolder.followButton.setBackgroundResource(ResourceIds17.Drawable2.tm_post_red_selector);
			}
			if(!TextUtils.isEmpty(info.stamp)){
		        viewHolder.stampView.setImageUrl(info.stamp);
		        viewHolder.stampView.setVisibility(View.VISIBLE);
		    } else {
		        viewHolder.stampView.setVisibility(View.GONE);
		    }
			
			if(info.userNick.equals(currentUser)) {
				viewHolder.followButton.setVisibility(View.GONE);
			} else {
				viewHolder.followButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * The event name reflects the state before the tap. The adapter does not change followed
	 * itself; it only reports the tap.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds17.Id.user_follow_action) {
			User info = (User) v.getTag();
			if (info.followed) {
				TMStaUtil.sendControlEvent("UserprofileUnfollow", null);
			} else {
				TMStaUtil.sendControlEvent("UserprofileFollow", null);
			}
			// The listener receives the User from the tag, not the position.
			listener.onTrigger(1, v.getTag());
		}
	}

	@Override
	public void setEventListener(ITMUIEventListener listener) {
		this.listener = listener;
	}

	class UserViewHolder {
		Button followButton;

		TMFunPostImageView stampView;

		TMFunPostImageView avatarView;

		TextView nickView;
	}
}
