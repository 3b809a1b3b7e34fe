/*
 * Shows the posts tagged with one label (optionally tied to an item) in either a three-per-row
 * grid or a card list, for two post types, hottest (4) and newest (0), each paged on its own. init
 * reads the intent values, wires the views and listeners, then starts RefreshTask, which loads the
 * label header and, when asked, a PostListTask for the first page of the current type. Each type's
 * pages are cached in mPageParams and handed to the adapter that matches mCurListMode. Header and
 * adapter events come back through onTrigger, which switches type or mode, runs the like, pin and
 * share tasks, or sends navigation messages. PostListTask results set the footer and pull-mode
 * state, and an upload observer registered in init and removed in onDestroy reloads the page when
 * the upload queue empties.
 */
package com.tmall.wireless.fun.model;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.activity.TMPostItemDetailActivity;
import com.tmall.wireless.fun.activity.TMPostLabelDetailActivity;
import com.tmall.wireless.fun.activity.TMPostReportActivity;
import com.tmall.wireless.fun.common.TMPostUploadManager;
import com.tmall.wireless.fun.content.TMPostDetailCardListAdapter;
import com.tmall.wireless.fun.content.TMPostLabelGridAdapter;
import com.tmall.wireless.fun.view.TMPostLabelWithItemHeadView;
import com.tmall.wireless.fun.view.TMPostSymbolImageView;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.ui.widget.TMToast;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountManager;
import unnamed.AccountManager2;
import unnamed.FetchLabelDetailRequest;
import unnamed.FetchLabelDetailResponse;
import unnamed.FunConfig;
import unnamed.GetPostsRequest;
import unnamed.GetPostsResponse;
import unnamed.Label;
import unnamed.FetchLabelShareRequest;
import unnamed.FetchLabelShareResponse;
import unnamed.NetworkUtil;
import unnamed.PageInfo;
import unnamed.PageLauncher;
import unnamed.PinOrUnpinLabelRequest;
import unnamed.PinOrUnpinLabelResponse;
import unnamed.Post;
import unnamed.PostActionRequest;
import unnamed.PostActionResponse;
import unnamed.Result2;
import unnamed.ShareHelper3;
import unnamed.ResourceIds17;

public final class TMPostItemDetailModel extends TMModel implements OnClickListener,OnScrollListener,OnRefreshListener2<ListView>, ITMUIEventListener {
	
	private static final long serialVersionUID = 7430998265722863278L;
	public static final int MESSAGE_ACTION_JUMP = 101;
	public static final int MESSAGE_ENTER_POST_CREATE = 102;
	public static final int MESSAGE_ACTION_WEBVIEW = 104;
	public static final int MESSAGE_LOGIN = 105;
	public static final int MESSAGE_ENTER_POST_PROFILE = 107;
	public static final int MESSAGE_ENTER_LABEL_DETAIL = 108;
	public static final int MESSAGE_ENTER_LOGIN_TO_REFRESH_PAGE = 109;
	public static final int MESSAGE_ENTER_POST_DETAIL = 112;
	public static final int MESSAGE_ENTER_POST_LIKE_USER_LIST = 113;
	public static final int MESSAGE_ENTER_PLAY_VIDEO = 119;
	public static final int MESSAGE_ENTER_ADD_SELECT_LIST = 120;
	public static final int MESSAGE_ENTER_COMMENT_LIST = 121;
	
	
    /**
     * Label whose posts are shown; init finishes the activity when this is below 1 after parsing
     * the intent value.
     */
    public long mLabelId;
    /**
     * Stays -1 unless the intent carries a parsable item id; it is handed to the card adapter
     * together with the label id.
     */
    private long mItemId = -1l;
    /**
     * Filled from the label detail response and sent as "type" when the user starts a new post.
     */
    public String mPageTypeName;
    /**
     * Sent with every label detail request; 0 when the intent has none or it fails to parse.
     */
    public long mRelationId;
    /**
     * mAcm and mScm are set together, and only when both intent values are present.
     */
    public String mAcm;
    public String mScm;
    /**
     * Starts from the intent and is replaced by the token in each successful label detail
     * response, so later refreshes send the newer one.
     */
    public String mToken;
    public String mTitle;
    
    /**
     * Becomes true after the first successful label detail fetch; onShare does nothing before
     * that.
     */
    public boolean dataReady = false;
    /**
     * Mirrors the label's pinned state from the server, and is flipped at once by the pin event
     * before the pin request has answered.
     */
    public boolean hasPinned = false;
    /**
     * Set when a PostListTask starts and cleared when its result arrives; onGetMore checks it so
     * only one footer or scroll load runs at a time, though type switches and refreshes do not
     * check it.
     */
    public boolean getMoreInprogress = false;
    
    /** 当前的Post类型，默认最热 */
    public int mCurPostType = 4;
    
    /** 当前的列表模式，默认grid */
    private int mCurListMode = 2;
    
    /**
     * Cache of loaded pages keyed by post type (0 or 4); PostListTask creates an entry the first
     * time a type is requested.
     */
    public SparseArray<PageContext> mPageParams = new SparseArray<PageContext>();
    
    private AccountManager mAccountManager;
    /**
     * Created on first use and reused afterwards, so repeated upload notices only change its
     * message.
     */
    private ProgressDialog mProgressDialog = null;
    /**
     * Screen width read in init and passed to the card adapter when it is built.
     */
    private int mWndWidth;
    private String mShareThumb;
    
