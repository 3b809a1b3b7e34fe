/*
 * Runs a swipeable post detail screen. init reads the post id and paging settings from the
 * launching intent or from model data, then builds a ViewPager of recycled page items and an
 * operation bar for like, comment and add-to-album. Three structures are kept together:
 * mPostIdList holds one post id per pager position, mDetailPagerItemList holds the page item at
 * the same position, and mPostBodyItemMap caches fetched details by id. When a page is selected,
 * pagerEnterInit moves the current id and item to it. When scrolling settles to idle, the detail
 * comes from the cache or from PostDetailFetchTask, and then replies, likers, the like icon and
 * the title are refreshed. Like, delete and share run as background tasks whose results update the
 * cached detail and the list entries, and needRefreshSetResult reports what changed to the caller.
 */
package com.tmall.wireless.fun.model;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.activity.TMPostReportActivity;
import com.tmall.wireless.fun.business.TMFunBaseBusiness;
import com.tmall.wireless.fun.content.TMPostDetailCardListAdapter;
import com.tmall.wireless.fun.view.TMPostDetailViewPagerItem;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.ui.widget.TMListView;
import com.tmall.wireless.ui.widget.TMToast;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import mtopsdk.mtop.upload.FileUploadBaseListener;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BusinessCallback;
import unnamed.BusinessRegistry;
import unnamed.EmojiSpanCache;
import unnamed.FetchPostShareRequest;
import unnamed.FetchPostShareResponse;
import unnamed.GetMiPostRequest;
import unnamed.GetMiPostResponse;
import unnamed.MtopResponse2;
import unnamed.ModelResponse;
import unnamed.NavigatorHelper;
import unnamed.PagedPostSource;
import unnamed.PagedResponse;
import unnamed.Post;
import unnamed.PostActionRequest;
import unnamed.PostActionResponse;
import unnamed.PostDetail;
import unnamed.PostListBusiness;
import unnamed.Reply;
import unnamed.ResourceIds17;
import unnamed.ShareHelper3;
import unnamed.UpdateImageWithLabelsRequest;
import unnamed.UpdateImageWithLabelsResponse;
import mtopsdk.mtop.upload.domain.UploadFileInfo;
import mtopsdk.mtop.upload.FileUploadMgr;
import unnamed.R;

/**
 * 帖子详情页对应的Model。
 */
