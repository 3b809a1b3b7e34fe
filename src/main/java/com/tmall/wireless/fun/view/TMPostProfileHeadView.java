/*
 * Profile header for a user's post pages: the constructor inflates the layout and caches child
 * views. bindView fills the avatar, name, sex icon, badge, follower counts, follow-button state,
 * introduction and tab counts from a UserProfile and attaches this view as click listener. onClick
 * maps taps to event codes for the listener given to setEventListener and logs statistics for list
 * and tab taps. Tab events carry the tab number (5, 1, 2 or 3) that the owner passes back to
 * updateTab to highlight it. mProfileInfo is kept from bindView so that fans and likes taps can be
 * ignored when their count is zero, and mSummaryExpanded tracks the introduction's expand toggle.
 */
package com.tmall.wireless.fun.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.ui.ITMUIEventProducer;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.util.TMStaUtil;

import unnamed.R;
import unnamed.UserProfile;
import unnamed.ResourceIds17;

public class TMPostProfileHeadView extends RelativeLayout implements
		View.OnClickListener, ITMUIEventProducer {

	/**
	 * Event codes sent as the first argument of onTrigger; tab events carry an Integer tab number,
	 * user-list events a Boolean, and the rest null.
	 */
	public static final int EVENT_TAB_CLICK = 0x00000001;
	public static final int EVENT_ACTION_CLICK = 0x00000002;
	public static final int EVENT_USER_LIST = 0x00000003;
	public static final int EVENT_POST_EDIT_CLICK = 0x00000005;
    public static final int EVENT_REFRESH_LAYOUT = 0x00000007;
    public static final int EVENT_QRCODE_CLICK = 0x00000008;

	View lyBgProfile;
	TMImageView savvyView;
	TMFunPostImageView headerView;
	ImageView headerMaskView;
	TextView headerMaskTextView;
	TextView dispNameView;
	TextView fansView;
	TextView likesView;
	View actionView;
	TextView summaryView;

	TextView myAlbumView;
	TextView myPostView;
	TextView favPostView;
	TextView myTagView;

	TextView myAlbumHintView;
	TextView myPostHintView;
	TextView favPostHintView;
	TextView myTagHintView;

	/**
	 * Tab containers whose taps switch tabs; the count and hint TextViews above sit inside them
	 * and are recolored by updateTab.
	 */
	View lyPostMy;
	View lyAlbumMy;
	View lyPostFav;
	View lyPostMyLables;
	View lyHeader;
	View lyQRCode;

	/**
	 * Last profile bound; null until bindView gets a non-null profile, which makes the fans and
	 * likes taps do nothing.
	 */
	private UserProfile mProfileInfo;
	/**
	 * False before any tap on the summary; each tap flips it and picks the line limit.
	 */
	private boolean mSummaryExpanded = false;

	private ITMUIEventListener listener;

	public TMPostProfileHeadView(Context context) {
		super(context);
		initUI();
	}

	private void initUI() {
		View v = LayoutInflater.from(getContext()).inflate(
				ResourceIds17.Layout2.tm_post_profile_header, this, true);
		lyBgProfile = v.findViewById(ResourceIds17.Id.ly_bg_post_profile);
		savvyView = (TMImageView) v.findViewById(ResourceIds17.Id.v_post_profile_savvy);
		headerView = (TMFunPostImageView) v
				.findViewById(ResourceIds17.Id.imv_post_profile_header);
		headerMaskView = (ImageView) v
				.findViewById(ResourceIds17.Id.imv_post_profile_header_mask);
		headerMaskTextView = (TextView) v
				.findViewById(ResourceIds17.Id.imv_post_profile_header_mask_text);
		
		dispNameView = (TextView) v.findViewById(ResourceIds17.Id.txtv_post_profile_disp_name);
		fansView = (TextView) v.findViewById(ResourceIds17.Id.txtv_post_profile_fans);
		likesView = (TextView) v.findViewById(ResourceIds17.Id.txtv_post_profile_likes);
		actionView = v.findViewById(ResourceIds17.Id.v_post_profile_action);
		summaryView = (TextView) v.findViewById(ResourceIds17.Id.txtv_post_profile_summary);

		myAlbumView = (TextView) v.findViewById(ResourceIds17.Id.txtv_album_my);
		myPostView = (TextView) v.findViewById(ResourceIds17.Id.txtv_post_my);
		favPostView = (TextView) v.findViewById(ResourceIds17.Id.txtv_post_fav);
		myTagView = (TextView) v.findViewById(ResourceIds17.Id.txtv_post_mytag);

		myAlbumHintView = (TextView) v.findViewById(ResourceIds17.Id.txtv_album_hint);
		myPostHintView = (TextView) v.findViewById(ResourceIds17.Id.txtv_post_hint);
		favPostHintView = (TextView) v.findViewById(ResourceIds17.Id.txtv_fav_hint);
		myTagHintView = (TextView) v.findViewById(ResourceIds17.Id.txtv_mytag_hint);

		lyAlbumMy = v.findViewById(ResourceIds17.Id.ly_album_my);
		lyPostMy = v.findViewById(ResourceIds17.Id.ly_post_my);
		lyPostFav = v.findViewById(ResourceIds17.Id.ly_post_fav);
		lyPostMyLables = v.findViewById(ResourceIds17.Id.ly_post_mytag);
		lyHeader = v.findViewById(ResourceIds17.Id.fly_post_profile_header);
        lyQRCode = v.findViewById(ResourceIds17.Id.rly_post_profile_qrcode);
	}

	/**
	 * A null profile is ignored, leaving the previous content and listeners in place.
	 */
	public void bindView(UserProfile profileInfo) {
		if (profileInfo != null) {
			this.mProfileInfo = profileInfo;

			fansView.setOnClickListener(this);
			likesView.setOnClickListener(this);
			lyHeader.setOnClickListener(this);
            lyQRCode.setOnClickListener(this);

			// 头像
			headerView.setShapeType(0);
			headerView.setFadeIn(false);
			headerView
					.setPlaceHoldImageResId(R.Drawable2.tm_fun_top_bar_icon_default);
			headerView
					.setErrorImageResId(R.Drawable2.tm_fun_top_bar_icon_default);
			headerView.setRawImageUrl(profileInfo.avatarNoSize);

			// 用户名称
			dispNameView.setText(" " + profileInfo.userDisplayName);
			// Index 0 is the left compound drawable; its level is 1 for sex 0, 2 for sex 1 and 3
			// for any other value, and nothing is set when no drawable exists.
			Drawable sexIcon = dispNameView.getCompoundDrawables()[0];
			if (sexIcon != null) {
				if (profileInfo.sex == 0) {
					sexIcon.setLevel(1);
				} else if (profileInfo.sex == 1) {
					sexIcon.setLevel(2);
				} else {
					sexIcon.setLevel(3);
				}
			}

			if (!TextUtils.isEmpty(profileInfo.stamp)) {
				savvyView.setImageUrl(profileInfo.stamp);
				savvyView.setVisibility(View.VISIBLE);
			} else {
				savvyView.setVisibility(View.GONE);
			}

			// Followers are labelled as fans and followings as likes, both shortened by
			// getNumberDesc.
			fansView.setText(getNumberDesc(profileInfo.followers) + " 粉丝");
			likesView
					.setText(getNumberDesc(profileInfo.followings) + " 喜欢");
			// myself is checked first, so the own profile always gets level 1 whatever followed
			// holds; otherwise 3 means followed and 2 means not followed.
			if (profileInfo.myself) {
				actionView.getBackground().setLevel(1);// 自己妹纸
			} else if (profileInfo.followed) {
				actionView.getBackground().setLevel(3);// 已经关注的妹纸
			} else {
				actionView.getBackground().setLevel(2);// 关注妹纸
			}
			actionView.setOnClickListener(this);

			// An empty introduction hides the summary and removes its listener, so the expand
			// toggle cannot fire on a hidden view.
			if (TextUtils.isEmpty(profileInfo.introduction)) {
				summaryView.setVisibility(View.GONE);
				summaryView.setOnClickListener(null);
			} else {
				summaryView.setText(profileInfo.introduction);
				summaryView.setVisibility(View.VISIBLE);
				summaryView.setOnClickListener(this);
			}
			
			// The mask shows only on the user's own profile while it has never been edited;
			// INVISIBLE keeps its space in the layout.
			if (profileInfo.triedEditProfile == false && profileInfo.myself == true) {
			    headerMaskView.setVisibility(View.VISIBLE);
			    headerMaskTextView.setVisibility(View.VISIBLE);
			} else {
			    headerMaskView.setVisibility(View.INVISIBLE);
			    headerMaskTextView.setVisibility(View.INVISIBLE);
			}

			lyAlbumMy.setOnClickListener(this);
			lyPostMy.setOnClickListener(this);
			lyPostFav.setOnClickListener(this);
			lyPostMyLables.setOnClickListener(this);

			// The leading space separates each count from its icon or hint; the order is albums,
			// posts, likes, pins.
			myAlbumView.setText(" " + getNumberDesc(profileInfo.albums));
			myPostView.setText(" " + getNumberDesc(profileInfo.posts));
			favPostView.setText(" " + getNumberDesc(profileInfo.likes));
			myTagView.setText(" " + getNumberDesc(profileInfo.pins));
		}
	}

	public void updateBackground(Drawable background) {
		lyBgProfile.setBackgroundDrawable(background);
	}

	/**
	 * Type codes match the EVENT_TAB_CLICK payloads: 5 albums, 1 posts, 2 liked, and any other
	 * value (such as 3) tags. The selected tab's hint and count turn red and the others get gray
	 * hints and lighter counts.
	 */
	public void updateTab(int type) {
		if (type == 5) { // 我的活动
			myAlbumHintView.setTextColor(Color.parseColor("#c41000"));
			myAlbumView.setTextColor(Color.parseColor("#c41000"));
			myPostHintView.setTextColor(Color.parseColor("#4a4a4a"));
			myPostView.setTextColor(Color.parseColor("#c9c9c9"));
			favPostHintView.setTextColor(Color.parseColor("#4a4a4a"));
			favPostView.setTextColor(Color.parseColor("#c9c9c9"));
			myTagHintView.setTextColor(Color.parseColor("#4a4a4a"));
			myTagView.setTextColor(Color.parseColor("#c9c9c9"));
		} else if (type == 1) { // 我的逛街
			myAlbumHintView.setTextColor(Color.parseColor("#4a4a4a"));
			myAlbumView.setTextColor(Color.parseColor("#c9c9c9"));
			myPostHintView.setTextColor(Color.parseColor("#c41000"));
			myPostView.setTextColor(Color.parseColor("#c41000"));
			favPostHintView.setTextColor(Color.parseColor("#4a4a4a"));
			favPostView.setTextColor(Color.parseColor("#c9c9c9"));
			myTagHintView.setTextColor(Color.parseColor("#4a4a4a"));
			myTagView.setTextColor(Color.parseColor("#c9c9c9"));
		} else if (type == 2) { // 喜欢的
			myAlbumHintView.setTextColor(Color.parseColor("#4a4a4a"));
			myAlbumView.setTextColor(Color.parseColor("#c9c9c9"));
			myPostHintView.setTextColor(Color.parseColor("#4a4a4a"));
			myPostView.setTextColor(Color.parseColor("#c9c9c9"));
			favPostHintView.setTextColor(Color.parseColor("#c41000"));
			favPostView.setTextColor(Color.parseColor("#c41000"));
			myTagHintView.setTextColor(Color.parseColor("#4a4a4a"));
			myTagView.setTextColor(Color.parseColor("#c9c9c9"));
		} else {
			myAlbumHintView.setTextColor(Color.parseColor("#4a4a4a"));
			myAlbumView.setTextColor(Color.parseColor("#c9c9c9"));
			myPostHintView.setTextColor(Color.parseColor("#4a4a4a"));
			myPostView.setTextColor(Color.parseColor("#c9c9c9"));
			favPostHintView.setTextColor(Color.parseColor("#4a4a4a"));
			favPostView.setTextColor(Color.parseColor("#c9c9c9"));
			myTagHintView.setTextColor(Color.parseColor("#c41000"));
			myTagView.setTextColor(Color.parseColor("#c41000"));
		}
	}

	/**
	 * Shortens counts: 9999 -> "9999"; 12345 -> 12345/10000.0 = 1.2345 -> "1.2万"; 250000 ->
	 * integer division -> "25万"; 10,000,000 or more -> "999万+".
	 */
	private static String getNumberDesc(long number) {
		if (number >= 10 * 1000 * 1000) {
			return "999万+";
		} else if (number >= 10 * 10000) {
			return String.format("%d万", number / 10000);
		} else if (number >= 10000) {
			return String.format("%.1f万", number / 10000.0f);
		} else {
			return String.valueOf(number);
		}
	}

	@Override
	public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds17.Id.rly_post_profile_qrcode) {
            listener.onTrigger(EVENT_QRCODE_CLICK, null);
        } else if (id == ResourceIds17.Id.fly_post_profile_header) {
			listener.onTrigger(EVENT_POST_EDIT_CLICK, null);
		} else if (id == ResourceIds17.Id.txtv_post_profile_fans) {
			// Ignored when no profile is bound or there are no followers; the payload false
			// selects the followers list and true, below, the followings list.
			if (mProfileInfo == null||mProfileInfo.followers <= 0) {
				return;
			}
			TMStaUtil.b("UserprofileFollowee", null);
			listener.onTrigger(EVENT_USER_LIST, false);
		} else if (id == ResourceIds17.Id.txtv_post_profile_likes) {
			if (mProfileInfo == null||mProfileInfo.followings <= 0) {
				return;
			}
			TMStaUtil.b("UserprofileFocus", null);
			listener.onTrigger(EVENT_USER_LIST, true);
		} else if (id == ResourceIds17.Id.ly_album_my) {
			TMStaUtil.b("Tab-UserprofileAlbums", null);
			listener.onTrigger(EVENT_TAB_CLICK, 5);
		} else if (id == ResourceIds17.Id.ly_post_my) {
			TMStaUtil.b("Tab-UserprofilePosts", null);
			listener.onTrigger(EVENT_TAB_CLICK, 1);
		} else if (id == ResourceIds17.Id.ly_post_fav) {
			TMStaUtil.b("Tab_UserprofileLike", null);
			listener.onTrigger(EVENT_TAB_CLICK, 2);
		} else if (id == ResourceIds17.Id.ly_post_mytag) {
			TMStaUtil.b("Tab-UserprofilePin", null);
			listener.onTrigger(EVENT_TAB_CLICK, 3);
		} else if (id == ResourceIds17.Id.v_post_profile_action) {
			listener.onTrigger(EVENT_ACTION_CLICK, null);
		} else if (id == ResourceIds17.Id.txtv_post_profile_summary) {
			TextView txtv = (TextView) v;
			// The old state is read before flipping it: an expanded summary goes back to 2 lines,
			// a collapsed one gets 0x1111 lines. The refresh event then lets the owner lay out
			// again for the new height.
			txtv.setMaxLines(mSummaryExpanded ? 2 : 0x1111);
			mSummaryExpanded = !mSummaryExpanded;
			listener.onTrigger(EVENT_REFRESH_LAYOUT, null);
		}
	}

	@Override
	public void setEventListener(ITMUIEventListener listener) {
		this.listener = listener;
	}

}
