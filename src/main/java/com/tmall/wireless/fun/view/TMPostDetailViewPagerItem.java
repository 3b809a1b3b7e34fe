/*
 * Builds and drives one page of a post-detail pager. The page is a list whose header shows the
 * post's author, text, topic, up to three bought items, images and a like/comment tab bar, and
 * whose rows show either replies or likers through one shared adapter. The constructor inflates
 * only the outer layout and list; the header is inflated and wired on the first non-null
 * updateDetailViewPager call, and later calls rebind the same views. Replies and likers load page
 * by page in background tasks that read the shared PageInfo objects and copy the returned cursors
 * back on success. Clicks, long presses and label events post message codes to the model, open
 * pages, or send report, delete and profile requests whose results update the adapter and counts.
 */
package com.tmall.wireless.fun.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.service.Services;
import com.tmall.wireless.aidlservice.interfun.layer.IInterfunLayerService;
import com.tmall.wireless.common.application.TMGlobals;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.activity.TMPostLabelDetailActivity;
import com.tmall.wireless.fun.common.TMFooterListView;
import com.tmall.wireless.fun.content.TMFunPostImageListAdapter;
import com.tmall.wireless.fun.content.TMFunReplyAndLikerAdapter;
import com.tmall.wireless.fun.content.TMPostDetailCardListAdapter;
import com.tmall.wireless.fun.model.TMPostDetailModel;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.ui.widget.TMListView;
import com.tmall.wireless.ui.widget.TMToast;
import com.tmall.wireless.util.TMStaUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AbTestSwitch;
import unnamed.AccountInfo2;
import unnamed.AccountManager;
import unnamed.AccountManager2;
import unnamed.ScreenMetrics;
import unnamed.FetchRepliesRequest;
import unnamed.FetchRepliesResponse;
import unnamed.FetchUserProfileRequest;
import unnamed.FetchUserProfileResponse;
import unnamed.FetchUsersRequest;
import unnamed.FetchUsersResponse;
import unnamed.FunConfig;
import unnamed.ImageItem2;
import unnamed.ItemInfo2;
import unnamed.LogUtils2;
import unnamed.MtopResponse2;
import unnamed.Option;
import unnamed.PageInfo;
import unnamed.PageLauncher;
import unnamed.PostActionRequest;
import unnamed.PostActionResponse;
import unnamed.PostDetail;
import unnamed.LoadMoreListener;
import unnamed.Post;
import unnamed.R;
import unnamed.Recommendation;
import unnamed.ReportReasonConfig;
import unnamed.Reply;
import unnamed.Result2;
import unnamed.TimeUtil2;
import unnamed.User;
import unnamed.ResourceIds17;