public final class TMPostDetailModel extends TMModel implements
		DialogInterface.OnCancelListener, Handler.Callback,
		View.OnClickListener, AbsListView.OnScrollListener {

	private static final long serialVersionUID = 8787976708946300751L;

	/**
	 * Used as the SharedPreferences file name that holds the one-time guide flag in initViewPager.
	 */
	private static final String BINDER_NAME = TMPostDetailModel.class
			.getSimpleName();

	public static final int MESSAGE_ENTER_LOGIN = 100;

	/**
	 * Message ids passed to sendMessage; of these, onClick sends ENTER_LOGIN, ENTER_POST_PROFILE,
	 * ENTER_POST_START_COMMENT and ADD_ALBUM_LIST, while this class's handleMessage acts on none
	 * of them.
	 */
	public static final int MESSAGE_ENTER_POST_PROFILE = 103;
	public static final int MESSAGE_ENTER_POST_REPLY = 102;
	public static final int MESSAGE_ENTER_POST_LIKE_USER_LIST = 106;
	public static final int MESSAGE_EVENT_LOGIN_FOR_REPLY = 104;
	public static final int MESSAGE_ENTER_POST_START_COMMENT = 108;
	public static final int MESSAGE_ADD_ALBUM_LIST = 109;
	public static final int MESSAGE_SHOW_POST_DETAIL = 110;
	public static final int MESSAGE_SHOW_POST_ALBUM = 111;
	public static final int MESSAGE_POST_ITEM_DETAIL = 112;

	/**
	 * Number of page items built ahead into the recycle queue; when the queue runs dry, more are
	 * built on demand.
	 */
	public static final int VIEWPAGER_CACHE_NUM = 5;

	/**
	 * Payload of MESSAGE_ENTER_POST_START_COMMENT; onClick fills it with the current post id,
	 * commentType -1 and focusInput true.
	 */
	public static final class CommentStartInfo {

		/**
		 * 发起评论的post id
		 */
		public long postId;

		/**
		 * 所评论的目标类型
		 */
		public int commentType;

		/**
		 * 进入评论界面时是否弹出输入框
		 */
		public boolean focusInput;
	}
	/**
	 * Payload of MESSAGE_ADD_ALBUM_LIST; onClick takes imageUrl from the first image of the
	 * current detail.
	 */
	public static final class AlbumAddInfo {
		/**
		 * 帖子的id
		 */
		public long postId;

		/**
		 * 图片的url
		 */
		public String imageUrl;
	}
	
	/**
	 * Key of the shared paged source in BusinessRegistry. It is read from "businessKey" in the
	 * intent or model data, or it is replaced by the key that BusinessRegistry.add returns in H5
	 * mode.
	 */
	private int mBussinessKey;

	public PostDetailPagerAdapter mPagerAdapter;
	public ViewPager mViewPager;
	public PostControllerView controllerView;
	/**
	 * Last position handed to instantiateItem. The pager also instantiates neighbouring pages, so
	 * this is not necessarily the visible one.
	 */
	public int currentPagerPosion = 0;

	/**
	 * Post on the selected page. Detail, share and upload tasks read it, so it must be set before
	 * they start.
	 */
	public long mCurrentPostId;
	public String mFrom;
	public String mAcm;
	public String mScm;


	/**
	 * Cleared when a detail fetch starts and set once a detail is shown; onShare does nothing
	 * while it is false.
	 */
	public boolean dataReady = false;
	/**
	 * The single tracked detail fetch. It is cancelled before a new one starts, when the pager
	 * settles and when the progress dialog is cancelled, and it is set to null when it finishes.
	 */
	public PostDetailFetchTask mGetPostDetailTask;
    public FileUploadMgr mUpLoadManger = null;
    /**
     * Starts at most one LabelImageUploadTask per upload, see MyLabelImageUploadListener.
     */
    public MyLabelImageUploadListener mUploadListener = new MyLabelImageUploadListener();

	/**
	 * Created lazily with this model as the cancel listener, so cancelling the dialog runs
	 * onCancel and finishes the activity.
	 */
	public ProgressDialog mProgressDialog;
	public FetchPostShareResponse mPostShareResponse;

	/**
	 * Detail of the current page. It stays null until the first load; onClick checks for that, but
	 * updateActionbar and updateOperationBarLike dereference it directly.
	 */
	public PostDetail mPostBody;
	private EditText mTextInput;
	private boolean operationBarShowed = true;
	private TMListView mListView;
	/**
	 * Bottom padding read in setDefaultPaddingBottom and restored by showHideOperationBar when the
	 * bar is shown.
	 */
	private int defaultPaddingBottom = 0;
	/**
	 * One post id per pager position; it grows and shrinks together with mDetailPagerItemList,
	 * whose size is the adapter count.
	 */
	public ArrayList<Long> mPostIdList = new ArrayList<Long>();
	public HashMap<Long, PostDetail> mPostBodyItemMap = new HashMap<Long, PostDetail>();
	/**
	 * Page item per position, or null when that page has not been built or has been destroyed and
	 * recycled.
	 */
	public ArrayList<TMPostDetailViewPagerItem> mDetailPagerItemList = new ArrayList<TMPostDetailViewPagerItem>();
	/**
	 * In multi mode, the posts obtained from the paged source. The adapter reads it by pager
	 * position as a summary fallback while no full detail is cached.
	 */
	public List<Post> mTMPostBodyList = new ArrayList<Post>();
	/**
	 * Holds idle page items; destroyItem offers into it, and instantiateItem and pagerEnterInit
	 * poll from it.
	 */
	public Queue<TMPostDetailViewPagerItem> mViewPagerRecycleQueue = new LinkedList<TMPostDetailViewPagerItem>();
	public TMPostDetailViewPagerItem mCurrentViewPager;

	/**
	 * mClickLikeOrReplied and mPostDeleted decide the refresh flag that needRefreshSetResult
	 * returns.
	 */
	public boolean mClickLikeOrReplied = false;
	public boolean mPostDeleted = false;
	/**
	 * True when a paged source supplies many posts to swipe through; otherwise the pager holds
	 * only the opened post.
	 */
	private boolean mIsMultiMode = false;
	public PagedPostSource mPostDetailBusiness;
	/**
	 * Set when the intent carries "extra" JSON. This model then owns a new registry entry, removes
	 * it on destroy, and may load previous pages.
	 */
	private boolean isH5;
	private boolean isFirstRequestForH5 = false;
	
	/**
	 * Makes the next pagerEnterInit load the detail itself. It is set by init and
	 * handlePostDeleted and cleared after one use.
	 */
	private boolean mFirstInit = false;


	/**
	 * When a paged response succeeds, merges the new posts into the pager: pageParam.next true
	 * appends them, false prepends them.
	 */
	private BusinessCallback mPostDetailListener = new BusinessCallback() {

		@Override
		public void onSuccess(ModelResponse data) {
			if (data instanceof PagedResponse) {
				PagedResponse result = (PagedResponse) data;
					//true表示追加到最后，否则插到最前
					if (result.pageParam.next) {
						updateTMPostBodyList(true);
					} else {
						updateTMPostBodyList(false);
					}
			}
		}

		@Override
		public void onFailure(ModelResponse data) {

		}

		@Override
		public void onFinish(ModelResponse data) {
		}
	};


	private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
		// Previous selection, used for the direction statistic; moving from 3 to 2 reports "left".
		private int lastPage = 0;
		// Set by SETTLING and cleared only by DRAGGING, so IDLE can tell a completed page change
		// from a drag that was released without leaving the page.
		private boolean isSettling = false;
		@Override
		public void onPageSelected(int position) {
			if (!TextUtils.isEmpty(mFrom)) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("from", mFrom);
				map.put("direction", lastPage > position ? "left" : "right");
				map.put("post", mCurrentPostId);
				TMStaUtil.commitEvent("post_detail_slide", map);
			}
			// Moves the current id and item to the new page; its detail loads only once scrolling
			// is idle.
			pagerEnterInit(position);
			lastPage = position;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {
			switch (state) {
			case ViewPager.SCROLL_STATE_IDLE: {
				// An idle state with no settle means the user pushed against an end. With 5 pages
				// and current item 4, the last-page toast shows, or the "loading next page" toast
				// while the source is loading.
				if(!isSettling) {
					if (mPagerAdapter.getCount() > 1 && mViewPager.getCurrentItem() == 0) {
						if (mPostDetailBusiness != null && mPostDetailBusiness.isLoading()) {
							TMToast.makeText(activity.getApplicationContext(), "别急，正在拉上一页~", 0).show();
						} else {
							TMToast.makeText(activity.getApplicationContext(), "已经到第一页啦~", 0).show();
						}
					} else if (mPagerAdapter.getCount() > 1 && mViewPager.getCurrentItem() == mPagerAdapter.getCount() - 1) {
						if (mPostDetailBusiness != null && mPostDetailBusiness.isLoading()) {
							TMToast.makeText(activity.getApplicationContext(), "别急，正在拉下一页~", 0).show();
						} else {
							TMToast.makeText(activity.getApplicationContext(), "后面没有啦~", 0).show();
						}
					}
					
					break;
				}
				// After a settle, shows the cached detail for the new page, or starts a fetch when
				// it is not cached yet.
				mPostBody = mPostBodyItemMap.get(mCurrentPostId);
				if (mPostBody == null) {

					if (mGetPostDetailTask != null) {
						mGetPostDetailTask.cancel(true);
					}
					mGetPostDetailTask = new PostDetailFetchTask();
					mGetPostDetailTask.execute();
				} else {
					dataReady = true;
					if (mPostBody != null) {
						if (mPostBody.postId == mCurrentPostId) {
							mCurrentViewPager.updateDetailViewPager(mPostBody,true);
						} else {
							mCurrentViewPager.updateDetailViewPager(mPostBody,false);
						}
					} else {
						mCurrentViewPager.updateDetailViewPager(mPostBody,false);
					}
					// Replies and likers are refetched into the page item that is current now.
					reExecuteGetReplyTask();
					reExecuteGetLikerTask(mCurrentPostId);
					controllerView.operationBar.setVisibility(View.VISIBLE);
					updateOperationBarLike();
					updateActionbar();
				}
				break;
			}
			case ViewPager.SCROLL_STATE_DRAGGING: {
				isSettling = false;
				break;
			}
			// Stops the detail fetch and the reply task for the page being left, so their results
			// are not applied to the wrong post.
			case ViewPager.SCROLL_STATE_SETTLING: {
				if (mGetPostDetailTask != null) {
					mGetPostDetailTask.cancel(true);
				}
				cancleGetReplyTask();
				isSettling = true;
				break;
			}
			}
		}
	};

	public TMPostDetailModel(TMActivity act) {
		super(act);
	}

	/**
	 * Reads parameters from one of two sources. Navigator pages "funFeedDetail" and
	 * "brandShowPostDetail" supply raw query parameters; any other intent is read through get(). A
	 * post id below 1, whether missing or unparsable, cancels and finishes the activity. The
	 * paging mode is chosen next: "extra" JSON gives H5 mode with a newly registered
	 * PostListBusiness, a business type reuses a registered source by key, and anything else gives
	 * a single post. The pager and controller views are built last.
	 */
	public void init() {
		mFirstInit = true;
		Intent intent = activity.getIntent();
		String params = null;
		if (intent != null) {
			
			if (NavigatorHelper.matchesPage(intent, "funFeedDetail")
					|| NavigatorHelper.matchesPage(intent, "brandShowPostDetail")) {

				String tmpString = NavigatorHelper.getRawQueryParam(intent, "feedId");
				if (tmpString != null) {
					try {
						// An unparsable id leaves mCurrentPostId at 0, which the check below
						// rejects.
						mCurrentPostId = Long.parseLong(tmpString);
					} catch (NumberFormatException e) {

					}
				}
				if (mCurrentPostId < 1L) {
					// 直接结束掉
					activity.setResult(Activity.RESULT_CANCELED);
					activity.finish();
					return;
				}
				params = NavigatorHelper.getRawQueryParam(intent, "extra");
				mFrom = NavigatorHelper.getRawQueryParam(intent, "from");
				if (TextUtils.isEmpty(mFrom)) {
					mFrom = "other";
				}

				mAcm = NavigatorHelper.getRawQueryParam(intent, "acm");
				mScm = NavigatorHelper.getRawQueryParam(intent, "scm");
				
				try {
					// Integer.parseInt throws NumberFormatException for null too, so a missing key
					// leaves mBussinessKey at 0.
					mBussinessKey = Integer.parseInt(NavigatorHelper.getRawQueryParam(intent, "businessKey"));
				} catch (NumberFormatException e) {}
				// Any non-empty businessType switches on multi mode; its value is not used.
				String keyType = NavigatorHelper.getRawQueryParam(intent, "businessType");
				if (!TextUtils.isEmpty(keyType)) {
					mIsMultiMode = true;
				}
			} else {
				Object tmpObj = get("intent_post_post_id");
				if (tmpObj instanceof Long) {
					mCurrentPostId = (Long) tmpObj;
				} else if (tmpObj instanceof String) {
					try {
						mCurrentPostId = Long.parseLong((String) tmpObj);
					} catch (NumberFormatException e) {
					}
				}
				if (mCurrentPostId < 1L) {
					activity.setResult(Activity.RESULT_CANCELED);
					activity.finish();
					return;
				}
				Object key = get("businessKey");
				if (key instanceof Integer) {
					mBussinessKey = (Integer) key;
				} else if (key instanceof String) {
					try {
						mBussinessKey = Integer.parseInt((String) key);
					} catch (NumberFormatException e) {}
				}
				// The model-data key is spelled "bussinessType" here; any Integer or String value
				// switches on multi mode.
				Object bussinessType = get("bussinessType");
				if (bussinessType instanceof Integer) {
					mIsMultiMode = true;
				} else if (bussinessType instanceof String) {
					mIsMultiMode = true;
				}
				tmpObj = get("from");
				if (tmpObj instanceof String) {
					mFrom = (String) tmpObj;
				}
				if (TextUtils.isEmpty(mFrom)) {
					mFrom = "other";
				}
			}
			Object acm = get("key_intent_acm");
			Object scm = get("key_intent_scm");
			// Model-data acm and scm replace the URL values only when both are present, and they
			// are cast to String.
			if (acm != null && scm != null) {
				mAcm = (String) acm;
				mScm = (String) scm;
			}
		}
		// H5 mode: this model creates and registers its own paged source, and the registry key
		// replaces any businessKey read above.
		if (!TextUtils.isEmpty(params)) {
			mIsMultiMode = true;
			BusinessRegistry detailDataManager = BusinessRegistry.getInstance();
			mPostDetailBusiness = new PostListBusiness(activity, mPostDetailListener);
			
			mBussinessKey = detailDataManager.add(mPostDetailBusiness);
			isH5 = true;
			JSONObject json = null;
			try {
				json = new JSONObject(params);
			} catch (JSONException e) {}
			int listType = 0;
			// Unparsable JSON falls back to a single post. isH5 and the registry entry remain and
			// are removed in onDestroy.
			if (json == null) {
				mIsMultiMode = false;
			} else {
				int apiType = json.optInt("apiType");
				long labelId = json.optLong("labelId");
				boolean next = json.optBoolean("next");
				boolean firstPage = json.optBoolean("firstPage");
				String compareValue = json.optString("compareValue");
				
				// apiType 1 maps to list type 0 and apiType 2 to list type 4; any other value
				// keeps 0.
				if (apiType == 1) {
					listType = 0;
				} else if (apiType == 2) {
					listType = 4;
				}
				
				((PostListBusiness) mPostDetailBusiness).labelId = labelId;
				((TMFunBaseBusiness) mPostDetailBusiness).addListener(mPostDetailListener);
				// firstPage requests from the start. Otherwise the paging cursor is restored from
				// next and compareValue, and requestNextPage continues from it.
				if (firstPage) {
					((PostListBusiness) mPostDetailBusiness).requestFirstPage(listType);
				} else {
					((PostListBusiness) mPostDetailBusiness).pageParam.next = next;
					((PostListBusiness) mPostDetailBusiness).pageParam.resultLastValue = compareValue;
					isFirstRequestForH5 = true;
					((PostListBusiness) mPostDetailBusiness).requestNextPage(listType);
				}
			}
		} else if (mIsMultiMode) {
			BusinessRegistry detailDataManager = BusinessRegistry.getInstance();
			mPostDetailBusiness = detailDataManager.get(mBussinessKey);
			// With no registered source under the key, the screen shows only the opened post.
			if (mPostDetailBusiness == null) {
				mIsMultiMode = false;
			} else {
				((TMFunBaseBusiness) mPostDetailBusiness).addListener(mPostDetailListener);
			}
		}
		if (!TextUtils.isEmpty(mFrom)) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("name", mFrom);
			TMStaUtil.commitEvent("post_detail_from", map);
		}
		initViewPager();
		initControllerView();
		// Recorded last, so needRefreshSetResult can tell whether the user swiped away from the
		// opened post.
		mFirstPostId = mCurrentPostId;
	}

	private long mFirstPostId;
	
	/**
	 * The recycle queue is filled before the adapter is set, so the first pages reuse ready items.
	 * updateTMPostBodyList(true) then appends every known post, because the id list is still
	 * empty. In multi mode a swipe guide is inflated once, and a SharedPreferences flag stops it
	 * from showing again.
	 */
	public void initViewPager() {

		mViewPager = (ViewPager) activity.findViewById(ResourceIds17.Id.post_detail_viewpager);
		mViewPager.setOnPageChangeListener(mOnPageChangeListener);
		initViewPagerRecycleQueue();
		mPagerAdapter = new PostDetailPagerAdapter();
		mViewPager.setAdapter(mPagerAdapter);
		updateTMPostBodyList(true);
		if (mIsMultiMode) {
			SharedPreferences sp = activity.getSharedPreferences(BINDER_NAME, Context.MODE_PRIVATE);
			boolean shouldShow = sp.getBoolean("firstEnterDetail", true);
			if (shouldShow) {
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("firstEnterDetail", false);
				editor.commit();
				ViewStub stub = (ViewStub) activity.findViewById(ResourceIds17.Id.post_detail_viewstup);
				stub.inflate();
				final View picLayout = activity.findViewById(ResourceIds17.Id.post_detail_guide_pic_layout);
				picLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The guide hides itself when it is tapped.
						if (v.getId() == ResourceIds17.Id.post_detail_guide_pic_layout) {
							picLayout.setVisibility(View.GONE);
						}
						
					}
				});
			}
		}
	}
	
	/**
	 * Wires the operation bar views to this model's onClick. The bar itself also gets the
	 * listener, but onClick skips its id.
	 */
	public void initControllerView() {
		controllerView = new PostControllerView();
		controllerView.likeView = activity.findViewById(ResourceIds17.Id.operation_bar_like);
		controllerView.commentView = activity.findViewById(ResourceIds17.Id.operation_bar_comment);
		controllerView.addAlbumView = activity.findViewById(ResourceIds17.Id.operation_bar_add_album);
		controllerView.operationBar = activity.findViewById(ResourceIds17.Id.operation_bar);
		controllerView.likeView.setOnClickListener(this);
		controllerView.commentView.setOnClickListener(this);
		controllerView.addAlbumView.setOnClickListener(this);
		controllerView.operationBar.setOnClickListener(this);
		controllerView.likeImage = (ImageView) activity.findViewById(ResourceIds17.Id.operation_bar_like_image);
		setDefaultPaddingBottom();
	}

	/**
	 * Holds the operation bar views that initControllerView finds.
	 */
	static final class PostControllerView {
		public View likeView;
		public View commentView;
		public View addAlbumView;
		public View operationBar;
		public ImageView likeImage;

		private PostControllerView() {
		}
	}

	/**
	 * Adds commentVary to the reply count and updates the list entries and the page's reply list;
	 * for example, 10 replies with +1 becomes 11. It does nothing while no detail is loaded.
	 */
	public void updateReplyList (int commentVary) {
		if (mPostBody != null) {
			mPostBody.replyCount = mPostBody.replyCount + commentVary;
			updateTMPostBodyAfterAction(mPostBody);
			mClickLikeOrReplied = true;
			mCurrentViewPager.updateReplyList();
		}
	}

	/**
	 * Logs the action and starts sharing, but only after the current detail has been shown.
	 */
	public void onShare() {

		if (dataReady) {
			HashMap<String, Object> args = new HashMap<String, Object>();
			args.put("postId", mCurrentPostId);
			TMStaUtil.commitEvent("FeedStream-MoreAction", args);
			showMoreAction();
		}
	}

	/**
	 * Picks the title from mPostBody.type, so it needs a loaded detail with a non-null type.
	 */
	public void updateActionbar() {
		ActionBar actionBar = activity.getActionBar();
		if (mPostBody.type.equals("video")) {
			actionBar.setTitle(ResourceIds17.ResourceIds.tm_commit_postv2_detail_info_title_video);
		} else {
			actionBar.setTitle(ResourceIds17.ResourceIds.tm_commit_postv2_detail_info_title_image);
		}
	}

	public TMPostDetailViewPagerItem generatorNewDetailViewPager() {
		// Built with post id 0; instantiateItem binds the real id through updatePostId.
		TMPostDetailViewPagerItem detailViewPager = new TMPostDetailViewPagerItem(activity, this, 0L, mScrWidth);
		return detailViewPager;
	}

	public void initViewPagerRecycleQueue() {
		int num = TMPostDetailModel.VIEWPAGER_CACHE_NUM;
		// With VIEWPAGER_CACHE_NUM 5, num-- != 0 sees 5, 4, 3, 2, 1, so five items are queued.
		while (num-- != 0) {
			mViewPagerRecycleQueue.offer(generatorNewDetailViewPager());
		}
	}

	/**
	 * 去掉删除了的post，null保留
	 * @return
	 */
	private List<Post> generateListWithoutDeletedPost(List<Post> posts) {
		if (posts != null && posts.size() > 0) {
			mTMPostBodyList.clear();
			for (int i = 0; i < posts.size(); i++) {
				if (posts.get(i) == null || posts.get(i).deleted == false) {
					mTMPostBodyList.add(posts.get(i));
				}
			}
		}
		return mTMPostBodyList;
	}

	/**
	 * In multi mode, reloads posts from the source and counts new ones as list size minus known
	 * ids. next appends the ids of the trailing new posts; otherwise the leading ones are
	 * prepended in reverse so their order holds. For example, known [5,6] and posts [3,4,5,6] give
	 * newPostCount 2; i=1 inserts 4 and then i=0 inserts 3, giving [3,4,5,6]. The current id is
	 * then ensured to be present and the pager jumps to it without animation. In single mode the
	 * current id is added as the only page.
	 */
	public void updateTMPostBodyList(boolean next) {
		if (mIsMultiMode) {
			if (mFrom.equals("album")) {
				mTMPostBodyList =  generateListWithoutDeletedPost(mPostDetailBusiness.getPosts());
			} else {
				mTMPostBodyList = mPostDetailBusiness.getPosts();
			}
			if (mTMPostBodyList != null && mTMPostBodyList.size() > 0) {
				// Null posts count toward the size but add no id, since the loops below skip them.
				int newPostCount = mTMPostBodyList.size() - mPostIdList.size();
				if (next) {
					for (int i = mTMPostBodyList.size() - newPostCount; i < mTMPostBodyList
							.size(); i++) {
						Post body = mTMPostBodyList.get(i);
						if (body != null) {
							mPostIdList.add(body.postId);
							mDetailPagerItemList.add(null);
						}
					}
				} else {
					for (int i = newPostCount - 1; i >= 0; i--) {
						Post body = mTMPostBodyList.get(i);
						if (body != null) {
							mPostIdList.add(0, body.postId);
							mDetailPagerItemList.add(0, null);
						}
					}
				}
				int currentItemPosition = mPostIdList
						.indexOf(mCurrentPostId);

				// 当前帖子不在列表中时，放到最前面
				if (currentItemPosition < 0) {
					mPostIdList.add(0, mCurrentPostId);
					mDetailPagerItemList.add(0, null);
					// A null summary is inserted as well, so positions in mTMPostBodyList line up
					// with mPostIdList after the insert.
					mTMPostBodyList.add(0, null);
					mPagerAdapter.notifyDataSetChanged();
					mViewPager.setCurrentItem(0, false);
				} else {
					mPagerAdapter.notifyDataSetChanged();
					mViewPager.setCurrentItem(currentItemPosition, false);
				}
			}
		} else {
			mPostIdList.add(mCurrentPostId);
			mDetailPagerItemList.add(null);
		}
		mPagerAdapter.notifyDataSetChanged();
	}

	/**
	 * Points mCurrentPostId and mCurrentViewPager at page i, taking a recycled page or building
	 * one if the slot is empty. Only the first call, right after init or a delete, loads the
	 * detail. Later pages load when scrolling settles into idle.
	 */
	public void pagerEnterInit(int i) {
		// Set before any task starts, since the fetch, share and action tasks read the current id.
		mCurrentPostId = mPostIdList.get(i);
		mCurrentViewPager = mDetailPagerItemList.get(i);
		if (mCurrentViewPager == null) {
			if (mViewPagerRecycleQueue.size() > 0) {
				mCurrentViewPager = mViewPagerRecycleQueue.poll();
			} else {
				mCurrentViewPager = generatorNewDetailViewPager();
			}
			// Stored in the slot so that destroyItem can later recycle it.
			mDetailPagerItemList.set(i, mCurrentViewPager);
		}
		if (mFirstInit) {
			mPostBody = mPostBodyItemMap.get(mCurrentPostId);
			if (mPostBody == null) {
				if (mGetPostDetailTask != null) {
					mGetPostDetailTask.cancel(true);
				}
				mGetPostDetailTask = new PostDetailFetchTask();
				mGetPostDetailTask.execute();
			} else {
				mCurrentViewPager.updateDetailViewPager(mPostBody,false);
				reExecuteGetReplyTask();
				reExecuteGetLikerTask(mCurrentPostId);
				controllerView.operationBar.setVisibility(View.VISIBLE);
				updateOperationBarLike();
				updateActionbar();
			}
			mFirstInit = false;
		}
		// Asks the source for the next page near the end; with 10 pages, positions 7, 8 and 9
		// trigger it. Posting to the handler defers the call until this method has returned.
		if (mIsMultiMode && mPostDetailBusiness != null && i >= mDetailPagerItemList.size() - 3 && getSafeHandler() != null) {
			getSafeHandler().post(new Runnable() {
				
				@Override
				public void run() {
					mPostDetailBusiness.runNextPending();
				}
			});
		}
		// H5 only: at positions 0 or 1 the previous page is requested, and
		// updateTMPostBodyList(false) prepends it when the response's pageParam.next is false.
		if (isH5 && mIsMultiMode && mPostDetailBusiness != null && i <= 1 && getSafeHandler() != null) {
			getSafeHandler().post(new Runnable() {
				
				@Override
				public void run() {
					mPostDetailBusiness.loadPreviousPage();
				}
			});
		}
	}

	/**
	 * These three delegate to the current page item, so mCurrentViewPager must already be set by
	 * pagerEnterInit.
	 */
	public void cancleGetReplyTask() {
		mCurrentViewPager.cancleGetReplyTask();
	}

	public void reExecuteGetReplyTask() {
		mCurrentViewPager.reExecuteGetReplyTask();
	}

	public void reExecuteGetLikerTask(long currentPostId) {
		mCurrentViewPager.reExcuteLikerTask(currentPostId);
	}

	/**
	 * Detaches the shared listener. The registry entry is removed only in H5 mode, because only
	 * then did this model create it.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		mExpressionStringManager.release();
		if (mPostDetailBusiness != null && mPostDetailListener != null) {
			((TMFunBaseBusiness) mPostDetailBusiness).removeListener(mPostDetailListener);
		}
		if (isH5) {
			BusinessRegistry detailDataManager = BusinessRegistry.getInstance();
			detailDataManager.remove(mBussinessKey);
		}
		if (mUpLoadManger != null) {
			mUpLoadManger.release();
			mUpLoadManger = null;
		}
	}

	public void updatePostBodyHashMap(long postId , PostDetail postBody) {
		mPostBodyItemMap.put(postId, postBody);
	}
	
	/**
	 * Inflates a separate copy of the detail layout to read its list's default bottom padding;
	 * mListView refers to this unattached copy.
	 */
	public void setDefaultPaddingBottom() {
		View view = mInflater.inflate(ResourceIds17.Layout2.tm_fun_activity_feed_detail, null);
		mListView = (TMListView) view.findViewById(ResourceIds17.Id.waterfall_staggered_gridview_for_detail);
		defaultPaddingBottom = mListView.getPaddingBottom();
	}

	/**
	 * Shows the red or empty heart from mPostBody.alreadyLiked, so a detail must be loaded first.
	 */
	public void updateOperationBarLike() {
		if (controllerView.likeImage != null) {
			if (mPostBody.alreadyLiked) {
				controllerView.likeImage
						.setBackgroundResource(R.Drawable2.tm_fun_icon_red_love);
			} else {
				controllerView.likeImage
						.setBackgroundResource(R.Drawable2.tm_fun_icon_unlove);
			}
		}
	}

	/**
	 * Returning false lets the Handler run its own handleMessage as well.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		int type = msg.what;
		return false;
	}

	/**
	 * Every action needs a loaded detail. Like updates the screen at once: 7 likes, not yet liked,
	 * becomes 8 and liked, and the icon and page animation change. PostActionTask 0 (like) or 1
	 * (unlike) then runs, and its success overwrites the like state and counts with the server
	 * values. Comment asks for login first and then opens the comment screen. Add-album sends the
	 * first image. A view tagged with LikerInfo opens that liker's profile.
	 */
	@Override
	public void onClick(View view) {
		if (mPostBody != null) {
			if (view.getId() == ResourceIds17.Id.operation_bar_like) {
				if (!(activity.accountManager.isLogin())) {
					sendMessage(MESSAGE_ENTER_LOGIN, null);
				} else {
					if (mPostBody.alreadyLiked) {
						mPostBody.likeCount--;
						mCurrentViewPager.updateLikeActV(false);
					} else {
						mPostBody.likeCount++;
						mCurrentViewPager.updateLikeActV(true);
					}
					HashMap<String, Object> args = new HashMap<String, Object>();
					args.put("postId", mCurrentPostId);
					TMStaUtil.commitEvent("FeedStreamLike",
							args);
					if (mPostBody.alreadyLiked) {
						mPostBody.alreadyLiked = false;
						controllerView.likeImage
								.setBackgroundResource(R.Drawable2.tm_fun_icon_unlove);
						// 1：取消喜欢
						new PostActionTask(null, 1)
								.execute();
					} else {
						controllerView.likeImage
								.setBackgroundResource(R.Drawable2.tm_fun_icon_red_love);
						// 0：喜欢
						new PostActionTask(null, 0).execute();
						mPostBody.alreadyLiked = true;
					}
					// Copies the new like state onto the list entries, so list screens see the
					// change.
					updateTMPostBodyAfterAction(mPostBody);
				}
			} else if (view.getId() == ResourceIds17.Id.operation_bar_comment) {
				if (!(activity.accountManager.isLogin())) {
					sendMessage(MESSAGE_ENTER_LOGIN, null);
				} else {
					CommentStartInfo info = new CommentStartInfo();
					info.postId = mCurrentPostId;
					info.commentType = -1;
					info.focusInput = true;
					sendMessage(MESSAGE_ENTER_POST_START_COMMENT, info);
					TMStaUtil.commitEvent("FeedStreamComment",
							null);
				}
			} else if (view.getId() == ResourceIds17.Id.operation_bar_add_album) {
				AlbumAddInfo info = new AlbumAddInfo();
				info.postId = mCurrentPostId;
				// Needs at least one image in the detail.
				info.imageUrl = mPostBody.images.get(0).imageUrl;
				sendMessage(MESSAGE_ADD_ALBUM_LIST,info);
				TMStaUtil.commitEvent("BUTTON_ADD_TO_ALBUM_IN_DETAIL",
						null);
			} else {
				// Taps on the operation bar itself reach here and do nothing.
				if (view.getId() != ResourceIds17.Id.operation_bar && view.getTag() != null && view.getTag() instanceof TMPostDetailCardListAdapter.LikerInfo) {
					TMPostDetailCardListAdapter.LikerInfo info = (TMPostDetailCardListAdapter.LikerInfo) view.getTag();
					HashMap<String, Object> args = new HashMap<String, Object>();
					args.put("postId", info.likerId);
					args.put("userNick", info.likerName);
					TMStaUtil.commitEvent("FeedStream-LikerAvatar", args);
					sendMessage(MESSAGE_ENTER_POST_PROFILE, info.likerName);
				}
			}
		}
	}


	/**
	 * Cancelling the progress dialog stops the detail, liker and reply tasks and closes the
	 * screen.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		if (mGetPostDetailTask != null) {
			mGetPostDetailTask.cancel(true);
		}
		if (mCurrentViewPager != null) {
			mCurrentViewPager.cancelLikerTask();
			mCurrentViewPager.cancleGetReplyTask();
		}
		activity.finish();
	}

	/**
	 * Always sets RESULT_OK. The post id extra is added only if the user swiped away from the
	 * opened post. The refresh extra is 2 after a delete, 1 after a like or reply, and absent
	 * otherwise; for example, opened 100, now on 105 and liked gives id 105 and refresh 1.
	 */
	public void needRefreshSetResult() {
		Intent resultIntent = new Intent();
		if (mCurrentPostId != mFirstPostId) {
			resultIntent.putExtra("intent_post_post_id",
					mCurrentPostId);
		}
		if (mPostDeleted) {
			resultIntent.putExtra("intent_post_need_refresh",
					2);
		} else if (!mPostDeleted && mClickLikeOrReplied) {
			resultIntent.putExtra("intent_post_need_refresh",
					1);
		}
		activity.setResult(Activity.RESULT_OK, resultIntent);
	}

	/**
	 * The adapter is detached while entries at the deleted position are removed from both lists,
	 * from the summaries and, for albums, from the source's posts. The pager then stays on the
	 * same index, or the one before it if the last page was deleted; with 3 pages, deleting index
	 * 2 leaves position 1. Deleting the only page gives -1 and finishes the screen, and index 0 is
	 * entered explicitly.
	 */
	public void handlePostDeleted() {
		mViewPager.setAdapter(null);
		int position = mPostIdList.indexOf(mCurrentPostId);
		if (position != -1) {
			mPostIdList.remove(position);
			mDetailPagerItemList.remove(position);
			// 同时从列表中移除已删除的post
			if (mTMPostBodyList != null && mTMPostBodyList.size() > 0) {
				for (Post tmPostBody : mTMPostBodyList) {
					if (tmPostBody != null && tmPostBody.postId == mCurrentPostId) {
						// Breaking right after the remove ends the for-each loop before its
						// iterator is used again.
						mTMPostBodyList.remove(tmPostBody);
						break;
					}
				}
			}
			if ("album".equals(mFrom)
					&& mPostDetailBusiness != null) {
				if (mPostDetailBusiness.getPosts() != null
						&& mPostDetailBusiness.getPosts().size() > 0) {
					for (Post tmPostBody : mPostDetailBusiness.getPosts()) {
						if (tmPostBody != null && tmPostBody.postId == mCurrentPostId) {
							mPostDetailBusiness.getPosts().remove(tmPostBody);
							break;
						}
					}
				}
			}
			mViewPager.setAdapter(mPagerAdapter);
			position = position == mDetailPagerItemList.size() ? position - 1
					: position;
			// The page shown next enters as a first page, so it loads its own detail.
			mFirstInit = true;
			mViewPager.setCurrentItem(position);
			mPagerAdapter.notifyDataSetChanged();
			if (position == -1) {
				activity.finish();
			}
			if (position == 0) {
				pagerEnterInit(0);
			}
		}
	}
	/**
	 * Copies like state, likers and counts onto the first matching summary, and in album mode onto
	 * the source's matching post as well.
	 */
	public void updateTMPostBodyAfterAction(PostDetail postBody) {
		if (mTMPostBodyList != null && mTMPostBodyList.size() > 0) {
			for (Post tmPostBody : mTMPostBodyList) {
				if (tmPostBody != null && tmPostBody.postId == postBody.postId) {
					tmPostBody.alreadyLiked = postBody.alreadyLiked;
					tmPostBody.likers = postBody.likers;
					tmPostBody.likeCount = postBody.likeCount;
					tmPostBody.replyCount = postBody.replyCount;
					break;
				}
			}
		}
		if ("album".equals(mFrom)
				&& mPostDetailBusiness != null) {
			if (mPostDetailBusiness.getPosts() != null
					&& mPostDetailBusiness.getPosts().size() > 0) {
				for (Post tmPostBody : mPostDetailBusiness.getPosts()) {
					if (tmPostBody != null && tmPostBody.postId == postBody.postId) {
						tmPostBody.alreadyLiked = postBody.alreadyLiked;
						tmPostBody.likers = postBody.likers;
						tmPostBody.likeCount = postBody.likeCount;
						tmPostBody.replyCount = postBody.replyCount;
						break;
					}
				}
			}
		}
	}

	/**
	 * Field initializers run after the superclass constructor, and init runs after construction,
	 * so page items built there get this width.
	 */
	public int mScrWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
	private LayoutInflater mInflater = LayoutInflater.from(activity);
	public EmojiSpanCache mExpressionStringManager = new EmojiSpanCache(activity);

	/**
	 * Both branches start the same task; PostShareTask picks the labelled image or the first image
	 * itself.
	 */
	private void showMoreAction() {
		if (TextUtils.isEmpty(mPostBody.imageWithLabels)) {
            new PostShareTask().execute();
		} else {
            new PostShareTask().execute();
		}
	}

	/**
	 * Sends the uploaded file's URL for postId in the background.
	 */
	final class LabelImageUploadTask extends
			TMAsyncTask<Void, String, UpdateImageWithLabelsResponse> {

		private String uri;
		private long postId;

		public LabelImageUploadTask(String uri, long postId) {
			this.postId = postId;
			this.uri = uri;
		}

		@Override
		protected UpdateImageWithLabelsResponse doInBackground(Void... params) {
			UpdateImageWithLabelsRequest request = new UpdateImageWithLabelsRequest(
					postId, uri);
			return request.buildRequest();
		}
	}

	/**
	 * Reuses a single dialog: it is created once, cancelable but not by an outside touch, and
	 * later only its message changes and it is shown again if hidden.
	 */
	public void showProgressDialog(int strId) {
		String msg = activity.getString(strId);
		if (mProgressDialog == null) {
			mProgressDialog = ProgressDialog
					.show(activity, null, msg, true, true, this);
			mProgressDialog.setCanceledOnTouchOutside(false);
		} else {
			mProgressDialog.setMessage(msg);
			if (!mProgressDialog.isShowing()) {
				mProgressDialog.show();
			}
		}
	}

	/**
	 * Dismisses after a 100 ms delay when a handler is available, otherwise at once.
	 */
	public void hideProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			if (getSafeHandler() != null) {
				getSafeHandler().postDelayed(new Runnable() {

					@Override
					public void run() {
						mProgressDialog.dismiss();
					}
				}, 100);
			} else {
				mProgressDialog.dismiss();
			}
		}
	}

	/**
	 * Focuses mTextInput and shows the soft keyboard; it does nothing while the field is null.
	 */
	private void enableInputDialog() {
		if (mTextInput != null) {
			mTextInput.requestFocus();
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(mTextInput, 0);
		}
	}

	public void disableInputDialog() {
		if (mTextInput != null) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mTextInput.getWindowToken(), 0);
		}
	}

	/**
	 * Logs an exposure event for the related-posts metadata, leaving out empty acm or scm values.
	 */
	public void checkExposedSTA(GetMiPostResponse resp) {
		// 曝光sta
		if (resp.miPost.relevantPostsRecMeta != null) {
			HashMap<String, Object> postMap = new HashMap<String, Object>();
			if (!TextUtils.isEmpty(resp.miPost.relevantPostsRecMeta.acm)) {
				postMap.put("acm",
						resp.miPost.relevantPostsRecMeta.acm);
			}
			if (!TextUtils.isEmpty(resp.miPost.relevantPostsRecMeta.scm)) {
				postMap.put("scm",
						resp.miPost.relevantPostsRecMeta.scm);
			}
			TMStaUtil.commitEvent(
					"Expose_Relevant_Detail", postMap);
		}
	}

	/**
	 * Slides the bar in or out by its own height over 500 ms; fillAfter keeps it at the end
	 * position. List padding returns to the default when the bar is shown and becomes 8 when it is
	 * hidden.
	 */
	private void showHideOperationBar(boolean toShowTab) {
		Animation animation = null;
		if (toShowTab) {
			animation = new TranslateAnimation(Animation.ABSOLUTE,
					0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
					controllerView.operationBar.getHeight(), Animation.ABSOLUTE, 0);
			mListView.setPadding(mListView.getPaddingLeft(), mListView.getPaddingTop(), mListView.getPaddingRight(), defaultPaddingBottom);
		} else {

			animation = new TranslateAnimation(Animation.ABSOLUTE,
					0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
					0, Animation.ABSOLUTE, controllerView.operationBar.getHeight());
			mListView.setPadding(mListView.getPaddingLeft(), mListView.getPaddingTop(), mListView.getPaddingRight(), 8);
		}
		animation.setDuration(500);
		animation.setFillAfter(true);
		controllerView.operationBar.startAnimation(animation);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * Type 12 starts PostActionTask with action 2, whose success calls handlePostDeleted. Type 13
	 * opens the report screen for the current post. Other values are ignored.
	 */
	public void onSharedResult(int type) {
		if (type == 12) {
			// 2：删除帖子
            new PostActionTask(null, 2).execute();
		} else if (type == 13){
			TMIntent intent = new TMIntent(activity,
					TMPostReportActivity.class);
			intent.putModelData("intent_post_post_id",
					mCurrentPostId);
			activity.startActivity(intent);
		}
	}

	/**
	 * Captures mCurrentPostId at construction, so the request and its result apply to the post
	 * acted on even if the user swipes away meanwhile.
	 */
	class PostActionTask extends

	TMAsyncTask<Post, String, PostActionResponse> {

		private PostDetail postBody;
		private Reply post = null;
		private int action;
		private long postId;

		public PostActionTask(Reply post, int action) {
			this.post = post;
			this.action = action;
			postId = mCurrentPostId;
		}


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected PostActionResponse doInBackground(Post... params) {
			PostActionRequest request = new PostActionRequest(action);
			request.postId = postId;
			if (post != null) {
				request.replyId = post.replyId;
			}
			return request.sendRequest();
		}

		@Override
		protected void onPostExecute(PostActionResponse result) {
			super.onPostExecute(result);
			// Results that arrive after the activity is gone are dropped.
			if (activity == null || activity.isDestroy()) {
				return;
			}
			if (result != null && ((MtopResponse2)result).success) {
				// The server counts are applied only when that post's detail is cached.
				postBody = mPostBodyItemMap.get(postId);
				if (postBody != null) {
					switch (action) {
					case 0: {
						postBody.alreadyLiked = true;
						postBody.likers = result.likers;
						postBody.likeCount = result.likeCount;
						updateTMPostBodyAfterAction(postBody);
						mClickLikeOrReplied = true;
						break;
					}
					case 1: {
						postBody.alreadyLiked = false;
						postBody.likers = result.likers;
						postBody.likeCount = result.likeCount;
						updateTMPostBodyAfterAction(postBody);
						mClickLikeOrReplied = true;
						break;
					}
					case 2: {
						TMToast.makeText(activity, 2, "帖子删除成功",
								0).show();
						// handlePostDeleted removes the current page by mCurrentPostId, not by
						// this task's postId.
						handlePostDeleted();
						mPostDeleted = true;
						break;
					}
					default:
						break;
					}
				}
			} else {
				// Shows the server's error message when present, otherwise a generic failure text.
				String msg = activity
						.getString(ResourceIds17.ResourceIds.tm_commit_post_detail_request_failed);
				if (result != null && !TextUtils.isEmpty(result.getErrorMsg())) {
					msg = result.getErrorMsg();
				}
				TMToast.makeText(activity, 1, msg, 1).show();
			}
		}
	}

	/**
	 * Fetches the detail for whatever mCurrentPostId is when the background work runs. A result
	 * for another post is ignored, because the user has moved on. On a match it caches and shows
	 * the detail, refreshes replies and likers, logs exposure, shows the bar and updates the like
	 * icon and title. A failed or empty result hides the bar and shows the deleted-post toast.
	 */
	public final class PostDetailFetchTask extends
			TMAsyncTask<String, String, GetMiPostResponse> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dataReady = false;
		}

		@Override
		protected GetMiPostResponse doInBackground(String... params) {
			GetMiPostRequest request = new GetMiPostRequest(mCurrentPostId);
			return request.buildRequest();
		}

		@Override
		protected void onPostExecute(GetMiPostResponse result) {
			super.onPostExecute(result);
			if (activity == null || activity.isDestroy()) {
				return;
			}
			// Set to null before any check, so later cancel calls skip a task that has already
			// finished.
			mGetPostDetailTask = null;
			if (result != null && ((MtopResponse2) result).success && result.miPost != null) {
				// 只处理当前页对应帖子的结果
				if (result.miPost.postId == mCurrentPostId) {
					dataReady = true;
					mPostBody = result.miPost;
					if (mPostBody != null) {
						if (mPostBody.postId == mCurrentPostId) {
							mCurrentViewPager.updateDetailViewPager(mPostBody, true);
						} else {
							mCurrentViewPager.updateDetailViewPager(mPostBody, false);
						}
					} else {
						mCurrentViewPager.updateDetailViewPager(mPostBody, false);
					}
					updatePostBodyHashMap(mCurrentPostId, mPostBody);
					reExecuteGetReplyTask();
					reExecuteGetLikerTask(mCurrentPostId);
					checkExposedSTA(result);
					controllerView.operationBar.setVisibility(View.VISIBLE);
					updateOperationBarLike();
					updateActionbar();
				}
			} else {
				controllerView.operationBar.setVisibility(View.GONE);
				TMToast.makeText(activity.getApplicationContext(), "帖子已被删除！", 1).show();
			}
		}
	}

	/**
	 * The constructor shows the progress dialog, so it appears as soon as the task is created.
	 * onPostExecute hides it, keeps the response and opens sharing with the labelled image, or the
	 * first image when there is none.
	 */
	final class PostShareTask extends
			TMAsyncTask<Void, String, FetchPostShareResponse> {

		public PostShareTask() {
			showProgressDialog(ResourceIds17.ResourceIds.tm_fun_share_create);
		}

		@Override
		protected FetchPostShareResponse doInBackground(Void... params) {
			FetchPostShareRequest request = new FetchPostShareRequest(mCurrentPostId);
			return request.buildRequest();
		}

		@Override
		protected void onPostExecute(FetchPostShareResponse result) {
			hideProgressDialog();
			mPostShareResponse = result;
			if (mPostBody != null && result != null) {
				String imageURL;
				if (TextUtils.isEmpty(mPostBody.imageWithLabels)) {
					imageURL = mPostBody.images.get(0).imageUrl;
				} else {
					imageURL = mPostBody.imageWithLabels;
				}
				ShareHelper3.shareWithTitle(activity, result.text, imageURL, mPostBody.canDelete, mPostBody.canReport, result.shareAddress);
			}
			super.onPostExecute(result);
		}

	}

	/**
	 * mFinished lets only the first finish or error callback act per upload, and onStart resets
	 * it. Only finish callbacks start LabelImageUploadTask, with the current post id at that
	 * moment.
	 */
	final class MyLabelImageUploadListener implements
			FileUploadBaseListener {
		private boolean mFinished = false;

		private MyLabelImageUploadListener() {
		}

		public void onStart() {
			mFinished = false;
		}

		public void onProgress(int progress) {
		}

		public void onFinish(UploadFileInfo output, String fileUrl) {
			if (mFinished || activity == null
					|| activity.isDestroy()) {
				return;
			}
			mFinished = true;
			new LabelImageUploadTask(fileUrl, mCurrentPostId).execute();
		}

		public void onFinish(String s) {
			if (mFinished || activity == null
					|| activity.isDestroy()) {
				return;
			}
			mFinished = true;
			new LabelImageUploadTask(s, mCurrentPostId).execute();
		}

		public void onError(String fileType, String errorCode, String msg ) {
			if (mFinished || activity == null
					|| activity.isDestroy()) {
				return;
			}
			mFinished = true;
		}

		public void onError(String fileType, String msg ) {
			if (mFinished || activity == null
					|| activity.isDestroy()) {
				return;
			}
			mFinished = true;
		}
	}

	/**
	 * Pages are the layout views of the page items, and the count follows mDetailPagerItemList.
	 */
	final class PostDetailPagerAdapter extends PagerAdapter {

		private PostDetailPagerAdapter() {
		}

		@Override
		public boolean isViewFromObject(View view, Object arg1) {
			return view == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Returns the item to the recycle queue and empties its slot, so it is rebuilt or
			// reused when the page is instantiated again.
			TMPostDetailViewPagerItem detailViewPager = mDetailPagerItemList
					.get(position);
			View detailPagerLayout = detailViewPager.getLayoutView();
			container.removeView(detailPagerLayout);
			mViewPagerRecycleQueue.offer(detailViewPager);
			mDetailPagerItemList.set(position, null);
		}

		@Override
		public int getItemPosition(Object object) {
			// Finds the slot whose item owns the view. Returning -2, PagerAdapter's POSITION_NONE,
			// makes the pager drop views that are no longer in the list, such as after a delete.
			int position = -1;
			for (int i = 0; i < mDetailPagerItemList.size(); i++) {
				if (mDetailPagerItemList.get(i) != null) {
					if (mDetailPagerItemList.get(i).getLayoutView() == object) {
						position = i;
					}
				}
			}
			if (position == -1) {
				position = -2;
			}
			return position;
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position,
				Object object) {
			super.setPrimaryItem(container, position, object);
		}

		/**
		 * Fills an empty slot, binds the post id, and shows the cached detail or else the list
		 * summary.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// 优先复用回收队列中的页面
			if (mDetailPagerItemList.get(position) == null) {
				TMPostDetailViewPagerItem newPager;
				if (mViewPagerRecycleQueue.size() > 0) {
					newPager = mViewPagerRecycleQueue.poll();
				} else {
					newPager = generatorNewDetailViewPager();
				}
				mDetailPagerItemList.set(position, newPager);
			}
			currentPagerPosion = position;
			TMPostDetailViewPagerItem postDetailViewPager = mDetailPagerItemList
					.get(position);
			View convertView = postDetailViewPager.getLayoutView();
			postDetailViewPager.updatePostId(mPostIdList.get(position));
			PostDetail body = mPostBodyItemMap.get(mPostIdList.get(position));
			if (body == null) {
				// The bounds check is needed because mTMPostBodyList can be shorter than the
				// pager, and it stays empty for a single post.
				if (position < mTMPostBodyList.size()
						&& mTMPostBodyList.get(position) != null) {
					postDetailViewPager
							.updateDetailViewPagerByPostBody(mTMPostBodyList
									.get(position));
				}
			} else {
				postDetailViewPager.updateDetailViewPager(body,false);
			}
			// The pager reports no selection for its first page, so position 0 is entered here
			// when it holds the current post.
			if (position == 0 && mCurrentPostId == mPostIdList.get(0)) {
				pagerEnterInit(0);
			}
			container.addView(convertView);
			return convertView;
		}

		@Override
		public int getCount() {
			return mDetailPagerItemList.size();
		}
	}

}