    /**
     * Pull-to-refresh wrapper around listView; its mode decides whether pull-up is possible.
     */
    public PullToRefreshListView ptrListView;
    private ListView listView;
    public TMPostLabelWithItemHeadView mHeaderView;
    /**
     * Footer row that loads the next page when tapped; showWait, showGetMore, showFinish and
     * showInitFooter switch its text, icons and clickability.
     */
    private View btFooter;
    private TextView tvFooter;
    private ImageView icFooter;
    private ProgressBar progFooter;
    
    private ImageView mVCamera;//相机图标
    private TextView mCameraHint;//相机图标的hint
    private View mHintMask;//提示的遮罩
    
    private View mLyHintWithItem;//商品hint布局

	/**
	 * Adapter for list mode 1; the post events in onTrigger read positions from it.
	 */
	public TMPostDetailCardListAdapter listAdapter;
	/**
	 * Adapter for grid mode 2, the mode the page starts in.
	 */
	private TMPostLabelGridAdapter gridAdapter;
	/**
	 * Last successful share response for the label.
	 */
	public FetchLabelShareResponse labelShareResponse;
	/**
	 * Post chosen by a long press (event 1503); null when the whole label is shared, and read by
	 * ShareTask and onSharedResult.
	 */
	public TMPostDetailCardListAdapter.PostLongPressInfo mCurrentShareInfo;
	

    
    public TMPostItemDetailModel(TMActivity activity) {
    	super(activity);
    }
    
    public void init() {
    	// The label id may arrive as a Long or a String; a String that fails to parse becomes -1.
    	Object v = get("key_intent_post_label_id");
		if (v instanceof Long) {
			mLabelId = ((Long) v).longValue();
		} else if (v instanceof String) {
			try {
				mLabelId = Long.parseLong((String) v);
			} catch (Exception e) {
				mLabelId = -1l;
			}
		}
    	// An absent value leaves the field at 0, so missing, unparsable and non-positive ids all
    	// finish the activity here; the return skips all view setup.
    	if (mLabelId < 1) {
    		activity.finish();
    		return;
    	}
    	
        v = get("key_intent_acm");
        Object v2 = get("key_intent_scm");
        if (v != null && v2 != null){
            mAcm = (String) v;
            mScm = (String)v2;
        }
        
    	v = get("key_intent_post_label_token");
		if (v instanceof String) {
			mToken = (String) v;
		}
        
    	// Same Long-or-String handling as the label id, but a bad value falls back to 0.
    	v = get("key_intent_post_label_relation_id");
		if (v instanceof Long) {
			mRelationId = ((Long) v).longValue();
		} else if (v instanceof String) {
			try {
				mRelationId = Long.parseLong((String) v);
			} catch (Exception e) {
				mRelationId = 0l;
			}
		}


    	// A bad item id falls back to -1, the field's default.
    	v = get("key_intent_post_label_item_id");
		if (v instanceof Long) {
			mItemId = ((Long) v).longValue();
		} else if (v instanceof String) {
			try {
				mItemId = Long.parseLong((String) v);
			} catch (Exception e) {
				mItemId = -1l;
			}
		}
		mAccountManager = AccountManager2.getInstance();
		// Read before initListView because the card adapter is built with this width.
		mWndWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		
    	mVCamera = (ImageView) activity.findViewById(ResourceIds17.Id.camera);
    	mVCamera.setOnClickListener(this);
    	mCameraHint=(TextView) activity.findViewById(ResourceIds17.Id.camera_hint);
    	mHintMask=activity.findViewById(ResourceIds17.Id.hint_mask);
    	
        mHintMask.setOnClickListener(this);
        mLyHintWithItem=activity.findViewById(ResourceIds17.Id.ly_hint_with_item);
        
        mLyHintWithItem.setOnClickListener(this);
    	ptrListView = (PullToRefreshListView)activity.findViewById(ResourceIds17.Id.lst_post_label_detail);
    	// Only pull-down is allowed at first; showFinish switches to BOTH, and only then do the
    	// pull-up labels set below become visible.
    	ptrListView.setMode(Mode.PULL_FROM_START);
		ptrListView.setPullLabel(activity.getResources().getString(ResourceIds17.ResourceIds.tm_str_pull_down_refresh_fm_channel),
				Mode.PULL_FROM_START);
		ptrListView.setReleaseLabel(activity.getResources().getString(ResourceIds17.ResourceIds.tm_str_release_refresh_fm_channel),
				Mode.PULL_FROM_START);
		ptrListView.setRefreshingLabel(activity.getResources().getString(ResourceIds17.ResourceIds.tm_fun_str_common_loading),
				Mode.PULL_FROM_START);

		ptrListView.setRefreshingLabel(activity.getString(ResourceIds17.ResourceIds.tm_str_recommend_pullup_tail),
				Mode.PULL_FROM_END);
		ptrListView.setPullLabel(activity.getString(ResourceIds17.ResourceIds.tm_str_recommend_pullup_tail),
				Mode.PULL_FROM_END);
		ptrListView.setReleaseLabel(activity.getString(ResourceIds17.ResourceIds.tm_str_recommend_pullup_tail),
				Mode.PULL_FROM_END);
		ptrListView.setOnRefreshListener(this);
		ptrListView.setOnScrollListener(this);
        // The list and adapters must exist before refreshData, because its results are written
        // into the header and adapters.
        initListView();
        
    	refreshData();
    	// Paired with removeObserver in onDestroy so the observer does not outlive the page.
    	TMPostUploadManager.getInstance(activity).addObserver(mPostUploadObserver);
    }
    
    public void onShare() {
    	// Ignored until label details have loaded; clearing mCurrentShareInfo makes ShareTask
    	// share the label without offering delete or report.
    	if(dataReady){
			TMStaUtil.sendControlEvent("Button-Topic-ShareAction", null);
			mCurrentShareInfo = null;
			showPostMoreAction();
		}
    }

