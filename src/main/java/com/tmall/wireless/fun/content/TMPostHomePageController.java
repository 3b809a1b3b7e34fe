/*
 * Drives one pull-to-refresh post feed tab. The constructor inflates the layout and wires the
 * scroll, refresh, load-more and item-click callbacks to this object. init must be called next: it
 * lets the subclass build its list, then starts the first load. TMPostDetailCardListPageController
 * instances load through a registered GenericPostBusiness, whose callback fills the list, caches
 * the first page and falls back to that cache on retryable failures; every other subclass pages
 * with PageLoadTask over the shared mPageParam. The flags mPageLoading, mHasMore and mNeedLogin
 * are shared by both paths and decide whether a pull sends a request, asks for login or only
 * closes the footer.
 */
package com.tmall.wireless.fun.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.mui.component.loadingview.TMFlexibleLoadingView;
import com.tmall.wireless.navigation.views.NavigationLayout;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.ui.widget.TMListView;
import com.tmall.wireless.ui.widget.TMToast;
import com.tmall.wireless.util.TMStaUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import unnamed.AccountInfo2;
import unnamed.AccountManager;
import unnamed.AccountManager2;
import unnamed.ActivityDelegate;
import unnamed.BannerGroup;
import unnamed.BusinessCallback;
import unnamed.BusinessRegistry;
import unnamed.FetchFavorTabRequest;
import unnamed.FetchFavorTabResponse;
import unnamed.FetchHomeNotificationRequest;
import unnamed.FetchHomeNotificationResponse;
import unnamed.FileCacheManager;
import unnamed.GenericPostBusiness;
import unnamed.GetGenericPostsResponse;
import unnamed.LogUtils2;
import unnamed.LoginListener;
import unnamed.ModelResponse;
import unnamed.NetworkUtil;
import unnamed.PageInfo;
import unnamed.PageLauncher;
import unnamed.PagedRequest;
import unnamed.PagedResponse;
import unnamed.ResourceIds17;

/**
 * Abstract base: subclasses supply the list setup, the page request, content filling, the empty
 * check, the pull failure message and the idle-scroll handling, while this class owns loading
 * state and callbacks.
 */
