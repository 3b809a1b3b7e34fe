/*
 * Backs a screen that lists the user's albums so the current post can be added to one of them.
 * init wires up the views, reads the post id and image url from the model's stored values, and
 * starts loading the first page. AlbumListLoadTask fetches album pages in the background: a first
 * page replaces the adapter list, and later pages are appended. Later pages continue from the
 * cursor in mAlbumPageParams whenever the list is scrolled to its end. Picking an album, by list
 * tap or by the adapter's EVENT_ADD_TO_ALBUM, runs AddPostToAlbumTask unless the post is already
 * in it. A successful add closes the activity.
 */
package com.tmall.wireless.fun.model;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.content.TMFunSubmitResultAdapter;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.mui.component.loadingview.TMFlexibleLoadingView;
import com.tmall.wireless.ui.widget.TMToast;
import com.tmall.wireless.util.TMStaUtil;

import unnamed.AccountInfo2;
import unnamed.AccountManager;
import unnamed.AccountManager2;
import unnamed.AlbumItem;
import unnamed.CollectPostApi;
import unnamed.CollectPostResponse;
import unnamed.FetchAlbumsForCollectRequest;
import unnamed.FetchAlbumsForCollectResponse;
import unnamed.MtopResponse2;
import unnamed.PageInfo;
import unnamed.Result2;
import unnamed.ResourceIds17;

public class TMFunSubmitResultModel extends TMModel implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		ITMUIEventListener {
	/**
	 * Message id sent through sendMessage when the add-new-album button is tapped.
	 */
	public static final int EVENT_START_CREATE_SELECT_LIST = 0;
	/**
	 * Set once a page comes back shorter than the page size, and onGetMore then stops requesting.
	 * getAlbumListFirstPage clears it.
	 */
	public boolean albumListIsLastPage = false;
	/**
	 * True while a next-page load is in flight, so repeated idle scroll events do not start
	 * duplicate requests. It is cleared in handleResult whatever the result.
	 */
	private boolean mLoadingMore = false;
	/**
	 * Page info from the last successful response. Its resultLastValue is the cursor for the next
	 * page request.
	 */
	public PageInfo mAlbumPageParams;
	public TMFunSubmitResultAdapter mAlbumListAdapter;
	public View mEmptyContainer;
	public View mErrorContainer;
	public ListView mListView;
	public long mPostId;
	public TMFlexibleLoadingView mTMFlexibleLoadingView;
	private View mAddNewAlbum;
	private View mExit;
	private String mHintAction;
	private String mHintImage;
	private String mImageUrl;
	private View mContainer;
	private View mParentContainer;
	private final AbsListView.OnScrollListener mOnListScrollListener = new AbsListView.OnScrollListener() {
		private int mLastFirstItem = 0;

		private int mLastVisibleCount = 0;

		public void onScroll(AbsListView view,
				int firstItem, int visibleCount,
				int totalCount) {
			this.mLastFirstItem = firstItem;
			this.mLastVisibleCount = visibleCount;
		}

		public void onScrollStateChanged(
				AbsListView view, int scrollState) {
			switch (scrollState) {

			// Header rows are subtracted from the count. For example, with 21 rows of which 1 is a
			// header, a last visible position of 19 gives 20 >= 20, so the next page is requested.
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				// load the next page once the list has been scrolled to its end
				if (TMFunSubmitResultModel.this.mListView
						.getLastVisiblePosition() + 1 >= TMFunSubmitResultModel.this.mListView
						.getCount()
						- TMFunSubmitResultModel.this.mListView
								.getHeaderViewsCount())
					TMFunSubmitResultModel.this.onGetMore();
				break;

			}
		}
	};

	public TMFunSubmitResultModel(TMActivity act) {
		super(act);
	}

