/*
 * Runs a screen with two feed tabs. It builds the action bar, the navigation bar, the tab strip
 * and a ViewPager whose adapter holds one controller per tab: the home feed controller at index 0
 * and the card-list controller at index 1. init first decides whether to show an interaction popup
 * or fetch notifications, then setupViews wires the views, the login listener, the upload observer
 * and a delayed send-post tip. Card-list UI events arrive through onTrigger and become tracking
 * calls plus sendMessage codes. Lifecycle calls fan out to both controllers by index, work
 * deferred while paused runs on the next onResume, and release undoes the registrations made
 * during setup.
 */
package com.tmall.wireless.fun.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.TMNetworkUtil;
import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.fun.activity.TMPostLabelDetailActivity;
import com.tmall.wireless.fun.common.TMPostUploadManager;
import com.tmall.wireless.fun.content.TMPostDetailCardListAdapter;
import com.tmall.wireless.fun.content.TMPostDetailCardListPageController;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.mui.component.tmscrolltab.TMScrollTabView;
import com.tmall.wireless.navigation.views.ActionBar;
import com.tmall.wireless.navigation.views.NavigationLayout;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.ui.widget.TMImageViewEx;
import com.tmall.wireless.ui.widget.TMToast;
import com.tmall.wireless.ui.widget.TMUnreadNumberView;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AccountInfo;
import unnamed.AccountManager;
import unnamed.AccountManager2;
import unnamed.ActivityDelegate;
import unnamed.Album;
import unnamed.BannerGroup;
import unnamed.ScreenMetrics;
import unnamed.FunConfig;
import unnamed.FunInteractionConfig;
import unnamed.FunNewTipConfig;
import unnamed.HomePageHost;
import unnamed.LogUtils2;
import unnamed.LoginListener;
import unnamed.NavigationEntry;
import unnamed.NavigatorHelper;
import unnamed.PageContract;
import unnamed.PageLauncher;
import unnamed.PostHomePageController;
import unnamed.RoundedCornerOverlay;
import unnamed.SkinTheme;
import unnamed.TimeUtil2;
import unnamed.TrackLogger;
import unnamed.Result2;
import unnamed.UiHelper;
import unnamed.ResourceIds17;
import unnamed.R;

/**
 * The model is its own page-change listener, its own click listener for the action bar views and
 * tip, and the UI event listener handed to the card-list controller, so all three callback paths
 * read and change the same fields.
 */
public class TMPostMainModel extends TMModel implements ViewPager.OnPageChangeListener, View.OnClickListener, ITMUIEventListener {

	/**
	 * The adapter hands this to the card-list controller inside setTabs, which runs from init, so
	 * setActivityDelegate must be called before init for that controller to receive it; later
	 * changes are not passed on.
	 */
	public ActivityDelegate mActivityDelegate;
	/**
	 * Filled in initViewPager with exactly two tab descriptors; onPageSelected reads a tab's name
	 * from here for tracking and checks the array length first.
	 */
	private BannerGroup[] mHomeTabs;
	private static final long serialVersionUID = -5623395707576541783L;

	/**
	 * Names the SharedPreferences file shared by shouldEnterInteraction (keys "icon" and
	 * "shownTime") and needShowTip (keys "homeTipImg" and "homeTipBgImg").
	 */
	private  static final String BINDER_NAME = TMPostMainModel.class.getSimpleName();

	public static final String TAG = TMPostMainModel.class.getSimpleName();

	/**
	 * Message codes passed to sendMessage from init, onClick, onTrigger and onPageSelected; a
	 * payload, when there is one, travels as the second sendMessage argument.
	 */
	public static final int MESSAGE_ENTER_POST_PROFILE = 0x0065;
	public static final int MESSAGE_ENTER_LABEL_DETAIL = 0x0067;
	public static final int MESSAGE_ENTER_LOGIN_TO_REFRESH_PAGE = 0x0068;
	public static final int MESSAGE_ENTER_USER_LIST_FINDFRIEND = 0x0069;
	public static final int MESSAGE_ENTER_SEARCH_TOPIC = 0x006A;
	public static final int MESSAGE_ENTER_POST_DETAIL = 0x006B;
	public static final int MESSAGE_ENTER_POST_LIKE_USER_LIST = 0x006C;
	public static final int MESSAGE_ENTER_MAIN_PAGE = 0x006D;
	public static final int MESSAGE_ENTER_REPORT_PAGE = 0x006E;
	public static final int MESSAGE_ENTER_LOGIN = 0x006F;
	public static final int MESSAGE_ENTER_MSG_PAGE = 0x0070;
	public static final int MESSAGE_ENTER_PLAY_VIDEO = 0x0072;
	public static final int MESSAGE_ENTER_ADD_SELECT_LIST = 0x0073;
	public static final int MESSAGE_ENTER_POST_COMMENT_LIST = 0x0074;
	public static final int MESSAGE_ENTER_ALBUM_PAGE = 0x0075;
	public static final int MESSAGE_ENTER_TOPIC_LIST = 0x0076;
	public static final int MESSAGE_ENTER_INTERACTION = 0x0077;
	// fetch notification
	public static final int MESSAGE_FETCH_NOTIFICATION = 0x0078;


	/**
	 * Read once in the constructor and given to the adapter, which passes it to the card-list
	 * controller's init(pageWidth).
	 */
	private int mScrWidth;

	public ViewPager mViewPager;
	private View mParentContainer;
	public   TabPagerAdapter mTabPagerAdapter;
	/**
	 * Tab indices; the tab strip's select listener forwards only these two positions to
	 * setCurrentItem.
	 */
	public  int TAB_RECOMMANDED = 0;
	public  int TAB_FOLLOW = 1;
	/**
	 * Starts on the recommended tab; initViewPager switches it to 1 only under the
	 * stored-preference conditions described there.
	 */
	private  int TAB_DEFAULT = TAB_RECOMMANDED;
	/**
	 * Holds runnables deferred by waitUntilResume while paused; onResume runs them in insertion
	 * order and then empties the list.
	 */
	private ArrayList<Runnable> mOnResumeCallbacks = new ArrayList<>();
	/**
	 * Starts true, so anything queued before the first onResume waits for that onResume instead of
	 * running early.
	 */
	private boolean mPaused = true;