public class TMPostDetailViewPagerItem implements OnClickListener,
		OnItemClickListener, OnItemLongClickListener, ITMUIEventListener,
		TMListView.LoadMoreListener, LoadMoreListener {
	private static final String TAG = "TMPostDetailViewPagerIt";
	/**
	 * Passed to the image-list adapter as the size of the share picture that getSharePic later
	 * returns.
	 */
	private static final int SHARE_PIC_SIZE = 640;// 分享图尺寸
	private TMPostDetailModel mModel;
	public TMActivity activity;
	/**
	 * The latest reply and liker tasks are kept so that a fresh first-page load can cancel the one
	 * still running.
	 */
	private GetReplyTask mGetReplyTask;
	private GetLikerTask mGetLikerTask;
	private ArrayList<Reply> mReplyListDatas;// 评论集合
	public TMFunReplyAndLikerAdapter mReplyAdapter;
	/**
	 * A page that comes back with fewer entries than these sizes ends paging. With 10 per reply
	 * page, a response of 7 replies marks replies finished, while a response of 10 leaves "load
	 * more" on.
	 */
	private static final int REPLY_PAGE_SIZE = 10;
	private static final int LIKER_PAGE_SIZE = 25;
	/**
	 * The same PageInfo objects are handed to every reply or liker request as its paging
	 * parameters. Successful responses copy their first and last cursor values back into them, and
	 * onLoadMore turns the last cursor into the next request's start.
	 */
	public PageInfo mReplyPageParams = new PageInfo();// 回复分页数据
	public PageInfo mLikerPageParams = new PageInfo();// 赞分页数据
	/**
	 * Each flag is set when a short page arrives while its tab is showing, and cleared by the
	 * matching reExecute method. onClickCommentLikeTab reads it to restore the footer state when
	 * the user switches back to a tab that already has data.
	 */
	public boolean mReplyLoadFinish = false;
	public boolean mLikerLoadFinish = false;
	public TMListView mListView;
	/**
	 * Used by the reply fetch, delete, report and comment-start messages. updatePostId keeps the
	 * adapter's own copy in step with it.
	 */
	public long mPostId;// 贴子的ID
	private PostDetail mPostBody;// 贴子的内容
	private TMFooterListView mPostImageListView;
	private TMFunPostImageListAdapter mPostImageListAdapter;
	private TMFunPostImageView userVipFlag;
	private FetchProfileTask mFetchProfileTask;
	/**
	 * Guards init so the header views are looked up and listeners attached only once, however
	 * often the page is rebound.
	 */
	private boolean mIsInitialized = false;
	/**
	 * The outer layout handed to the pager by getLayoutView; rootView is the list header inflated
	 * later in initHeaderView.
	 */
	private View mDetailPagerLayout;
	private View rootView;
	private int mScrWidth;
	private LayoutInflater mInflater;

	/**
	 * Only the outer list is created here. All header fields stay null until updateDetailViewPager
	 * runs with a non-null body, so header-touching methods such as cleanOldElements or
	 * getSharePic depend on that first bind.
	 */
	public TMPostDetailViewPagerItem(TMActivity activity,
			TMPostDetailModel model, long postID, int width) {
		this.activity = activity;
		this.mModel = model;
		this.mPostId = postID;
		this.mScrWidth = width;
		mInflater = LayoutInflater.from(activity);
		initListView();
		// Interfun 商品列表插件开关
		mShowInterfunLayer = AbTestSwitch.getAbTestFlag("enable_interfun_goods_list_plugin", false);
		// On API levels above 23 the plugin layer is forced off whatever the switch says, so the
		// three built-in bought-item slots are used instead.
		if (Build.VERSION.SDK_INT > 23) {
			mShowInterfunLayer = false;
		}
		LogUtils2.info(TAG, "TMPostDetailViewPagerItem: mShowInterfunLayer is : " + mShowInterfunLayer);
	}

	private boolean mShowInterfunLayer = true;

	/**
	 * initHeaderView must run first: it inflates rootView, which every later findViewById here
	 * searches, and it sets the adapter that bindLikeCommentBar needs.
	 */
	public void init() {
		// 初始化ListView
		initHeaderView();

		// 绑定贴子头信息贴
		initUserInfo();

		// 贴子主题
		postTopicV = (TMPostLinkTextView) rootView
				.findViewById(ResourceIds17.Id.post_detail_topic_content);

		// 贴子正文信息
		initPostContent();

		// 贴子banbar
		initHasBoughtBar();

		initHasBoughtList();

		// 赞评论Bar
		initLikeCommentBar();

		// 贴子图片
		initPostImageList();
	}

	private void initPostContent() {
		// The empty click listener consumes taps on the text so they don't fall through to views
		// beneath it.
		postContentV = (TextView) rootView.findViewById(ResourceIds17.Id.txtv_post_content);
		// 增加点击事件，防止覆层点击效果
		postContentV.setOnClickListener(notResponseClickListener());
	}

	/**
	 * Each call returns a new listener that swallows the click, so tapping the view consumes the
	 * touch and does nothing else.
	 */
	@NonNull
	private OnClickListener notResponseClickListener() {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 空OnClickListener用于覆层点击，防止穿透
			}
		};
	}

	private void initHasBoughtBar() {
		View v = rootView.findViewById(ResourceIds17.Id.post_has_bought_bar);
		v.setOnClickListener(notResponseClickListener());
		hasBountTitle = (TextView) rootView
				.findViewById(ResourceIds17.Id.post_has_bought_title);
	}

	private void initLikeCommentBar() {
		View commentlikerBar = rootView
				.findViewById(ResourceIds17.Id.post_detail_likes_comment_bar);
		commentlikerBar.setOnClickListener(notResponseClickListener());
		likeNum = (TextView) rootView.findViewById(ResourceIds17.Id.post_detail_like_num);
		commentNum = (TextView) rootView
				.findViewById(ResourceIds17.Id.post_detail_comment_num);
		likeNum.setOnClickListener(this);
		commentNum.setOnClickListener(this);
		// Positioning the arrow is posted so it runs after layout, when getLocationOnScreen and
		// getWidth return real values instead of zeros.
		commentNum.post(new Runnable() {
			@Override
			public void run() {
				setTriangleIndicator(commentNum);
			}
		});
	}

	private void initUserInfo() {
		relevantText = (TextView) rootView.findViewById(ResourceIds17.Id.relevant_text);
		relevantText.setOnClickListener(this);
		postTimeV = (TextView) rootView.findViewById(ResourceIds17.Id.txtv_post_time);
		userAvatarV = (TMFunPostImageView) rootView
				.findViewById(ResourceIds17.Id.imv_userhead);
		userAvatarV.setOnClickListener(this);
		userAvatarV.setShapeType(0);
		userNameV = (TextView) rootView.findViewById(ResourceIds17.Id.txtv_user_nick);
		userStampV = (TMFunPostImageView) rootView
				.findViewById(ResourceIds17.Id.imv_user_stamp);
		userVipFlag = (TMFunPostImageView) rootView
				.findViewById(ResourceIds17.Id.imv_user_vip_flag);
		userVipFlag.setOnClickListener(notResponseClickListener());
		// The whole avatar block swallows clicks, while the avatar image itself keeps this class
		// as its listener and so still opens the author.
		rootView.findViewById(ResourceIds17.Id.post_avatar_info).setOnClickListener(notResponseClickListener());
	}

	/**
	 * Fills the three fixed slots that bindHasBought and cleanOldElements index. The divider is
	 * switched on only in the second and third slots, so it appears only between items.
	 */
	private void initHasBoughtList() {
		hasBoughtItems[0] = rootView.findViewById(ResourceIds17.Id.post_item_1);
		hasBoughtItems[1] = rootView.findViewById(ResourceIds17.Id.post_item_2);
		hasBoughtItems[1].findViewById(ResourceIds17.Id.divider).setVisibility(View.VISIBLE);
		hasBoughtItems[2] = rootView.findViewById(ResourceIds17.Id.post_item_3);
		hasBoughtItems[2].findViewById(ResourceIds17.Id.divider).setVisibility(View.VISIBLE);
		// Item clicks go to onClick, which recognises the three slot ids and hands off to
		// onClickHasBoughtItem.
		for (View hasBoughtItemView : hasBoughtItems) {
			hasBoughtItemView.setOnClickListener(this);
		}
	}

	/**
	 * This adapter is built with the constructor's post id, but bindPostImageList replaces it on
	 * every bind with one built from the bound body's postId.
	 */
	private void initPostImageList() {
		mPostImageListAdapter = new TMFunPostImageListAdapter(activity, this,
				mScrWidth, SHARE_PIC_SIZE, mPostId);
		mPostImageListView = (TMFooterListView) rootView
				.findViewById(ResourceIds17.Id.lstv_postimages);
		mPostImageListView.setAdapter(mPostImageListAdapter);
		mPostImageListView.setLoadFinishedVisibility();
	}

	// ListView 相关
	private void initListView() {
		mDetailPagerLayout = mInflater.inflate(
				ResourceIds17.Layout2.tm_fun_activity_feed_detail, null);
		mListView = (TMListView) mDetailPagerLayout
				.findViewById(ResourceIds17.Id.waterfall_staggered_gridview_for_detail);
		mListView.setOnItemClickListener(this);
		mListView.setOnItemLongClickListener(this);
		mListView.setOnScrollListener(mModel);
	}

	private void initHeaderView() {
		rootView = mInflater
				.inflate(ResourceIds17.Layout2.tm_fun_view_feed_detail, null);
		// The header is added and auto load-more is wired to this object's onLoadMore before the
		// reply/liker adapter is attached.
		mListView.addHeaderView(rootView);
		mListView.enableAutoLoadMore(activity, this);
		mReplyAdapter = new TMFunReplyAndLikerAdapter(activity, mModel);
		mReplyAdapter.mPostID = mPostId;
		mListView.setAdapter(mReplyAdapter);
	}

	/**
	 * 将PostBody对象变成PostDetailPostBody（贴子详情的body对象）
	 * 
	 * @param tmPostBody
	 */
	public PostDetail transPostBodyToFunPostDetialPostBody(Post tmPostBody) {
		PostDetail funPostDetialBody = new PostDetail(null);
		funPostDetialBody.authorAvatar = tmPostBody.authorAvatar;
		funPostDetialBody.authorDisplayName = tmPostBody.authorDisplayName;
		funPostDetialBody.authorStamp = tmPostBody.authorStamp;
		funPostDetialBody.likeCount = (int) tmPostBody.likeCount;
		funPostDetialBody.replyCount = (int) tmPostBody.replyCount;
		funPostDetialBody.text = tmPostBody.text;
		funPostDetialBody.relevantActivities = tmPostBody.relevantOfficialActivities;
		funPostDetialBody.items = tmPostBody.items;
		funPostDetialBody.relevantPosts = tmPostBody.relevantPosts;
		ImageItem2 postImageBody = new ImageItem2(null);
		postImageBody.imageUrl = tmPostBody.image;
		List<ImageItem2> imageBodyList = new ArrayList<ImageItem2>();
		imageBodyList.add(postImageBody);
		funPostDetialBody.images = imageBodyList;
		return funPostDetialBody;
	}

	/**
	 * 根据PostBody的数据改变ViewPager的信息
	 * 
	 * @param tmPostBody
	 */
	public void updateDetailViewPagerByPostBody(Post tmPostBody) {
		if (tmPostBody != null) {
			PostDetail funPostDetialBody = transPostBodyToFunPostDetialPostBody(tmPostBody);
			updateDetailViewPager(funPostDetialBody, false);
		}
	}

	/**
	 * 根据PostDetailPostBody的数据改变ViewPager的信息
	 * 
	 * @param postBody
	 */
	public void updateDetailViewPager(PostDetail postBody,
			final boolean currentPage) {
		if (postBody == null) {
			return;
		}
		mPostBody = postBody;
		if (!mIsInitialized) {
			// 初始化ViewPager
			init();
			mIsInitialized = true;
		}

		// 根据贴子信息，设置图片的内容
		bindPostImageList();
		// 构造贴子主要浅色区域
		// 头像，用户名，更新日期等
		bindUserInfo();
		// 添加喜欢条的元素内容
		bindLikeCommentBar();
		// 浅色分隔条
		bindHasBoughtBar();
		// 添加彩色部分具体标签
		bindHasBought(currentPage);
		// 添加贴子文字
		bindPostContent();
		// 添加主题
		bindPostTopic();
	}

	/**
	 * The bar's container is hidden when there are no items. The reason text is replaced only when
	 * the new body has one, so an earlier post's reason stays if the new body's is empty.
	 */
	private void bindHasBoughtBar() {
		((View) hasBountTitle.getParent())
				.setVisibility(hasNoPostItem() ? View.GONE
						: View.VISIBLE);
		if (!TextUtils.isEmpty(mPostBody.itemRecommendReason)) {
			hasBountTitle.setText(mPostBody.itemRecommendReason);
		}
	}

	/**
	 * Clears all slots first, then either defers to the plugin layer, hiding the built-in bar, or
	 * fills the slots from the body's items.
	 */
	private void bindHasBought(final boolean currentPage) {
		// 清理掉历史数据
		cleanOldElements();
		// 底部条添加的彩色部分具体标签,一共三个,喜欢的字段是items
		if (mShowInterfunLayer) {
			if (rootView != null) {
				// The plugin call is delayed 100 ms on the header view and skipped if the header
				// was never inflated.
				rootView.postDelayed(new Runnable() {
					@Override
					public void run() {
						showInterfunLayer(currentPage);
					}
				}, 100L);
			}
			hideHasBoughtItems();
		} else {
			if (!hasNoPostItem()) {
				// The loop stops at whichever is smaller, the item count or the three slots. Five
				// items fill slots 0 to 2 and drop the rest; two items fill slots 0 and 1, and
				// slot 2 stays hidden from cleanOldElements.
				for (int i = 0; i < mPostBody.items.size() && i < hasBoughtItems.length; i++) {
					// 一共3个 彩色部分，对应到贴子Body 中 items数组
					hasBoughtItems[i].setVisibility(View.VISIBLE);
					// Stored under a tag key so onClickHasBoughtItem can recover the item for
					// statistics and navigation.
					hasBoughtItems[i].setTag(
							ResourceIds17.Id.tag_has_bought_items_data,
							mPostBody.items.get(i));
					TMImageView image = (TMImageView) hasBoughtItems[i]
							.findViewById(ResourceIds17.Id.post_item_image);
					image.setVisibility(View.VISIBLE);
					image.setFadeIn(false);
					// 添加背景图片
					ItemInfo2 currentItemData = mPostBody.items.get(i);
					image.setImageUrl(currentItemData.picture);
					image.setTag(currentItemData.itemAddress);
					// 添加数据
					TextView tvTitle = (TextView) hasBoughtItems[i].findViewById(ResourceIds17.Id.post_items_subtitle);
					tvTitle.setText(currentItemData.subTitle);
					// 添加标签
					TextView tvLabel = (TextView) hasBoughtItems[i].findViewById(ResourceIds17.Id.post_items_label);
					// The label view is hidden for items without a label name so an earlier item's
					// label can't show through.
					if (TextUtils.isEmpty(currentItemData.labelName)) {
						tvLabel.setVisibility(View.GONE);
					} else {
						tvLabel.setVisibility(View.VISIBLE);
						tvLabel.setText(currentItemData.labelName);
					}
				}
			}
		}
	}

	private void hideHasBoughtItems() {
		((View) hasBountTitle.getParent()).setVisibility(View.GONE);
	}

	/**
	 * 底部条添加的彩色部分具体标签,一共三个,用于Interfun组件
	 */
	public void showInterfunLayer(boolean isCurrentPage) {
		if (mPostBody.items != null && mPostBody.items.size() > 0) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) (mListView
					.getLayoutParams());
			layoutParams.setMargins(0,
					ScreenMetrics.dpToPx(null, 44.0F), 0, 0);
			mListView.setLayoutParams(layoutParams);
		} else {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) (mListView
					.getLayoutParams());
			layoutParams.setMargins(0, 0, 0, 0);
			mListView.setLayoutParams(layoutParams);
		}
		if (isCurrentPage) {
			// 底部条添加的彩色部分具体标签,一共三个,喜欢的字段是items
			JSONArray jsonArray = new JSONArray();
			if (mPostBody != null && mPostBody.items != null) {
				for (int i = 0; i < mPostBody.items.size(); i++) {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("goodsImgUrl", mPostBody.items.get(i).picture);
						jsonObject.put("goodsTitle", mPostBody.items.get(i).subTitle);
						jsonObject.put("goodsDetailUrl", mPostBody.items.get(i).itemAddress);
						jsonObject.put("goodsId", mPostBody.items.get(i).itemId);
						jsonArray.put(jsonObject);
					} catch (JSONException ignored) {}
				}
			}
			IInterfunLayerService service = (IInterfunLayerService) Services.get(TMGlobals.getApplication(), IInterfunLayerService.class);
			if (service != null) {
				LogUtils2.info(TAG, "InterfunComponentManager#intercept  service != null");
				try {
					service.showComponentByName("com.tmall.wireless.interfun.manager.layer.plugins.goodslistplugin.GoodsListPlugin", jsonArray.toString());
				} catch (RemoteException ignored) {}
			}
		}
	}

	/**
	 * True for both a null and an empty item list, so callers need no separate null check.
	 */
	private boolean hasNoPostItem() {
		return mPostBody.items == null || mPostBody.items.size() <= 0;
	}

	// 头部的浅色区域
	View[] hasBoughtItems = new View[3];

	/**
	 * The topic is shown as rich text only when the body has a non-empty activity string.
	 */
	private void bindPostTopic() {
		// 添加主题
		if (!TextUtils.isEmpty(mPostBody.relevantActivities)) {
			postTopicV.setVisibility(View.VISIBLE);
			postTopicV.setRichString(mPostBody.relevantActivities);
		} else {
			postTopicV.setVisibility(View.GONE);
		}
	}

	private void bindPostContent() {
		// 添加贴子文字
		postContentV.setVisibility(TextUtils.isEmpty(mPostBody.text) ? View.GONE
				: View.VISIBLE);
		if (!TextUtils.isEmpty(mPostBody.text)) {
			postContentV.setText(mPostBody.text);
		}
	}

	/**
	 * Labels show a prefix followed by the body's counts. Each bind also resets the adapter to the
	 * comment tab, moves the arrow under the comment label and colours it as selected, dark for
	 * the active tab and grey for the other.
	 */
	private void bindLikeCommentBar() {
		likeNum.setText("\u8d5e " + mPostBody.likeCount);
		commentNum.setText("\u8bc4\u8bba " + mPostBody.replyCount);
		// 顺便把评论赞按钮初始化好
		mReplyAdapter.switchTab(CMTTAB_COMMENT);
		setTriangleIndicator(commentNum);
		commentNum.setTextColor(Color.parseColor("#051B28"));
		likeNum.setTextColor(Color.parseColor("#999999"));
	}

	/**
	 * Both avatar branches apply the same shape, no fade-in and the same placeholder and error
	 * images; an empty avatar just passes an empty URL. The stamp image is shown only when a stamp
	 * URL exists.
	 */
	private void bindUserInfo() {
		// 展示用户昵称、头像、身份标识、时间
		// 头像、用户昵称
		userNameV.setText(mPostBody.authorDisplayName);
		// 用户头像
		String content = mPostBody.authorAvatar;
		if (!TextUtils.isEmpty(content)) {
			userAvatarV.setShapeType(0);
			userAvatarV.setFadeIn(false);
			userAvatarV
					.setPlaceHoldImageResId(R.Drawable2.tm_fun_top_bar_icon_default);
			userAvatarV
					.setErrorImageResId(R.Drawable2.tm_fun_top_bar_icon_default);
			userAvatarV.setImageUrl(content);
		} else {
			// 设置默认头像
			userAvatarV.setShapeType(0);
			userAvatarV.setFadeIn(false);
			userAvatarV
					.setPlaceHoldImageResId(R.Drawable2.tm_fun_top_bar_icon_default);
			userAvatarV
					.setErrorImageResId(R.Drawable2.tm_fun_top_bar_icon_default);
			userAvatarV.setImageUrl("");
		}
		// 身份标识
		content = mPostBody.authorStamp;
		if (!TextUtils.isEmpty(content)) {
			userStampV.setFadeIn(false);
			userStampV.setImageUrl(content);
			userStampV.setVisibility(View.VISIBLE);
		} else {
			userStampV.setVisibility(View.GONE);
		}
		// 创建时间
		postContentV.setVisibility(View.GONE);

		// 如果有推荐理由，则显示推荐理由
		if (mPostBody.gmtCreate > 0) {
			postTimeV.setText(TimeUtil2
					.formatTime(mPostBody.gmtCreate));
		} else {
			postTimeV.setText("");
		}
		// A non-empty recommendation replaces the time text in postTimeV. Its relevant text, when
		// present, is shown with the action stored as a tag, which onClick opens as a URL.
		Recommendation recommend = mPostBody.recommendation;
		if (recommend == null || TextUtils.isEmpty(recommend.recommendation)) {
			relevantText.setVisibility(View.GONE);
			if (mPostBody.gmtCreate > 0) {
				postTimeV.setText(TimeUtil2
						.formatTime(mPostBody.gmtCreate));
			} else {
				postTimeV.setText("");
			}
		} else {
			postTimeV.setText(recommend.recommendation);
			if (TextUtils.isEmpty(recommend.relevantText)) {
				relevantText.setVisibility(View.GONE);
			} else {
				relevantText.setVisibility(View.VISIBLE);
				relevantText.setText(recommend.relevantText);
				relevantText.setTag(recommend.relevantAction);
			}
		}
		// 推荐达人大V标记
		userVipFlag.setVisibility(mPostBody.selectTagFlag ? View.VISIBLE : View.GONE);
	}

	// 贴子的图片内容
	private void bindPostImageList() {
		mPostImageListAdapter = new TMFunPostImageListAdapter(activity, this,
				mScrWidth, SHARE_PIC_SIZE, mPostBody.postId);
		mPostImageListView.setAdapter(mPostImageListAdapter);
		mPostImageListAdapter.setPost(mPostBody);
	}

	// 内容清理
	public void cleanOldElements() {
		for (View v : hasBoughtItems) {
			v.setVisibility(View.GONE);
			((TMImageView) v.findViewById(ResourceIds17.Id.post_item_image))
					.setImageUrl(null);
		}
	}

	// 评论，喜欢相关顶部标签布局
	TextView relevantText;
	// 贴子相关的变量
	// 贴子的发布时间
	TextView postTimeV;
	// 贴子作者头像
	TMFunPostImageView userAvatarV;
	// 贴子文本
	TextView postContentV;
	// 贴子作者昵称
	TextView userNameV;
	// 贴子作者荣誉帽子
	TMFunPostImageView userStampV;
	// 贴子文字主题
	TMPostLinkTextView postTopicV;
	// 评论/赞相关变量
	TextView hasBountTitle;
	TextView likeNum;
	TextView commentNum;

	/**
	 * Uses the same model message code that onItemClick uses to start a comment, but with
	 * commentType -1 and without setting focusInput.
	 */
	@Override
	public void onLoadMoreListener() {
		// 进入评论页
		TMPostDetailModel.CommentStartInfo coInfo = new TMPostDetailModel.CommentStartInfo();
		coInfo.postId = mPostId;
		coInfo.commentType = -1;
		mModel.sendMessage(108, coInfo);
	}

	// 直接取adapter的分享图
	public Bitmap getSharePic() {
		return mPostImageListAdapter.getSharePic();
	}

	public View getLayoutView() {
		return mDetailPagerLayout;
	}

	/**
	 * Updates both this page's id and the adapter's copy, so later requests and comment messages
	 * use the new post.
	 */
	public void updatePostId(long mPostId) {
		this.mPostId = mPostId;
		if (mReplyAdapter != null) {
			mReplyAdapter.mPostID = mPostId;
		}
	}

	// 喜欢按钮的更新
	public void updateLikeActV(boolean mIsLiked) {
		// 修改赞的数字
		likeNum.setText("赞 " + mPostBody.likeCount);
		// 喜欢列表
		final TMFunReplyAndLikerAdapter lAdapter = mReplyAdapter;
		if (lAdapter == null || lAdapter.getLikerListData() == null) {
			return;
		}
		final AccountManager manager = AccountManager2.getInstance();
		if (manager == null) {
			return;
		}
		final AccountInfo2 userIntro = manager.getUserInfo();
		if (userIntro == null) {
			return;
		}

		if (mIsLiked) {
			// Any earlier profile fetch is cancelled before a new one starts.
			if (mFetchProfileTask != null) {
				mFetchProfileTask.cancel(true);
			}
			if (userIntro.userId != null) {
				try {
					mFetchProfileTask = new FetchProfileTask(
							userIntro.userNick, userIntro.userLogo,
							Long.parseLong(userIntro.userId));
					mFetchProfileTask.execute();
				} catch (NumberFormatException e) {

				}
			}
		} else {
			if (userIntro.userId != null) {
				try {
					lAdapter.removeLikerData(Long.parseLong(userIntro.userId));
				} catch (NumberFormatException e) {

				}
			}
		}
	}

	// 设置回复数据
	public void updateReplyListData(final ArrayList<Reply> replyBodies) {
		this.mReplyListDatas = replyBodies;
		mReplyAdapter.setReplyListData(mReplyListDatas);
		if (mReplyListDatas != null) {
			commentNum.setText("\u8bc4\u8bba " + mReplyListDatas.size());
		}
	}

	/**
	 * Only event 3502, a label tap, is handled, and the result is always null. An empty label type
	 * matches the first enabled target. For example, type "brand" with topic detail enabled skips
	 * the topic branch and opens brand detail if that is enabled; otherwise it falls back to the
	 * label activity with the label id.
	 */
	@Override
	public Result2 onTrigger(int eventID, Object arg1) {
		Result2 ret = null;
		switch (eventID) {
		case 3502:
			// 标签点击事件
			TMPostSymbolImageView.LabelInfo info = (TMPostSymbolImageView.LabelInfo) arg1;
			HashMap<String, Object> args = new HashMap<String, Object>();
			args.put("postId", info.postId);
			args.put("labelId", info.labelId);
			args.put("relationId", info.relationId);
			if (mPostBody != null && mPostBody.recMeta != null) {
				args.put("acm", mPostBody.recMeta.acm);
				args.put("scm", mPostBody.recMeta.scm);
			}
			TMStaUtil.sendControlEvent("FeedStreamLabel", args);
			FunConfig helper = FunConfig.getInstance();
			if (helper.isHuatiDetailEnabled()
					&& (TextUtils.isEmpty(info.type) || "activity"
							.equals(info.type))) {
				helper.openHuatiDetail(activity, info.labelId, 0L, null, null);
			} else if (helper.isBrandDetailEnabled()
					&& (TextUtils.isEmpty(info.type) || "brand"
							.equals(info.type))) {
				helper.openBrandDetail(activity, info.labelId, "fun-detail");
			} else {
				TMIntent intent = mModel.createIntent();
				intent.setClass(activity, TMPostLabelDetailActivity.class);
				intent.getStaData().setParamList(
						String.format("%s:%s", info.postId, info.labelId));
				intent.putModelData(
						"key_intent_post_label_id",
						info.labelId);
				activity.startActivity(intent);
			}
		default:
			break;
		}
		return ret;
	}

	// 底部点进去写评论
	@Override
	public void onItemClick(AdapterView<?> parent, View convertView,
			int position, long id) {
		if (parent == mListView) {
			// 进入评论页
			// 只有在评论列表模式下可以评论
			if (mReplyAdapter.getTabType() == CMTTAB_COMMENT) {
				if (!activity.accountManager.isLoggedIn()) {
					this.mModel.sendMessage(100, null);
				} else {
					TMPostDetailModel.CommentStartInfo coInfo = new TMPostDetailModel.CommentStartInfo();
					coInfo.postId = mPostId;
					// position要减一个Header
					coInfo.commentType = position - mListView.getHeaderViewsCount();
					coInfo.focusInput = true;
					mModel.sendMessage(108, coInfo);
					TMStaUtil.sendControlEvent(
							"FeedStreamComment", null);
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == ResourceIds17.Id.imv_userhead) {
			// 头像点击事件
			this.mModel.sendMessage(103,
					mPostBody.authorId);
		} else if (view.getId() == ResourceIds17.Id.post_detail_like_num) {
			onClickCommentLikeTab(view, CMTTAB_LIKE);
			likeNum.setTextColor(Color.parseColor("#051B28"));
			commentNum.setTextColor(Color.parseColor("#999999"));
		} else if (view.getId() == ResourceIds17.Id.post_detail_comment_num) {
			onClickCommentLikeTab(view, CMTTAB_COMMENT);
			commentNum.setTextColor(Color.parseColor("#051B28"));
			likeNum.setTextColor(Color.parseColor("#999999"));
		} else if (view.getId() == ResourceIds17.Id.operation_bar) {
			// 操作栏点击不处理
		} else if (view.getId() == ResourceIds17.Id.relevant_text) {
			TMStaUtil.sendControlEvent("BUTTON_FROM_ALBUM", null);
			final String action = (String) view.getTag();
			PageLauncher.openUrl(activity, action);
		} else if (view.getId() == ResourceIds17.Id.post_item_1
				|| view.getId() == ResourceIds17.Id.post_item_2
				|| view.getId() == ResourceIds17.Id.post_item_3) {
			onClickHasBoughtItem(view);
		} else if (view.getTag() != null
				&& view.getTag() instanceof TMPostDetailCardListAdapter.LikerInfo) {
			final TMPostDetailCardListAdapter.LikerInfo likerInfo = (TMPostDetailCardListAdapter.LikerInfo) view
					.getTag();
			HashMap<String, Object> args = new HashMap<String, Object>();
			args.put("postId", likerInfo.likerId);
			args.put("userNick", likerInfo.likerName);
			TMStaUtil.sendControlEvent("FeedStream-LikerAvatar",
					args);
			this.mModel.sendMessage(103,
					likerInfo.likerName);
		}
	}

	/**
	 * Tab codes shared with the adapter's switchTab and getTabType; every paging decision in this
	 * class depends on which one is active.
	 */
	private static final int CMTTAB_COMMENT = 0;
	private static final int CMTTAB_LIKE = 1;

	/**
	 * After switching, an empty adapter count starts a fresh first-page load for that tab.
	 * Otherwise the footer is restored from the tab's finish flag, so switching back doesn't
	 * refetch data it already has.
	 */
	private void onClickCommentLikeTab(View view, int tabType) {
		// Track
		HashMap<String, Object> args = new HashMap<String, Object>();
		args.put("type", tabType);
		TMStaUtil.sendControlEvent("tab_switch", args);
		// 处理
		mReplyAdapter.switchTab(tabType);
		if (tabType == CMTTAB_LIKE) {
			if (mReplyAdapter.getCount() == 0) {
				reExcuteLikerTask(mPostId);
			} else {
				if (mLikerLoadFinish) {
					mListView.loadMoreOnFinish();
				} else {
					mListView.loadMoreOnSuccessWithMore();
				}
			}
		} else if (tabType == CMTTAB_COMMENT) {
			if (mReplyAdapter.getCount() == 0) {
				reExecuteGetReplyTask();
			} else {
				if (mReplyLoadFinish) {
					mListView.loadMoreOnFinish();
				} else {
					mListView.loadMoreOnSuccessWithMore();
				}
			}
		}

		setTriangleIndicator(view);
	}

	/**
	 * Places the arrow under the horizontal centre of the view: a view at screen x 100 and 60 px
	 * wide puts it at 130. The view's parent must be a TMIndicatorLayout or the cast fails.
	 */
	public void setTriangleIndicator(View view) {
		int[] xy = new int[2];
		view.getLocationOnScreen(xy);
		((TMIndicatorLayout) view.getParent()).setArrowLocation(xy[0]
				+ view.getWidth() / 2);
	}

	// 购买item跳转
	private void onClickHasBoughtItem(View tmView) {
		final HashMap<String, Object> args = new HashMap<String, Object>();
		ItemInfo2 data = (ItemInfo2) tmView
				.getTag(ResourceIds17.Id.tag_has_bought_items_data);
		if (data != null) {
			args.put("itemId", data.itemId);
			if (mPostBody != null && mPostBody.recMeta != null) {
				args.put("acm", mPostBody.recMeta.acm);
				args.put("scm", mPostBody.recMeta.scm);
			}
			TMStaUtil.sendControlEvent("BUTTON_ITEMPIC_DETAIL",
					args);
			if (!TextUtils.isEmpty(data.itemAddress)) {
				PageLauncher.openUrl(activity, data.itemAddress);
			}
		}
	}

	public void updateLikerList(ArrayList<User> personList) {
		mReplyAdapter.setLikerListData(personList);
	}

	public void appendLikerList(ArrayList<User> personList) {
		mReplyAdapter.addLikerListData(personList);
	}

	/**
	 * bindLikeCommentBar switches the adapter to the comment tab, then replies reload from the
	 * first page.
	 */
	public void updateReplyList() {
		bindLikeCommentBar();
		reExecuteGetReplyTask();
	}

	public void cancleGetReplyTask() {
		if (mGetReplyTask != null) {
			mGetReplyTask.cancel(true);
		}
	}

	/**
	 * Cancels the running reply task and clears every cursor so the next response is treated as
	 * the first page and replaces the list.
	 */
	public void reExecuteGetReplyTask() {
		cancleGetReplyTask();
		// 初始化分页
		mReplyPageParams.firstPage = true;
		mReplyPageParams.pageSize = REPLY_PAGE_SIZE;
		mReplyPageParams.value = null;
		mReplyPageParams.resultFirstValue = null;
		mReplyPageParams.resultLastValue = null;
		mReplyLoadFinish = false;
		mGetReplyTask = new GetReplyTask();
		mGetReplyTask.execute();
	}

	public void cancelLikerTask() {
		if (mGetLikerTask != null) {
			mGetLikerTask.cancel(true);
		}
	}

	/**
	 * The same reset as the reply version, for the liker cursor, using the given post id instead
	 * of mPostId.
	 */
	public void reExcuteLikerTask(long postId) {
		cancelLikerTask();

		// 初始化分页
		mLikerPageParams.firstPage = true;
		mLikerPageParams.pageSize = LIKER_PAGE_SIZE;
		mLikerPageParams.value = null;
		mLikerPageParams.resultFirstValue = null;
		mLikerPageParams.resultLastValue = null;
		mLikerLoadFinish = false;

		mGetLikerTask = new GetLikerTask(activity);
		mGetLikerTask.execute(String.valueOf(postId));
	}

	/**
	 * Starts a liker fetch without cancelling or resetting paging, so it continues from whatever
	 * mLikerPageParams currently holds; onLoadMore relies on that.
	 */
	public void updateLikerList() {
		mGetLikerTask = new GetLikerTask(activity);
		mGetLikerTask.execute(String.valueOf(mPostId));
	}

	/**
	 * Requests the next page of the visible tab, starting at the last cursor value that the
	 * previous successful response stored.
	 */
	public void onLoadMore() {
		if (mReplyAdapter.getTabType() == CMTTAB_COMMENT) {
			mReplyPageParams.firstPage = false;
			mReplyPageParams.pageSize = REPLY_PAGE_SIZE;
			mReplyPageParams.value = mReplyPageParams.resultLastValue;
			mReplyPageParams.next = true;
			mGetReplyTask = new GetReplyTask();
			mGetReplyTask.execute();
		} else {
			mLikerPageParams.firstPage = false;
			mLikerPageParams.pageSize = LIKER_PAGE_SIZE;
			mLikerPageParams.value = mLikerPageParams.resultLastValue;
			mLikerPageParams.next = true;
			updateLikerList();
		}
	}

	// 长按事件处理
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		Object o = mReplyAdapter.getItem(position
				- mListView.getHeaderViewsCount());
		if (o != null && o instanceof Reply) {
			final Reply body = (Reply) o;
			if ((body.canDelete || body.canReport)) {
				showActionDialog(body);
				return true;
			}
		}
		return false;
	}

	/**
	 * The popup is shown before its buttons are set up. With fewer than two report reasons
	 * configured, no handlers are attached and the buttons keep their default visibility, so only
	 * a touch outside or back closes it.
	 */
	private void showActionDialog(final Reply post) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		final View replyDialog = inflater.inflate(
				ResourceIds17.Layout2.tm_post_reply_report_dialog, null);
		final PopupWindow popWindow = new PopupWindow(replyDialog,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popWindow.setFocusable(true);
		// A background drawable is set so outside touches can dismiss the popup.
		popWindow.setBackgroundDrawable(new BitmapDrawable());
		popWindow.setOutsideTouchable(true);
		popWindow.setAnimationStyle(ResourceIds17.Style2.tm_FadeInAnimation);// style文件夹中
		popWindow.showAtLocation(
				activity.getWindow().getDecorView(),
				Gravity.CENTER, 0, 0);
		final Button reportBtn1 = (Button) replyDialog
				.findViewById(ResourceIds17.Id.report_reason1);
		final Button reportBtn2 = (Button) replyDialog
				.findViewById(ResourceIds17.Id.report_reason2);
		final Button deleteBtn = (Button) replyDialog.findViewById(ResourceIds17.Id.delete);
		final Button cancelBtn = (Button) replyDialog.findViewById(ResourceIds17.Id.cancel);
		// 多语种的支持
		deleteBtn.setText(ResourceIds17.ResourceIds.tm_str_delete);
		cancelBtn.setText(ResourceIds17.ResourceIds.tm_str_cancel);

		final ReportReasonConfig helper = ReportReasonConfig.getInstance();
		final ArrayList<Option> reportReason = helper.getReplyReasons();

		if (mModel != null && reportReason != null && reportReason.size() >= 2) {
			if (post.canReport) {
				reportBtn1.setVisibility(View.VISIBLE);
				reportBtn2.setVisibility(View.VISIBLE);
				reportBtn1.setText(reportReason.get(0).text);
				reportBtn2.setText(reportReason.get(1).text);
			} else {
				reportBtn1.setVisibility(View.GONE);
				reportBtn2.setVisibility(View.GONE);
			}

			if (!post.canDelete) {
				deleteBtn.setVisibility(View.GONE);
			}

			// Each report button sends the code of the reason whose text it shows.
			reportBtn1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					reportReply(post, reportReason.get(0).code);
					popWindow.dismiss();
				}
			});

			reportBtn2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popWindow.dismiss();
					reportReply(post, reportReason.get(1).code);
				}
			});

			deleteBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popWindow.dismiss();
					deleteReply(post);
				}
			});

			cancelBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popWindow.dismiss();
				}
			});
		}
	}

	/**
	 * canReport is checked again here, so a direct call for a reply that can't be reported does
	 * nothing.
	 */
	public void reportReply(final Reply post, String str) {
		if (post != null && post.canReport) {
			new ReportReplyTask(post, str).execute();
		}
	}

	/**
	 * A logged-out user is sent to login instead. If the account manager is missing, nothing
	 * happens. Action 3 is the code DeleteReplyTask treats as delete.
	 */
	public void deleteReply(final Reply post) {
		final AccountManager accountManager = AccountManager2
				.getInstance();
		if (accountManager != null) {
			if (!accountManager.isLoggedIn()) {
				PageLauncher.openLogin(activity);
			} else {
				if (post != null && post.canDelete) {
					new DeleteReplyTask(post, 3)
							.execute();
				}
			}
		}
	}

	/**
	 * Sends a post action with the given code for this post and reply. On success, only code 3
	 * changes the UI, removing the reply and setting the comment label to the adapter count. Any
	 * failure shows the server's message, or a default string when there is none.
	 */
	class DeleteReplyTask extends
			TMAsyncTask<Post, String, PostActionResponse> {
		private Reply post = null;
		private int action;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		public DeleteReplyTask(final Reply post, int action) {
			super();
			this.post = post;
			this.action = action;
		}

		@Override
		protected PostActionResponse doInBackground(Post... args) {
			PostActionRequest request = new PostActionRequest(action);
			request.postId = mPostId;
			if (post != null) {
				request.replyId = post.replyId;
			}
			return request.sendRequest();
		}

		@Override
		protected void onPostExecute(PostActionResponse postActionResponse) {
			super.onPostExecute(postActionResponse);
			// Results that arrive after the activity is gone or destroyed are dropped so no views
			// or toasts are touched.
			if (activity == null || activity.isDestroy()) {
				return;
			}
			if (postActionResponse != null && ((MtopResponse2) postActionResponse).success) {
				switch (action) {
				case 3:
					if (mReplyAdapter != null && commentNum != null) {
						mReplyAdapter.remove(post);
						mReplyAdapter.notifyDataSetChanged();
						commentNum.setText("评论 "
								+ mReplyAdapter.getCount());
					}
					break;
				default:
					break;
				}
			} else {
				String hintText = null;
				if ((postActionResponse != null)
						&& !TextUtils.isEmpty(postActionResponse.getErrorMsg())) {
					hintText = postActionResponse.getErrorMsg();
				} else {
					hintText = activity
							.getString(ResourceIds17.ResourceIds.tm_commit_post_detail_request_failed);
				}
				TMToast.makeText(activity, 1, hintText,
						1).show4();
			}
		}
	}

	/**
	 * Sends action 5 with the chosen reason code. It shows a success toast, or the server's error,
	 * falling back to a default message.
	 */
	class ReportReplyTask extends TMAsyncTask<Post, String, PostActionResponse> {
		private Reply post = null;
		private String reason;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		ReportReplyTask(final Reply post, String reason) {
			this.post = post;
			this.reason = reason;
		}

		@Override
		protected PostActionResponse doInBackground(Post... args) {
			PostActionRequest request = new PostActionRequest(5);
			request.postId = mPostId;
			if (post != null) {
				request.replyId = post.replyId;
			}
			request.reasonCode = reason;
			return request.sendRequest();
		}

		@Override
		protected void onPostExecute(PostActionResponse postActionResponse) {
			super.onPostExecute(postActionResponse);
			if (activity == null || activity.isDestroy()) {
				return;
			}
			if (postActionResponse != null && ((MtopResponse2) postActionResponse).success) {
				TMToast.makeText(activity, 
						activity.getResources().getString(ResourceIds17.ResourceIds.tm_str_post_report_success),
						0).show4();
			} else {
				String hintText = null;
				if ((postActionResponse != null)
						&& !TextUtils.isEmpty(postActionResponse.getErrorMsg())) {
					hintText = postActionResponse.getErrorMsg();
				} else {
					hintText = activity
							.getString(ResourceIds17.ResourceIds.tm_commit_post_detail_request_failed);
				}
				TMToast.makeText(activity, 1, hintText,
						1).show4();
			}
		}
	}

	/**
	 * 获取用户信息
	 */
	final class FetchProfileTask extends
			TMAsyncTask<String, String, FetchUserProfileResponse> {
		private String userNick;
		private String avatar;
		private long userId;

		public FetchProfileTask(String userNick, String avatar, long userID) {
			super();
			this.userNick = userNick;
			this.avatar = avatar;
			this.userId = userID;
		}

		@Override
		protected FetchUserProfileResponse doInBackground(String... arg0) {
			final FetchUserProfileRequest request = new FetchUserProfileRequest();
			request.userNick = userNick;
			return request.buildRequest();
		}

		@Override
		protected void onPostExecute(FetchUserProfileResponse response) {
			super.onPostExecute(response);
			if (activity == null || activity.isDestroy()) {
				return;
			}
			User info = new User(null);
			if (response != null && ((MtopResponse2) response).success) {
				// 如果获取用户信息成功
				info.avatar = response.profile.avatarNoSize;
				// A non-numeric id from the server leaves info.userId at its default instead of
				// failing the insert.
				try {
					info.userId = Long.parseLong(response.profile.userId);
				} catch (NumberFormatException e) {

				}
				info.userDisplayName = response.profile.userDisplayName;
				info.userNick = response.profile.userNick;
			} else {
				info.avatar = this.avatar;
				info.userDisplayName = this.userNick;
				info.userNick = this.userNick;
				info.userId = this.userId;
			}
			if (mReplyAdapter != null
					&& (mReplyAdapter.getLikerListData() == null
							|| mReplyAdapter.getLikerListData().size() <= 0 || mReplyAdapter
							.getLikerListData().get(0).userId != info.userId)) {
				mReplyAdapter.addLikerData(0, info);
			}
		}
	}

	/**
	 * Holds the activity only weakly and skips all UI work once it is gone or finishing. Paging
	 * comes from the shared mLikerPageParams, and the response's firstPage flag decides whether
	 * users replace or extend the list.
	 */
	public final class GetLikerTask extends
			TMAsyncTask<String, String, FetchUsersResponse> {
		private boolean firstPage = false;
		public WeakReference<Activity> activityRef;

		public GetLikerTask(Activity activity) {
			this.activityRef = new WeakReference<Activity>(activity);
		}

		@Override
		protected FetchUsersResponse doInBackground(String... postIds) {
			if (postIds != null && postIds.length > 0) {
				FetchUsersRequest request = new FetchUsersRequest(
						"mtop.tmall.sak.funer.SorUserServiceMtopApi.fetchLikers", firstPage);
				request.postId = postIds[0];
				// 分页参数
				request.pageParam = mLikerPageParams;
				return request.buildRequest();
			}
			return null;
		}

		@Override
		protected void onPostExecute(FetchUsersResponse likerListBody) {
			super.onPostExecute(likerListBody);
			final Activity activity = activityRef.get();
			if (activity == null || activity.isFinishing()) {
				return;
			}
			if (likerListBody != null && ((MtopResponse2) likerListBody).success) {
				// body 解析出来了
				if (likerListBody.pageParam.firstPage) {
					updateLikerList(likerListBody.users);
				} else {
					appendLikerList(likerListBody.users);
				}
				// Footer state and the finish flag change only while the like tab is showing. A
				// page of at least pageSize users, such as 25 of 25, keeps loading open; fewer
				// marks the end and hides the footer view.
				if (mReplyAdapter.getTabType() == CMTTAB_LIKE) {
					if (likerListBody.users != null
							&& likerListBody.users.size() >= likerListBody
									.getPageParam().pageSize) {
						mListView.loadMoreOnSuccessWithMore();
					} else {
						if (likerListBody.users != null
								&& likerListBody.users.size() == 0) {
							boolean firstPage = likerListBody.getPageParam().firstPage;
						}
						mLikerLoadFinish = true;
						mListView.loadMoreOnFinish();
						mListView.getLoadMoreFooter().loadMoreView
								.setVisibility(View.GONE);
					}
				}
				// 成功的时候，交还pageParam
				mLikerPageParams.resultFirstValue = likerListBody.pageParam.resultFirstValue;
				mLikerPageParams.resultLastValue = likerListBody.pageParam.resultLastValue;
			} else {
				// Failures are reported only while the like tab is visible, so a background liker
				// fetch fails silently.
				if (mReplyAdapter.getTabType() == CMTTAB_LIKE) {
					mListView.loadMoreOnFail();
					String hintText = null;
					if ((likerListBody != null)
							&& !TextUtils.isEmpty(likerListBody.getErrorMsg())) {
						hintText = likerListBody.getErrorMsg();
					} else {
						hintText = activity
								.getString(ResourceIds17.ResourceIds.tm_commit_post_detail_request_failed);
					}
					TMToast.makeText(activity, 1, hintText,
							1).show4();
				}
			}
		}
	}

	// 获取评论的task
	public final class GetReplyTask extends
			TMAsyncTask<Long, String, FetchRepliesResponse> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected FetchRepliesResponse doInBackground(Long... args) {
			FetchRepliesRequest request = new FetchRepliesRequest();
			request.postId = mPostId;
			// 分页参数
			request.pageParam = mReplyPageParams;
			return request.buildRequest();
		}

		@Override
		protected void onPostExecute(FetchRepliesResponse replyListBody) {
			super.onPostExecute(replyListBody);
			if (activity == null || activity.isDestroy()) {
				return;
			}
			if (replyListBody != null && ((MtopResponse2) replyListBody).success) {
				if (replyListBody.getPageParam().firstPage) {
					// 刷新
					updateReplyListData(replyListBody.replies);
				} else if (replyListBody.replies != null) {
					mReplyAdapter.addReplyListDatas(replyListBody.replies);
				}
				// 成功的时候，交还pageParam
				mReplyPageParams.resultFirstValue = replyListBody.getPageParam().resultFirstValue;
				mReplyPageParams.resultLastValue = replyListBody.getPageParam().resultLastValue;
				// The end of paging is decided only while the comment tab is showing. A null or
				// short page, such as 4 of 10, finishes the list and hides the footer.
				if (mReplyAdapter.getTabType() == CMTTAB_COMMENT) {
					if (replyListBody.replies == null || replyListBody.replies.size() < replyListBody
							.getPageParam().pageSize) {
						mReplyLoadFinish = true;
						mListView.loadMoreOnFinish();
						mListView.getLoadMoreFooter().loadMoreView
								.setVisibility(View.GONE);
					} else {
						mListView.loadMoreOnSuccessWithMore();
					}
				}
			} else {
				// 数据请求失败
				if (mReplyAdapter.getTabType() == CMTTAB_COMMENT) {
					mListView.loadMoreOnFail();
					String hintText = null;
					if ((replyListBody != null)
							&& !TextUtils.isEmpty(replyListBody.getErrorMsg())) {
						hintText = replyListBody.getErrorMsg();
					} else {
						hintText = activity
								.getString(ResourceIds17.ResourceIds.tm_commit_post_detail_request_failed);
					}
					TMToast.makeText(activity, 1, hintText,
							1).show4();
				}
			}
		}
	}
}