    /**
     * 显示进度
     * @param msg
     */
    public void showProgressDialog(String msg) {
    	// The dialog is cancelable and also cancels on a touch outside it; later calls only
    	// replace the message and reshow it if hidden.
    	if (mProgressDialog == null) {
    		mProgressDialog = ProgressDialog.show(activity, null, msg, true, true);
    		mProgressDialog.setCanceledOnTouchOutside(true);
    	}
    	else {
    		mProgressDialog.setMessage(msg);
    		if (!mProgressDialog.isShowing()) {
    			mProgressDialog.show();
    		}
    	}
    }

    /**
     * 	取消显示进度
     */
    public void hideProgressDialog() {
    	// Safe to call before any dialog exists; it only dismisses one that is showing.
    	if (mProgressDialog != null && mProgressDialog.isShowing()) {
    		mProgressDialog.dismiss();
    	}
    }
    
    /**
     * Header and footer are added before setAdapter, which older Android versions require for list
     * header and footer views.
     */
    private void initListView(){
		listView = ptrListView.getRefreshableView();
		
		// 添加 Header View
		mHeaderView = new TMPostLabelWithItemHeadView(activity);
		// The header reports tab, mode, pin and item taps back through onTrigger.
		mHeaderView.setEventListener(this);
		mHeaderView.updateListMode(mCurListMode);
		mHeaderView.updateTypeMode(mCurPostType);
		listView.addHeaderView(mHeaderView);
		
		// 添加 Get More Footer
		btFooter = activity.getLayoutInflater().inflate(ResourceIds17.Layout2.tm_fun_view_getmore_footer,
				null);
		btFooter.setVisibility(View.VISIBLE);
		View bg = btFooter.findViewById(ResourceIds17.Id.tm_fun_getmore_bg);
		// Removes the footer's own background so it blends with the list.
		bg.setBackgroundDrawable(null);
		btFooter.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onGetMore();
			}
		});
		
		tvFooter = (TextView) btFooter.findViewById(ResourceIds17.Id.tm_fun_list_getmore_foot_tv);
		icFooter = (ImageView) btFooter.findViewById(ResourceIds17.Id.tm_fun_list_getmore_image);
		progFooter = (ProgressBar) btFooter.findViewById(ResourceIds17.Id.tm_fun_list_getmore_progress);
		progFooter.setVisibility(View.GONE);
		// The footer starts hidden through showInitFooter and appears only once a load begins.
		listView.addFooterView(btFooter);
		
		/**
		 * 先显示内容结束footer，再加载时再显示其它footer状态
		 */
		showInitFooter();
		
		// 设置 Adapter
		listAdapter = new TMPostDetailCardListAdapter(activity, 
				this, 
				mWndWidth);
		listAdapter.setLabelId(mLabelId, mItemId);
		gridAdapter = new TMPostLabelGridAdapter(activity,this);//grid
		
		// Starts in grid mode to match mCurListMode's default of 2.
		listView.setAdapter(gridAdapter);
	}
    
    public String getToken(){
    	return mToken;
    }
    /**
     * 我要参与
     */
	private void takePart(){
		JSONArray arr = new JSONArray();
		JSONObject pageParams = new JSONObject();
		try {
			pageParams.put("labelId", mLabelId);
			pageParams.put("type", mPageTypeName);
		} catch (JSONException e) {
		}
		arr.put(pageParams);
		sendMessage(MESSAGE_ENTER_POST_CREATE, arr);
	}

	/**
	 * Pushes the cached page for type into the adapter of the current mode; resetPos matters only
	 * to the card adapter, and the entry for type must already exist.
	 */
	public void updateListContent(int type, boolean resetPos){
		PageContext pageParam = mPageParams.get(type);
		if(mCurListMode == 1){
			if(resetPos){
				listAdapter.setMixedPostsWithTopics(pageParam.posts, pageParam.topics, true);
			}else{
				listAdapter.setMixedPostsWithTopics(pageParam.posts, pageParam.topics, false);
			}
			
		}else{
			gridAdapter.setMixedPostsWithTopics(pageParam.posts, pageParam.topics);
		}
	}
	
	/**
	 * The share page's answer about the shared post (mCurrentShareInfo): 12 deletes it, 13 reports it.
	 */
	public void onSharedResult(int type) {
		if (type == 12) {
			// Action 2 asks the server to delete the post; LikeTask removes the row at the stored
			// position only when the request succeeds.
			new LikeTask(2, mCurrentShareInfo.position, mCurrentShareInfo.post.postId).execute();
		} else if (type == 13) {
			TMIntent intent = new TMIntent(activity, TMPostReportActivity.class);
			intent.putModelData("intent_post_post_id", mCurrentShareInfo.post.postId);
			activity.startActivity(intent);
		}
	}

	public void switchToNewest(){
		switchPostType(0);
	}
	
	/**
	 * 切换post类型，最新或者最热
	 * @param type
	 */
	private void switchPostType(int type){
		mCurPostType = type;
		mHeaderView.updateTypeMode(type);

		PageContext pageParam = mPageParams.get(type);
		if (pageParam == null) {
			new PostListTask(type).execute(1);
			
			if(mCurListMode == 1){
				listAdapter.setMixedPostsWithTopics(null, null, true);
			}else{
				gridAdapter.setMixedPostsWithTopics(null, null);
			}
			
		} else {
			if(mCurListMode == 1){
				listAdapter.setMixedPostsWithTopics(pageParam.posts, pageParam.topics,true);
			}else{
				gridAdapter.setMixedPostsWithTopics(pageParam.posts, pageParam.topics);
			}
		}
	}
	
	/**
	 * 切换列表模式
	 * @param listMode
	 */
	private void switchListMode(int listMode){
		mCurListMode = listMode;
		mHeaderView.updateListMode(listMode);
		PageContext pageParam = mPageParams.get(mCurPostType);
		// Without cached data for the current type, only the mode and the header change and the
		// adapter stays as it is.
		if(pageParam!=null){
			int pos = listView.getFirstVisiblePosition();
			if(listMode == 1){
				listAdapter.setMixedPostsWithTopics(pageParam.posts, pageParam.topics, true);
				listView.setAdapter(listAdapter);
				if((pos-listView.getHeaderViewsCount())*3<listView.getCount()){
					listView.setSelection((pos-listView.getHeaderViewsCount())*3);//grid模式下每行3个
				}
			}else{
				gridAdapter.setMixedPostsWithTopics(pageParam.posts, pageParam.topics);
				listView.setAdapter(gridAdapter);
				if((pos-listView.getHeaderViewsCount())/3<listView.getCount()){
					listView.setSelection((pos-listView.getHeaderViewsCount())/3);//grid模式下每行3个
				}
			}
		}
	}
	/**
	 * 刷新数据
	 */
	public void refreshData(){
		// Reloads the label header and then the first page of the current type.
		new RefreshTask(true).execute();
	}
	
	/**
	 * 刷新标签详情
	 */
	public void refreshLabelDetail(){
		// Reloads only the label header; RefreshTask(false) does not start a post list load.
		new RefreshTask(false).execute();
	}
	/**
	 * Mode 2 asks PostListTask for the next page of the current type, using the cursor saved by
	 * the last result.
	 */
	public void onGetMore(){
		if(!getMoreInprogress){
			TMStaUtil.sendControlEvent("LabelDetailLoadMore", null);
			new PostListTask(mCurPostType).execute(2);
		}
	}
	
	/**
	 * Footer shows a spinner and cannot be tapped while a page loads.
	 */
	public void showWait() {
		if (null != btFooter) {
			btFooter.setClickable(false);
			btFooter.setVisibility(View.VISIBLE);
			progFooter.setVisibility(View.VISIBLE);
			icFooter.setVisibility(View.INVISIBLE);
			tvFooter.setText(ResourceIds17.ResourceIds.tm_str_search_load_progress);
		}
	}
	
	/**
	 * Tappable footer for loading more; it also returns the list to pull-down-only mode.
	 */
	public void showGetMore() {
		if (null != btFooter) {
			btFooter.setClickable(true);
			btFooter.setVisibility(View.VISIBLE);
			icFooter.setVisibility(View.VISIBLE);
			progFooter.setVisibility(View.INVISIBLE);
			tvFooter.setText(ResourceIds17.ResourceIds.tm_str_search_load_more);
			ptrListView.setMode(Mode.PULL_FROM_START);
		}
	}
	
	/**
	 * The last page has been reached: the footer is hidden and pull-up is enabled, which only
	 * shows the end-of-list label because onPullUpToRefresh loads nothing.
	 */
	public void showFinish() {
		if (null != btFooter) {
			progFooter.setVisibility(View.GONE);
			icFooter.setVisibility(View.GONE);
			tvFooter.setText(ResourceIds17.ResourceIds.tm_str_search_load_finish);
			btFooter.setClickable(false);
			btFooter.setVisibility(View.GONE);
			ptrListView.setMode(Mode.BOTH);
		}
	}
	/**
	 * Same footer state as showFinish but leaves the pull mode alone, for the first layout before
	 * any load.
	 */
	private void showInitFooter() {
		if (null != btFooter) {
			progFooter.setVisibility(View.GONE);
			icFooter.setVisibility(View.GONE);
			tvFooter.setText(ResourceIds17.ResourceIds.tm_str_search_load_finish);
			btFooter.setClickable(false);
			btFooter.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Removes the upload observer that init added.
	 */
	@Override
    public void onDestroy() {
		super.onDestroy();
		TMPostUploadManager.getInstance(activity).removeObserver(mPostUploadObserver);
	}
	
	/**
	 * Tapping the mask or the camera hides both hint views; the camera also opens post creation
	 * for this label.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds17.Id.hint_mask) {
			if(mHintMask.getVisibility()==View.VISIBLE){
				mHintMask.setVisibility(View.INVISIBLE);
				mCameraHint.setVisibility(View.INVISIBLE);
			}
		} else if (id == ResourceIds17.Id.camera) {//相机click事件
			if(mHintMask.getVisibility()==View.VISIBLE){
				mHintMask.setVisibility(View.INVISIBLE);
				mCameraHint.setVisibility(View.INVISIBLE);
			}
			TMStaUtil.sendControlEvent("Button_camera_item",null);
			takePart();
		} else if (id == ResourceIds17.Id.ly_hint_with_item) {
			mLyHintWithItem.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Pull-down reloads the label header and then the first page of the current type.
	 */
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		TMStaUtil.sendControlEvent("LabelDetailRefresh", null);
		refreshData();
	}

	/**
	 * Pull-up loads nothing and only ends the refresh animation.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		ptrListView.onRefreshComplete();
	}
	
	/**
	 * Shares through ShareTask, which fetches the label's share text before showing the share
	 * options.
	 */
	private void showPostMoreAction(){
		new ShareTask().execute();
    }
    /**
     * Events 1 and 2 come from the grid adapter and look up its item at the given position; events
     * from 1501 on come from the card adapter. The method returns null for every event.
     */
    @Override
	public Result2 onTrigger(int event, Object param) {
		switch (event) {
		case 1:
			TMPostLabelGridAdapter.MixedBody body = gridAdapter.getItem((Integer) param);
			if (body == null || body.post == null) {
				return null;
			}
			sendMessage(MESSAGE_ENTER_POST_DETAIL, body.post.postId);			
			break;
		case 2:
			TMPostLabelGridAdapter.MixedBody mixedTopicbody = gridAdapter.getItem((Integer)param);
			if (mixedTopicbody != null && mixedTopicbody.plugin != null) {
				sendMessage(MESSAGE_ENTER_LABEL_DETAIL, mixedTopicbody.plugin.labelId);
			}
			break;
		// Toggles between modes 1 and 2; the event name sent records the style being switched to.
		case 100:
			if(mCurListMode == 1){
				TMStaUtil.sendControlEvent("LabelDetailGridStyle", null);
			}else{
				TMStaUtil.sendControlEvent("LabelDetailFeedStyle", null);
			}
			switchListMode(mCurListMode == 1?2:1);
			break;
		case 101:
			// Events 101 and 102 reload or show a type only when it differs from the current one.
			if (mCurPostType != 4) {
				TMStaUtil.sendControlEvent("Button-LabelDetailHot", null);
				switchPostType(4);
			}
			break;
		case 102:
			if (mCurPostType != 0) {
				TMStaUtil.sendControlEvent("Button-LabelDetailNew", null);
				switchPostType(0);
			}
			break;
		// Logged-out users are sent to login; otherwise the pin state and the header flip right
		// after PinTask starts, without waiting for its response.
		case 104:
			if (!mAccountManager.isLoggedIn()) {
				sendMessage(MESSAGE_LOGIN,null);
			}
			else {
				new PinTask().execute(!hasPinned);
				hasPinned = !hasPinned;
				mHeaderView.updatePinView(hasPinned);
			}
			break;
		case 105:
			String itemUrl = (String) param;
			if(itemUrl != null){
				HashMap<String,Object> params = new HashMap<String ,Object>();
				params.put("itemAddress", itemUrl);
				TMStaUtil.sendControlEvent("Button_Brand_Product_Buy", params);
	            PageLauncher.openUrl(activity, itemUrl);
			} 
			break;
		case 1501:
			sendMessage(MESSAGE_ENTER_LOGIN_TO_REFRESH_PAGE,null);
			break;
		case 1502:
		case 1509:
			// Events 1502 and 1509 open the post author's profile, and do nothing when the card
			// list is empty.
			if(listAdapter!=null && listAdapter.getCount()>0){
				TMPostDetailCardListAdapter.MixedPostBody listAdapterItem = listAdapter.getPostItem((Integer)param);
				long userId = listAdapterItem.post.authorId;
				sendMessage(MESSAGE_ENTER_POST_PROFILE, userId);
			}
			break;
		// A long press stores the post so the share menu can offer delete and report for it; a
		// null post ends the event with no share.
		case 1503:
			TMPostDetailCardListAdapter.PostLongPressInfo info = (TMPostDetailCardListAdapter.PostLongPressInfo)param;
			mCurrentShareInfo = info;
			if (mCurrentShareInfo.post == null) {
				return null;
			}
			HashMap<String,Object> paramas = new HashMap<String ,Object>();
			paramas.put("postId", mCurrentShareInfo.post.postId);
			TMStaUtil.sendControlEvent("FeedStream-MoreAction", paramas);
			showPostMoreAction();			
			break;
		// Opening a post's comments needs a login; otherwise the user is sent to login.
		case 1504:
			if(mAccountManager.isLoggedIn()){
				TMPostDetailCardListAdapter.MixedPostBody item = listAdapter.getPostItem((Integer)param);
				long postIDinPost = item.post.postId;
				HashMap<String,Object> paramas2 = new HashMap<String ,Object>();
				paramas2.put("postId", postIDinPost);
				TMStaUtil.sendControlEvent("FeedStreamComment", paramas2);
				sendMessage(MESSAGE_ENTER_POST_DETAIL, postIDinPost);
			}else{
				sendMessage(MESSAGE_LOGIN,null);
			}
			break;
		// The like state flips locally first: an already-liked post sends action 1 (unlike),
		// otherwise action 0 (like); LikeTask resets the row through resetLike if the request
		// fails.
		case 1505:
			int pos = (Integer)param;
			Post post = listAdapter.getPostItem(pos).post;
			HashMap<String,Object> paramas3 = new HashMap<String ,Object>();
			paramas3.put("postId", post.postId);
			TMStaUtil.sendControlEvent("FeedStreamLike", paramas3);
			if (post.alreadyLiked) {
				post.alreadyLiked = false;
				new LikeTask(1, pos, post.postId).execute();
			} else {
				new LikeTask(0, pos, post.postId).execute();
				post.alreadyLiked = true;
			}
			break;
		case 1506:
			TMPostDetailCardListAdapter.MixedPostBody postItem = listAdapter.getPostItem((Integer)param);
			long likePostId = postItem.post.postId;
			HashMap<String,Object> param1 = new HashMap<String ,Object>();
			param1.put("postId", likePostId);
			TMStaUtil.sendControlEvent("FeedStream-MoreLiker", param1);
			sendMessage(MESSAGE_ENTER_POST_LIKE_USER_LIST, likePostId);
			break;
		// A label symbol tapped on a post image: labels with no item (itemId 0 or below) open the
		// topic or brand page when the config enables it and the type matches or is empty, and
		// otherwise the label detail page; labels with an item open this same item detail page for
		// that label and relation.
		case 1507:
			TMPostSymbolImageView.LabelInfo symbolInfo = (TMPostSymbolImageView.LabelInfo)param;
			HashMap<String,Object> param3 = new HashMap<String ,Object>();
			param3.put("postId", symbolInfo.postId);
			param3.put("labelId", symbolInfo.labelId);
			TMStaUtil.sendControlEvent("FeedStreamLabel", param3);
			if (symbolInfo.itemId <= 0) {
				// 无商品的标签：按配置进入活动页、品牌页或标签详情
				FunConfig helper = FunConfig.getInstance();
				if (helper.isHuatiDetailEnabled()
						&& (TextUtils.isEmpty(symbolInfo.type) || "activity".equals(symbolInfo.type))) {
					helper.openHuatiDetail(activity, symbolInfo.labelId, 0L, null, null);
				} else if (helper.isBrandDetailEnabled()
						&& (TextUtils.isEmpty(symbolInfo.type) || "brand".equals(symbolInfo.type))) {
					helper.openBrandDetail(activity, symbolInfo.labelId, "fun-item");
				} else {
					TMIntent labelIntent = createIntent();
					labelIntent.setClass(activity, TMPostLabelDetailActivity.class);
					labelIntent.getStaData().setParamList(
							String.format("%s:%s", Long.valueOf(symbolInfo.postId), Long.valueOf(symbolInfo.labelId)));
					labelIntent.putModelData("key_intent_post_label_id", symbolInfo.labelId);
					activity.startActivity(labelIntent);
				}
			} else {
				TMStaRecord record = getStaDataV2();
				TMIntent itemIntent = createIntent();
				itemIntent.setClass(activity, TMPostItemDetailActivity.class);
				itemIntent.setStaData(record);
				itemIntent.putModelData("key_intent_post_label_id", symbolInfo.labelId);
				itemIntent.putModelData("key_intent_post_label_relation_id", symbolInfo.relationId);
				activity.startActivity(itemIntent);
			}
			break;
		// A liker's avatar opens that user's profile by nickname; the stat event records the liker
		// id under the "postId" key.
		case 1508:
			TMPostDetailCardListAdapter.LikerInfo likerInfo = (TMPostDetailCardListAdapter.LikerInfo)param;
			HashMap<String,Object> param2 = new HashMap<String ,Object>();
			param2.put("postId", likerInfo.likerId);
			param2.put("userNick", likerInfo.likerName);
			TMStaUtil.sendControlEvent("FeedStream-LikerAvatar",param2);
			sendMessage(MESSAGE_ENTER_POST_PROFILE, likerInfo.likerName);
			break;
		// Video playback is offered only when a network is available; otherwise a short toast
		// shows the network error.
		case 1510:
			if(NetworkUtil.isNetworkAvailable(activity)){
				sendMessage(MESSAGE_ENTER_PLAY_VIDEO, param);
			}else{
				TMToast.makeText(activity, activity.getString(ResourceIds17.ResourceIds.tm_str_network_err), 0).show();
			}
			break;
		case 1511:
			sendMessage(MESSAGE_ENTER_ADD_SELECT_LIST, param);
			break;
		case 1512:
			sendMessage(MESSAGE_ENTER_COMMENT_LIST, param);
			break;
		case 1514:
			TMPostDetailCardListAdapter.MixedPostBody hotTopicbody = listAdapter.getPostItem((Integer)param);
			if (hotTopicbody != null && hotTopicbody.plugin != null) {
				sendMessage(MESSAGE_ENTER_LABEL_DETAIL, hotTopicbody.plugin.labelId);
			}
			break;
		default:
			break;
	}
	
	return null;
}
	
	/**
	 * Once scrolling stops within 7 positions of the end the next page is preloaded: with 40 items
	 * and 1 header, a last visible position of 32 gives 32+7 = 39 >= 39. The camera icon fades
	 * while the finger drags and comes back when scrolling stops; fling changes neither.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
	    // 当不滚动时
	    case OnScrollListener.SCROLL_STATE_IDLE:
	        // 判断滚动到底部
	        if (listView.getLastVisiblePosition() + 7
	                >= listView.getCount() - listView.getHeaderViewsCount()) {
	            onGetMore();
	        }
	        showCameraIconAlphaAnimation(false);
	        break;
	    case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
	    	showCameraIconAlphaAnimation(true);
	    	break;
	    default:
	    	break;
	    }
		
	}
	
	/**
	 * 相机图标透明度渐变动画
	 * @param fade - true - 透明度从1到0.15；false - 透明度0.15到1
	 */
	private void showCameraIconAlphaAnimation(boolean fade) {
		// setFillAfter keeps the final alpha after the 600 ms animation, so the icon stays faded
		// until the reverse animation runs.
		AlphaAnimation aa = null;
		if (fade) {
			aa = new AlphaAnimation(1.0f, 0.15f);
		} else {
			aa = new AlphaAnimation(0.15f, 1.0f);
		}		
		aa.setDuration(600);
		aa.setFillAfter(true);
		mVCamera.startAnimation(aa);
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
	
	
	/**
	 * Sends a like (0), unlike (1) or delete (2) for one post and, on failure, restores that row
	 * through the card adapter.
	 */
	final class LikeTask extends TMAsyncTask<Void, String, PostActionResponse> {
		private int action;
		private long postId;
		private int position;

		/**
		 * position is the card adapter row that the result updates or removes.
		 */
		public LikeTask(int action, int position, long postId) {
			this.action = action;
			this.postId = postId;
			this.position = position;
		}

		protected PostActionResponse doRequest(Void... params) {
			PostActionRequest request = new PostActionRequest(action);
			request.postId = postId;
			return request.sendRequest();
		}

		/**
		 * On success only a delete changes the list, since likes were already shown when the event
		 * fired. On failure resetLike undoes the local change, the server message replaces the
		 * default text when present, and a login error code also sends the login refresh message.
		 */
		protected void handleResult(PostActionResponse result) {
			super.onPostExecute(result);

			if (result != null && result.success) {
				switch (action) {
				case 2:
					listAdapter.deleteItem(position);
					break;
				default:
					break;
				}
			}
			else {
				listAdapter.resetLike(position, action);
				String msg = activity.getString(ResourceIds17.ResourceIds.tm_str_post_action_failed);
				if (result != null && !TextUtils.isEmpty(result.getErrorMsg())) {
					msg = result.getErrorMsg();
				}
				if (result != null && NetworkUtil.isLoginErrorCode(result.getErrorCode())) {
					sendMessage(MESSAGE_ENTER_LOGIN_TO_REFRESH_PAGE, null);
				}
				// Any exception from showing the toast is caught so the failed result is still
				// handled.
				try {
					if (!TextUtils.isEmpty(msg))
					    TMToast.makeText(activity, msg, 1)
						    .show();
				} catch (Exception e) {
			    }
			}
		}

		/**
		 * doInBackground delegates to doRequest and onPostExecute to handleResult.
		 */
		protected PostActionResponse doInBackground(Void... params) {
			return doRequest((Void[])params);
		}

		@Override
		protected void onPostExecute(PostActionResponse result) {
			handleResult((PostActionResponse)result);
		}
		
	}
	
	
	/**
	 * Loads one page of posts for a type: mode 1 restarts from the first page, mode 2 continues
	 * from the cursor saved in that type's PageContext.
	 */
	final class PostListTask extends TMAsyncTask<Integer, Void, GetPostsResponse> {
		private int mode = 1;
		private int type;

		public PostListTask(int type) {
			this.type = type;
		}
		
		/**
		 * Creates the type's cache entry on first use so the result handler can always find it;
		 * for mode 2 the last value returned by the previous page becomes the request's cursor.
		 */
		protected GetPostsResponse request(Integer... params) {
			GetPostsRequest r = new GetPostsRequest(type) ;
			r.labelId = mLabelId;
             
			mode = params[0].intValue();
			PageContext pageParam = mPageParams.get(type);
			if (pageParam == null) {
				pageParam = new PageContext();
				pageParam.paging = new PageInfo();
				mPageParams.put(type, pageParam);
			}
			if (mode == 1) {
				pageParam.paging.firstPage = true;
			}
			else if (mode == 2) {
				pageParam.paging.firstPage = false;
				pageParam.paging.next = true;
				
				pageParam.paging.value = pageParam.paging.resultLastValue;
			}
			r.pageParam = pageParam.paging;
			
			GetPostsResponse response = r.sendRequest();
			return response;
		}
		
		/**
		 * Marks a load as running and shows the footer spinner before the request is sent.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			getMoreInprogress = true;
			showWait();
		}

		/**
		 * The in-progress flag is cleared before the destroyed check, so a finished task never
		 * leaves onGetMore blocked.
		 */
		protected void handleResult(GetPostsResponse result) {
			super.onPostExecute(result);

			getMoreInprogress = false;
			if (activity.isDestroy()) {
				return;
			}
			
			ptrListView.onRefreshComplete();
			
			// Makes sure the newest list is fetched once even while hottest is shown: the first
			// type-4 result finds no entry 0 and starts PostListTask(0), whose own request creates
			// that entry, so it is not started again.
			if(mPageParams.get(0)== null){
				new PostListTask(0).execute(1);
			}
			if (result != null && result.success) {

				// The cache is picked by the type the response reports, not by this task's type
				// field.
				PageContext pageParam = mPageParams.get(result.postsType);
				pageParam.paging.resultLastValue = result.pageParam.resultLastValue;
				
				// A first page replaces the cached posts and topics and shows them from the top; a
				// later page is appended and shown without resetting the position.
				if (result.pageParam.firstPage) {
					pageParam.paging.resultFirstValue = result.pageParam.resultFirstValue;
					pageParam.posts = result.posts;
					pageParam.topics = result.labels;
					
					if(mCurPostType == result.postsType){
						updateListContent(result.postsType, true);
					}
					
				}
				else {
					// Posts and topics are appended separately, and each list is created if a
					// first page left it null.
					if (pageParam.posts == null) {
						pageParam.posts = new ArrayList<Post>();
					}
					
					pageParam.posts.addAll(result.posts);

					if (pageParam.topics == null) {
						pageParam.topics = new ArrayList<Label>();
					}
					pageParam.topics.addAll(result.labels);
					
					if(mCurPostType == result.postsType){
						updateListContent(result.postsType, false);
					}
				}
				
				// A short page means the end: with a page size of 20, a result of 12 posts calls
				// showFinish and a full 20 calls showGetMore.
				if (result.posts == null || result.posts.size() < result.pageParam.pageSize) {
					showFinish();
				}
				else {
					showGetMore();
				}
			}
			else {
				// A failed next page shows a toast with the server message or a default; a failed
				// first page only resets the pull mode. Either way the footer goes back to its
				// tappable state so the load can be retried.
				if (mode != 1) {
					String msg = activity.getString(ResourceIds17.ResourceIds.tm_str_post_list_empty);
					if (result != null && !TextUtils.isEmpty(result.getErrorMsg())) {
						msg = result.getErrorMsg();
					}
					TMToast.makeText(activity, 1, msg, 1).show();
				}
				else {
					ptrListView.setMode(Mode.PULL_FROM_START);
				}

				showGetMore();
			}
		}

		/**
		 * doInBackground delegates to request and onPostExecute to handleResult.
		 */
		protected GetPostsResponse doInBackground(Integer... params) {
			return request((Integer[])params);
		}

		@Override
		protected void onPostExecute(GetPostsResponse result) {
			handleResult((GetPostsResponse)result);
		}
		
	}
	
	/**
	 * Sends a pin (true) or unpin (false) request for the label; the task defines no result
	 * handling of its own.
	 */
	final class PinTask extends TMAsyncTask<Boolean, Void, PinOrUnpinLabelResponse> {

		private PinTask() {
		}

		/**
		 * The stat event name is chosen from the same boolean that picks pin or unpin.
		 */
		protected PinOrUnpinLabelResponse doPin(Boolean... params) {
			TMStaUtil.sendControlEvent(params[0].booleanValue()? "Button-LabelPin" : "Button-LabelUnPin", null);
			PinOrUnpinLabelRequest req = new PinOrUnpinLabelRequest(params[0]);
			req.setLabelId(mLabelId);
			return req.buildRequest();
		}

		protected PinOrUnpinLabelResponse doInBackground(Boolean... params) {
			return doPin((Boolean[])params);
		}
		
	}
	
	/**
	 * Fetches the label's share text, thumbnail and address, then opens the share options.
	 */
	final class ShareTask extends TMAsyncTask<Void, Void, FetchLabelShareResponse>{

		private ShareTask() {
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
		}

		protected FetchLabelShareResponse request(Void... arg0) {
			FetchLabelShareRequest r = new FetchLabelShareRequest() ;
			r.labelId = mLabelId;
			FetchLabelShareResponse response = r.buildRequest();
			
			return response;
		}

		/**
		 * A destroyed page or a failed fetch shows nothing and leaves labelShareResponse
		 * unchanged.
		 */
		protected void handleResult(FetchLabelShareResponse result) {
			super.onPostExecute(result);

			if (activity.isDestroy() || result == null || !result.success) {
				return;
			}
			
			labelShareResponse = result;
			// The delete and report options come from mCurrentShareInfo, which event 1503 sets
			// before it shows the share action; the menu's share (onShare) clears it and offers neither.
			ShareHelper3.shareWithTitle(activity,
					result.shareText,
					result.thumbnail,
					mCurrentShareInfo != null && mCurrentShareInfo.post.canDelete,
					mCurrentShareInfo != null && mCurrentShareInfo.post.canReport,
					result.shareAddress);
			
		}

		protected FetchLabelShareResponse doInBackground(Void... params) {
			return request((Void[])params);
		}

		@Override
		protected void onPostExecute(FetchLabelShareResponse result) {
			handleResult((FetchLabelShareResponse)result);
		}
	}
	
	/**
	 * Loads the label header; refreshPostList decides whether a first-page post load follows.
	 */
	final class RefreshTask extends TMAsyncTask<Void, Void, FetchLabelDetailResponse>{
		
		private boolean refreshPostList;
		public RefreshTask(boolean refreshPostList) {
			this.refreshPostList = refreshPostList;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
		}

		/**
		 * Sends the current token and relation id with the label id.
		 */
		protected FetchLabelDetailResponse request(Void... arg0) {
			FetchLabelDetailRequest r = new FetchLabelDetailRequest() ;
			r.labelId = mLabelId;
			r.token = mToken;
			r.relationId = mRelationId;
			return r.buildRequest();
		}

		/**
		 * On success the fields, action bar title and header are updated from the response, and
		 * the pull refresh spinner is ended by the PostListTask that follows; with refreshPostList
		 * false nothing here ends it. On failure it ends at once.
		 */
		protected void handleResult(FetchLabelDetailResponse result) {
			super.onPostExecute(result);

			if (activity.isDestroy()) {
				return;
			}
			
			if (result != null && result.success) {
				dataReady = true;
				mPageTypeName = result.type;
				mToken = result.token;
				mTitle = result.name;
				hasPinned = result.pinned;
				activity.getActionBar().setTitle(mTitle);
				mHeaderView.bindView(result);
				
				if (refreshPostList) {
					new PostListTask(mCurPostType).execute(1);
				}
			}else{
				ptrListView.onRefreshComplete();
			}
		}

		/**
		 * doInBackground delegates to request and onPostExecute to handleResult.
		 */
		protected FetchLabelDetailResponse doInBackground(Void... params) {
			return request((Void[])params);
		}

		@Override
		protected void onPostExecute(FetchLabelDetailResponse result) {
			handleResult((FetchLabelDetailResponse)result);
		}
	}
	
	/**
	 * 帖子发表成功或者发表中是进入此页面，观察pool队列状态，新帖发表成功时刷新页面
	 */
	private final TMPostUploadManager.PostObserver mPostUploadObserver = new TMPostUploadManager.PostObserver() {
		
		// Any upload in progress keeps the progress dialog up; a notification with none in
		// progress hides it and reloads the whole page, whatever errList holds.
		@Override
		public void onQueueChanged(ArrayList<TMPostUploadManager.PostEntry> trdList,
				ArrayList<TMPostUploadManager.PostEntry> errList) {
			if (trdList != null && trdList.size() > 0) {
				showProgressDialog("正在上传图片");
			}
			else {
				hideProgressDialog();
				refreshData();
			}
		}

		@Override
		public void onPostSucceeded(long postID) {
		}
	};


	/**
	 * Per-type cache: the paging cursor, plus the posts and topics gathered across all pages
	 * loaded so far.
	 */
	static final class PageContext{
		public PageInfo paging;
		public ArrayList<Post> posts;
		public ArrayList<Label> topics;

		private PageContext() {
		}
	}
}