	/**
	 * Shared with both tab controllers and used to post upload and pull-to-refresh work; release
	 * removes every pending callback and message on it.
	 */
	public Handler mMainHandler;

	private View postMainActionBar;
	private TMUnreadNumberView messageBoxView;
	public TMImageView mActionbarUserAvatar;

	public RelativeLayout mSendPostTip;
	private AccountManager mAccountManager;

	/**
	 * Reacts only to a successful upload, posting refreshRecommendedPage to mMainHandler instead
	 * of calling it from the observer callback; with no handler the success is ignored.
	 */
	private final TMPostUploadManager.PostObserver mPostUploadObserver = new TMPostUploadManager.PostObserver() {
		@Override
		public void onQueueChanged(ArrayList<TMPostUploadManager.PostEntry> uploadQueue, ArrayList<TMPostUploadManager.PostEntry> failedQueue) {
			// empty
		}

		@Override
		public void onPostSucceeded(final long postID) {
			if(mMainHandler != null){
				mMainHandler.post(new Runnable() {
					@Override
					public void run() {
						// refreshRecommendedPage acts only when tab 0 is showing, so a post
						// finished while the follow tab is open does not reload anything.
						refreshRecommendedPage(postID);
					}
				});
			}
		}
	};

	/**
	 * Keeps the action bar avatar in line with later login and logout events; initAccountManager
	 * registers it and release removes it.
	 */
	private LoginListener mAccountListener = new LoginListener() {
		@Override
		public void onLogin(AccountManager.LoginResult data) {
			if (mActionbarUserAvatar != null) {
				String userLogo = null;
				if (data != null && data.getInfo() != null) {
					userLogo = data.getInfo().userLogo;
				}
				// A missing or empty logo shows the not-logged-in icon directly. Otherwise the
				// same icon is the placeholder while loading, and the default icon is the error
				// image, so a failed load looks different from a logged-out state.
				if (TextUtils.isEmpty(userLogo)) {
					LogUtils2.info(TAG, "ERROR !!! userLogo is Empty");
					mActionbarUserAvatar.setImageResource(R.Drawable2.tm_fun_top_bar_icon_unlogin);
				} else {
					mActionbarUserAvatar.setPlaceHoldImageResId(R.Drawable2.tm_fun_top_bar_icon_unlogin);
					mActionbarUserAvatar.setErrorImageResId(R.Drawable2.tm_fun_top_bar_icon_default);
					mActionbarUserAvatar.setFadeIn(false);
					mActionbarUserAvatar.setImageUrl(userLogo);
				}
			}
		}

		@Override
		public void onLogout() {
			if(mActionbarUserAvatar != null) {
				mActionbarUserAvatar.setImageResource(R.Drawable2.tm_fun_top_bar_icon_unlogin);
			}
		}

		@Override
		public void onUserInfoUpdate(int keyCode, Object data) {

		}
	};
    private TMScrollTabView mScrollTabView;
    private NavigationLayout mNavigationLayout;

    /**
     * Only the adapter shell is created here; the tab controllers are built later by setTabs from
     * initViewPager. Methods that call getController, such as refresh or onPause, therefore depend
     * on init having run.
     */
    public TMPostMainModel(TMActivity activity) {
		super(activity);
		this.mMainHandler = getSafeHandler();
		this.mScrWidth = ScreenMetrics.getCurrentScreenWidth();
		this.mTabPagerAdapter = new TabPagerAdapter(this.mScrWidth, activity, this);
	}

	/**
	 * Exactly one of three things happens before the views are built: the popup guide page, the
	 * interaction message, or a notification fetch. setupViews runs in every case afterwards.
	 */
	public void init() {
		if(shouldEnterInteraction()) {
			FunInteractionConfig config = FunInteractionConfig.getInstance();
			// Types above 2 open the popup guide page, passing the type shifted down by 3; for
			// example, type 5 is sent as "2" and type 3 as "0". Lower types go through
			// MESSAGE_ENTER_INTERACTION.
			if (config.settings.type > 2) {
				HashMap<String, String> params = new HashMap<>();
				params.put("spm", TMStaUtil.buildSpmWithIndex(activity.createPageSpmB(), "popupGuide", 0));
				params.put("action", config.settings.action);
				params.put("contentUrl", config.settings.contentUrl);
				params.put("type", String.valueOf(config.settings.type - 3));
				Intent intent = NavigatorHelper.buildPageIntent(activity, "funPopupGuide", params);
				activity.startActivity(intent);
			} else {
				sendMessage(MESSAGE_ENTER_INTERACTION, null);
			}
		} else {
			sendMessage(MESSAGE_FETCH_NOTIFICATION, null);
		}
		setupViews();
	}