	/**
	 * The adapter is created before it is attached. The click, scroll and item listeners are
	 * attached before getAlbumListFirstPage starts the first request.
	 */
	public void init(Intent intent) {
		this.mHintAction = intent.getStringExtra("hintAction");
		this.mHintImage = intent.getStringExtra("hintImage");
		mAddNewAlbum = this.activity
				.findViewById(ResourceIds17.Id.add_new_album);
		this.mAddNewAlbum.setOnClickListener(this);
		mAlbumListAdapter = new TMFunSubmitResultAdapter(
				this.activity, this);
		mListView = ((ListView) this.activity
				.findViewById(ResourceIds17.Id.select_list_listview));
		mListView.setAdapter(this.mAlbumListAdapter);
		mListView.setOnScrollListener(this.mOnListScrollListener);
		mTMFlexibleLoadingView = ((TMFlexibleLoadingView) this.activity
				.findViewById(ResourceIds17.Id.empty_view));
		mListView.setEmptyView(this.mTMFlexibleLoadingView);
		this.mTMFlexibleLoadingView.showLoading();
		mExit = this.activity.findViewById(ResourceIds17.Id.exit);
		this.mExit.setOnClickListener(this);
		mErrorContainer = this.activity
				.findViewById(ResourceIds17.Id.error_container);
		this.mErrorContainer.setOnClickListener(this);
		mEmptyContainer = this.activity
				.findViewById(ResourceIds17.Id.empty_container);
		this.mEmptyContainer.setOnClickListener(this);
		mParentContainer = this.activity
				.findViewById(ResourceIds17.Id.parent_container);
		this.mParentContainer.setOnClickListener(this);
		mContainer = this.activity.findViewById(ResourceIds17.Id.container);
		this.mContainer.setOnClickListener(this);
		// mPostId stays 0 unless a Long was stored under this key. The url is forwarded to the
		// adapter only when it is non-empty.
		Object obj = get("key_intent_post_id");
		if ((obj != null) && ((obj instanceof Long)))
			this.mPostId = ((Long) obj).longValue();
		obj = get("url");
		if ((obj != null) && ((obj instanceof String)))
			this.mImageUrl = ((String) obj);
		if ((this.mImageUrl != null) && (!this.mImageUrl.isEmpty()))
			this.mAlbumListAdapter.setImageUrl(this.mImageUrl);
		this.mListView.setOnItemClickListener(this);
		getAlbumListFirstPage();
	}

	/**
	 * Clears the last-page flag so a reload can page through again, as happens on retry from the
	 * error container.
	 */
	public void getAlbumListFirstPage() {
		this.albumListIsLastPage = false;
		new AlbumListLoadTask()
				.execute(new Integer[] { Integer.valueOf(1) });
	}