public abstract class TMPostHomePageController implements AbsListView.OnScrollListener,
		TMListView.LoadMoreListener, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener2<TMListView>,
		LoginListener {
	private static final String TAG = "TMPostHomePageController";
	/**
	 * Also used as the SharedPreferences file name where the last notification timestamp is kept.
	 */
	public static final String BINDER_NAME = TMPostHomePageController.class
			.getSimpleName();

	protected Context mContext;

	protected Handler mHandler;

	private ActivityDelegate mActivityDelegate;

	/**
	 * Last first-visible index seen in onScroll; comparing against it tells the scroll direction,
	 * and it is what onScrollStateIdle receives.
	 */
	private int mLastFirstItem = 0;
	/**
	 * Filled in init only after doInit, so headers the subclass adds there are counted.
	 */
	private int mHeaderCount = 0;
	protected int mLastVisibleCount = 0;

	/**
	 * Set from the last page result; while false, onLoadMore does not page forward but either
	 * closes the footer or reloads the first page.
	 */
	public boolean mHasMore;// 防止一直读

	/**
	 * Once true, scroll events, PageLoadTask results and business success callbacks are ignored.
	 */
	public boolean mReleased = false;

	/**
	 * Message codes sent to the owner's Handler: 2 when a drag starts, 3 when scrolling goes idle
	 * after a drag, and 4 with a Boolean obj on each change of the first visible item.
	 */
	private static final int HD_MSG_CAMERA_ICON_ALPHA = 2;
	private static final int HD_MSG_CAMERA_ICON_NO_ALPHA = 3;

	private static final int HD_MSG_TABS_SHOW_AND_HIDE = 4;

	protected ITMUIEventListener mUIEventListener;

	/**
	 * Registry holding mGenericPostBusiness under mBusinessKey; release removes that entry.
	 */
	private BusinessRegistry mDetailDataManager;
	public final ListView mListView;
	protected int mBusinessKey;

	/**
	 * True only while a PageLoadTask is in flight; the business path never sets it, so it only
	 * blocks overlapping PageLoadTask requests.
	 */
	public boolean mPageLoading = false;// 防止一直读，其全局变量

	/**
	 * 是否需要切换登录状态
	 */
	public boolean mNeedLogin = false;

	private final View mView;
	protected final TMPullToRefreshListView mPrfLstView;

	protected FileCacheManager mTMCacheHelper;

	private boolean useCache = true;

	/**
	 * Paging cursor shared by PageLoadTask and the business callback; both copy resultFirstValue
	 * and resultLastValue into it after each successful page.
	 */
	protected PageInfo mPageParam = new PageInfo();

	protected GenericPostBusiness mGenericPostBusiness;

	/**
	 * Makes the camera-icon messages fire once per drag/idle transition instead of on every state
	 * callback.
	 */
	private boolean isScrollStopped = true;

	/**
	 * Set by init for the recommended tab and cleared by the first successful business load, which
	 * then fetches the favourite tab once.
	 */
	public boolean needFetchFavTab = false;

	public final TMFlexibleLoadingView mTMFlexibleLoadingView;

	/**
	 * Lets the business failure path retry automatically only once, because the counter is only
	 * ever incremented.
	 */
	public int requestErrorCount = 0;// 请求出错的次数

	private boolean isRefresh = false;

	/**
	 * Null until showNotificationBar first looks it up, which is why the dismiss runnable and
	 * click handler check it.
	 */
	public View topNotificationBar;

	public NavigationLayout mNavigationLayout;

	/**
	 * 页面事件BASE
	 */
	public static final int PAGE_EVENT_BASE = 1200;

	/**
	 * 进入用户主页
	 */
	public static final int PAGE_EVENT_ENTER_POST_PROFILE = PAGE_EVENT_BASE + 1;
	/**
	 * 进入微淘详情页
	 */
	public static final int PAGE_EVENT_ENTER_POST_DETAIL = PAGE_EVENT_BASE + 2;
	/**
	 * 进入微淘点赞用户列表页
	 */
	public static final int PAGE_EVENT_ENTER_POST_LIKE_USER_LIST = PAGE_EVENT_BASE + 3;

	/**
	 * 进入登录流程
	 */
	public static final int PAGE_EVENT_ENTER_LOGIN = PAGE_EVENT_BASE + 4;
	/**
	 * 分页标签点击
	 */
	public static final int PAGE_EVENT_LABEL_CLICK = PAGE_EVENT_BASE + 5;
	/**
	 * 点赞用户点击
	 */
	public static final int PAGE_EVENT_LIKER_CLICK = PAGE_EVENT_BASE + 6;
	/**
	 * 进入举报页
	 */
	public static final int PAGE_EVENT_ENTER_REPORT_PAGE = PAGE_EVENT_BASE + 7;

	/**
	 * 进入话题页
	 */
	public static final int PAGE_EVENT_ENTER_TOPIC_PAGE = PAGE_EVENT_BASE + 8;

	/**
	 * 进入找朋友页面
	 */
	public static final int PAGE_EVENT_ENTER_FIND_FRIEND = PAGE_EVENT_BASE + 9;

	/**
	 * 进入话题搜索页面
	 */
	public static final int PAGE_EVENT_ENTER_SEARCH_TOPIC = PAGE_EVENT_BASE + 10;

	/**
	 * 选择话题列表
	 */
	public static final int PAGE_EVENT_ADD_SELECT_LIST = PAGE_EVENT_BASE + 13;

	/**
	 * 进入话题列表详情
	 */
	public static final int PAGE_EVENT_ENTER_TOPIC_LIST_PAGE = PAGE_EVENT_BASE + 17;

	/**
	 * 播放视频
	 */
	public static final int PAGE_EVENT_PLAY_VIDEO = PAGE_EVENT_BASE + 12;

	/**
	 * 长按
	 */
	public static final int PAGE_EVENT_LONG_PRESS = PAGE_EVENT_BASE + 18;

	/**
	 * postcommentlist
	 */
	public static final int PAGE_EVENT_ENTER_POST_COMMENT_LIST = PAGE_EVENT_BASE + 14;

	/**
	 * 进入专辑页
	 */
	public static final int PAGE_EVENT_ENTER_ALBUM_PAGE = PAGE_EVENT_BASE + 15;

	/**
	 * profille from reply
	 */
	public static final int PAGE_EVENT_ENTER_POST_PROFILE_FROM_REPLY = PAGE_EVENT_BASE + 16;

	/**
	 * Preference key for the server timestamp of the last notification shown; the dismiss delay
	 * below is 5000 ms, i.e. five seconds.
	 */
	private static final String HOME_NOTIFICATION_LAST_TIMESTAMP = "home_notification_last_timestamp";
	private static final int NOTIFICATION_DISMISS_DURATION_MILLIS = 5000;

	// 头部的tab 类型
	private static final int PAGE_TYPE_VIDEO = 0;
	/**
	 * Tab kinds returned by getPageType; loading, login and empty-state rules branch on them.
	 */
	private static final int PAGE_TYPE_RECOM = 1;
	private static final int PAGE_TYPE_ACTIV = 2;
	private static final int PAGE_TYPE_FOLOW = 3;

	/**
	 * page "label" wins over aggreType: page "label" with aggreType "recommended" still gives
	 * PAGE_TYPE_ACTIV (2). Any aggreType not listed, including null, falls through to
	 * PAGE_TYPE_FOLOW (3).
	 */
	public static int getPageType(String page, String aggreType) {
		if ("label".equals(page)) {
			return PAGE_TYPE_ACTIV;
		} else if ("recommended_video".equals(aggreType)) {
			return PAGE_TYPE_VIDEO;
		} else if ("recommended".equals(aggreType)) {
			return PAGE_TYPE_RECOM;
		} else {
			return PAGE_TYPE_FOLOW;
		}
	}

	/**
	 * Read without null checks in init, refreshData and the pull handler, so it must be non-null
	 * before those run.
	 */
	public BannerGroup mHomeTab;

	/**
	 * Only builds views and wires listeners; no data is requested until init runs.
	 */
	public TMPostHomePageController(final Context context,
			final Handler handler, final ITMUIEventListener uiEventListener,
			final BannerGroup homeTab) {
		this.mHomeTab = homeTab;
		this.mContext = context;
		this.mHandler = handler;

		this.mUIEventListener = uiEventListener;

		// Inflated with no parent, so the host must attach the result of getView itself.
		mView = LayoutInflater.from(this.mContext).inflate(
				ResourceIds17.Layout2.tm_post_viewpage_main2, null);

		this.mPrfLstView = (TMPullToRefreshListView) this.mView
				.findViewById(ResourceIds17.Id.prlstv_post);

		((TMListView) this.mPrfLstView.getRefreshableView())
				.setOnScrollListener(this);
		((TMListView) this.mPrfLstView.getRefreshableView()).enableAutoLoadMore(
				context, this);

		mTMFlexibleLoadingView = (TMFlexibleLoadingView) this.mView
				.findViewById(ResourceIds17.Id.common_mask_icon);
		// While the adapter is empty the pull-to-refresh view shows this loading/error view in
		// place of the list.
		this.mPrfLstView.setEmptyView(mTMFlexibleLoadingView);

		this.mPrfLstView.setOnRefreshListener(this);
		this.mPrfLstView.setOnItemClickListener(this);

		// Same object as the refreshable view above, kept typed for setSelection calls.
		mListView = (ListView) mPrfLstView.getRefreshableView();
	}

	/**
	 * Returns this so construction and init can be chained; width is only passed through to
	 * doInit.
	 */
	public TMPostHomePageController init(int width) {
		if (mTMFlexibleLoadingView != null) {
			// Shows the loading state at once, before any request is sent.
			mTMFlexibleLoadingView.showLoadingDelay(0);
		}
		this.doInit(this.mPrfLstView, width);
		this.mHeaderCount = ((TMListView) this.mPrfLstView
				.getRefreshableView()).getHeaderViewsCount();

		if (this instanceof TMPostDetailCardListPageController) {
			// Registered only for this subclass; release removes it under the same check, so
			// onLogout refreshes only this kind of page.
			AccountManager2.getInstance().addLoginListener(this);

			mGenericPostBusiness = new GenericPostBusiness(mContext,
					mGenericPostMtopListener, mHomeTab.aggreType);
			// mActivityDelegate must be set through setActivityDelegate before init, otherwise a
			// null delegate is passed here.
			mGenericPostBusiness.setDelegate(mActivityDelegate);
			mDetailDataManager = BusinessRegistry.getInstance();
			// The key returned here is the only handle release has for removing the business
			// later.
			this.mBusinessKey = mDetailDataManager.add(mGenericPostBusiness);

			if (TMPostHomePageController.getPageType(mHomeTab.page,
					mHomeTab.aggreType) == PAGE_TYPE_FOLOW) {
				if (mTMFlexibleLoadingView != null) {
					mTMFlexibleLoadingView
							.setErrorViewClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									// On the follow tab the error view's button opens find-friends
									// through the UI listener.
									mUIEventListener.onTrigger(
											PAGE_EVENT_ENTER_FIND_FRIEND, null);
								}
							});
				}
				if (mGenericPostBusiness != null) {
					// The follow tab's business never uses cached data.
					mGenericPostBusiness.useCache = false;
				}
				// Logged out users get the follow empty message instead of a request; the message
				// is posted to run on the view's UI thread.
				if (AccountManager2.getInstance().isLoggedIn()) {
					refreshData();
				} else {
					if (mTMFlexibleLoadingView != null) {
						mTMFlexibleLoadingView.post(new Runnable() {
							@Override
							public void run() {
								if (mTMFlexibleLoadingView != null) {
									mTMFlexibleLoadingView
											.showErrorView("你太低调了，还没有关注过任何人",
													"添加喜欢");
								}
							}
						});
					}
				}
			} else if (TMPostHomePageController.getPageType(mHomeTab.page,
					mHomeTab.aggreType) == PAGE_TYPE_RECOM) {
				String postId = null;
				String templateId = null;
				String templateType = null;
				// Reads post and template extras from the parent activity's intent, so mContext
				// must be an Activity here. Each extra is overwritten with an empty string after
				// reading, and an empty postId makes refreshData fall back to requestFirstPage, so
				// these extras are used only once.
				if (((Activity) mContext).getParent() != null) {
					Intent intent = ((Activity) mContext).getParent()
							.getIntent();
					if (intent != null) {
						postId = intent.getStringExtra("postId");
						intent.putExtra("postId", "");

						templateId = intent.getStringExtra("templateId");
						intent.putExtra("templateId", "");
						templateType = intent.getStringExtra("templateType");
						intent.putExtra("templateType", "");
					}
				}
				refreshData(postId, templateId, templateType);
				// The favourite-tab fetch waits until the first page has loaded successfully.
				needFetchFavTab = true;
			}
		} else {
			// Subclasses without the business object start with a PageLoadTask first-page load.
			refreshData();
		}

		return this;
	}

	public View getView() {
		return this.mView;
	}

	public void refreshData() {
		refreshData(null);
	}

	public void refreshData(String postId) {
		refreshData(postId, null, null);
	}

	/**
	 * On the recommended tab a non-empty postId asks for a first page anchored on that post; every
	 * other case loads the plain first page.
	 */
	public void refreshData(String postId, String templateId, String templateType) {
		if (this instanceof TMPostDetailCardListPageController) {
			if (TMPostHomePageController.getPageType(mHomeTab.page,
					mHomeTab.aggreType) == PAGE_TYPE_RECOM) {
				if (!TextUtils.isEmpty(postId)) {
					mGenericPostBusiness.requestFirstPageWithPostId(postId);
				} else {
					mGenericPostBusiness.requestFirstPage();
				}
			} else {
				mGenericPostBusiness.requestFirstPage();
			}
		} else {
			// true makes a successful first page scroll the list back to position 0.
			new PageLoadTask(true).execute(1);
		}
	}

	// 处理下拉刷新操作
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<TMListView> refreshView) {
		if (mHandler != null) {
			if (this instanceof TMPostDetailCardListPageController) {
				// Closes the navigation layout's refresh indicator after 1500 ms whatever the
				// request result is.
				mHandler.postDelayed(mRefreshCompleteRunnable, 1500);
			}
			// mNeedLogin is set after a PageLoadTask fails with a login error code; a pull then
			// starts the login flow instead of reloading.
			if (mNeedLogin) {
				mUIEventListener.onTrigger(PAGE_EVENT_ENTER_LOGIN, null);
			} else {
				useCache = false;
				if (mGenericPostBusiness != null) {
					mGenericPostBusiness.useCache = false;
				}
				if (mTMFlexibleLoadingView != null) {
					mTMFlexibleLoadingView.setViewType(0);
				}

				// Recommended and activity tabs reload directly; video and follow tabs reload only
				// when logged in and otherwise start the login flow.
				if (TMPostHomePageController.getPageType(mHomeTab.page,
						mHomeTab.aggreType) == PAGE_TYPE_RECOM) {
					isRefresh = true;
					refreshData();
				} else if (TMPostHomePageController.getPageType(mHomeTab.page,
						mHomeTab.aggreType) == PAGE_TYPE_ACTIV) {
					refreshData();
				} else {
					AccountManager accountManager = AccountManager2
							.getInstance();
					if (accountManager != null && accountManager.isLoggedIn()) {
						refreshData();
					} else {
						mUIEventListener.onTrigger(PAGE_EVENT_ENTER_LOGIN, null);
					}
				}

			}
		}

	}

	// 处理上拉加载操作
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<TMListView> refreshView) {
		getMore();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Acts only when the first visible item changes: moving from 3 to 5 sends false, moving
		// from 5 to 3 sends true.
		if (mLastFirstItem != firstVisibleItem) {
			if (mHandler != null) {
				Message msg = mHandler.obtainMessage();
				msg.what = HD_MSG_TABS_SHOW_AND_HIDE;
				if (mLastFirstItem < firstVisibleItem) {
					msg.obj = false;
				} else {
					msg.obj = true;
				}
				mHandler.sendMessage(msg);
			}
			mLastFirstItem = firstVisibleItem;
		}
		// Kept for the idle callback, which needs the count from the last scroll event.
		this.mLastVisibleCount = visibleItemCount;

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (!this.mReleased) {
			switch (scrollState) {
			case SCROLL_STATE_IDLE:
				// Gives the subclass the position, count and header count from the latest scroll
				// event, not values taken at idle time.
				onScrollStateIdle(scrollState, this.mLastFirstItem,
						this.mLastVisibleCount, this.mHeaderCount);
				if (!isScrollStopped && mHandler != null) {
					mHandler.sendEmptyMessage(HD_MSG_CAMERA_ICON_NO_ALPHA);
					isScrollStopped = true;
				}
				break;
			case SCROLL_STATE_TOUCH_SCROLL:
				if (isScrollStopped && mHandler != null) {
					mHandler.sendEmptyMessage(HD_MSG_CAMERA_ICON_ALPHA);
					isScrollStopped = false;
				}
				break;
			}
		}
	}

	public abstract void onScrollStateIdle(int scrollState, int firstVisibleItem, int visibleItemCount, int headerCount);

	public void onResume() {
	}

	/**
	 * After this, mContext, mHandler and mUIEventListener are null, so later callbacks rely on the
	 * mReleased and null checks.
	 */
	public void release() {
		this.mReleased = true;
		this.mContext = null;
		this.mHandler = null;

		this.mUIEventListener = null;
		if (this instanceof TMPostDetailCardListPageController) {
			AccountManager2.getInstance().removeLoginListener(this);
		}
		if (this.mDetailDataManager != null)
			this.mDetailDataManager.remove(this.mBusinessKey);
	}

	public void showFinish() {
		((TMListView) this.mPrfLstView.getRefreshableView()).loadMoreOnFinish();
	}

	/**
	 * Picks the network-failure text when no network is available, otherwise the generic
	 * load-failure text; nothing is shown when mContext is null.
	 */
	public void setErrorLoadingView() {
		if (mContext != null) {
			if (!NetworkUtil.isNetworkAvailable(mContext)) {
				if (mTMFlexibleLoadingView != null) {
					try {
						mTMFlexibleLoadingView
								.showEmptyView(mContext
										.getString(ResourceIds17.ResourceIds.tm_loading_view_network_failed));
					} catch (NullPointerException e) {
					}

				}
			} else {
				if (mTMFlexibleLoadingView != null) {
					try {
						mTMFlexibleLoadingView
								.showEmptyView(mContext
										.getString(ResourceIds17.ResourceIds.tm_loading_view_load_failed));
					} catch (NullPointerException e) {
					}
				}
			}

		}
	}

	/**
	 * The view tag holds response.action, which the click listener opens as a URL. Type 1 shows
	 * the square icon, type 2 the rectangular one, any other type hides both.
	 */
	public void showNotificationBar(FetchHomeNotificationResponse response) {
		topNotificationBar = mView
				.findViewById(ResourceIds17.Id.post_top_notification_bar);
		topNotificationBar.setOnClickListener(mOnClickListener);
		topNotificationBar.setVisibility(View.VISIBLE);
		topNotificationBar.setTag(response.action);

		TMImageView imageSquare = (TMImageView) topNotificationBar
				.findViewById(ResourceIds17.Id.notification_image_square);
		TMImageView imageRecagle = (TMImageView) topNotificationBar
				.findViewById(ResourceIds17.Id.notification_image_rectangle);
		TextView text = (TextView) topNotificationBar
				.findViewById(ResourceIds17.Id.notification_text);

		switch (response.type) {
		case 1:
			imageSquare.setVisibility(View.VISIBLE);
			imageRecagle.setVisibility(View.GONE);
			imageSquare.setImageUrl(response.icon);
			break;
		case 2:
			imageSquare.setVisibility(View.GONE);
			imageRecagle.setVisibility(View.VISIBLE);
			imageRecagle.setImageUrl(response.icon);
			break;
		default:
			imageSquare.setVisibility(View.GONE);
			imageRecagle.setVisibility(View.GONE);
			break;
		}
		text.setText(response.text);
	}

	public void showGetMore() {
		((TMListView) this.mPrfLstView.getRefreshableView())
				.loadMoreOnSuccessWithMore();
	}

	private void getMore() {
		onLoadMore();
	}

	// 处理上拉读更多的操作
	@Override
	public void onLoadMore() {
		// Nothing happens while a PageLoadTask runs. With more data the next page is requested;
		// without it, an existing list only closes the footer, while an empty list reloads the
		// first page.
		if (!this.mPageLoading) {
			if (this.mHasMore) {
				if (this instanceof TMPostDetailCardListPageController) {
					mGenericPostBusiness.runNextPending();
				} else {
					new PageLoadTask(false).execute(2);
				}
			} else {// 当去加载更多时，判断是否有内容
				if (hasContent()) {// 有内容时，如果已没更多，则不再请求直接更新footerui
					this.mPrfLstView.onRefreshComplete();
				} else {
					if (this instanceof TMPostDetailCardListPageController) {
						mGenericPostBusiness.requestFirstPage();
					} else {
						new PageLoadTask(false).execute(1);
					}
				}
			}
		}
	}

	/**
	 * Casts to GetGenericPostsResponse, so callers must pass that type; PageLoadTask checks with
	 * instanceof first. Each of the three blocks sends its exposure event only when acm or scm is
	 * non-empty and mHomeTab is set.
	 */
	public void checkExposedSTA(PagedResponse response) {
		GetGenericPostsResponse resp = (GetGenericPostsResponse) response;
		if (resp.postsRecMeta != null) {
			HashMap<String, Object> postmap = new HashMap<String, Object>();
			if (!TextUtils.isEmpty(resp.postsRecMeta.acm))
				postmap.put("acm", resp.postsRecMeta.acm);
			if (!TextUtils.isEmpty(resp.postsRecMeta.scm))
				postmap.put("scm", resp.postsRecMeta.scm);
			if (!postmap.isEmpty() && mHomeTab != null) {
				TMStaUtil.sendPageBlockEvent(mHomeTab.aggreType,
						"Expose_Recommended_Posts", postmap);
			}
		}

		if (resp.labelsRecMeta != null) {
			HashMap<String, Object> labelmap = new HashMap<String, Object>();
			if (!TextUtils.isEmpty(resp.labelsRecMeta.acm))
				labelmap.put("acm", resp.labelsRecMeta.acm);
			if (!TextUtils.isEmpty(resp.labelsRecMeta.scm))
				labelmap.put("scm", resp.labelsRecMeta.scm);
			if (!labelmap.isEmpty() && mHomeTab != null) {
				TMStaUtil.sendPageBlockEvent(mHomeTab.aggreType,
						"Expost_Album_Posts", labelmap);
			}
		}

		if (resp.albumsRecMeta != null) {
			HashMap<String, Object> albummap = new HashMap<String, Object>();
			if (!TextUtils.isEmpty(resp.albumsRecMeta.acm)) {
				albummap.put("acm", resp.albumsRecMeta.acm);
			}
			if (!TextUtils.isEmpty(resp.albumsRecMeta.scm)) {
				albummap.put("scm", resp.albumsRecMeta.scm);
			}
			if (!albummap.isEmpty() && mHomeTab != null) {
				TMStaUtil.sendPageBlockEvent(mHomeTab.aggreType,
						"Expose_Topic_posts", albummap);
			}
		}
	}

	public void fetchNotification() {
		new NotificationFetchTask().execute();
	}

	/**
	 * Hides the bar after five seconds; nothing cancels earlier timers, so every call queues its
	 * own hide.
	 */
	public void startDismissTimer() {
		if (mHandler != null) {
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (topNotificationBar != null) {
						topNotificationBar.setVisibility(View.GONE);
					}
				}
			}, NOTIFICATION_DISMISS_DURATION_MILLIS);
		}
	}

	/**
	 * Same login split as init's follow branch, but without a null check on the loading view.
	 */
	public void updateFollowController() {
		AccountManager accountManager = AccountManager2.getInstance();
		if (accountManager != null && accountManager.isLoggedIn()) {
			refreshData();
		} else {
			mTMFlexibleLoadingView.post(new Runnable() {
				@Override
				public void run() {
					mTMFlexibleLoadingView.showErrorView("你太低调了，还没有关注过任何人",
							"添加喜欢");
				}
			});
		}
	}

	/**
	 * Only switches the loading view to the follow empty message; list data is not touched here.
	 */
	public void clearContent() {
		mTMFlexibleLoadingView.post(new Runnable() {
			@Override
			public void run() {
				mTMFlexibleLoadingView.showErrorView("你太低调了，还没有关注过任何人", "添加喜欢");
			}
		});
	}

	/**
	 * The pull callback lets the navigation layout start its own pull only while
	 * isFirstItemVisible holds.
	 */
	public void setNavigationLayout(NavigationLayout navigationLayout) {
		mNavigationLayout = navigationLayout;
		mNavigationLayout
				.setPullCallback(new NavigationLayout.PullCallback() {
					@Override
					public boolean isReadyForPull() {
						return TMPostHomePageController.this.isFirstItemVisible();
					}
				});
	}

	/**
	 * A null or empty adapter counts as at the top. Otherwise the first visible position must be 0
	 * or 1 and the first child's top must not be above the list's top; any position above 1 gives
	 * false.
	 */
	public boolean isFirstItemVisible() {
		if (mPrfLstView != null) {
			Adapter adapter = ((AbsListView) this.mPrfLstView
					.getRefreshableView()).getAdapter();
			if (adapter != null && !adapter.isEmpty()) {
				if (((AbsListView) this.mPrfLstView.getRefreshableView())
						.getFirstVisiblePosition() <= 1) {
					final View firstVisibleChild = ((AbsListView) this.mPrfLstView
							.getRefreshableView()).getChildAt(0);
					if (firstVisibleChild != null) {
						return firstVisibleChild.getTop() >= ((AbsListView) this.mPrfLstView
								.getRefreshableView()).getTop();
					}
				}
			} else {
				return true;
			}
		}

		return false;
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			// Only the notification bar is handled: it sends a tracking event with the action URL
			// and then opens it.
			if (id == ResourceIds17.Id.post_top_notification_bar) {
				if (mContext != null && topNotificationBar != null
						&& topNotificationBar.getTag() != null) {
					String url = (String) topNotificationBar.getTag();
					HashMap<String, Object> param = new HashMap<String, Object>();
					param.put("entrance_action", url);
					TMStaUtil.sendControlEvent("top_notice_entrance", param);
					PageLauncher.openUrl(mContext, url);
				}
			} else {
				LogUtils2.debug(TAG, "Error: Unhandle onClick event!!!");
			}
		}
	};

	/**
	 * 刷新完成
	 */
	private final Runnable mRefreshCompleteRunnable = new Runnable() {

		@Override
		public void run() {
			// Closes the navigation layout's indicator when posted from onPullDownToRefresh.
			if (mNavigationLayout != null) {
				mNavigationLayout.onRefreshComplete();
			}
		}
	};

	/**
	 * Lets onLoadMore tell an empty list, which needs a first-page reload, from a list that has
	 * simply reached its end.
	 */
	protected abstract boolean hasContent();

	public void setActivityDelegate(ActivityDelegate activityDelegate) {
		mActivityDelegate = activityDelegate;
	}

	abstract protected void doFillContent(PagedResponse response,
			boolean isFirstPage);

	abstract protected void doInit(TMPullToRefreshListView prflstview, int width);

	abstract protected PagedRequest<?> getPageRequest();

	abstract protected String getErrMsgFailPullingData();

	/**
	 * Request type 1 loads the first page with pageSize 10. Type 2 pages forward from resultLastValue,
	 * and type 3 pages backward from resultFirstValue. pageSize is set only for type 1, so later pages
	 * keep whatever value is already in mPageParam. mPageParam is shared and is written from the
	 * background thread.
	 */
	final class PageLoadTask extends
			TMAsyncTask<Integer, String, PagedResponse> {
		/**
		 * Default only; doInBackground overwrites it with the requested type, which onPostExecute
		 * uses to tell first-page failures apart.
		 */
		private int requestType = 1;
		private boolean showFirstCard = false;

		public PageLoadTask(boolean showFirstCard) {
			this.showFirstCard = showFirstCard;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Set on the UI thread before the background request, so onLoadMore sees it at once.
			TMPostHomePageController.this.mPageLoading = true;
		}

		@Override
		protected PagedResponse doInBackground(Integer... params) {
			// A released controller sends no request; the null result is then dropped by
			// onPostExecute's mReleased check.
			if (mReleased) {
				return null;
			}
			requestType = params[0];
			PagedRequest<?> request = getPageRequest();
			if (requestType == 1) {
				TMPostHomePageController.this.mPageParam.firstPage = true;
				TMPostHomePageController.this.mPageParam.pageSize = 10;
			} else if (requestType == 2) {
				TMPostHomePageController.this.mPageParam.firstPage = false;
				TMPostHomePageController.this.mPageParam.next = true;
				TMPostHomePageController.this.mPageParam.value = TMPostHomePageController.this.mPageParam.resultLastValue;
			} else if (requestType == 3) {
				TMPostHomePageController.this.mPageParam.firstPage = false;
				TMPostHomePageController.this.mPageParam.next = false;
				TMPostHomePageController.this.mPageParam.value = TMPostHomePageController.this.mPageParam.resultFirstValue;
			}
			// The request gets the shared object itself, so the cursor it carries is the one just
			// written.
			request.pageParam = TMPostHomePageController.this.mPageParam;
			PagedResponse ret = (PagedResponse) request
					.executeTyped();
			return ret;
		}

		@Override
		protected void onPostExecute(PagedResponse result) {
			super.onPostExecute(result);
			if (TMPostHomePageController.this.mReleased) {
				return;
			}

			// Loading and login flags are cleared and the refresh indicator closed before the
			// result is checked, so failures also end the loading state.
			TMPostHomePageController.this.mPageLoading = false;
			TMPostHomePageController.this.mNeedLogin = false;
			TMPostHomePageController.this.mPrfLstView.onRefreshComplete();
			// Successful pages move the paging cursor forward; firstPage comes from the response,
			// not from requestType.
			if ((result != null) && result.success) {
				TMPostHomePageController.this.mPageParam.resultFirstValue = result.pageParam.resultFirstValue;
				TMPostHomePageController.this.mPageParam.resultLastValue = result.pageParam.resultLastValue;
				List<?> contentList = result.getList();
				if (result instanceof GetGenericPostsResponse) {
					checkExposedSTA(result);
				}

				if (result.pageParam.firstPage) {
					doFillContent(result, true);
					if (mTMFlexibleLoadingView != null)
						mTMFlexibleLoadingView.dismiss();
					if (showFirstCard)
						mListView.setSelection(0);
				} else {
					doFillContent(result, false);
				}

				// Only an empty list ends paging; a null list still counts as having more.
				if ((contentList != null) && (contentList.size() == 0)) {
					TMPostHomePageController.this.mHasMore = false;
					TMPostHomePageController.this.showFinish();
				} else {
					TMPostHomePageController.this.mHasMore = true;
					TMPostHomePageController.this.showGetMore();
				}

			} else {

				if ((result != null)
						&& NetworkUtil
								.isLoginErrorCode(result.getErrorCode())) {
					TMPostHomePageController.this.mNeedLogin = true;
				}
				// A failed later page leaves the footer in load-more state so the user can try
				// again; a failed first page closes it and shows the failure text.
				if (this.requestType != 1) {
					TMPostHomePageController.this.showGetMore();
				} else {
					TMPostHomePageController.this.showFinish();
					if (TMPostHomePageController.this.mContext != null) {
						if (!NetworkUtil
								.isNetworkAvailable(TMPostHomePageController.this.mContext)) {
							if (mTMFlexibleLoadingView != null)
								mTMFlexibleLoadingView.showEmptyView(mContext
										.getString(ResourceIds17.ResourceIds.tm_loading_view_network_failed));
						} else {
							if (mTMFlexibleLoadingView != null)
								mTMFlexibleLoadingView.showEmptyView(mContext
										.getString(ResourceIds17.ResourceIds.tm_loading_view_load_failed));
						}
					}
				}
			}
		}
	}

	/**
	 * Results of the GenericPostBusiness requests started by refreshData and onLoadMore for
	 * TMPostDetailCardListPageController.
	 */
	private BusinessCallback mGenericPostMtopListener = new BusinessCallback() {

		@Override
		public void onSuccess(ModelResponse data) {
			if (!TMPostHomePageController.this.mReleased) {
				TMPostHomePageController.this.mPrfLstView.onRefreshComplete();
				GetGenericPostsResponse result = (GetGenericPostsResponse) data;
				TMPostHomePageController.this.mPageParam.resultFirstValue = result.pageParam.resultFirstValue;
				TMPostHomePageController.this.mPageParam.resultLastValue = result.pageParam.resultLastValue;
				List<?> contentList = result.getList();

				checkExposedSTA(result);

				if (result.pageParam.firstPage) {// 加载第一页数据的操作
					if (mTMFlexibleLoadingView != null) {
						mTMFlexibleLoadingView.dismiss();
					}
					doFillContent(result, true);

					// The cache helper is created lazily; a RuntimeException leaves it null, and
					// caching is then skipped.
					if ((mTMCacheHelper == null) && (mContext != null)) {
						try {
							mTMCacheHelper = FileCacheManager
									.getDefaultCache(mContext);
						} catch (RuntimeException e) {
						}
					}
					if (mTMCacheHelper != null) {
						try {
							// The raw first-page bytes are decoded as UTF-8 and stored under the
							// tab's aggreType, the same key onFinish reads back.
							String tempString = new String(result.responseData,
									"utf-8");
							LogUtils2.info(TAG, "cacheString is : "
									+ tempString);
							mTMCacheHelper.put(mHomeTab.aggreType, tempString);
						} catch (UnsupportedEncodingException e) {
							LogUtils2.info(TAG, "exception");
						} catch (Exception e) {
						}
					}
					mListView.setSelection(0);
				} else {// 读取第二页及以后的
					doFillContent(result, false);
				}

				// An empty page keeps load-more enabled, except on the follow tab, where paging
				// stops and an empty first page shows the follow empty message.
				if ((contentList != null) && (contentList.size() == 0)) {
					TMPostHomePageController.this.mHasMore = true;
					TMPostHomePageController.this.showGetMore();
					if (TMPostHomePageController.getPageType(mHomeTab.page,
							mHomeTab.aggreType) == PAGE_TYPE_FOLOW) {
						TMPostHomePageController.this.mHasMore = false;
						TMPostHomePageController.this.showFinish();
						if (result.pageParam.firstPage) {// 第一页
							if (mTMFlexibleLoadingView != null) {
								mTMFlexibleLoadingView.showErrorView("你太低调了，还没有关注过任何人",
										"添加喜欢");
							}
						}
					}
				} else {
					TMPostHomePageController.this.mHasMore = true;
					TMPostHomePageController.this.showGetMore();
				}

				// Runs once: the flag is cleared before the login check, so a logged-out user
				// never gets the fetch later.
				if (needFetchFavTab) {
					needFetchFavTab = false;
					AccountManager accountManager = AccountManager2
							.getInstance();
					if (accountManager != null && accountManager.isLoggedIn()) {
						new FavTabFetchTask().execute();
					}
				}
			}
		}

		@Override
		public void onFailure(ModelResponse data) {
			// Only closes the refresh indicator; error handling happens in onFinish.
			TMPostHomePageController.this.mPrfLstView.onRefreshComplete();
		}

		@Override
		public void onFinish(ModelResponse data) {
			LogUtils2.info(TAG, " onError ");
			TMPostHomePageController.this.mPrfLstView.onRefreshComplete();
			if (data != null) {
				GetGenericPostsResponse result = (GetGenericPostsResponse) data;
				// Retryable errors with no posts shown try the cached first page; retryable errors
				// with posts on screen show a toast; non-retryable errors just stop paging.
				if (result.getResponseStatus().retryable) { // 失败了可重试
					if ((mGenericPostBusiness.getPosts() == null)
							|| (mGenericPostBusiness.getPosts().size() == 0)) {// 当前页面没有数据的时候需要读缓存
						if ((mTMCacheHelper == null) && (mContext != null)) {
							try {
								mTMCacheHelper = FileCacheManager
										.getDefaultCache(mContext);
							} catch (RuntimeException e) {
							}
						}

						String cacheString = null;
						if (mTMCacheHelper != null) {
							cacheString = mTMCacheHelper
									.getString(mHomeTab.aggreType);
						}
						// The cached text becomes a response again through getBytes with the
						// platform default charset, which is UTF-8 on Android, and is handed to
						// the business.
						if (cacheString != null) {
							GetGenericPostsResponse response = new GetGenericPostsResponse(
									cacheString.getBytes());
							mGenericPostBusiness.setCachedResponse(response);
						} else {
							TMPostHomePageController.this.mHasMore = false;
							TMPostHomePageController.this.showFinish();
							if (mHandler != null) {
								// Delays the error view by 50 ms instead of showing it at once.
								mHandler.postDelayed(new Runnable() {
									@Override
									public void run() {
										if (mTMFlexibleLoadingView != null)
											setErrorLoadingView();
									}
								}, 50);
							}
							// With no cache, the first failure starts one automatic reload; later
							// failures only show the error.
							if (requestErrorCount == 0) {
								requestErrorCount++;
								refreshData();
							}
						}
					} else {// 当前页面有数据的时候就不排除提示语
						// A non-empty server error message replaces the subclass's default text.
						String errorMsg = getErrMsgFailPullingData();
						if (!TextUtils.isEmpty(result.getErrorMsg())) {
							errorMsg = result.getErrorMsg();
						}
						if (!TextUtils.isEmpty(errorMsg)
								&& TMPostHomePageController.this.mContext != null) {
							TMToast.makeText(
									TMPostHomePageController.this.mContext,
									1,
									errorMsg,
									1).show4();
						}
						TMPostHomePageController.this.showFinish();
					}
				} else {// 不可重试默认加载失败状态,结束网络请求
					TMPostHomePageController.this.mHasMore = false;
					TMPostHomePageController.this.showFinish();
				}
			}
		}
	};

	@Override
	public void onLogin(AccountManager.LoginResult loginResult) {
	}

	/**
	 * A logout reloads the page, which for the follow tab ends in the logged-out empty state;
	 * login itself does nothing here.
	 */
	@Override
	public void onLogout() {
		refreshData();
	}

	@Override
	public void onUserInfoUpdate(int used_info, Object user_data) {
	}

	/**
	 * Sends the stored timestamp, which is 0 when none exists, and shows the bar only when the
	 * server reports an update.
	 */
	final class NotificationFetchTask extends
			TMAsyncTask<String, String, FetchHomeNotificationResponse> {

		@Override
		protected FetchHomeNotificationResponse doInBackground(
				String... strings) {
			FetchHomeNotificationRequest request = new FetchHomeNotificationRequest();
			if (mContext == null) {
				return null;
			}
			SharedPreferences sp = mContext.getSharedPreferences(BINDER_NAME,
					Context.MODE_PRIVATE);
			long timestampOld = sp.getLong(HOME_NOTIFICATION_LAST_TIMESTAMP, 0);
			request.lastTimeStamp = timestampOld;
			FetchHomeNotificationResponse response = request.sendRequest();
			return response;
		}

		@Override
		protected void onPostExecute(
				FetchHomeNotificationResponse response) {
			super.onPostExecute(response);
			if (mContext != null) {
				if (response != null && response.success) {
					if (response.updated) {
						SharedPreferences sp = mContext.getSharedPreferences(
								BINDER_NAME, Context.MODE_PRIVATE);
						SharedPreferences.Editor edit = sp.edit();
						// The new timestamp is committed before the bar is shown, so the next
						// fetch sends it.
						edit.putLong(HOME_NOTIFICATION_LAST_TIMESTAMP,
								response.timeStamp);
						edit.commit();
						showNotificationBar(response);
						startDismissTimer();
					}
				} else {
					if (response == null) {
						LogUtils2.debug(
								TAG,
								"TMFetchHomeNotificationResponse is null");
					} else {
						LogUtils2.debug(
								TAG,
								"TMFetchHomeNotificationResponse getErrorMsg:"
										+ response.getErrorMsg());
					}
				}
			}
		}
	}

	/**
	 * Stores whether the logged-in user's favourite tab is the recommended one.
	 */
	final class FavTabFetchTask extends
			TMAsyncTask<Void, Void, FetchFavorTabResponse> {
		@Override
		protected FetchFavorTabResponse doInBackground(Void... params) {
			FetchFavorTabRequest request = new FetchFavorTabRequest();
			return (FetchFavorTabResponse) request.execute();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(
				FetchFavorTabResponse tmFetchFavTabResponse) {
			super.onPostExecute(tmFetchFavTabResponse);
			if (tmFetchFavTabResponse != null
					&& tmFetchFavTabResponse.success
					&& mContext != null
					&& !TextUtils.isEmpty(tmFetchFavTabResponse.favorTab)
			) {
				boolean isRecommended = false;
				// Any value other than "recommended" stores false.
				if (tmFetchFavTabResponse.favorTab.equals("recommended")) {
					isRecommended = true;
				} else {
					isRecommended = false;
				}
				AccountManager accountManager = AccountManager2.getInstance();
				if (accountManager != null && accountManager.isLoggedIn()) {
					AccountInfo2 accountInfo = accountManager
							.getUserInfo();
					if (accountInfo != null) {
						String userId = accountInfo.userId;
						// The flag is saved together with the current user id in the default-tab
						// preferences; nothing is written when logged out or without user info.
						SharedPreferences sp = mContext.getSharedPreferences(
								mContext.getString(ResourceIds17.ResourceIds.pref_default_tab),
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();
						editor.putBoolean(
								mContext.getString(ResourceIds17.ResourceIds.pref_key_default_recommended),
								isRecommended);
						editor.putString(
								mContext.getString(ResourceIds17.ResourceIds.pref_key_user_id),
								userId);
						editor.apply();
					}
				}
			}
		}
	}
}
