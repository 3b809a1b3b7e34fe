/*
 * Backs a user-list screen that shows followings, followers, search results, post likers or label
 * joiners, chosen by a type read from the intent extras, and lets the user page through the list,
 * open a profile, or follow and unfollow. init reads the extras, wires the search box, list,
 * loading view and adapter, then sends the first request. requestData and UserListTask share one
 * PageInfo: a refresh marks the first page, a load-more copies the last cursor into value, and
 * handleUsersResult writes back the cursors the server returns. The adapter reports follow taps
 * through onTrigger, and FollowTask flips the user's followed flag only on success. init must run
 * before the other methods, since they use the views it looks up.
 */
package com.tmall.wireless.fun.model;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.content.TMFunUserListAdapter;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.mui.component.loadingview.TMFlexibleLoadingView;
import com.tmall.wireless.ui.widget.TMListView;
import com.tmall.wireless.ui.widget.TMToast;

import unnamed.FetchUsersRequest;
import unnamed.FetchUsersResponse;
import unnamed.FollowUserRequest;
import unnamed.FollowUserResponse;
import unnamed.PageInfo;
import unnamed.Result2;
import unnamed.User;
import unnamed.ResourceIds17;

/**
 * The model is its own listener for clicks, item taps, pull-to-refresh, adapter events and auto
 * load-more, so all of these callbacks share the fields below.
 */
public class TMUserListModel extends TMModel implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener2<TMListView>,ITMUIEventListener, TMListView.LoadMoreListener{

	private static final long serialVersionUID = -4354952893157872818L;
	/**
	 * Event id the adapter passes to onTrigger when a follow button is tapped; the info argument
	 * is the User.
	 */
	public static final int EVENT_FOLLOW_ACTION = 1;
	/**
	 * Sent to the host with the tapped user's userId so that it can open that profile.
	 */
	public static final int MESSAGE_ENTER_PROFILE = 101;

	private String userNick;
	private String postId;
	/**
	 * Read without a default, so it is null when the extra is absent; type 4 finishes the activity
	 * in that case.
	 */
	private Long labelId;
	// 0: followings, 1: followers, 2: user search, 3: post likers, 4: label joiners
	public int type;
	private View searchView;
	public EditText nameInput;
	private ImageButton clearInput;
	public TMFlexibleLoadingView mTMFlexibleLoadingView;
	public TMPullToRefreshListView ptrList;

	public TMFunUserListAdapter listAdapter;
	/**
	 * Paging cursor shared with UserListTask; created lazily on the first request and then reused,
	 * so resultLastValue carries over from one page to the next.
	 */
	public PageInfo pageParams;
	/**
	 * Created by the first showProgressDialog call and reused after that.
	 */
	private ProgressDialog loadingDialog;

	public TMUserListModel(TMActivity activity) {
		super(activity);
	}