	/**
	 * The exit button and the outer parent container both close the screen with the slide
	 * animation. Tapping the error view hides it and reloads from the first page.
	 */
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds17.Id.add_new_album) {
			TMStaUtil.sendControlEvent("Button_AddAlbum_Creat", null);
			this.sendMessage(0, null);
		} else if ((id == ResourceIds17.Id.exit)
				|| (id == ResourceIds17.Id.parent_container)) {
			this.activity.finish();
			this.activity.overridePendingTransition(
					ResourceIds17.Anim.slide_in_from_bottom,
					android.R.anim.fade_out);
		} else if (id == ResourceIds17.Id.error_container) {
			getAlbumListFirstPage();
			this.mErrorContainer.setVisibility(View.GONE);
			this.mTMFlexibleLoadingView.dismiss();
			this.mTMFlexibleLoadingView.showLoading();
		}
	}

	/**
	 * data must be an Integer list position for EVENT_ADD_TO_ALBUM. Other event ids are ignored,
	 * and null is always returned.
	 */
	@SuppressWarnings("rawtypes")
	public Result2 onTrigger(int eventId, Object data) {
		if (eventId == TMFunSubmitResultAdapter.EVENT_ADD_TO_ALBUM)
			handleClickEvent(((Integer) data).intValue());
		return null;
	}

	/**
	 * Uses 2 as the task argument, which makes loadAlbumList build a next-page request.
	 */
	public void onGetMore() {
		if (!this.albumListIsLastPage && !this.mLoadingMore) {
			this.mLoadingMore = true;
			new AlbumListLoadTask()
					.execute(new Integer[] { Integer.valueOf(2) });
		}
	}

	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		handleClickEvent(position);
	}

	/**
	 * An album whose exist flag is set already holds this post, so only a toast is shown and no
	 * request is sent.
	 */
	public void handleClickEvent(int position) {
		AlbumItem album = this.mAlbumListAdapter
				.getItem(position);
		if (album != null) {
			if (album.exist)
				TMToast.makeText(this.activity.getApplicationContext(), 0,
						"已加入此范儿兜，请选择其他范儿兜!", 1).show4();
			else
				addPostToAlbum(position);
		}
	}

	/**
	 * Reads albumId from the adapter's mAlbumInfos at the same position getItem used. The post is
	 * added with no description and with comments disallowed.
	 */
	private void addPostToAlbum(int position) {
		long albumId = this.mAlbumListAdapter.mAlbumInfos.get(
				position).albumId;
		new AddPostToAlbumTask(this.mPostId, albumId, null, false)
				.execute(new String[0]);
	}

	/**
	 * Sends one collect request built from the post id, album id, description and comment flag.
	 */
	final class AddPostToAlbumTask extends TMAsyncTask<String, String, CollectPostResponse> {
		public long albumId;
		public boolean allowComment;
		public String description;
		public long postId;

		public AddPostToAlbumTask(long postId, long albumId, String description, boolean allowComment) {
			this.postId = postId;
			this.albumId = albumId;
			this.description = description;
			this.allowComment = allowComment;
		}

		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected CollectPostResponse submitRequest(String [] params) {
			CollectPostApi request = new CollectPostApi();
			request.setParams(this.postId, this.albumId, this.description, this.allowComment);
			return request.buildResult();
		}

		/**
		 * Calls super.onPostExecute itself because onPostExecute is overridden to route here. On
		 * failure it shows the server's error message if there is one, and otherwise the string
		 * resource.
		 */
		protected void handleResult(CollectPostResponse result) {
			super.onPostExecute(result);
			if ((result != null) && (((MtopResponse2) result).success)) {
				TMToast.makeText(TMFunSubmitResultModel.this.activity.getApplicationContext(), 2, "加入范儿兜成功!", 0).show4();
				TMFunSubmitResultModel.this.activity.finish();
				TMFunSubmitResultModel.this.activity.overridePendingTransition(ResourceIds17.Anim.slide_in_from_bottom, android.R.anim.fade_out);
				return;
			}
			
			String msg = TMFunSubmitResultModel.this.activity.getString(ResourceIds17.ResourceIds.tm_fun_add_album_fail);
			if ((result != null) && (!TextUtils.isEmpty(result.getErrorMsg())))
				msg = result.getErrorMsg();
			TMToast.makeText(TMFunSubmitResultModel.this.activity, 1, msg, 0).show4();
		}

		protected void onPostExecute(CollectPostResponse result) {
			handleResult((CollectPostResponse) result);
		}

		protected CollectPostResponse doInBackground(String... params) {
			return submitRequest((String[]) params);
		}
	}

	/**
	 * Loads one album page per execution. The page kind depends on the Integer argument.
	 */
	final class AlbumListLoadTask extends TMAsyncTask<Integer, String, FetchAlbumsForCollectResponse> {
		private AlbumListLoadTask() {
		}

		// params[0] == 1 loads the first page, anything else loads the next page
		protected FetchAlbumsForCollectResponse loadAlbumList(Integer[] params) {
			// userId stays 0 when there is no account info or its userId does not parse as a long.
			AccountManager accountManager = AccountManager2.getInstance();
			long userId = 0L;
			AccountInfo2 accountInfo = accountManager.getUserInfo();
			if (accountInfo != null)
				try {
					userId = Long.parseLong(accountInfo.userId);
				} catch (NumberFormatException e) {
					userId = 0L;
				}
			FetchAlbumsForCollectRequest request = new FetchAlbumsForCollectRequest(userId, TMFunSubmitResultModel.this.mPostId);
			if (params[0].intValue() == 1) {
				request.getPageParam().firstPage = true;
			} else {
				request.getPageParam().firstPage = false;
				request.pageParam.next = true;
				// The next page starts from the cursor saved from the previous successful
				// response.
				request.pageParam.value = TMFunSubmitResultModel.this.mAlbumPageParams.resultLastValue;
			}
			return request.buildRequest();
		}

		/**
		 * mLoadingMore is cleared before the destroyed-activity check, so an abandoned or failed
		 * result never blocks later paging.
		 */
		protected void handleResult(FetchAlbumsForCollectResponse result) {
			super.onPostExecute(result);
			TMFunSubmitResultModel.this.mLoadingMore = false;
			if ((TMFunSubmitResultModel.this.activity == null) || (TMFunSubmitResultModel.this.activity.isDestroy()))
				return;
			if ((result != null) && (((MtopResponse2) result).success)) {
				TMFunSubmitResultModel.this.mAlbumPageParams = result.getPageParam();
				// The response's own firstPage flag decides between replacing and appending the
				// list. The empty container is shown only when a first page has no albums.
				if (TMFunSubmitResultModel.this.mAlbumPageParams.firstPage) {
					if (TMFunSubmitResultModel.this.mTMFlexibleLoadingView != null)
						TMFunSubmitResultModel.this.mTMFlexibleLoadingView.dismiss();
					if ((result.albums != null) && (result.albums.size() > 0)) {
						TMFunSubmitResultModel.this.mAlbumListAdapter.setSelectList(result.albums, true);
						TMFunSubmitResultModel.this.mListView.setSelection(0);
						TMFunSubmitResultModel.this.mEmptyContainer.setVisibility(View.GONE);
					} else {
						TMFunSubmitResultModel.this.mEmptyContainer.setVisibility(View.VISIBLE);
					}
				} else {
					TMFunSubmitResultModel.this.mAlbumListAdapter.setSelectList(result.albums, false);
				}
				// With a pageSize of 20, a page of 13 albums marks the end. A full page of 20
				// allows one more request, which may come back short or empty and then set the
				// flag.
				if ((result.albums == null) || (result.albums.size() < result.pageParam.pageSize))
					TMFunSubmitResultModel.this.albumListIsLastPage = true;
			} else {
				// On failure the error container is made visible. Tapping it calls
				// getAlbumListFirstPage.
				String msg = TMFunSubmitResultModel.this.activity.getString(ResourceIds17.ResourceIds.tm_fun_get_albums_list_fail);
				if ((result != null) && (!TextUtils.isEmpty(result.getErrorMsg())))
					msg = result.getErrorMsg();
				TMToast.makeText(TMFunSubmitResultModel.this.activity, 1, msg, 0).show4();
				if (TMFunSubmitResultModel.this.mTMFlexibleLoadingView != null)
					TMFunSubmitResultModel.this.mTMFlexibleLoadingView.dismiss();
				TMFunSubmitResultModel.this.mErrorContainer.setVisibility(View.VISIBLE);
			}
		}

		protected void onPostExecute(FetchAlbumsForCollectResponse result) {
			handleResult((FetchAlbumsForCollectResponse) result);
		}

		/**
		 * Runs off the UI thread. The result is delivered to onPostExecute and from there to
		 * handleResult.
		 */
		protected FetchAlbumsForCollectResponse doInBackground(Integer... params) {
			return loadAlbumList((Integer[]) params);
		}
	}
}
