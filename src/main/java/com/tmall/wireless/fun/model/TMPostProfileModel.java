/*
 * Drives a user profile screen: it works out which user to show from the launching intent, fetches
 * that user's profile, then fills a pull-to-refresh list with one of four tabs (posts, likes,
 * albums or labels), paging each tab with a cursor kept in pageParamArray. Post and like pages go
 * through a PostListBusiness whose results come back through mPostListMtopListener, while album,
 * label, profile and follow requests run as TMAsyncTask subclasses. The adapter reports taps
 * through onTrigger, which switches tab, toggles following, or turns the tap into a sendMessage id
 * for navigation. currentTab and isAsyncTaskRun are shared between the request paths, so stale
 * results are dropped and load-more requests do not overlap. init must run first, since most other
 * paths use the views and the business it creates.
 */
package com.tmall.wireless.fun.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.common.TMPostUploadManager;
import com.tmall.wireless.fun.content.TMPostProfileAdapter;
import com.tmall.wireless.fun.content.datatype.TMAlbumBody;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.ui.widget.TMListView;
import com.tmall.wireless.ui.widget.TMToast;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BusinessCallback;
import unnamed.BusinessRegistry;
import unnamed.FetchAlbumsByOwnerIdRequest;
import unnamed.FetchAlbumsByOwnerIdResponse;
import unnamed.FetchMyLabelsRequest;
import unnamed.FetchMyLabelsResponse;
import unnamed.FetchUserProfileRequest;
import unnamed.FetchUserProfileResponse;
import unnamed.FollowUserRequest;
import unnamed.FollowUserResponse;
import unnamed.GetPostsResponse;
import unnamed.ModelResponse;
import unnamed.NavigatorHelper;
import unnamed.NetworkUtil;
import unnamed.PageInfo;
import unnamed.PageLauncher;
import unnamed.Post;
import unnamed.PostListBusiness;
import unnamed.Result2;
import unnamed.UserProfile;
import unnamed.ResourceIds17;

/**
 * Serves as the list's pull listener, the adapter's event listener and the list's load-more
 * listener; init and the tab paths register it in all three roles.
 */