	public void init() {

		// The nick and post id default to empty strings, and the casts expect the extras to have
		// been stored with these types.
		userNick = (String) get("intent_post_usernick", "");
		postId = (String) get("intent_post_post_id", "");
		labelId=(Long) get("key_intent_post_label_id");
		type = (Integer) get("intent_post_user_list_type", Integer.valueOf(2));
		// Must come after type is read, because the title depends on it.
		updateActionbarTitle();

		searchView = activity.findViewById(ResourceIds17.Id.user_search_view);
		nameInput = (EditText) activity.findViewById(ResourceIds17.Id.user_search_input);
		// Only a key-down Enter with non-blank text starts a fresh search and consumes the key;
		// any other key, a key-up, or blank text returns false so the EditText handles it
		// normally.
		nameInput.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					String keyword = nameInput.getText().toString().trim();
					if (!TextUtils.isEmpty(keyword)) {
						requestData(true, nameInput.getText().toString()
								.trim(),null);
						disableInputDialog();
						return true;
					}
				}
				return false;
			}
		});
		clearInput = (ImageButton) activity
				.findViewById(ResourceIds17.Id.user_search_clear_input);
		clearInput.setOnClickListener(this);

		ptrList = (TMPullToRefreshListView) activity
				.findViewById(ResourceIds17.Id.user_list);
		mTMFlexibleLoadingView = (TMFlexibleLoadingView) activity
				.findViewById(ResourceIds17.Id.common_mask_icon);
		// The loading view acts as the list's empty view, so it shows whenever the adapter has no
		// rows.
		ptrList.setEmptyView(mTMFlexibleLoadingView);
		ptrList.setOnItemClickListener(this);
		listAdapter = new TMFunUserListAdapter(activity);
		listAdapter.setEventListener(this);
		ptrList.setAdapter(listAdapter);
		// Auto load-more calls onLoadMore when the list is scrolled to its end.
		ptrList.getRefreshableView().enableAutoLoadMore(activity, this);

		// Each case checks the argument it needs and finishes the activity before any request if
		// it is missing; a type outside 0 to 4 matches no case and sends nothing.
		switch (type) {
		case 0:
		case 1:
            if (TextUtils.isEmpty(userNick)) {
                activity.finish();
                return;
            }
            // Cleared so that the follow lists send only the nick, with a null second argument.
            postId=null;
			searchView.setVisibility(View.GONE);
			requestData(true, userNick,postId);
			break;
		case 2:
			searchView.setVisibility(View.VISIBLE);
			// Search opens with the empty hint and a first request that has no keyword.
			mTMFlexibleLoadingView.showEmptyView(activity
					.getString(ResourceIds17.ResourceIds.tm_loading_view_empty));
			requestData(true, null,null);
			break;
        case 3:
            if (TextUtils.isEmpty(postId)) {
                activity.finish();
                return;
            }
            userNick=null;
            searchView.setVisibility(View.GONE);
            requestData(true, userNick,postId);
            break;
            
        case 4:
            if (labelId==null) {
                activity.finish();
                return;
            }
            userNick=null;
            searchView.setVisibility(View.GONE);
            // The label id goes in as the second argument, which fetchUsers stores as labelId
            // because type is 4.
            requestData(true, userNick,String.valueOf(labelId));
            break;
		}
	}

	@Override
	public void onClick(View v) {
		int vId = v.getId();
		// Clearing the box also empties the list, so old results do not stay under a blank query.
		if (vId == ResourceIds17.Id.user_search_clear_input) {
			nameInput.setText("");
            listAdapter.setUserList(null);
		}
	}

	/**
	 * Type 2 and any other unmatched value get the find-user title.
	 */
	private void updateActionbarTitle() {
		ActionBar actionBar = activity.getActionBar();
		if (type == 0) {
			actionBar
					.setTitle(ResourceIds17.ResourceIds.tm_str_profile_user_list_followings);
		} else if (type == 1) {
			actionBar.setTitle(ResourceIds17.ResourceIds.tm_str_profile_user_list_follower);
		} else if(type==3){
			actionBar.setTitle(ResourceIds17.ResourceIds.tm_str_profile_user_list_postlikes);
		} else if(type==4){
            actionBar.setTitle(ResourceIds17.ResourceIds.tm_str_profile_user_list_postfetch);
        }else {
			actionBar
					.setTitle(ResourceIds17.ResourceIds.tm_str_profile_user_list_find_user);
		}
	}



	/**
	 * Sets the pull and release labels separately for the start and end modes; the refreshing
	 * label is shared by both.
	 */
	private void setupPullToRefreshlistView() {
		ptrList.setPullLabel(activity.getResources().getString(ResourceIds17.ResourceIds.tm_str_personal_center_pulldown_refresh_hint),
				PullToRefreshBase.Mode.PULL_FROM_START);
		ptrList.setReleaseLabel(activity.getResources().getString(ResourceIds17.ResourceIds.tm_str_scan_barcode_result_pullup_refresh),
				PullToRefreshBase.Mode.PULL_FROM_START);
		ptrList.setRefreshingLabel(activity.getResources().getString(ResourceIds17.ResourceIds.tm_str_search_load_progress));
		ptrList.setPullLabel(activity.getResources().getString(ResourceIds17.ResourceIds.tm_str_scan_barcode_result_pullup_text),
				PullToRefreshBase.Mode.PULL_FROM_END);
		ptrList.setReleaseLabel(activity.getResources().getString(ResourceIds17.ResourceIds.tm_str_scan_barcode_result_pullup_refresh),
				PullToRefreshBase.Mode.PULL_FROM_END);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<TMListView> refreshView) {

	}

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<TMListView> refreshView) {

    }

    @Override
    public void onLoadMore() {
        // Rebuilds the keyword and argument from the current fields, so a search load-more uses
        // whatever text is in the box now.
        requestData(false, getRequestKeyword(),getRequestArgs());
    }

	/**
	 * With refresh the request asks for the first page; otherwise it continues from the saved
	 * cursor. For example, if the last page returned resultLastValue X, then value becomes X and
	 * next becomes true. The task runs asynchronously, so fetchUsers reads pageParams later on a
	 * background thread.
	 */
	public void requestData(boolean refresh, String userNick,String args) {
		if (pageParams == null) {
			pageParams = new PageInfo();
		}
		if (!refresh) {
			pageParams.value = pageParams.resultLastValue;
			pageParams.next = true;
		}
		pageParams.firstPage = refresh;
		new UserListTask(getRequestApi()).execute(new String[] { userNick,args });
	}

	private String getRequestApi() {
		// Types 0, 1, 3 and 4 each map to their own fetch API; 2 and any other value map to user
		// search.
		return type == 0 ? "mtop.tmall.sak.funer.SorUserServiceMtopApi.fetchFollowings"
				: type == 1 ? "mtop.tmall.sak.funer.SorUserServiceMtopApi.fetchFollowers":
				    type==3?"mtop.tmall.sak.funer.SorUserServiceMtopApi.fetchLikers":
				        type==4?"mtop.tmall.sak.funer.SorUserServiceMtopApi.fetchJoiners": "mtop.tmall.sak.funer.SorUserServiceMtopApi.searchUser";
	}

    /**
     * Only likers and joiners send a second argument; every other type returns null.
     */
    private String getRequestArgs() {
        String args=null;
        switch (type) {
        case 3:
            args=postId;
            break;

        case 4:
            args=String.valueOf(labelId);
            break;
        }
        return args;
    }

    /**
     * Search reads the live input, type 4 uses the label id as a string, and types 0, 1 and 3 use
     * userNick, which init set to null for type 3.
     */
    private String getRequestKeyword() {
        String keyword = null;
        switch (type) {
            case 2:
                keyword = nameInput.getText().toString().trim();
                break;

            case 4:
                keyword=String.valueOf(labelId);
                break;

            default:
                keyword = userNick;
                break;
        }
        return keyword;
    }

	@Override
	public Result2 onTrigger(int eventId, Object info) {
		if (eventId == EVENT_FOLLOW_ACTION) {
			User user = (User) info;
			// A null user is ignored; otherwise the follow request starts at once.
			if (user != null) {
				new FollowTask(user).execute();
				// Written right away, before the request result is known; the flag is based on the
				// state before the toggle, so a user who is currently followed is stored as
				// "notFollow".
				SharedPreferences sp = activity.getSharedPreferences(
						"followAuthor", 0);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("userNick", user.userNick);
				editor.putString("followFlag", user.followed ? "notFollow" : "follow");
				editor.commit();
			}
		}
		return null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		User user = (User) listAdapter.getItem(position);
		// Null items are skipped; for any other item the host receives the user's userId.
		if (user != null) {
			sendMessage(MESSAGE_ENTER_PROFILE, user.userId);
		}
	}

	public void showProgressDialog(int messageId) {
		String message = activity.getString(messageId);
		// The first call creates an indeterminate, cancelable dialog; later calls update its text
		// and show it again if it was dismissed.
		if (loadingDialog == null) {
			loadingDialog = ProgressDialog.show(activity, null, message, true,
					true);
			loadingDialog.setCanceledOnTouchOutside(false);
		} else {
			loadingDialog.setMessage(message);
			if (!loadingDialog.isShowing()) {
				loadingDialog.show();
			}
		}
	}
	public void hideProgressDialog() {

		// Does nothing if the dialog was never created or is already hidden.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	 public void disableInputDialog(){
	     if(nameInput!=null){
	         // Hides the soft keyboard after a search has been sent from the input.
	         InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
	         inputmanger.hideSoftInputFromWindow(nameInput.getWindowToken(), 0); 
	     }
	 }

	/**
	 * Fetches one page in the background and applies it on the main thread; requestApi is fixed at
	 * construction, so a result is handled for the API it came from.
	 */
	class UserListTask extends TMAsyncTask<String, String, FetchUsersResponse> {

		private String requestApi;

		public UserListTask(String requestApi) {
			super();
			this.requestApi = requestApi;
		}
		
		@Override
		protected FetchUsersResponse doInBackground(String... params) {
			return fetchUsers(params);
		}
		@Override
		protected void onPostExecute(FetchUsersResponse object) {
			handleUsersResult(object);
		}
		

		protected FetchUsersResponse fetchUsers(String... params) {
			FetchUsersResponse result = null;
			if (params != null && params.length > 0) {
			    boolean needEncode=false;
			    // Joiner and search requests are built with needEncode set to true, and all others
			    // with false.
			    if(requestApi.equals("mtop.tmall.sak.funer.SorUserServiceMtopApi.fetchJoiners")||requestApi.equals("mtop.tmall.sak.funer.SorUserServiceMtopApi.searchUser")){
			        needEncode=true;
                }
				FetchUsersRequest request = new FetchUsersRequest(
						requestApi,needEncode);
				request.userNick = params[0];
				if(params.length>1){
				    // The second parameter becomes labelId for type 4 and postId for every other
				    // type, with type read from the model at run time.
				    if(type==4){
				        request.labelId=params[1];
				    }else{
				        request.postId=params[1];   
				    }
				}
				request.pageParam = pageParams;
				// Returns the built response; empty params return null, which handleUsersResult
				// treats as a failure.
				result=request.buildRequest();
			}
			return result;
		}

		protected void handleUsersResult(FetchUsersResponse result) {
			super.onPostExecute(result);
			// Results that arrive after the activity is destroyed are dropped.
			if (activity != null && !activity.isDestroy()) {
				if (result != null && result.success) {
					// The first page replaces the list and later pages are appended.
					if (result.pageParam.firstPage) {
						listAdapter.setUserList(result.users);
						if (result.users == null || result.users.size() == 0) {
							mTMFlexibleLoadingView.showEmptyView(activity.getString(ResourceIds17.ResourceIds.tm_loading_view_empty));
							ptrList.getRefreshableView().loadMoreOnFinish();
						}
					} else {
						listAdapter.appendUserList(result.users);
					}

					// A page shorter than pageSize ends paging. With pageSize 20, a page of 12
					// users finishes load-more, while a page of exactly 20 allows another one.
					if (result.users==null||result.users.size() < pageParams.pageSize) {
						pageParams.resultLastValue = null;
						// firstPage is still true here because it is only reset further down.
						if (pageParams.firstPage&&(result.users==null||result.users.size()==0)) {
						    String emptyTip="";
						    // The followers API gets its own empty-list tip, and every other API
						    // gets a shared one.
						    if("mtop.tmall.sak.funer.SorUserServiceMtopApi.fetchFollowers".equals(requestApi)){
						        emptyTip="还没有粉丝哦";
						    }else{
                                emptyTip="暂时没有找到这个人哦";
						    }
							mTMFlexibleLoadingView.showEmptyView(emptyTip);
						}
						ptrList.getRefreshableView().loadMoreOnFinish();
					} else {
						ptrList.getRefreshableView().loadMoreOnSuccessWithMore();
					}

					// Advances the paging state; resultLastValue is then overwritten with the
					// server's value, so the clearing above only holds when the server returns
					// none.
					pageParams.next = true;
					pageParams.firstPage = false;
					pageParams.resultFirstValue=result.pageParam.resultFirstValue;
					pageParams.resultLastValue=result.pageParam.resultLastValue;
				} else {
					// On failure the toast shows the server's error message if there is one, or
					// else a default; the loading view shows network-failed and load-more stops.
					String message = activity
							.getString(ResourceIds17.ResourceIds.tm_commit_post_detail_request_failed);
					if (result != null
							&& !TextUtils.isEmpty(result.getErrorMsg())) {
						message = result.getErrorMsg();
					}
					TMToast.makeText(activity, 1,
							message, 1).show4();
					if(type==2){
						mTMFlexibleLoadingView.showEmptyView(activity.getString(ResourceIds17.ResourceIds.tm_loading_view_network_failed));
		            }else{
		            	mTMFlexibleLoadingView.showEmptyView(activity.getString(ResourceIds17.ResourceIds.tm_loading_view_network_failed));
		            }
                    ptrList.getRefreshableView().loadMoreOnFinish();
				}
			}
		}
	}

	/**
	 * Runs one follow or unfollow call for a single user and updates that user's followed flag in
	 * place.
	 */
	class FollowTask extends TMAsyncTask<String, String, FollowUserResponse> {

		private User info;

		public FollowTask(User info) {
			this.info=info;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The progress text follows the current state: a followed user gets the unfollow text.
			showProgressDialog(info.followed?ResourceIds17.ResourceIds.tm_str_feed_unfollow_progress:ResourceIds17.ResourceIds.tm_str_feed_add_follow_progress);
		}
		
		@Override
		protected FollowUserResponse doInBackground(String... params) {
			return sendFollowRequest(params);
		}

		@Override
		protected void onPostExecute(FollowUserResponse object) {
			handleFollowResult(object);
		}

		protected FollowUserResponse sendFollowRequest(String... params) {
			// Passes the negated flag, so it asks to follow when the user is not followed and to
			// unfollow when the user is followed.
			FollowUserRequest request = new FollowUserRequest(!info.followed);
			request.userNick = info.userNick;
			return request.sendRequest();
		}

		protected void handleFollowResult(FollowUserResponse result) {
			super.onPostExecute(result);
			if (activity != null && !activity.isDestroy()) {
				// The dialog is hidden after both success and failure, but only while the activity
				// is still alive.
				hideProgressDialog();
				if (result != null && result.success) {
					// The flag is flipped only on success, and the adapter is told to redraw with
					// the new state.
					info.followed = !info.followed;
					listAdapter.notifyDataSetChanged();
				} else {
					// the state was not toggled, so "followed" still tells which action failed
					String message = activity.getString(info.followed?ResourceIds17.ResourceIds.tm_str_feed_unfollow_failed:ResourceIds17.ResourceIds.tm_str_feed_add_follow_failed);
					if (result != null && !TextUtils.isEmpty(result.getErrorMsg())) {
						message = result.getErrorMsg();
					}
					TMToast.makeText(activity, 1, message,
							1).show4();
				}
			}
		}
	}
	
}