	/**
	 * Returns true only when the entry is available and the content is not type 1 on a 2G network.
	 * A frequency of 0 always shows the content and records nothing. Otherwise the same content
	 * URL is suppressed for frequency hours after it was last shown. Example: frequency 24, same
	 * URL shown 10 hours ago gives 86,400,000 > 36,000,000 ms, so false. A different URL shows at
	 * once and restarts the window.
	 */
	private boolean shouldEnterInteraction(){
		FunInteractionConfig config = FunInteractionConfig.getInstance();
		if(config.isEntryAvailable()) {
			String networkType = TMNetworkUtil.getNetworkType();
			if (!(config.settings.type == 1 && "2G".equalsIgnoreCase(networkType))) {
				SharedPreferences sp = activity.getSharedPreferences(BINDER_NAME, Context.MODE_PRIVATE);

				if(config.getContentFrequency() == 0){
					return true;
				} else {
					String iconURL = sp.getString("icon", "");
					if (iconURL.equals(config.settings.contentUrl)) {
						// A missing timestamp reads as 0, so the elapsed time is huge and the
						// content is shown.
						long duration = sp.getLong("shownTime", 0);
						// frequency is given in hours; skip while the same content was shown within that window
						if (config.getContentFrequency() * 60 * 60 * 1000 > TimeUtil2.currentTimeMillis() - duration) {
							return false;
						}
					}
					// The URL and time are recorded only when the method is about to return true,
					// so a suppressed check does not move the window forward.
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("icon", config.settings.contentUrl);
					editor.putLong("shownTime", TimeUtil2.currentTimeMillis());
					editor.apply();
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Reloads from the head only when tab 0 is current; on tab 1 the call does nothing.
	 */
	public void refresh() {
		int currentPageIndex = mViewPager.getCurrentItem();

		if(currentPageIndex == 0) {
			((PostHomePageController)mTabPagerAdapter.getController(currentPageIndex)).loadFromHead();
		}
	}

	public void refreshRecommendedPage(long newPostID) {
		int currentPageIndex = mViewPager.getCurrentItem();

		if(currentPageIndex == 0) {
			((PostHomePageController)mTabPagerAdapter.getController(currentPageIndex)).loadFromPost(newPostID);
		}
	}

	/**
	 * Order matters. initAccountManager must run before initActionbar, which reads mAccountManager
	 * to pick the avatar. initGlobalNavigation must run before initViewPager, whose setCurrentItem
	 * hands mNavigationLayout to the current controller.
	 */
	private void setupViews() {
		registerContextMenu();
		initAccountManager();
		initActionbar();
		initGlobalNavigation();
		initViewPager();

		// The page record is stored under the activity's page name, which requires the activity to
		// implement PageContract for this cast.
		TMStaRecord staRecord = getStaDataV2(true);
		staRecord.listType = "范儿";
		TMStaUtil.updatePageRecord(((PageContract) activity).getPageName(), staRecord);

		// The saved queues are restored before uploadQueue and failedQueue are read below, so
		// entries from an earlier session also get their notifications.
		TMPostUploadManager.getInstance(activity).restoreQueueFromPrefs();

		final TMPostUploadManager uploadManager = TMPostUploadManager.getInstance(activity);
		if (uploadManager != null) {
			// The observer is added before the notifications are shown; each pending entry gets an
			// in-progress notification and each failed entry an error notification.
			uploadManager.addObserver(mPostUploadObserver);

			if (uploadManager.uploadQueue != null && !uploadManager.uploadQueue.isEmpty()) {
				for (TMPostUploadManager.PostEntry entry : uploadManager.uploadQueue) {
					uploadManager.showInProgressNotification(entry.thumbnail, entry.thumbnailKey);
				}
			}

			if (uploadManager.failedQueue != null && !uploadManager.failedQueue.isEmpty()) {
				for (TMPostUploadManager.PostEntry entry : uploadManager.failedQueue) {
					uploadManager.showErrorNotification(entry.thumbnail, entry.thumbnailKey);
				}
			}
		}
		initSendPostTip();
	}

	/**
	 * After 5000 ms the tip setup runs at once if the model is resumed; otherwise it is queued for
	 * the next onResume. Because clearPreviousRunnables is false, earlier queued copies are kept.
	 */
	private void initSendPostTip(){
		final Runnable runnable = new Runnable() {
			@Override
			public void run() {
				setupSendPostTip();
			}
		};
		getSafeHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!waitUntilResume(runnable, false)) {
					runnable.run();
				}
			}
		}, 5000);
	}

	/**
	 * needShowTip records the current image pair as a side effect, so the tip appears once per new
	 * icon and background combination. The tip's tag holds the action string that onClick opens.
	 */
	public void setupSendPostTip() {
		FunNewTipConfig.NewTipConfig postTip = getTipData();
		if (needShowTip(postTip)) {
			mSendPostTip = (RelativeLayout)activity.findViewById(ResourceIds17.Id.send_post_tip);
			mSendPostTip.setVisibility(View.VISIBLE);
			mSendPostTip.setOnClickListener(this);
			mSendPostTip.setTag(postTip.action);
			UiHelper.setViewTrackArgs(mSendPostTip, "new_tip", null);
			if (!TextUtils.isEmpty(postTip.bgUrl)) {
				((TMImageView)mSendPostTip.findViewById(ResourceIds17.Id.tip_bg)).setImageUrl(postTip.bgUrl);
				((TMImageView)mSendPostTip.findViewById(ResourceIds17.Id.tip_bg)).transPlaceHolder = true;
			}
			if(!TextUtils.isEmpty(postTip.iconUrl)) {
				TMImageViewEx gifView = (TMImageViewEx)mSendPostTip.findViewById(ResourceIds17.Id.image_tip);
				// imageType 1 loads a static image into the inner view and 2 loads a GIF; any
				// other value leaves the icon unset.
				if (postTip.imageType == 1) {
					gifView.getInnerImageView().setImageUrl(postTip.iconUrl);
					gifView.getInnerImageView().transPlaceHolder = true;
				} else if (postTip.imageType == 2) {
					gifView.setGifImageUrlOrPath(postTip.iconUrl);
				}
			}
			TextView textView = (TextView) mSendPostTip.findViewById(ResourceIds17.Id.text_tip);
			if(!TextUtils.isEmpty(postTip.text)) {
				textView.setText(postTip.text);
			}
			if (!TextUtils.isEmpty(postTip.textColor)) {
				// Color.parseColor throws IllegalArgumentException for a string it cannot parse,
				// such as one without a leading # or a known color name.
				textView.setTextColor(Color.parseColor(postTip.textColor));
			}

			// The tip hides after the configured duration in milliseconds, or after 3000 ms when
			// the config gives 0 or a negative value.
			int duration = 3000;
			if (postTip.duration > 0) {
				duration = postTip.duration;
			}
			mSendPostTip.postDelayed(new Runnable() {

				@Override
				public void run() {
					mSendPostTip.setVisibility(View.GONE);
				}
			}, duration);
		}
	}

	private FunNewTipConfig.NewTipConfig getTipData() {
		FunNewTipConfig config = FunNewTipConfig.getInstance();
		return config.getNewTipConfig();
	}

	/**
	 * Empty icon or background URLs are replaced by the marker "empty" before comparing, so a tip
	 * with no images still leaves a stored pair to compare against next time. The method returns
	 * true and stores the new pair only when either stored value differs. Example: stored ("a",
	 * "empty"), new icon "a" with no background gives ("a", "empty"), which matches, so it returns
	 * false.
	 */
	private boolean needShowTip(FunNewTipConfig.NewTipConfig postTip) {
		if ((postTip != null) &&
				postTip.enabled) {
			String newImg = postTip.iconUrl;
			if (TextUtils.isEmpty(newImg)) {
				newImg = "empty";
			}
			String newBgImg = postTip.bgUrl;
			if (TextUtils.isEmpty(newBgImg)) {
				newBgImg = "empty";
			}
			SharedPreferences sp = activity.getSharedPreferences(BINDER_NAME, Context.MODE_PRIVATE);
			String img = sp.getString("homeTipImg", "");
			String bgImg = sp.getString("homeTipBgImg", "");
			if (!(img.equals(newImg) && bgImg.equals(newBgImg))) {
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("homeTipImg", newImg);
				editor.putString("homeTipBgImg", newBgImg);
				editor.apply();
				return true;
			}
		}
		return false;
	}