public class TMPostProfileModel extends TMModel 
        implements PullToRefreshBase.OnRefreshListener2<TMListView>, ITMUIEventListener, TMListView.LoadMoreListener {
    private static final long serialVersionUID = -7289193173556006365L;
    /**
     * Ids passed with a payload to sendMessage: onTrigger picks them for navigation taps, and
     * FollowTask sends MESSAGE_FOLLOWED_NEED_LOGIN when the session has expired.
     */
    public static final int MESSAGE_ENTER_USER_LIST_FOLLOWED = 101;
    public static final int MESSAGE_ENTER_USER_LIST_FOLLOWINGS = 102;
    public static final int MESSAGE_ENTER_USER_LIST_FINDFRIEND = 103;
    public static final int MESSAGE_FOLLOWED_NEED_LOGIN = 106;
    public static final int MESSAGE_ENTER_USERINFO_EDITOR = 107;
    public static final int MESSAGE_ENTER_LABEL_DETAIL = 108;
    public static final int MESSAGE_ENTER_QRCODE = 109;
    public static final int MESSAGE_ENTER_CREATE_POST = 110;
    public static final int MESSAGE_ENTER_WEBVIEW = 111;
    public static final int MESSAGE_ENTER_JUMP = 112;
    public static final int MESSAGE_ENTER_POST_ALBUM_DETAIL = 113;
    public static final int MESSAGE_ENTER_POST_ALBUM_EDIT = 114;
    public static final int MESSAGE_ENTER_POST_ALBUM_CREATE = 115;
    public static final int MESSAGE_ENTER_POST_DETAIL = 116;
    /**
     * The last album or label task started by requestPostData. Post and like requests never set
     * it, so only those two kinds of task can be cancelled here or block a next-page load.
     */
    private TMAsyncTask<Integer, Void, ?> lastTask = null;
    public TMPostProfileAdapter profileAdapter;
    public PostListBusiness mTMFunPostListBusiness;
    /**
     * Paging state per tab id (1, 2, 3, 5). It is created lazily in requestPostData and updated in
     * place by the success handlers; the request tasks read the same object, so it must exist
     * before they run.
     */
    public SparseArray<PageInfo> pageParamArray;
    public TMPullToRefreshListView ptrList;
    public TMListView listView;
    /**
     * The tab whose data is shown; it defaults to 1, the posts tab gated on profileInfo.posts.
     * requestPostData sets it before sending, and the result handlers compare against it to drop
     * late answers from a tab the user has left.
     */
    public int currentTab = 1;

    /**
     * Null until ProfileInfoTask succeeds; the tab cases in requestPostData treat null as an empty
     * tab.
     */
    public UserProfile profileInfo;
    public String userId;	//二者必须传入一个
    public String userNick;

    /**
     * Starts from the intent extra in init and is overwritten with profileInfo.myself once the
     * profile loads.
     */
    public Boolean isMyself;
    private String strTaFun, strMyFun;
    public boolean enableAutoLoad = false;	//!< 列表滚动是否支持自动加载更多 || 下拉翻页是否支持
    /**
     * True while a post, like, album or label page request is in flight; onLoadMore skips requests
     * while it is set, and the result handlers clear it.
     */
    public boolean isAsyncTaskRun = false;
    
    public TextView emptyTips;
    public View emptyView;
    private View btFooter;
    private ImageView icFooter;
    private ProgressBar progFooter;
    private TextView tvFooter;
    private ProgressDialog loadingDialog;

    /**
     * Placeholder rows for uploads, rebuilt wholesale by updateUploadTasks.
     */
    public ArrayList<TMPostProfileAdapter.FeedIntermediateBody> intermediates = null;    //! 创建中
    
	
	/**
	 * Key returned by BusinessRegistry.add for mTMFunPostListBusiness; it is packed into
	 * post-detail navigation and removed from the registry in onDestroy.
	 */
	protected int mBusinessKey;
	private BusinessRegistry mDetailDataManager;
    
	/**
	 * Result sink for mTMFunPostListBusiness, which serves tabs 1 and 2. Each callback returns
	 * early once the activity is gone, so no view is touched after destruction.
	 */
	private BusinessCallback mPostListMtopListener = new BusinessCallback() {

        @Override
        public void onSuccess(ModelResponse data) {
            GetPostsResponse result = (GetPostsResponse)data;
            if (activity == null || activity.isDestroy()) {
                return;
            }
            // A result for a tab other than currentTab is dropped without touching the list, e.g.
            // likes arriving after the user moved to albums.
            if (result.postsType != currentTab) return;
            ptrList.onRefreshComplete();
            
            // A first page replaces the list and turns auto load-more back on; requestPostData
            // switched it off when the first page was asked for, so loading more stays off until
            // data is in place.
            if (result.pageParam.firstPage) {
                profileAdapter.setPostList(result.posts, result.postsType);
                listView.enableAutoLoadMore(activity, TMPostProfileModel.this);
                enableAutoLoad = true;
            } else {
                profileAdapter.appendPostList(result.posts, result.postsType);
            }
            // This relies on requestPostData having stored a PageInfo for this postsType before
            // the request was sent.
            PageInfo pageParams = pageParamArray.get(result.postsType);   
            pageParams.next = true;
            pageParams.firstPage = false;
            pageParams.resultFirstValue = result.pageParam.resultFirstValue;
            pageParams.resultLastValue = result.pageParam.resultLastValue;        
            // A short page clears the cursor: with pageSize 18 and 12 posts returned,
            // resultLastValue becomes null, and requestPostData sends that null as the value if
            // another next page is asked for.
            if (result.posts == null || result.posts.size() < pageParams.pageSize) {
                pageParams.resultLastValue = null;
            }
            // Compares against the page size the server returned rather than the local one; fewer
            // items marks the end of the list, otherwise the list is told more may follow.
            if (result.posts == null || result.posts.size() < result.pageParam.pageSize) {
                listView.loadMoreOnFinish();
            } else {
                listView.loadMoreOnSuccessWithMore();
            }   
            isAsyncTaskRun = false;
        }

        @Override
        public void onFailure(ModelResponse data) {
            if (activity == null || activity.isDestroy()) {
                return;
            }
            // The footer is marked failed only while auto-load is on; during a first-page load it
            // has been switched off.
            if (listView != null && enableAutoLoad) {
                listView.loadMoreOnFail();
            }
            isAsyncTaskRun = false;
        }

        // Shows a toast with the server's error message, or the default request-failed text when
        // there is none, then marks load-more failed as onFailure does.
        @Override
        public void onFinish(ModelResponse data) {
            if (activity == null || activity.isDestroy()) {
                return;
            }
            String msg = activity.getString(ResourceIds17.ResourceIds.tm_commit_post_detail_request_failed);
            if (data != null && !TextUtils.isEmpty(data.getErrorMsg())) {
                msg = data.getErrorMsg();
            }
            TMToast.makeText(activity, 1, msg, 1
                    ).show4();
            if (listView != null && enableAutoLoad) {
                listView.loadMoreOnFail();
            }
            isAsyncTaskRun = false;
        }
    };
    
    
    @SuppressLint("HandlerLeak")
    private Handler mRefreshHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            ptrList.invalidate();
            super.handleMessage(msg);
        }
        
    };
    

    public TMPostProfileModel(TMActivity activity) {
        super(activity);
    }

    /**
     * Order matters: the user must be known before ProfileInfoTask builds its request, and the
     * adapter, views and PostListBusiness must exist before that task's onPostExecute writes to
     * them.
     */
    public void init() {
        Intent intent = activity.getIntent();
        if (intent != null) {
            // Deep-link pages carry the user as raw query parameters, and any other launch reads
            // model extras. In both cases userId wins, userNick is the fallback, and the activity
            // finishes when both are empty.
            if (NavigatorHelper.matchesPage(intent, "funProfile") 
                    || NavigatorHelper.matchesPage(intent, "brandShowProfile")) {
                userId = NavigatorHelper.getRawQueryParam(intent, "userId");
                if (TextUtils.isEmpty(userId)) {
                    userNick = NavigatorHelper.getRawQueryParam(intent, "userNick");
                    if (TextUtils.isEmpty(userNick)){
                        activity.finish();
                        return;
                    }
                }
            } else {
                // The id extra may hold a String or a Long; any other type leaves userId unset, so
                // the nick is used instead.
                Object obj = get("key_intent_post_user_id");
                if (obj !=null ){
                    if (obj instanceof String) {
                        userId = (String)obj;
                    } else if (obj instanceof Long) {
                        userId = String.valueOf(obj); 
                    }
                } 
                if (TextUtils.isEmpty(userId)) {
                    userNick = (String)get("intent_post_usernick");
                    if (TextUtils.isEmpty(userNick)){
                        activity.finish();
                        return;
                    }
                }
            }
        }
        
        strTaFun = activity.getString(ResourceIds17.ResourceIds.tm_post_profile_tab_post_name);
        strMyFun = activity.getString(ResourceIds17.ResourceIds.tm_post_profile_tab_my_post_name);
        
        // Provisional until the profile arrives; here it only picks the action bar title.
        isMyself = (Boolean) get("intent_post_user_profile_is_myself", Boolean.FALSE);
        activity.getActionBar().setTitle(isMyself ? strMyFun : strTaFun);
        pageParamArray  = new SparseArray<PageInfo>(2);
        ptrList = (TMPullToRefreshListView) activity.findViewById(ResourceIds17.Id.post_list);
        // Only pull-from-start is enabled, so the pull-up labels below are set, but next pages
        // come from the list's auto load-more instead.
        ptrList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ptrList.setPullLabel(activity.getResources().getString(ResourceIds17.ResourceIds.tm_str_pull_down_refresh_fm_channel), PullToRefreshBase.Mode.PULL_FROM_START);
        ptrList.setReleaseLabel(activity.getResources().getString(ResourceIds17.ResourceIds.tm_str_release_refresh_fm_channel), PullToRefreshBase.Mode.PULL_FROM_START);
        ptrList.setRefreshingLabel(activity.getResources().getString(ResourceIds17.ResourceIds.tm_fun_str_common_loading), PullToRefreshBase.Mode.PULL_FROM_START);
        ptrList.setRefreshingLabel(activity.getString(ResourceIds17.ResourceIds.tm_str_recommend_pullup_tail), PullToRefreshBase.Mode.PULL_FROM_END);
        ptrList.setPullLabel(activity.getString(ResourceIds17.ResourceIds.tm_str_recommend_pullup_tail), PullToRefreshBase.Mode.PULL_FROM_END);
        ptrList.setReleaseLabel(activity.getString(ResourceIds17.ResourceIds.tm_str_recommend_pullup_tail), PullToRefreshBase.Mode.PULL_FROM_END);
        emptyTips = (TextView)activity.findViewById(ResourceIds17.Id.common_mask_tips);
        emptyView = activity.findViewById(ResourceIds17.Id.common_mask);
        // The mask stays visible until ProfileInfoTask succeeds.
        emptyView.setVisibility(View.VISIBLE);
        profileAdapter = new TMPostProfileAdapter(activity);
        profileAdapter.setEventListener(this);
        ptrList.setAdapter(profileAdapter);
        ptrList.setOnRefreshListener(this);
        listView = (TMListView) ptrList.getRefreshableView();
        
        mDetailDataManager = BusinessRegistry.getInstance();
        mTMFunPostListBusiness = new PostListBusiness(this.activity, mPostListMtopListener);
        mBusinessKey = mDetailDataManager.add(mTMFunPostListBusiness);
        
        // With refresh false, a successful fetch also loads the first page of currentTab through
        // updateHeaderView.
        ProfileInfoTask proTask = new ProfileInfoTask(false);
        proTask.execute();
    }
    
    //! 刷新基本信息include关注和粉丝、作品、点赞、排练数
    public void refreshProfile(){
        ProfileInfoTask proTask = new ProfileInfoTask(true);
        proTask.execute();
    }
    //! 刷新基本信息include关注和粉丝、作品、点赞、排练数
    public void refreshProfile(boolean refresh){
        ProfileInfoTask proTask = new ProfileInfoTask(refresh);
        proTask.execute();
    }
    /**
     * Called by the list's auto load-more; it asks for the next page of currentTab unless a
     * request is already in flight.
     */
    public synchronized  void onLoadMore() {
        if (!isAsyncTaskRun){
            requestPostData(currentTab, false);
        }
    }
    
    /**
     * With refresh false, a null profile means the first load failed, so a toast is shown and the
     * screen closes; a failed refresh is ignored and the old profile stays.
     */
    public void updateHeaderView(UserProfile mprofile, boolean refresh){
        if (mprofile == null){
            if (!refresh){
                TMToast.makeText(activity, 1, "获取个人信息失败", 1).show4();
                activity.finish();
            }  
        } else {
            profileInfo = mprofile;
            profileAdapter.setProfileInfo(profileInfo);
            
            activity.getActionBar().setTitle(profileInfo.myself ? strMyFun : strTaFun);
            isMyself = profileInfo.myself;
            if (isMyself) {
                // Uploads queued or failed before the page opened show at once; the activity's
                // queue observer only hears later changes.
                TMPostUploadManager uploadManager = TMPostUploadManager.getInstance(activity);
                updateUploadTasks(uploadManager.uploadQueue, uploadManager.failedQueue);
            }
            // Records whether the viewer sees their own profile or another user's, each time a
            // profile is applied, refreshes included.
            TMStaUtil.sendControlEvent(isMyself ?
                           "View-Userprofile-SelfView" 
                         : "View-Userprofile-OtherView", null);
            // Only a first load, or a pull-down that calls in with refresh false, requests the
            // list.
            if (!refresh){
                requestPostData(currentTab, true);
            }
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        if (profileInfo != null && profileInfo.myself){
            profileInfo.triedEditProfile = true;
            profileAdapter.notifyDataSetChanged();
        }
    }
    
    @Override
	protected void onPause() {
		super.onPause();
	}

    @Override
    public Result2 onTrigger(int eventId, Object data) {
        if (eventId == 1) {
            switchPostTab((Integer)data, false);
        } else if (eventId == 2) {
            // On one's own profile this button opens friend search; on anyone else's it toggles
            // following, sending a signed-out user to login instead.
            if (profileInfo.myself){
                TMStaUtil.sendControlEvent("UserprofileSearch", null);
                sendMessage(MESSAGE_ENTER_USER_LIST_FINDFRIEND, profileInfo.userNick);
            } else {
                if (profileInfo.followed) {
                    if (activity.accountManager.isLogin()) {
                        TMStaUtil.sendControlEvent("UserprofileUnfollow", null);
                        FollowTask followTask = new FollowTask(false);
                        followTask.execute();
                        // The follow choice is written to the "followAuthor" preferences as soon
                        // as the task starts, before the server answers.
                        SharedPreferences sp=activity.getSharedPreferences("followAuthor",Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor=sp.edit();
                        editor.putString("userNick", profileInfo.userNick);
                        editor.putString("followFlag", "notFollow");
                        editor.commit();
                    } else {
                        PageLauncher.openLogin(activity);
                    }
                } else {
                    if (activity.accountManager.isLogin()) {
                        TMStaUtil.sendControlEvent("UserprofileFollow", null);
                        FollowTask followTask = new FollowTask(true);
                        followTask.execute();
                        SharedPreferences sp=activity.getSharedPreferences("followAuthor",Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor=sp.edit();
                        editor.putString("userNick", profileInfo.userNick);
                        editor.putString("followFlag", "follow");
                        editor.commit();
                    } else {
                        PageLauncher.openLogin(activity);
                    }
                }
            }
        } else if (eventId == 3) {
            if (data != null) {
                sendMessage(((Boolean)data).booleanValue() ? MESSAGE_ENTER_USER_LIST_FOLLOWINGS 
                                                           : MESSAGE_ENTER_USER_LIST_FOLLOWED, profileInfo.userNick);
            }
        } else if (eventId == 11) {
            TMStaUtil.sendControlEvent("Tab-UserprofileAlbums-Click", null);
            if (data instanceof TMAlbumBody){
                sendMessage(MESSAGE_ENTER_POST_ALBUM_DETAIL, ((TMAlbumBody)data).mAlbumId);
            }
        } else if (eventId == 4) {
            // The tracking event names the tab the post was tapped in: posts for tab 1, likes for
            // any other tab.
            if (currentTab == 1){
                TMStaUtil.sendControlEvent("Tab-UserprofilePosts-Click", null);
            } else {
                TMStaUtil.sendControlEvent("Tab-UserprofileLike-Click", null);
            }
            Post item = (Post)data;
            // A post with a customUrl opens that URL directly; any other post goes to post detail
            // with its id and mBusinessKey packed as strings in a map.
            if (TextUtils.isEmpty(item.customUrl)){
                HashMap<String,String> map = new HashMap<String,String>();
                map.put("postId", String.valueOf(item.postId));
                map.put("businessKey", String.valueOf(mBusinessKey));
                sendMessage(MESSAGE_ENTER_POST_DETAIL, map);   
            } else {
                PageLauncher.openUrl(activity, item.customUrl);  
            }
        } else if (eventId == 6) {	
        	TMStaUtil.sendControlEvent("Tab-UserprofilePin-Click", null);
            sendMessage(MESSAGE_ENTER_LABEL_DETAIL, data);
        
        } else if (eventId == 5) {
            if (profileInfo != null && profileInfo.myself){
                //! 编辑
                sendMessage(MESSAGE_ENTER_USERINFO_EDITOR, profileInfo);
            }
        } else if (eventId == 7) {
            // Removing the pending message first collapses bursts: several event 7s within 20 ms
            // end in one invalidate.
            mRefreshHandler.removeMessages(0);
            mRefreshHandler.sendEmptyMessageDelayed(0, 20);
        } else if (eventId == 8) {
            if (profileInfo != null) {
                TMStaUtil.sendControlEvent("Button-UserprofileGenerateQRCode", null);
                sendMessage(MESSAGE_ENTER_QRCODE, profileInfo);   
            }
        } else if (eventId == 9) {
            sendMessage(MESSAGE_ENTER_CREATE_POST, null);   
        } else if (eventId == 10) {
            String jumpUrl = (String)data;
            // Any URL beginning with "http", https included, opens in the web view; everything
            // else goes through the jump route.
            if (jumpUrl.startsWith("http")){
                sendMessage(MESSAGE_ENTER_WEBVIEW, jumpUrl);
            } else {
                sendMessage(MESSAGE_ENTER_JUMP, jumpUrl);  
            } 
        } else if (eventId == 12) {
            sendMessage(MESSAGE_ENTER_POST_ALBUM_EDIT, null);
        } else if (eventId == 13) {
            sendMessage(MESSAGE_ENTER_POST_ALBUM_CREATE, null);
        } 
        
        return null;
    }
    
    
    /**
     * Clears the target tab's adapter list before requesting, so that tab's old content does not
     * show while its first page loads; forceReq reloads the tab already shown.
     */
    private void switchPostTab(int tabType, boolean forceReq) {
        if (tabType == currentTab && !forceReq) return;
        if (tabType == 5) {
            profileAdapter.setAlbumList(null);
        } else if (tabType == 3){
            profileAdapter.setLabelList(null);
        } else {
            profileAdapter.setPostList(null, tabType);
        }
        requestPostData(tabType, true);
    }
    
    /**
     * Holds one PageInfo per tab in pageParamArray, created the first time that tab is requested.
     * The value sent is "" for a first page and the previous page's resultLastValue for later
     * pages.
     */
    private synchronized void requestPostData(int postsType, boolean firstPage){
        
        // currentTab and the adapter's tabType switch before any early exit, so the tab changes
        // even when no request is sent.
        currentTab = postsType;
        profileAdapter.tabType = postsType;
        PageInfo pageParams = pageParamArray.get(postsType);
        if(pageParams == null){
            pageParams = new PageInfo();
            pageParams.firstPage = true;
            // New tabs start with pageSize 18, the number the short-page checks compare against.
            pageParams.pageSize = 18;
            pageParamArray.put(postsType, pageParams);
        }
        pageParams.firstPage = firstPage;
        pageParams.value = firstPage ? "" : pageParams.resultLastValue;
        profileAdapter.showEmptyView(false);
        // A first page cancels a running album or label task so its answer cannot overwrite the
        // new tab; a next page is skipped, not queued, while one is still running.
        if (firstPage){
            if (lastTask != null && lastTask.getStatus() == TMAsyncTask.Status.RUNNING){
                lastTask.cancel(true);
                lastTask = null;
            }
        } else {
            if (lastTask != null && lastTask.getStatus() == TMAsyncTask.Status.RUNNING){
                return;
            }
        }
        switch (postsType) {
        case 1 : 
            // A zero count in the profile avoids a request: the empty view shows, the pull spinner
            // stops and auto load-more is turned off. The same pattern gates likes, albums and
            // pins below.
            if (profileInfo == null || profileInfo.posts == 0L){
                profileAdapter.showEmptyView(true);
                ptrList.onRefreshComplete();
                listView.disableAutoLoadMore();
                enableAutoLoad = false;
            } else {
                // Posts and likes page through the shared PostListBusiness; its onSuccess compares
                // result.postsType with currentTab before applying anything.
                isAsyncTaskRun = true;
                if (firstPage){
                    // Auto-load stays off until onSuccess has applied the first page.
                    listView.disableAutoLoadMore();
                    enableAutoLoad = false;
                    mTMFunPostListBusiness.requestFirstPage(1);
                } else {
                    mTMFunPostListBusiness.requestNextPage(1);
                }
            } 
            break;
        case 2 : 
            if (profileInfo == null || profileInfo.likes == 0L){
                profileAdapter.showEmptyView(true);
                ptrList.onRefreshComplete();
                listView.disableAutoLoadMore();
                enableAutoLoad = false;
            } else {
                isAsyncTaskRun = true;
                if (firstPage){
                    listView.disableAutoLoadMore();
                    enableAutoLoad = false;
                    mTMFunPostListBusiness.requestFirstPage(2);
                } else {
                    mTMFunPostListBusiness.requestNextPage(2);
                }
            } 
            break;
        case 5 :
            if (profileInfo == null || profileInfo.albums == 0L){
                profileAdapter.showEmptyView(true);
                ptrList.onRefreshComplete();
                listView.disableAutoLoadMore();
                enableAutoLoad = false;
            } else {
                // Unlike posts, the album and label tabs turn auto load-more on before their first
                // page loads.
                if (!enableAutoLoad){
                    enableAutoLoad = true;
                    listView.enableAutoLoadMore(activity, this);
                }
                AlbumListTask albumTask = new AlbumListTask();
                albumTask.execute();
                lastTask = albumTask;
            }
            break;
        case 3 :
            if (profileInfo == null || profileInfo.pins == 0L){
                profileAdapter.showEmptyView(true);
                ptrList.onRefreshComplete();
                listView.disableAutoLoadMore();
                enableAutoLoad = false;
            } else {
                if (!enableAutoLoad){
                    enableAutoLoad = true;
                    listView.enableAutoLoadMore(activity, this);
                }
                LabelListTask labelTask = new LabelListTask();
                labelTask.execute();
                lastTask = labelTask;
            }
            break;
        default : break;
        }
    }
    
    
    /**
     * Fetches the profile by userId, or by userNick when the id is empty or "0"; refresh marks a
     * header-only update, as in refreshProfile(true).
     */
    final class ProfileInfoTask extends TMAsyncTask<String, String, FetchUserProfileResponse> {
        
        private boolean refresh = false;
        
        public ProfileInfoTask(boolean refreshProf) {
            super();
            refresh = refreshProf;
        }
        
        @Override
        protected FetchUserProfileResponse doInBackground(String... args) {
            FetchUserProfileRequest request = new FetchUserProfileRequest();
            if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
                request.userId = userId;
            } else {
                request.userNick = userNick;
            }
            return request.buildRequest();
        }

        @Override
        protected void onPostExecute(FetchUserProfileResponse result) {
            super.onPostExecute(result);
            if (activity == null || activity.isDestroy()) {
                return;
            }
            
            // Only a non-refresh fetch, which is what a pull-down starts, stops the pull spinner.
            if (!refresh){
                ptrList.onRefreshComplete();
            }
            if (result != null && result.success) {
                emptyView.setVisibility(View.GONE);
                // The server's id and nick replace whatever the page was opened with, so a
                // nick-only launch uses the id from then on. The post business is pointed at this
                // author before updateHeaderView may request its first page.
                userId = result.profile.userId;
                userNick = result.profile.userNick;
                mTMFunPostListBusiness.authorId = userId;
                mTMFunPostListBusiness.authorNick = result.profile.userNick;
                updateHeaderView(result.profile, refresh);
            } else {
                // On failure the mask returns with the empty-feeds text, and pull-to-refresh from
                // the top stays available for a retry.
                ptrList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                emptyView.setVisibility(View.VISIBLE);
                emptyTips.setText(ResourceIds17.ResourceIds.tm_str_post_empty_feeds);
            }
        }
    }
    
    
    /**
     * Loads the labels tab, tab 3, using the PageInfo that requestPostData prepared.
     */
    final class LabelListTask extends TMAsyncTask<Integer, Void, FetchMyLabelsResponse> {
        
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isAsyncTaskRun = true;
        }
        
        @Override
        protected FetchMyLabelsResponse doInBackground(Integer... args) {
            FetchMyLabelsRequest req = new FetchMyLabelsRequest();
            if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
                req.setUserId(userId);
            } else {
                req.setUserNick(userNick);
            }
            req.pageParam = pageParamArray.get(3);
            return req.buildRequest();
        }

        @Override
        protected void onPostExecute(FetchMyLabelsResponse result) {
            super.onPostExecute(result);
            // A label result that arrives after the user left tab 3 is dropped.
            if (activity == null || activity.isDestroy() 
                    || currentTab != 3) {
                return;
            }
            ptrList.onRefreshComplete();
            if (result != null && result.success) {
                if (result.pageParam.firstPage){
                    profileAdapter.setLabelList(result.labels);
                } else {
                    profileAdapter.appendLabelList(result.labels);
                }
                PageInfo pageParams = pageParamArray.get(3); 
                pageParams.next = true;
                pageParams.firstPage = false;
                pageParams.resultFirstValue = result.pageParam.resultFirstValue;
                pageParams.resultLastValue = result.pageParam.resultLastValue;        
                // Same cursor rule as the post listener: a short page clears resultLastValue, and
                // a page shorter than the server's pageSize ends load-more.
                if (result.labels == null || result.labels.size() < pageParams.pageSize) {
                    pageParams.resultLastValue = null;
                }         
                if (result.labels == null || result.labels.size() < result.pageParam.pageSize) { 
                    listView.loadMoreOnFinish();  
                } else {                
                    listView.loadMoreOnSuccessWithMore();
                } 
            } else {
                String msg = activity.getString(ResourceIds17.ResourceIds.tm_commit_post_detail_request_failed);
                if (result != null && !TextUtils.isEmpty(result.getErrorMsg())) {
                    msg = result.getErrorMsg();
                }
                TMToast
                    .makeText(activity, 1, msg, 1
                                    ).show4();
                listView.loadMoreOnFail();
            }
            isAsyncTaskRun = false;
        }
    }


    /**
     * Loads the albums tab, tab 5; unlike LabelListTask, it applies its result whichever tab is
     * current.
     */
    final class AlbumListTask extends TMAsyncTask<Integer, Void, FetchAlbumsByOwnerIdResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isAsyncTaskRun = true;
        }
        
        @Override
        protected FetchAlbumsByOwnerIdResponse doInBackground(Integer... args) {
            FetchAlbumsByOwnerIdRequest req = new FetchAlbumsByOwnerIdRequest();
            if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
                req.setUserId(userId);
            } else {
                req.setUserNick(userNick);
            }
            req.pageParam = pageParamArray.get(5);
            return req.buildRequest();
        }

        @Override
        protected void onPostExecute(FetchAlbumsByOwnerIdResponse result) {
            super.onPostExecute(result);
            if (activity == null || activity.isDestroy()) {
                return;
            }
            ptrList.onRefreshComplete();
            if (result != null && result.success) {  
                if (result.pageParam.firstPage){
                    profileAdapter.setAlbumList(result.albums);
                    listView.enableAutoLoadMore(activity, TMPostProfileModel.this);
                    enableAutoLoad = true;
                } else {
                    profileAdapter.appendAlbumList(result.albums);
                }
                PageInfo pageParams = pageParamArray.get(5);   
                pageParams.next = true;
                pageParams.firstPage = false;
                // An empty or short album page appends the adapter's extra album entry and ends
                // load-more, e.g. 5 albums with pageSize 18. An empty page leaves the previous
                // page's cursor values unchanged.
                if (result.albums == null || (result.albums.size() == 0)){
                    profileAdapter.appendExtraAlbumData();
                    listView.loadMoreOnFinish();
                } else {
                    pageParams.resultFirstValue = result.pageParam.resultFirstValue;
                    pageParams.resultLastValue = result.pageParam.resultLastValue;        
                    if (result.albums.size() < pageParams.pageSize) {
                        profileAdapter.appendExtraAlbumData();
                        listView.loadMoreOnFinish();
                    } else {
                        listView.loadMoreOnSuccessWithMore();
                    }
                }           
            } else {
                String msg = activity.getString(ResourceIds17.ResourceIds.tm_commit_post_detail_request_failed);
                if (result != null && !TextUtils.isEmpty(result.getErrorMsg())) {
                    msg = result.getErrorMsg();
                }
                TMToast
                    .makeText(activity, 1, msg, 1
                                    ).show4();
                listView.loadMoreOnFail();
            }
            isAsyncTaskRun = false;
        }
    }
    
    
    /**
     * Follows or unfollows the shown user by nick, with a progress dialog shown while the request
     * runs.
     */
    final class FollowTask extends TMAsyncTask<String, String, FollowUserResponse> {

        private boolean follow = false;

        public FollowTask(boolean follow) {
            super();
            this.follow = follow;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(follow ? 
                    ResourceIds17.ResourceIds.tm_str_feed_add_follow_progress : 
                    ResourceIds17.ResourceIds.tm_str_feed_unfollow_progress);
        }

        @Override
        protected FollowUserResponse doInBackground(String... params) {
            FollowUserRequest request = new FollowUserRequest(follow);
            request.userNick = profileInfo.userNick;
            return request.sendRequest();
        }

        @Override
        protected void onPostExecute(FollowUserResponse result) {
            super.onPostExecute(result);
            if (activity == null || activity.isDestroy()) {
                return;
            }
            hideProgressDialog();
            if (result != null && result.success) {
            	// On success the local profile is updated without a refetch: following adds one to
            	// followers (41 becomes 42), and unfollowing subtracts one.
            	profileInfo.followed = follow;
            	if(follow){
            		profileInfo.followers++;
            	}else{
            		profileInfo.followers--;
            	}
                profileAdapter.setProfileInfo(profileInfo);
            } else {
                String msg = activity.getString(
                        follow ? ResourceIds17.ResourceIds.tm_str_feed_add_follow_failed 
                               : ResourceIds17.ResourceIds.tm_str_feed_unfollow_failed);
                if (result != null && !TextUtils.isEmpty(result.getErrorMsg())){
                    msg = result.getErrorMsg();
                }
                TMToast.makeText(activity, 
                        1, msg,
                        1).show4();
                // Besides the toast, an expired session also sends MESSAGE_FOLLOWED_NEED_LOGIN.
                if (result != null && NetworkUtil.isSessionExpired(result.getErrorCode())){
                    sendMessage(MESSAGE_FOLLOWED_NEED_LOGIN, null);
                }
            }
        }
    }
    
    /**
     * Scrolls the list to the row holding postID; setSelection is posted to the list so it runs
     * later on the UI thread, after work already queued there.
     */
    public void onPostDetailResult(long postID){
        if (ptrList == null){
            return;
        }
        final int position = getPostPosition(postID);
        if (position >= 0){
            ptrList.post(new Runnable() {
                
                @Override
                public void run() {
                    ((TMListView) ptrList.getRefreshableView()).setSelection(position);
                }
            });
        }
    }

    
    /**
     * Returns the row index of a post, or -1 when the post is not in the adapter's post list.
     */
    private int getPostPosition(long postID){
        if (profileAdapter == null || profileAdapter.postList == null){
            return -1;
        }
        int size = profileAdapter.postList.size();
        for (int i=0; i< size; i++){
            Post body = profileAdapter.postList.get(i);
            if (body != null && body.postId == postID){
                // Dividing by 3 maps a post index to its row, e.g. index 7 lands in row 2.
                return (i / 3);
            }
        }
        return -1;
    }
    
    
    /**
     * Category 1 only redraws; category 2 reloads the adapter's posts from the business's current
     * list.
     */
    public void needRefresh(int category){
        if (category == 1) {
            profileAdapter.notifyDataSetChanged();
        } else if (category == 2){
            profileAdapter.setPostList((ArrayList<Post>)mTMFunPostListBusiness.getPosts());
        }
    }
    

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<TMListView> refreshView) {        
        ProfileInfoTask task = new ProfileInfoTask(false);
        task.execute();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<TMListView> refreshView) {
        // Pull-up is not used for paging, so the spinner is stopped at once.
        ptrList.onRefreshComplete();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the post business under the key taken in init.
        if (mDetailDataManager!=null) {
            mDetailDataManager.remove(mBusinessKey);
        } 
    }
    
    /**
     * One dialog is reused across calls; the back key can cancel it, but a touch outside cannot.
     */
    public void showProgressDialog(int strResId) {
        final String message = activity.getString(strResId);
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog.show(activity, null, message, true, true);
            loadingDialog.setCanceledOnTouchOutside(false);
        } else {
            loadingDialog.setMessage(message);
            if(!loadingDialog.isShowing()) {
            	loadingDialog.show();
            }
        }
    }
    
    public void hideProgressDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    
    /**
     * Rebuilds the placeholder list on each call: in-progress uploads come first with status 0,
     * then failed ones with status 1, each carrying the entry's thumbnail and id. Null or empty
     * queues add nothing, and the adapter then gets an empty list.
     */
    public void updateUploadTasks(ArrayList<TMPostUploadManager.PostEntry> tasks, ArrayList<TMPostUploadManager.PostEntry> failedTasks){
        if(intermediates != null){
            intermediates.clear();
            intermediates = null;
        }
        intermediates = new ArrayList<TMPostProfileAdapter.FeedIntermediateBody>();
        
        //! 上传中
        if (tasks != null && !tasks.isEmpty()){
            for (TMPostUploadManager.PostEntry task : tasks){
                TMPostProfileAdapter.FeedIntermediateBody body = new TMPostProfileAdapter.FeedIntermediateBody();
                body.image = task.thumbnail;
                body.id = task.id;
                body.status = 0;
                intermediates.add(body);
            }
        }
        
        //! 上传失败
        if (failedTasks != null && !failedTasks.isEmpty()){
            for (TMPostUploadManager.PostEntry task : failedTasks){
                TMPostProfileAdapter.FeedIntermediateBody body = new TMPostProfileAdapter.FeedIntermediateBody();
                body.image = task.thumbnail;
                body.id = task.id;
                body.status = 1;
                intermediates.add(body);
            }
        }
        
        profileAdapter.setIntermediatePosts(intermediates);
    }
    
    /**
     * Reloads the albums tab from its first page, but only while it is the tab shown; forceReq
     * bypasses the same-tab check.
     */
    public void updateAlbumIfNeed(){
        if (currentTab == 5){
            switchPostTab(5, true);
        }
    }
}
