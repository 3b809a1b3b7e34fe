/*
 * Lets the user choose an album for a post. In select-only mode the choice is returned as the
 * activity result; otherwise the post is added to that album on the server. init reads the caller
 * name, post id, image url and select-only flag, wires the views, then loads the first album page.
 * Reaching the bottom of the list loads further pages through AlbumListTask, using the cursor
 * saved in mAlbumPageParams by the previous successful load. Taps arrive either from the ListView
 * or as adapter events through onTrigger, and both end in handleClickEvent, where album entries
 * start at list position 1.
 */
package com.tmall.wireless.fun.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;

import unnamed.AccountManager;
import unnamed.AccountManager2;
import unnamed.CollectPostApi;
import unnamed.CollectPostResponse;
import unnamed.FetchAlbumsForCollectRequest;
import unnamed.FetchAlbumsForCollectResponse;
import unnamed.PageInfo;
import unnamed.Result2;
import unnamed.SelectListAdapter;
import unnamed.ToastMaker;
import unnamed.ResourceIds17;

public class TMPostSelectListModel extends TMModel implements View.OnClickListener,
        AdapterView.OnItemClickListener, ITMUIEventListener {
    private static final int BINDER_ID = TMPostSelectListModel.class.getSimpleName().hashCode();
    private static final String BINDER_NAME = TMPostSelectListModel.class.getSimpleName();
    /**
     * Result extra keys set in select-only mode.
     */
    public final static String KEY_INTENT_POST_ALBUM_ID = "intent_post_album_id";
    public final static String KEY_INTENT_POST_ALBUM_NAME = "intent_post_album_name";
    /**
     * Sent to the host when the new-album button is tapped, with no data.
     */
    public final static int EVENT_START_CREATE_SELECT_LIST = 0;
    private static final long serialVersionUID = 4808457489706880339L;
    private View newSelectList;
    private ImageView exitAddSelectList;
    private ListView listView;
    private SelectListAdapter selectListAdapter;
    /**
     * Page params from the last successful album load. Continuation requests read resultLastValue
     * from it, so it is null until a first page succeeds.
     */
    private PageInfo mAlbumPageParams;
    /**
     * Set when a page returns fewer albums than its page size; onGetMore then stops requesting,
     * and getAlbumListFirstPage clears it again.
     */
    private boolean albumListIsLastPage = false;
    /**
     * Set by onGetMore and cleared in onPostExecute, so scroll events do not start overlapping
     * continuation loads.
     */
    private boolean albumListLoading = false;
    private String mCallerName;
    
    public TMPostSelectListModel(TMActivity act) {
        super(act, new TMModel.BinderInfo[]{new TMModel.BinderInfo(BINDER_ID, BINDER_NAME, 1, 2)});
    }
    
   private String mImageUrl;
   /**
    * Post being added; it stays 0 when the extra is missing or is not a Long.
    */
   private long mPostId;
    
    public void init(Intent intent) {
    	mCallerName = intent.getStringExtra("callerName");
    	// A missing caller name becomes "other", so the statistics events carry a value.
    	if (TextUtils.isEmpty(mCallerName)) {
    		mCallerName = "other";
    	}
    	
        newSelectList = (View) activity.findViewById(ResourceIds17.Id.new_select_list);
        newSelectList.setOnClickListener(this);        
        exitAddSelectList = (ImageView) activity.findViewById(ResourceIds17.Id.exit_add_select_list);
        exitAddSelectList.setOnClickListener(this);
        selectListAdapter = new SelectListAdapter(activity, this);
        listView = (ListView) activity.findViewById(ResourceIds17.Id.select_list_listview);
        listView.setAdapter(selectListAdapter);
        listView.setOnScrollListener(mOnListScrollListener);
        Object id = get("key_intent_post_id");
        if (id != null && id instanceof Long) {
            mPostId = (Long) id;
        }
        Object imageUrl = get("url");
        if (imageUrl != null && imageUrl instanceof String) {
            mImageUrl = (String) imageUrl;
        }
		
		// The adapter receives the image url only when it is non-empty.
		if(mImageUrl != null && !mImageUrl.isEmpty()) {
			selectListAdapter.setImageUrl(mImageUrl);
		}
        // This flag switches handleClickEvent between returning a result and adding the post on
        // the server.
        Object select_only = get("key_intent_album_list_select_only");
        if (select_only != null && select_only instanceof Boolean) {
            selectListAdapter.selectOnly = (Boolean) select_only;
        }

		listView.setOnItemClickListener(this);
        getAlbumListFirstPage();
    }

    /**
     * Restarts paging: the last-page flag is cleared and argument 1 marks a first-page request,
     * whose result replaces the adapter's albums and scrolls to the top.
     */
    public void getAlbumListFirstPage() {
        albumListIsLastPage = false;
        AlbumListTask task = new AlbumListTask();
        task.execute(1);
    }

    private final AbsListView.OnScrollListener mOnListScrollListener = new AbsListView.OnScrollListener() {

        private int firstVisibleItem = 0;

        private int visibleItemCount = 0;

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            this.firstVisibleItem = firstVisibleItem;
            this.visibleItemCount = visibleItemCount;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case SCROLL_STATE_TOUCH_SCROLL:
                    break;
                case SCROLL_STATE_IDLE:
                    // Fires once the last row is visible: for example, 12 rows with one header
                    // give 11, so last visible position 10 triggers. The load is skipped while the
                    // adapter reports exactly two rows.
                    if (listView.getLastVisiblePosition() + 1 >= listView.getCount()
                            - listView.getHeaderViewsCount()) {
                        // 还有更多
                        if (selectListAdapter.getCount() != 2) {
                            onGetMore();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds17.Id.new_select_list) {
			TMStaUtil.c("Button_AddAlbum_Creat", null);
            sendMessage(EVENT_START_CREATE_SELECT_LIST, null);
        } else if (v.getId() == ResourceIds17.Id.exit_add_select_list) {
			HashMap<String, Object> args = new HashMap<String, Object>();
			args.put("callerName", mCallerName);
			TMStaUtil.c("Button_AddAlbum_Exit", args);
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only while the input method is active, then the activity
            // closes.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            activity.finish();
        }
    }

    @Override
    public Result2 onTrigger(int eventId, Object data) {
        if (eventId == SelectListAdapter.EVENT_ITEM_CLICK) {
            int position = ((Integer) data).intValue();
			handleClickEvent(position);
        } else if (eventId == SelectListAdapter.EVENT_HIDE_KEYBOARD) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
           imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                   InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return null;
    }

    /**
     * 拉取更多
     */
    private void onGetMore() {
        // Argument 2 only marks a continuation; the actual cursor comes from mAlbumPageParams in
        // loadAlbums.
        if (!albumListIsLastPage && !albumListLoading) {
            albumListLoading = true;
            AlbumListTask albumsTask = new AlbumListTask();
            albumsTask.execute(2);
        }
    }

   @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        handleClickEvent(position);
   }

	/**
	 * List positions are one ahead of album indexes; for example, position 3 reads albums.get(2).
	 */
	public void handleClickEvent(int position) {
        //当没有范儿兜，只点击新建范儿兜
        if ((selectListAdapter.albums == null || selectListAdapter.albums.size() == 0) && (position == 1)) {
            return ;
        }
		// Select-only mode sets the activity result and finishes without contacting the server.
		// The exception is an album that already holds the post, which shows a toast and keeps the
		// screen open.
		if (selectListAdapter.selectOnly) {
            if (position != 0) {
                if (selectListAdapter.getAlbum(position).exist) {
					ToastMaker.makeText(activity.getApplicationContext(), 0,
							"已加入此范儿兜，请选择其他范儿兜!", Toast.LENGTH_LONG).show();
                    return;
                } else {
					long albumId = selectListAdapter.albums.get(position - 1).albumId;
					String albumName = selectListAdapter.albums.get(position - 1).name;
					Intent data = new Intent();
					data.putExtra(KEY_INTENT_POST_ALBUM_ID, albumId);
					data.putExtra(KEY_INTENT_POST_ALBUM_NAME, albumName);
					activity.setResult(Activity.RESULT_OK, data);
					HashMap<String, Object> args = new HashMap<String, Object>();
					args.put("callerName", mCallerName);
					TMStaUtil.c("Button_AddAlbum_Add", args);
				}
            } else {
                //选择不需要加入范儿兜
                Intent data = new Intent();
                // Position 0 returns album id -1 with an empty name.
                data.putExtra(KEY_INTENT_POST_ALBUM_ID, -1);
                data.putExtra(KEY_INTENT_POST_ALBUM_NAME, "");
                activity.setResult(Activity.RESULT_OK, data);
            }
			activity.finish();
		} else {
			// Otherwise position 0 does nothing, and an album already holding the post only shows
			// a toast. Any other album goes to addPostToAlbum with its position shifted down by
			// one.
			if (position > 0 && selectListAdapter.getAlbum(position).exist) {
				ToastMaker.makeText(activity.getApplicationContext(), 0,
                       "已加入此范儿兜，请选择其他范儿兜!", Toast.LENGTH_LONG).show();
            } else if (position > 0) {
	            addPostToAlbum(position - 1);
            }
        }
    }

    /**
     * 加入范儿cell
     */
    private void addPostToAlbum(int position) {
		// position is already an album index here. The description comes trimmed from the
		// adapter's header, and a non-empty one logs an extra event.
		HashMap<String, Object> args = new HashMap<String, Object>();
		args.put("callerName", mCallerName);
		TMStaUtil.c("Button_AddAlbum_Add", args);
        String describ = selectListAdapter.header.txtvDescribe.getText().toString().trim();
		if(!describ.isEmpty()) {
			TMStaUtil.c("Button_AddAlbum_Description", null);
		}
		long albumId = selectListAdapter.albums.get(position).albumId;
		// The task carries the post id, album id, description and the adapter's share flag;
		// execute needs no arguments.
		AddToAlbumTask task = new AddToAlbumTask(mPostId, albumId, describ, selectListAdapter.shareToCommunity);
		task.execute();
    }

    final class AlbumListTask extends AsyncTask<Integer, Void, FetchAlbumsForCollectResponse> {
        @Override
        protected FetchAlbumsForCollectResponse doInBackground(Integer... params) {
            return loadAlbums(params);
        }

        @Override
        protected void onPostExecute(FetchAlbumsForCollectResponse result) {
            albumListLoading = false;
            showAlbums(result);
        }

        protected FetchAlbumsForCollectResponse loadAlbums(Integer... params) {
            // A user id that does not parse as a number leaves uID at 0, and the request is still
            // built with it.
            AccountManager mng = AccountManager2.getInstance();
            long uID = 0;
            try {
                uID = Long.parseLong(mng.getAccountInfo().getUserId());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            FetchAlbumsForCollectRequest request = new FetchAlbumsForCollectRequest(uID, mPostId);
            // Any page after the first reads mAlbumPageParams.resultLastValue, so it needs an earlier
            // successful load to have set mAlbumPageParams.
            if (params[0].intValue() == 1) {
                request.getPageParam().firstPage = true;
            } else {
                request.getPageParam().firstPage = false;
                request.pageParam.next = true;
                request.pageParam.value = mAlbumPageParams.resultLastValue;
            }
            return request.buildRequest();
        }

        protected void showAlbums(FetchAlbumsForCollectResponse result) {
            super.onPostExecute(result);
            if (activity == null || activity.isDestroy()) 
                return;

            if (result != null && result.isSuccess()) {
                // The saved page params supply the next cursor. The returned firstPage flag decides
                // between replacing and appending.
                mAlbumPageParams = result.getPageParam();
                if (mAlbumPageParams.firstPage) {
                    selectListAdapter.setAlbums(result.albums, true);
                    listView.setSelection(0);
                } else {
                    selectListAdapter.setAlbums(result.albums, false);
                }
                // Paging ends when fewer albums than the page size arrive, for example 7 with
                // pageSize 10; a null list ends it too.
                if (result.albums == null || result.albums.size() < result.pageParam.pageSize) {
                    albumListIsLastPage = true;
                }
            } else {
                // The failure toast falls back to the stored string unless the response has its
                // own error message.
                String msg = activity.getString(ResourceIds17.ResourceIds.tm_fun_get_albums_list_fail);
                if (result != null && !TextUtils.isEmpty(result.getErrorMsg())) {
                    msg = result.getErrorMsg();
                }
				ToastMaker.makeText(activity, 1, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    final class AddToAlbumTask extends AsyncTask<String, Void, CollectPostResponse> {
        /**
         * The inputs travel in these fields rather than in the execute arguments, which addPost
         * ignores.
         */
        public long postId;
        public long albumId;
        public String description;

		public boolean shareToCommunity;

		@Override
		protected CollectPostResponse doInBackground(String... params) {
			return addPost(params);
		}

		@Override
		protected void onPostExecute(CollectPostResponse result) {
			showAddResult(result);
		}

        public AddToAlbumTask(long postId, long albumId, String description, boolean shareToCommunity) {
            this.postId = postId;
            this.albumId = albumId;
            this.description = description;
			this.shareToCommunity = shareToCommunity;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected CollectPostResponse addPost(String... params) {
            CollectPostApi request = new CollectPostApi();
			request.setParams(postId, albumId, description, shareToCommunity);
            return request.buildResult();
        }

        protected void showAddResult(CollectPostResponse result) {
            super.onPostExecute(result);

            // Success shows a toast and closes the activity. Failure keeps the screen open and
            // shows the server message or the fallback string.
            if (result != null && result.isSuccess()) {
				ToastMaker.makeText(activity.getApplicationContext(), 2,
						"加入范儿兜成功!", Toast.LENGTH_SHORT).show();
				activity.finish();
			} else {
				String msg = activity.getString(ResourceIds17.ResourceIds.tm_fun_add_album_fail);
				if (result != null && !TextUtils.isEmpty(result.getErrorMsg())) {
					msg = result.getErrorMsg();
				}
				ToastMaker.makeText(activity, 1, msg, Toast.LENGTH_SHORT).show();
			}
        }
    }
}