	/**
	 * Registers the parent container for a context menu; onTrigger event 1218 opens it, and
	 * onContextItemSelected handles items 0 and 1.
	 */
	private void registerContextMenu() {
		mParentContainer = (View) activity.findViewById(ResourceIds17.Id.parent_container);
		activity.registerForContextMenu(mParentContainer);
	}

	private void initGlobalNavigation() {
		mNavigationLayout = (NavigationLayout)activity.findViewById(ResourceIds17.Id.navigation_layout);
		// Action event 1 triggers a pull-down refresh on whichever tab is current one second
		// later; other events are ignored.
		mNavigationLayout.getActionBar().setOnActionListener(new ActionBar.ActionListener() {
			@Override
			public void onPerform(int event) {
				switch (event) {
					case 1:
						// The delayed refresh is posted on mMainHandler, so the
						// removeCallbacksAndMessages in release drops it if the screen is
						// destroyed first.
						mMainHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (mTabPagerAdapter != null && mViewPager != null) {
									int currentPageIndex = mViewPager.getCurrentItem();
									HomePageHost controller = mTabPagerAdapter.getController(mViewPager.getCurrentItem());
									if(controller != null) {
										// The cast follows the fixed index mapping of
										// TabPagerAdapter: 0 is the home controller and 1 is the
										// card-list controller.
										if (currentPageIndex == 0) {
											((PostHomePageController) controller).onPullDownToRefresh(null);
										}

										if (currentPageIndex == 1) {
											((TMPostDetailCardListPageController) controller).onPullDownToRefresh(null);
										}
									}

								}
							}
						}, 1000);
						break;
					default:
						break;
				}
			}
		});
		mNavigationLayout.setHasActionBar(true);
		mNavigationLayout.getActionBar().setMode(1);
		// Sets the bar's entry count to 5 before the entries below are added; each addEntry call
		// is followed by its own buildUI.
		mNavigationLayout.getNavigationBar().setEntryCount(5);
		mNavigationLayout.setHasRecommendation(false);
		mNavigationLayout.getNavigationBar().addEntry(new NavigationEntry("达人", ResourceIds17.Strings.iconfont_fun_talent, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (activity != null) {
					PageLauncher.openUrl(activity, "http://h5.m.shop.example/app/fun/pages/talent/index.html");
				}
			}
		})).buildUI();
		mNavigationLayout.getNavigationBar().addEntry(new NavigationEntry("话题", ResourceIds17.ResourceIds.iconfont_fun_topic_list, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (activity != null) {
					PageLauncher.openUrl(activity, "tmall://page.tm/funTopicList");
				}
			}
		})).buildUI();
	}

	/**
	 * Sets the avatar for the login state at startup with the same rules as mAccountListener,
	 * which covers later login changes. It also attaches click and tracking handlers to the bar,
	 * the message box and the avatar.
	 */
	private void initActionbar() {
		postMainActionBar = activity.findViewById(ResourceIds17.Id.post_main_actionbar);
		postMainActionBar.setOnClickListener(this);

		messageBoxView = (TMUnreadNumberView) activity.findViewById(ResourceIds17.Id.actionbar_message_iconfont);
		messageBoxView.setOnClickListener(this);
		UiHelper.setViewTrackArgs(messageBoxView, "top_entrance_message", null);

		mActionbarUserAvatar = (TMImageView) activity.findViewById(ResourceIds17.Id.actionbar_user_avatar);
		mActionbarUserAvatar.addFeature(new RoundedCornerOverlay());
		UiHelper.setViewTrackArgs(mActionbarUserAvatar, "top_entrance_me", null);
		mActionbarUserAvatar.setOnClickListener(this);
		if(mAccountManager != null && mAccountManager.isLoggedIn()) {
			AccountInfo info = mAccountManager.getUserInfo();
			String userLogoUrl = null;
			if (info != null) {
				userLogoUrl = info.userLogo;
			}
			if (TextUtils.isEmpty(userLogoUrl)) {
				LogUtils2.info(TAG, "ERROR !!! userLogo is Empty");
				mActionbarUserAvatar.setImageResource(R.Drawable2.tm_fun_top_bar_icon_unlogin);
			} else {
				mActionbarUserAvatar.setPlaceHoldImageResId(R.Drawable2.tm_fun_top_bar_icon_unlogin);
				mActionbarUserAvatar.setErrorImageResId(R.Drawable2.tm_fun_top_bar_icon_default);
				mActionbarUserAvatar.setFadeIn(false);
				mActionbarUserAvatar.setImageUrl(userLogoUrl);
			}
		} else {
			mActionbarUserAvatar.setImageResource(R.Drawable2.tm_fun_top_bar_icon_unlogin);
		}

		// bringToFront moves the bar to the top of its parent's drawing order so it stays above
		// the pager, and then the skin colors are applied.
		postMainActionBar.bringToFront();
		checkAndSetSkin();
	}

	/**
	 * The message box background is cleared only when a skin is enabled. The bar background and
	 * icon color calls run every time, and the unread badge color changes only when a focus color
	 * exists.
	 */
	private void checkAndSetSkin() {
		final SkinTheme skinTheme = SkinTheme.getInstance();
		if (skinTheme.isSkinEnabled()) {
			messageBoxView.setBackgroundColor(Color.TRANSPARENT);
		}
		skinTheme.applyBarBackground(postMainActionBar);
		skinTheme. applyIconColor(messageBoxView);
		if (skinTheme.getTextFocusColor() != null) {
			messageBoxView.setUnreadNumberBackground(Color.parseColor(skinTheme.getTextFocusColor()));
		}
	}

	private void initAccountManager() {
		mAccountManager = AccountManager2.getInstance();
		mAccountManager.addLoginListener(mAccountListener);
	}

	/**
	 * The smoothScroll flag does not animate anything: it only decides whether the tab strip is
	 * switched. The pager move always uses the ViewPager default. Afterwards the now-current
	 * controller receives mNavigationLayout, cast by index.
	 */
	private void setCurrentItem(int index, boolean smoothScroll) {
		mViewPager.setCurrentItem(index);
		if(smoothScroll)
			updateTabTextColor(index);
		if (mTabPagerAdapter != null && mViewPager != null) {
			int currentPageIndex = mViewPager.getCurrentItem();
			HomePageHost controller = mTabPagerAdapter.getController(mViewPager.getCurrentItem());
			if(controller != null) {
				if (currentPageIndex == 0) {
					((PostHomePageController) controller).setNavigationLayout(mNavigationLayout);
				}

				if (currentPageIndex == 1) {
					((TMPostDetailCardListPageController) controller).setNavigationLayout(mNavigationLayout);
				}
			}

		}

	}

	/**
	 * Used by the tab strip's select listener; it passes true so the strip highlight follows the
	 * new page.
	 */
	public void setCurrentItem(int index) {
		setCurrentItem(index, true);
	}

	private void updateTabTextColor(int index) {
		if(mScrollTabView != null)
			mScrollTabView.switchTo(index);
	}

	/**
	 * Sets up the tab strip with two titles and selects tabIndex directly, which is why
	 * initViewPager later calls setCurrentItem with false. Skin colors are applied only for values
	 * that are set.
	 */
	private void initTabControlViews(int tabIndex) {
		mScrollTabView = (TMScrollTabView)activity.findViewById(ResourceIds17.Id.scroll_tab_view);
		List<String> titles = new ArrayList<>();
		titles.add("推荐");
		titles.add("喜欢");
		mScrollTabView.setTabItems(titles, tabIndex);
		mScrollTabView.setTabSelectListener(new TMScrollTabView.TabSelectListener() {
			public void onSelect(int position) {
				if(position == TAB_RECOMMANDED || position == TAB_FOLLOW)
					setCurrentItem(position);
			}});

		final SkinTheme skinTheme = SkinTheme.getInstance();
		if (skinTheme.isSkinEnabled()) {
			if(!TextUtils.isEmpty(skinTheme.textFocusColor))
				mScrollTabView. setFocusTextColor(Color.parseColor(skinTheme.textFocusColor));
			if(!TextUtils.isEmpty(skinTheme.textColor))
				mScrollTabView. setDefaultTextColor(Color.parseColor(skinTheme.textColor));
			if(!TextUtils.isEmpty(skinTheme.cursorColor))
				mScrollTabView.setTabBarColor(Color.parseColor(skinTheme.cursorColor));
		}
	}

	/**
	 * Two tab descriptors are built: aggreType "recommended" at index 0 and "following" at index
	 * 1. The follow tab becomes the default only when the logged-in user's id equals the stored
	 * last user id and the stored flag is false; a missing flag defaults to true. Example: stored
	 * user "u1" with flag false opens tab 1 for "u1" but tab 0 for "u2".
	 */
	private void initViewPager() {
		mHomeTabs = new BannerGroup[2];
		mHomeTabs[0] = new BannerGroup();
		mHomeTabs[0].name = "推荐";
		mHomeTabs[0].aggreType = "recommended";
		mHomeTabs[0].page = "post";
		mHomeTabs[0].subtitle = "";

		mHomeTabs[1] = new BannerGroup();
		mHomeTabs[1].name = "关注";
		mHomeTabs[1].aggreType = "following";
		mHomeTabs[1].page = "post";
		mHomeTabs[1].subtitle = "";

		AccountManager accountManager = AccountManager2.getInstance();
		if(accountManager != null && accountManager.isLoggedIn()) {
			AccountInfo userInfo = accountManager.getUserInfo();
			if(userInfo != null) {
				String userId = userInfo.userId;
				if(!TextUtils.isEmpty(userId)) {
					SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getString(ResourceIds17.ResourceIds.pref_default_tab), Context.MODE_PRIVATE);
					String lastUserID = sharedPreferences.getString(activity.getString(ResourceIds17.ResourceIds.pref_key_user_id), "");
					if(userId.equals(lastUserID)) {
						boolean isDefaultRecommanded = sharedPreferences.getBoolean(activity.getString(ResourceIds17.ResourceIds.pref_key_default_recommended), true);
						if(!isDefaultRecommanded) {
							TAB_DEFAULT = 1;
						}
					}
				}
			}
		}

		// setTabs runs before setAdapter, so the pager sees a count of 2 and controllers ready
		// when the adapter is attached.
		mTabPagerAdapter.setTabs(mHomeTabs);

		mViewPager = (ViewPager) activity.findViewById(ResourceIds17.Id.view_pager);
		mViewPager.setAdapter(mTabPagerAdapter);

		// The listener is registered before the initial setCurrentItem, so page changes from then
		// on reach onPageSelected.
		mViewPager.setOnPageChangeListener(this);

		initTabControlViews(TAB_DEFAULT);

		setCurrentItem(TAB_DEFAULT, false);
	}

	/**
	 * mPaused is set first so that waitUntilResume calls made from here on are queued. The
	 * controllers are then paused by index: the home controller gets onHide and the card list gets
	 * onPause.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mPaused = true;
		for (int i = 0; i < mTabPagerAdapter.getCount(); i++) {
			if(i == 0)
				((PostHomePageController)mTabPagerAdapter.getController(i)).onHide();
			if(i == 1)
				((TMPostDetailCardListPageController)mTabPagerAdapter.getController(i)).onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// mPaused is cleared before the queued callbacks run, so a callback that calls
		// waitUntilResume gets false and runs at once instead of adding to the list being
		// iterated.
		mPaused = false;
		for (int i = 0; i < mTabPagerAdapter.getCount(); i++) {
			if(i == 0)
				((PostHomePageController)mTabPagerAdapter.getController(i)).onShow();
			if(i == 1)
				((TMPostDetailCardListPageController)mTabPagerAdapter.getController(i)).onResume();
		}
		if (mOnResumeCallbacks.size() > 0) {
			for(int i = 0; i < mOnResumeCallbacks.size(); ++i) {
				mOnResumeCallbacks.get(i).run();
			}
			// The list is emptied only after all callbacks have run, so each queued runnable runs
			// once per queueing.
			mOnResumeCallbacks.clear();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		release();
	}

	/**
	 * Undoes the setup in reverse: it unregisters the upload observer, tears down both
	 * controllers, drops pending handler work, and removes the login listener. onDestroy reaches
	 * it, and it is public for direct calls.
	 */
	public void release() {
		TMPostUploadManager.getInstance(activity).removeObserver(mPostUploadObserver);

		mTabPagerAdapter.releaseControllers();
		if (mMainHandler != null)
			mMainHandler.removeCallbacksAndMessages(null);
		mAccountManager.removeLoginListener(mAccountListener);
	}

	/**
	 * Dispatches on view id. The tip opens the string stored in its tag by setupSendPostTip, and a
	 * tag that is null or not a String is ignored.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();

		if (id == ResourceIds17.Id.actionbar_message_iconfont) {
			sendMessage(MESSAGE_ENTER_MSG_PAGE, null );
			UiHelper.trackControl("top_entrance_message", null);
		} else if (id == ResourceIds17.Id.actionbar_user_avatar) {
			UiHelper.trackControl("top_entrance_me", null);

			sendMessage(MESSAGE_ENTER_POST_PROFILE, null);
		}else if(id == ResourceIds17.Id.send_post_tip) {
			Object tag = v.getTag();
			if(tag != null && tag instanceof String) {
				UiHelper.trackControl("new_tip", null);
				PageLauncher.openUrl(activity, (String) tag);
			}
		} else {
			LogUtils2.debug(TAG, "Error: Unhandle onClick event!!!");
		}
	}

	/**
	 * Receives event ids from the card-list controller, which got this model as its listener in
	 * setTabs. Most cases cast value to the type that event carries, track the click, then send a
	 * message. The return value is always null.
	 */
	@Override
	public Result2 onTrigger(int eventId, Object value) {
		switch (eventId) {
			case 1201: {
				TMPostDetailCardListPageController.PostDetailInfo streamInfo = (TMPostDetailCardListPageController.PostDetailInfo) value;
				HashMap<String, Object> args = new HashMap<>();
				args.put("postId", streamInfo.postId);
				args.put("authorId", streamInfo.userId);
				args.put("authorNick", streamInfo.userNick);
				args.put("acm", streamInfo.acm);
				args.put("scm", streamInfo.scm);
				UiHelper.trackControl("FeedStream-UserAvatar", args);
				HashMap<String, String> params = new HashMap<>();
				params.put("authorId", String.valueOf(streamInfo.userId));
				params.put("authorNick", streamInfo.userNick);
				// Only author id and nick go into the message payload, while the tracking map
				// above also records post id, acm and scm.
				sendMessage(MESSAGE_ENTER_POST_PROFILE, params);
				break;
			}
			case 1202:
				HashMap<String, Object> args = new HashMap<>();
				TMPostDetailCardListPageController.PostDetailInfo streamInfo = (TMPostDetailCardListPageController.PostDetailInfo) value;
				args.put("postId",streamInfo.postId);
				args.put("businessKey", streamInfo.businessKey);
				UiHelper.trackControl("BUTTON_POST_TO_DETAIL",args);
				// This event is tracked twice, through UiHelper and through TrackLogger, and the
				// whole info object is forwarded as the payload.
				TrackLogger.track("BUTTON_POST_TO_DETAIL", args);

				sendMessage(MESSAGE_ENTER_POST_DETAIL, value);
				break;
			case 1203:
				HashMap<String, Object> moreLikesArgs = new HashMap<>();
				moreLikesArgs.put("postId", value);
				UiHelper.trackControl("FeedStream-MoreLiker", moreLikesArgs);
				sendMessage(MESSAGE_ENTER_POST_LIKE_USER_LIST, value);
				break;
			case 1204:
				sendMessage(MESSAGE_ENTER_LOGIN_TO_REFRESH_PAGE, null);
				break;
			case 1205:
				TMPostDetailCardListPageController.LabelImageInfo labelImageInfo = (TMPostDetailCardListPageController.LabelImageInfo) value;
				// Reuses the args variable declared in case 1202, since cases without braces share
				// one switch scope; it is assigned a fresh map here.
				args = new HashMap<>();
				args.put("postId", labelImageInfo.symbolImage.postId);
				args.put("labelId", labelImageInfo.symbolImage.labelId);
				// The intent and its stat parameters are prepared before routing, but only the
				// final fallback branch starts it.
				TMIntent i = createIntent();
				i.getStaData().setParamList(String.format("%s:%s", labelImageInfo.symbolImage.postId, labelImageInfo.symbolImage.labelId));
				if ("brand".equalsIgnoreCase(labelImageInfo.symbolImage.type)) {
					UiHelper.trackControl("LABEL_BRAND", args);
				} else {
					UiHelper.trackControl("LABEL_OTHER_LABEL", args);
				}
				FunConfig config = FunConfig.getInstance();
				// Routing order: the topic detail is used when enabled and the label type is empty
				// or "activity". Otherwise the brand detail is used when enabled and the type is
				// empty or "brand". Anything else opens the label detail activity with request
				// code 7. Example: type "brand" with the topic detail enabled skips the first
				// branch and reaches the brand check.
				if (config.isHuatiDetailEnabled() && (TextUtils.isEmpty(labelImageInfo.symbolImage.type) || "activity".equals(labelImageInfo.symbolImage.type))) {
					config.openHuatiDetail(activity, labelImageInfo.symbolImage.labelId, 0L, null, null);
				}else {
					if (config.isBrandDetailEnabled() && (TextUtils.isEmpty(labelImageInfo.symbolImage.type) || "brand".equals(labelImageInfo.symbolImage.type))) {
						config.openBrandDetail(activity, labelImageInfo.symbolImage.labelId,"fun-feed");
					}else {
						i.setClass(activity, TMPostLabelDetailActivity.class);
						i.putModelData("key_intent_post_label_id", labelImageInfo.symbolImage.labelId);
						i.putModelData("key_intent_acm", labelImageInfo.acm);
						i.putModelData("key_intent_scm", labelImageInfo.scm);
						activity.startActivityForResult(i, 7);
					}
				}

				break;
			case 1206:
				TMPostDetailCardListAdapter.LikerInfo likerInfo = (TMPostDetailCardListAdapter.LikerInfo) value;
				HashMap<String, Object> argsLiker = new HashMap<>();
				argsLiker.put("postId", likerInfo.likerId);
				argsLiker.put("userNick", likerInfo.likerName);
				UiHelper.trackControl("FeedStream-LikerAvatar", argsLiker);
				// The profile message receives only the liker's name as its payload.
				sendMessage(MESSAGE_ENTER_POST_PROFILE, likerInfo.likerName);
				break;
			case 1207:
				sendMessage(MESSAGE_ENTER_REPORT_PAGE, value);
				break;
			case 1208:
				// Any value that is not a MixedPostBody is dropped without tracking or a message.
				if (value instanceof TMPostDetailCardListAdapter.MixedPostBody) {
					TMPostDetailCardListAdapter.MixedPostBody body = (TMPostDetailCardListAdapter.MixedPostBody) value;
					HashMap<String, Object> trackArgs = new HashMap<>();
					trackArgs.put("labelId", body.plugin.labelId);
					trackArgs.put("acm", body.plugin.recMeta.acm);
					trackArgs.put("scm", body.plugin.recMeta.scm);
					UiHelper.trackControl("Cell-BrandShowTopic", trackArgs);
					sendMessage(MESSAGE_ENTER_LABEL_DETAIL, value);
				}
				break;
			case 1209:
				// Finding friends requires a login; otherwise the login-to-refresh flow is started
				// instead.
				if (mAccountManager.isLoggedIn()) {
					sendMessage(MESSAGE_ENTER_USER_LIST_FINDFRIEND, null);
				} else {
					sendMessage(MESSAGE_ENTER_LOGIN_TO_REFRESH_PAGE, null);
				}
				break;
			case 1210:
				sendMessage(MESSAGE_ENTER_SEARCH_TOPIC, value);
				break;
			case 1212:
			{
				// Video playback is sent only when a network is available; otherwise a network
				// error toast is shown.
				if (TMNetworkUtil.isNetworkAvailable(activity)) {
					sendMessage(MESSAGE_ENTER_PLAY_VIDEO, value);
				} else {
					TMToast.makeText(activity, activity.getString(ResourceIds17.ResourceIds.tm_str_network_err), 0).show();
				}
				break;
			}
			case 1213: {
				TMPostDetailCardListAdapter.AddAlbumInfo addAlbumInfo = (TMPostDetailCardListAdapter.AddAlbumInfo) value;
				HashMap<String, Object> trackArgs = new HashMap<>();
				trackArgs.put("postId", addAlbumInfo.postId);
				trackArgs.put("acm", addAlbumInfo.acm);
				trackArgs.put("scm", addAlbumInfo.scm);
				UiHelper.trackControl("BUTTON_ADD_TO_ALBUM", trackArgs);
				sendMessage(MESSAGE_ENTER_ADD_SELECT_LIST, value);
				break;
			}
			case 1214:
				TMPostDetailCardListAdapter.CommentInfo commentInfo = (TMPostDetailCardListAdapter.CommentInfo)value;
				HashMap<String, Object> params = new HashMap<>();
				params.put("postId", value);
				params.put("acm", commentInfo.acm);
				params.put("scm", commentInfo.scm);
				UiHelper.trackControl("FeedStreamComment", params);
				sendMessage(MESSAGE_ENTER_POST_COMMENT_LIST, value);
				break;
			case 1215: {
				Album album = (Album)value;
				HashMap<String, Object> trackParams = new HashMap<>();
				trackParams.put("albumId", album.albumId);
				trackParams.put("acm", album.recMeta.acm);
				trackParams.put("scm", album.recMeta.scm);
				UiHelper.trackControl("Cell-BrandShowAlbum", trackParams);
				// The album page message carries only the album id, not the Album object.
				sendMessage(MESSAGE_ENTER_ALBUM_PAGE, album.albumId);
				break;
			}
			case 1216:
				sendMessage(MESSAGE_ENTER_POST_PROFILE, value);
				break;
			case 1217:
				sendMessage(MESSAGE_ENTER_TOPIC_LIST, null);
				break;
			case 1218:
				activity.openContextMenu(mParentContainer);
				break;
			default:
				break;
		}
		return null;
	}

	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	/**
	 * On the follow tab, content is loaded lazily when the controller has none. A logged-out user
	 * is sent to login and the tab's content is cleared. For both tabs the strip highlight,
	 * navigation layout handoff and tab tracking follow.
	 */
	@Override
	public void onPageSelected(int position) {
		if(position == 1) {
			TMPostDetailCardListPageController controler = ((TMPostDetailCardListPageController)mTabPagerAdapter.getController(mViewPager.getCurrentItem()));
			if (!controler.hasContent()) {
				controler.updateFollowController();
			}
			AccountManager manager = AccountManager2.getInstance();
			if (manager != null && !manager.isLoggedIn()) {
				sendMessage(MESSAGE_ENTER_LOGIN_TO_REFRESH_PAGE, null);
				controler.clearContent();
			}
		}
		updateTabTextColor(position);
		if (mTabPagerAdapter != null && mViewPager != null) {
			if(position == 0) {
				HomePageHost controller = mTabPagerAdapter.getController(position);
				if(controller != null) {
					((PostHomePageController) controller).setNavigationLayout(mNavigationLayout);
				}
			}

			if(position == 1) {
				HomePageHost controller = mTabPagerAdapter.getController(position);
				if(controller != null) {
					((TMPostDetailCardListPageController) controller).setNavigationLayout(mNavigationLayout);
				}
			}
		}

		if (mHomeTabs != null && mHomeTabs.length > position) {
			HashMap<String, Object> args = new HashMap<>();
			args.put("tabName", mHomeTabs[position].name);
			UiHelper.trackControl("top_entrance_tab", args);
		}
	}

	/**
	 * Casts the current controller to the card-list type, so it assumes tab 1 is current when
	 * called. The same holds for the delegating methods below.
	 */
	public void onSharedResult(int errCode) {
        ((TMPostDetailCardListPageController)mTabPagerAdapter.getController(mViewPager.getCurrentItem())).onSharedResult(errCode);
    }

	public void onDetailResult(long postID) {
		((TMPostDetailCardListPageController)mTabPagerAdapter.getController(mViewPager.getCurrentItem())).onPostDetailResult(postID);
	}

	public void needRefresh(int type) {
		((TMPostDetailCardListPageController)mTabPagerAdapter.getController(mViewPager.getCurrentItem())).needRefresh(type);
	}

	public void updateCommentCounts(long postID, int commentCounts) {
		((TMPostDetailCardListPageController)mTabPagerAdapter.getController(mViewPager.getCurrentItem())).updateCommentCounts(postID, commentCounts);
	}

	public void onInteractionResult() {
		((TMPostDetailCardListPageController)mTabPagerAdapter.getController(mViewPager.getCurrentItem())).onInteractionResult();
	}

	/**
	 * Routes the notification fetch to the controller of whichever tab is current.
	 */
	public void fetchNotification() {
		int currentPageIndex = mViewPager.getCurrentItem();

		if(currentPageIndex == 0) {
			((PostHomePageController)mTabPagerAdapter.getController(currentPageIndex)).fetchNotification();
		}
		if(currentPageIndex == 1) {
			((TMPostDetailCardListPageController)mTabPagerAdapter.getController(currentPageIndex)).fetchNotification();
		}
	}

	/**
	 * Item 0 shares and item 1 saves the image from the current controller, which must be the card
	 * list. Each action is tracked through both UiHelper and TrackLogger.
	 */
	public void onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case 0:
				((TMPostDetailCardListPageController) mTabPagerAdapter.getController(mViewPager.getCurrentItem())).sharePost();
				UiHelper.trackControl("image_long_press_share", null);
				TrackLogger.track("image_long_press_share", null);
				break;
			case 1:
				((TMPostDetailCardListPageController)mTabPagerAdapter.getController(mViewPager.getCurrentItem())).saveBitmap();
				UiHelper.trackControl("image_long_press_save", null);
				TrackLogger.track("image_long_press_save", null);
				break;
			default:
				break;
		}
	}

	/**
	 * Queues the runnable to run on the next resume if the model is paused.
	 *
	 * @return true if the runnable was queued, false if the model is not paused
	 */
	public boolean waitUntilResume(Runnable r, boolean clearPreviousRunnables) {
		// With clearPreviousRunnables, every earlier copy of the same runnable instance is removed
		// first, so it runs once on resume; without it, duplicates pile up and each runs.
		if (mPaused) {
			if (clearPreviousRunnables) {
				while (mOnResumeCallbacks.remove(r)) {
					// Remove all occurrences
				}
			}
			mOnResumeCallbacks.add(r);
			return true;
		} else {
			return false;
		}
	}


    /**
     * Must be called before init, because setTabs reads mActivityDelegate once when it builds the
     * card-list controller.
     */
    public void setActivityDelegate(ActivityDelegate activityDelegate) {
        mActivityDelegate = activityDelegate;
    }

	/**
	 * Uses a fixed position mapping: 0 is the home controller and 1 is the card-list controller.
	 * Pages are the controllers' own views, so isViewFromObject compares identity and destroyed
	 * pages can be re-added unchanged.
	 */
	final class TabPagerAdapter extends PagerAdapter {

		private HomePageHost[] controllers;
		private int pageWidth;
		private Context context;
		private ITMUIEventListener listener;

		public TabPagerAdapter(int pageWidth, Context context, ITMUIEventListener listener) {
			this.pageWidth = pageWidth;
			this.context = context;
			this.listener = listener;
		}

		/**
		 * Releases any earlier controllers, then fills the first two slots from tabs[0] and
		 * tabs[1], so at least two tabs are required. In initViewPager this runs before
		 * setAdapter, so notifying before the slots are filled has no pager to redraw yet.
		 */
		public void setTabs(BannerGroup[] tabs) {
			releaseControllers();
			int length = tabs.length;
			this.controllers = new HomePageHost[length];
			notifyDataSetChanged();
			{
				BannerGroup banner = tabs[0];
				// The home controller starts loading at creation. The card-list controller
				// receives the delegate before init(pageWidth), so init can use it.
				controllers[0] = new PostHomePageController(context, mMainHandler, banner);
				((PostHomePageController) controllers[0]).refresh();
			}
			{
				BannerGroup banner = tabs[1];
				controllers[1] = new TMPostDetailCardListPageController(context, mMainHandler, listener,  banner);
                ((TMPostDetailCardListPageController)controllers[1]).setActivityDelegate(mActivityDelegate);
                ((TMPostDetailCardListPageController)controllers[1]).init(pageWidth);
            }
		}

		/**
		 * Only detaches the view; the controller stays alive in its slot so instantiateItem can
		 * add the same view back.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			if (position == 0)
				container.removeView(((PostHomePageController)controllers[position]).rootView);
			else if (position == 1)
				container.removeView(((TMPostDetailCardListPageController)controllers[position]).getView());
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View toReturn = null;
			if (position == 0) {
				container.addView(((PostHomePageController)controllers[position]).rootView);
				toReturn = ((PostHomePageController)controllers[position]).rootView;
			} else if (position == 1) {
				container.addView(((TMPostDetailCardListPageController)controllers[position]).getView());
				toReturn = ((TMPostDetailCardListPageController)controllers[position]).getView();
			}

			return toReturn;
		}

		@Override
		public int getCount() {
			// Returns 0 before setTabs and after releaseControllers, which keeps the pager from
			// asking for pages that have no controllers.
			return controllers == null? 0:controllers.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return (view == object);
		}

		/**
		 * Has no bounds or null check: the index must be 0 or 1, and setTabs must have run.
		 */
		public HomePageHost getController(int index) {
			return controllers[index];
		}

		/**
		 * Each slot gets the teardown that matches its type: onDestroy for the home controller and
		 * release for the card list. Then the slots and the array are nulled so getCount reports
		 * 0.
		 */
		public void releaseControllers() {
			if (controllers != null) {
				int length = controllers.length;
				for (int i = 0; i < length; ++i) {
					if (i == 0)
						((PostHomePageController)controllers[i]).onDestroy();
					if (i == 1)
						((TMPostDetailCardListPageController)controllers[i]).release();
					controllers[i] = null;
				}
				controllers = null;
			}
		}
	}
}
