/*
 * Drives the album detail screen: it resolves the album id from the launching intent or from the
 * model's stored value, then loads the album header and the album's posts into a two-column
 * staggered waterfall. Header data comes from AlbumInfoTask, whose result decides whether the
 * owner's controls (rename, edit, delete) or a visitor's controls (author link, follow button) are
 * shown. Posts arrive page by page through the registered AlbumPostsBusiness and its callback, and
 * albumListIsLastPage gates further loads. Follow, rename and album deletion go through
 * AlbumUpdateTask, and single posts are removed through DeletePostTask; these tasks share
 * albumBody, headerViewHolder and waterfallAdapter with the click handlers. init must run first,
 * since it creates those objects.
 */
package com.tmall.wireless.fun.model;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.TMPullToRefreshRecyclerView;
import com.tmall.uikit.feature.view.TRecyclerView;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.content.datatype.TMAlbumBody;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.ui.widget.TMRecyclerView;
import com.tmall.wireless.ui.widget.TMToast;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AccountInfo2;
import unnamed.AccountManager;
import unnamed.AccountManager2;
import unnamed.AlbumPostsBusiness;
import unnamed.BusinessCallback;
import unnamed.BusinessRegistry;
import unnamed.ScreenMetrics;
import unnamed.FetchAlbumResponse;
import unnamed.FetchPostsResponse;
import unnamed.LegacyPrePostCheckResponse;
import unnamed.ModelResponse;
import unnamed.NavigatorHelper;
import unnamed.PageInfo;
import unnamed.RemoveFromAlbumRequest;
import unnamed.RemoveFromAlbumResponse;
import unnamed.FetchAlbumRequest;
import unnamed.AlbumRequest;
import unnamed.ResourceIds17;
import unnamed.Result2;
import unnamed.WaterfallAdapter;
import unnamed.R;

/**
 * Listens for header clicks, waterfall item clicks and UI events; navigation and login are
 * requested through sendMessage with the MESSAGE_ codes rather than handled here.
 */
public final class TMPostAlbumDetailModel extends TMModel implements View.OnClickListener, TRecyclerView.OnItemClickListener, ITMUIEventListener {

    private static final long serialVersionUID = 3156908913083712588L;

    /**
     * Shared singleton registry; keeping it lets onDestroy remove the posts business under
     * mBusinessKey.
     */
    private BusinessRegistry mDetailDataManager;
    /**
     * Key returned when the posts business was added to the registry; it is also sent along when
     * opening a post detail.
     */
    protected int mBusinessKey;
    public AlbumPostsBusiness mTMFunAlbumPostsBusiness;
    /**
     * Page info from the latest successful posts response, replaced on every success.
     */
    public PageInfo mAlbumPageParams;
    public TMPullToRefreshRecyclerView mPullToRefreshContainer;
    private TMRecyclerView widgetWaterfall;
    private View mHeaderWaterfall;
    public HeaderViewHolder headerViewHolder;
    public WaterfallAdapter waterfallAdapter;
    /**
     * Album data from the latest successful AlbumInfoTask, null until then; its mFollowed flag is
     * flipped locally after a successful follow change.
     */
    public TMAlbumBody albumBody;
    /**
     * Stays 0 when no valid id is found, which makes init finish the activity.
     */
    public long albumId = 0;
    public int delPosition = 0;

    /**
     * Message codes passed to sendMessage; the receiving side decides what each one does.
     */
    public static int MESSAGE_LOGIN = 0;
    public static int MESSAGE_SHOW_PROFILE = 1;
    public static int MESSAGE_SHOW_POST_DETAIL = 2;
    public static int MESSAGE_SHOW_ADD_ALBUM_NAME = 3;

    /**
     * Task kinds for AlbumUpdateTask; the follow and delete values are also passed into
     * AlbumRequest as its type argument.
     */
    public static int TASK_TYPE_FOLLOW = 1;
    public static int TASK_TYPE_DELETE = 2;
    public static int TASK_TYPE_EDIT_NAME = 3;
    /**
     * Set once a page comes back shorter than the page size; nothing in this class sets it back to
     * false, so later load-more attempts only finish the footer.
     */
    public boolean albumListIsLastPage = false;

    private SparseArray mSparseShownTimeArray = new SparseArray<Long>();

    /**
     * Two vertical spans; kept as a field so the scroll listener can query span positions.
     */
    public StaggeredGridLayoutManager mLayoutManager;

    public TMPostAlbumDetailModel(TMActivity activity) {
        super(activity);
    }

    @SuppressLint("NewApi")
    @Override
    public void init() {

        // The id comes from one of two sources: a navigator link to either album page carries it
        // as the albumId query parameter; otherwise the model's stored intent_post_album_id value
        // is used, and only if it is a Long.
        Intent intent = activity.getIntent();
        if (intent != null) {
            if (NavigatorHelper.matchesPage(intent, "funAlbumDetail")
                    || NavigatorHelper.matchesPage(intent, "brandShowAlbumDetail")) {
                try {
                    // A missing or non-numeric parameter throws NumberFormatException, which is
                    // swallowed, so albumId stays 0 and the check below closes the screen.
                    albumId = Long.parseLong(NavigatorHelper.getRawQueryParam(intent, "albumId"));
                } catch (NumberFormatException e) {
                }

                if (albumId <= 0) {
                    activity.finish();
                    return;
                }
            } else {
                Object objectAlbumID = get("intent_post_album_id");
                if (objectAlbumID != null) {
                    if (objectAlbumID instanceof Long) {
                        albumId = (Long) objectAlbumID;
                    }
                }
                if (albumId <= 0) {
                    activity.finish();
                    return;
                }
            }
        }

        // The business is registered before the first page request, so its key is already valid
        // for the post detail message and for removal in onDestroy.
        mDetailDataManager = BusinessRegistry.getInstance();
        mTMFunAlbumPostsBusiness = new AlbumPostsBusiness(activity, mAlbumPostsMtopListener);
        mTMFunAlbumPostsBusiness.albumId = albumId;
        mBusinessKey = mDetailDataManager.add(mTMFunAlbumPostsBusiness);

        //首次加载album信息
        new AlbumInfoTask().execute(albumId);

        mPullToRefreshContainer = (TMPullToRefreshRecyclerView) activity.findViewById(ResourceIds17.Id.waterfall_staggered_gridview);
        widgetWaterfall = (TMRecyclerView) mPullToRefreshContainer.getRefreshableView();
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        widgetWaterfall.setLayoutManager(mLayoutManager);
        widgetWaterfall.addItemDecoration(new ItemSpacingDecoration(ScreenMetrics.dpToPx(null, 6.0F)));
        widgetWaterfall.setItemAnimator(null);
        widgetWaterfall.setOnItemClickListener(this);
        ((TMRecyclerView) mPullToRefreshContainer.getRefreshableView()).enableAutoLoadMore(activity, new TMRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once the last page is known, no request is sent and the footer is only told that
                // loading has finished; loadMore repeats this rule.
                if (!albumListIsLastPage) {
                    mTMFunAlbumPostsBusiness.runNextPending();
                } else {
                    ((TMRecyclerView) mPullToRefreshContainer.getRefreshableView()).loadMoreOnFinish();
                }
            }
        });
        widgetWaterfall.setOnScrollListener(new AlbumScrollListener());

        // The header is inflated without a parent and added as the list's header view before the
        // adapter is set.
        mHeaderWaterfall = LayoutInflater.from(activity).inflate(ResourceIds17.Layout2.tm_fun_select_list_waterfall_header, null);
        widgetWaterfall.addHeaderView(mHeaderWaterfall);

        headerViewHolder = new HeaderViewHolder();
        headerViewHolder.image = (TMImageView) mHeaderWaterfall.findViewById(ResourceIds17.Id.waterfall_list_header_image);
        headerViewHolder.myTitle = (TextView) mHeaderWaterfall.findViewById(ResourceIds17.Id.waterfall_list_header_my_title);
        headerViewHolder.myTitleEditIcon = (ImageView) mHeaderWaterfall.findViewById(ResourceIds17.Id.waterfall_list_header_my_title_edit_icon);
        headerViewHolder.itemCount = (TextView) mHeaderWaterfall.findViewById(ResourceIds17.Id.waterfall_list_header_item_cnt);
        headerViewHolder.followerCount = (TextView) mHeaderWaterfall.findViewById(ResourceIds17.Id.waterfall_list_header_follower_cnt);
        headerViewHolder.deleteAlbumButton = (TextView) mHeaderWaterfall.findViewById(ResourceIds17.Id.waterfall_list_header_del_album);
        headerViewHolder.editFeedButton = (TextView) mHeaderWaterfall.findViewById(ResourceIds17.Id.waterfall_list_header_edit_feed);
        headerViewHolder.otherTitle = (TextView) mHeaderWaterfall.findViewById(ResourceIds17.Id.waterfall_list_header_other_title);
        headerViewHolder.otherAlbumFrom = (TextView) mHeaderWaterfall.findViewById(ResourceIds17.Id.waterfall_list_header_other_album_from);
        headerViewHolder.otherFollowButton = (TextView) mHeaderWaterfall.findViewById(ResourceIds17.Id.waterfall_list_header_other_follow);
        // Listeners are wired, and both header variants are hidden until album info decides which
        // one to show.
        initHeaderViewHolder();

        waterfallAdapter = new WaterfallAdapter(activity, this);
        waterfallAdapter.setBuriedPointFlag(1);
        widgetWaterfall.setAdapter(waterfallAdapter);
        // Starts the first page; results arrive in mAlbumPostsMtopListener.
        mTMFunAlbumPostsBusiness.requestFirstPage();
    }

    /**
     * Every header control routes to onClick. The title, edit icon, edit button and the visitor's
     * title, source and follow button start INVISIBLE, keeping their space, so no variant shows
     * before ownership is known.
     */
    private void initHeaderViewHolder() {
        headerViewHolder.myTitle.setOnClickListener(this);
        headerViewHolder.myTitleEditIcon.setOnClickListener(this);
        headerViewHolder.deleteAlbumButton.setOnClickListener(this);
        headerViewHolder.editFeedButton.setOnClickListener(this);
        headerViewHolder.otherAlbumFrom.setOnClickListener(this);
        headerViewHolder.otherFollowButton.setOnClickListener(this);

        headerViewHolder.myTitle.setVisibility(View.INVISIBLE);
        headerViewHolder.myTitleEditIcon.setVisibility(View.INVISIBLE);
        headerViewHolder.editFeedButton.setVisibility(View.INVISIBLE);
        headerViewHolder.otherAlbumFrom.setVisibility(View.INVISIBLE);
        headerViewHolder.otherTitle.setVisibility(View.INVISIBLE);
        headerViewHolder.otherFollowButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Owner variant: the title, rename icon and edit button are visible and the visitor controls
     * are hidden. bindHeader calls it when the signed-in user owns the album.
     */
    public void showMyHeaderView() {
        headerViewHolder.myTitle.setVisibility(View.VISIBLE);
        headerViewHolder.myTitleEditIcon.setVisibility(View.VISIBLE);
        headerViewHolder.editFeedButton.setVisibility(View.VISIBLE);
        headerViewHolder.otherAlbumFrom.setVisibility(View.INVISIBLE);
        headerViewHolder.otherTitle.setVisibility(View.INVISIBLE);
        headerViewHolder.otherFollowButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Visitor variant, the mirror of showMyHeaderView: the owner controls are hidden and the
     * visitor's title, source link and follow button are shown.
     */
    public void showOtherHeaderView() {
        headerViewHolder.myTitle.setVisibility(View.INVISIBLE);
        headerViewHolder.myTitleEditIcon.setVisibility(View.INVISIBLE);
        headerViewHolder.editFeedButton.setVisibility(View.INVISIBLE);
        headerViewHolder.otherAlbumFrom.setVisibility(View.VISIBLE);
        headerViewHolder.otherTitle.setVisibility(View.VISIBLE);
        headerViewHolder.otherFollowButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The edit button toggles the adapter's showDeleteIcon flag, which is the delete mode that
        // onItemClick checks; it requires login, otherwise MESSAGE_LOGIN is sent.
        if (v.getId() == ResourceIds17.Id.waterfall_list_header_edit_feed) {
            AccountManager mng = AccountManager2.getInstance();
            if (mng.isLoggedIn()) {
                // Entering delete mode hides both counts, reveals the delete-album button and
                // relabels the button as cancel (取消).
                if (!waterfallAdapter.showDeleteIcon) {
                    headerViewHolder.followerCount.setVisibility(View.GONE);
                    headerViewHolder.itemCount.setVisibility(View.GONE);
                    headerViewHolder.deleteAlbumButton.setVisibility(View.VISIBLE);
                    headerViewHolder.editFeedButton.setText("取消");
                } else {
                    // Leaving delete mode restores the counts, relabels the button as edit (编辑)
                    // and reloads album info so the counts reflect any posts removed meanwhile.
                    headerViewHolder.followerCount.setVisibility(View.VISIBLE);
                    headerViewHolder.itemCount.setVisibility(View.VISIBLE);
                    headerViewHolder.deleteAlbumButton.setVisibility(View.GONE);
                    headerViewHolder.editFeedButton.setText("编辑");
                    new AlbumInfoTask().execute(albumId);
                }
                waterfallAdapter.showDeleteIcon = !waterfallAdapter.showDeleteIcon;
                // Full rebind so every card shows or hides its delete icon for the new mode.
                waterfallAdapter.notifyDataSetChanged();
            } else {
                sendMessage(MESSAGE_LOGIN, null);
            }
        } else if (v.getId() == ResourceIds17.Id.waterfall_list_header_del_album) {
            // Album deletion runs only after the dialog's confirm button; the cancel button does
            // nothing beyond closing the dialog.
            new AlertDialog.Builder(activity)
                    .setMessage("您确定要删除此范儿兜吗？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            TMStaUtil.sendControlEvent("Button_Album_DeleteAlbum", null);
                            // The true flag is passed through to AlbumRequest together with the
                            // delete type.
                            new AlbumUpdateTask(TASK_TYPE_DELETE, true).execute(albumId);
                        }
                    })
                    .show();
        } else if (v.getId() == ResourceIds17.Id.waterfall_list_header_my_title || v.getId() == ResourceIds17.Id.waterfall_list_header_my_title_edit_icon) {
            AccountManager mng = AccountManager2.getInstance();
            if (mng.isLoggedIn()) {
                // The current title is sent as the dialog's starting text; the new name comes back
                // through changeName.
                String titleString = headerViewHolder.myTitle.getText().toString();
                sendMessage(MESSAGE_SHOW_ADD_ALBUM_NAME, titleString);
            } else {
                sendMessage(MESSAGE_LOGIN, null);
            }
        } else if (v.getId() == ResourceIds17.Id.waterfall_list_header_other_album_from) {
            TMStaUtil.sendControlEvent("Button_Album_JumpToAuthor", null);
            // Opens the owner's profile using the owner id from the loaded album.
            sendMessage(MESSAGE_SHOW_PROFILE, albumBody.mOwnerId);
        } else if (v.getId() == ResourceIds17.Id.waterfall_list_header_other_follow) {
            if (null != albumBody) {
                AccountManager mng = AccountManager2.getInstance();
                if (mng.isLoggedIn()) {
                    // Sends the opposite of the current state: a followed album gets an unfollow
                    // request (false) and any other gets a follow request (true). The button and
                    // the flag change only when the request succeeds.
                    if (albumBody.mFollowed) {
                        TMStaUtil.sendControlEvent("Button_Album_UnFollow", null);
                        new AlbumUpdateTask(TASK_TYPE_FOLLOW, false).execute(albumId);
                    } else {
                        TMStaUtil.sendControlEvent("Button_Album_Follow", null);
                        new AlbumUpdateTask(TASK_TYPE_FOLLOW, true).execute(albumId);
                    }
                } else {
                    sendMessage(MESSAGE_LOGIN, null);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when init finished the activity before registering the business.
        if (mDetailDataManager != null) {
            mDetailDataManager.remove(mBusinessKey);
        }
    }

    private BusinessCallback mAlbumPostsMtopListener = new BusinessCallback() {

        @Override
        public void onSuccess(ModelResponse data) {
            // Results are ignored once the activity is gone, so no views of a closed screen are
            // touched.
            if (activity == null || activity.isDestroy()) {
                return;
            }

            FetchPostsResponse result = (FetchPostsResponse) data;
            mAlbumPageParams = result.getPageParam();
            // The first page goes through addItems; later pages go through addBoundItems, and only
            // while the last page has not yet been reached.
            if (mAlbumPageParams.firstPage) {
                waterfallAdapter.addItems(result.posts);
            } else if(!albumListIsLastPage){
                waterfallAdapter.addBoundItems(result.posts);
            }

            // A full page means more may follow. Example: with pageSize 20, 20 posts keep auto
            // loading on, while 7 posts or a null list mark the last page and finish the footer.
            if (result.posts != null && result.posts.size() >= result.pageParam.pageSize) {
                ((TMRecyclerView) mPullToRefreshContainer.getRefreshableView()).loadMoreOnSuccessWithMore();
            } else {
                albumListIsLastPage = true;
                ((TMRecyclerView) mPullToRefreshContainer.getRefreshableView()).loadMoreOnFinish();
            }
        }

        @Override
        public void onFailure(ModelResponse data) {
            if (activity == null || activity.isDestroy()) {
                return;
            }
        }

        @Override
        public void onFinish(ModelResponse data) {
            if (activity == null || activity.isDestroy()) {
                return;
            }

            // The message falls back to the generic fetch-posts failure string when the response
            // is null or has no error text; the footer is put into its failed state before the
            // toast.
            FetchPostsResponse result = (FetchPostsResponse) data;
            String msg = activity.getString(ResourceIds17.ResourceIds.tm_fun_get_posts_list_fail);
            if (result != null && !TextUtils.isEmpty(result.getErrorMsg())) {
                msg = result.getErrorMsg();
            }
            ((TMRecyclerView) mPullToRefreshContainer.getRefreshableView()).loadMoreOnFail();
            TMToast.makeText(activity, 1, msg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public Result2 onTrigger(int eventId, Object data) {
        return null;
    }

    /**
     * Reports how long a feed item was shown, keyed by post id, as a block event.
     */
    private void commitShownTimeEvent(WaterfallAdapter.WaterfallItem post, long shownTime) {
        HashMap<String, Object> args = new HashMap<String, Object>();
        args.put("key_feed_id", post.id);
        args.put("key_Album_shown_time", shownTime);
        TMStaUtil.sendBlockEvent("fun_feed_list-itemShow", args);
    }

    /**
     * On every scroll, onScrolled reads the first visible position of each span into a fresh
     * array.
     */
    class AlbumScrollListener extends RecyclerView.OnScrollListener {
        private AlbumScrollListener() {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int[] firstVisibleItemPosition = new int[mLayoutManager.getSpanCount()];
            mLayoutManager.findFirstVisibleItemPositions(firstVisibleItemPosition);
            int spanCount = mLayoutManager.getSpanCount();
        }
    }

    /**
     * Adds the gaps between waterfall cards; init builds it with 6dp converted to pixels.
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public ItemSpacingDecoration(int space) {
            spacing = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The child at list position 0 keeps zero offsets.
            if (parent.getChildPosition(view) == 0) {
                return;
            }
            // Every other child gets a full gap on top and half a gap on each side, so
            // neighbouring columns end up one gap apart. Example: 17px gives top 17 and left/right
            // 8 each, because integer division drops the remainder.
            outRect.top = spacing;
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        // Stored before the bounds check and overwritten by every click. DeletePostTask keeps its
        // own copy of the position, taken when the delete is confirmed.
        delPosition = position;
        // Negative or out-of-range positions are ignored.
        if (position < 0 || delPosition < 0 || delPosition >= waterfallAdapter.getItemCount()) {
            return;
        }
        // In delete mode a click asks for confirmation instead of opening the post.
        if (waterfallAdapter.showDeleteIcon) {

            new AlertDialog.Builder(activity)
                    .setMessage("您确定从范儿兜中删除此帖子吗？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            TMStaUtil.sendControlEvent("Button_Album_DeletePost", null);
                            WaterfallAdapter.WaterfallItem waterfallDataObject = waterfallAdapter.getItem(position);
                            if (waterfallDataObject != null) {
                                // The task gets its own copy of position, so later clicks cannot
                                // change which row it removes; the post id and the album id are
                                // passed in that order.
                                DeletePostTask deletePostTask = new DeletePostTask();
                                deletePostTask.removePosition = position;
                                deletePostTask.execute(waterfallDataObject.id, albumId);
                            }
                        }
                    })
                    .show();
        } else {
            WaterfallAdapter.WaterfallItem waterfallDataObject = (WaterfallAdapter.WaterfallItem) waterfallAdapter.getItem(position);
            if (waterfallDataObject != null) {
                // Posts flagged invalid show a toast saying the original post was deleted
                // (原帖已经被删除) and do not navigate.
                if (waterfallDataObject.invalid) {
                    TMToast.makeText(activity, 0, "原帖已经被删除！", Toast.LENGTH_SHORT).show();
                    return;
                }
                TMStaUtil.sendControlEvent("Button_Album_JumpToFeedDetail", null);
                // Both values are sent as strings: the post id and the registry key of this
                // screen's posts business.
                HashMap<String, String> detailMap = new HashMap<String, String>();
                detailMap.put("postId", String.valueOf(waterfallDataObject.id));
                detailMap.put("businessKey", String.valueOf(mBusinessKey));
                sendMessage(MESSAGE_SHOW_POST_DETAIL, detailMap);
            }
        }
    }

    /**
     * Sends a rename request only when the new name differs from the shown title; only the shown
     * title is trimmed, and the request keeps the current cover. Example: a shown title "Shoes"
     * with newName "Shoes" sends nothing, while "Shoes 2" starts an edit task.
     */
    public void changeName(String newName) {
        if (!newName.equals(headerViewHolder.myTitle.getText().toString().trim())) {
            new AlbumUpdateTask(newName, albumBody.mCover).execute(albumId);
        }
    }

    /**
     * Linear scan of the adapter's items for a post id; it skips null entries and returns the
     * index, or -1 when the id is absent.
     */
    private int getPostPosition(long postID) {
        int size = waterfallAdapter.items.size();
        WaterfallAdapter.WaterfallItem body;
        for (int i = 0; i < size; i++) {
            body = waterfallAdapter.items.get(i);
            if (body != null && body.id == postID) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Fetches album info for the id given to execute; doInBackground and onPostExecute forward to
     * doRequest and handleResult.
     */
    final class AlbumInfoTask extends TMAsyncTask<Long, String, FetchAlbumResponse> {
        private AlbumInfoTask() {
        }

        @Override
        protected FetchAlbumResponse doInBackground(Long... params) {
            return doRequest((Long[]) params);
        }

        @Override
        protected void onPostExecute(FetchAlbumResponse result) {
            handleResult((FetchAlbumResponse) result);
        }

        protected FetchAlbumResponse doRequest(Long... params) {
            // Only the first parameter is used, as the album id.
            FetchAlbumRequest request = new FetchAlbumRequest(params[0]);
            return request.buildRequest();
        }

        protected void handleResult(FetchAlbumResponse result) {
            super.onPostExecute(result);
            if (activity != null && !activity.isDestroy()) {
                // Success stores the album, rebinds the header and ends any pull-to-refresh
                // spinner; failure shows the server's error text or the generic album-info failure
                // string.
                if (null != result && result.success) {
                    albumBody = result.album;
                    bindHeader(albumBody);
                    mPullToRefreshContainer.onRefreshComplete();
                } else {
                    String msg = activity.getString(ResourceIds17.ResourceIds.tm_fun_get_album_info_fail);
                    if (result != null && !TextUtils.isEmpty(result.getErrorMsg())) {
                        msg = result.getErrorMsg();
                    }
                    TMToast.makeText(activity, 1, msg, Toast.LENGTH_SHORT).show();
                }
            }
        }

        /**
         * Fills in the cover and counts, then picks the owner or visitor header by comparing the
         * album's owner id with the signed-in user's id.
         */
        private void bindHeader(TMAlbumBody albumBody) {
            headerViewHolder.image.setImageUrl(albumBody.mCover);
            headerViewHolder.itemCount.setText(albumBody.mPostCount + "个帖子");
            headerViewHolder.followerCount.setText(albumBody.mFollowerCount + "个喜欢");

            AccountManager mng = AccountManager2.getInstance();
            AccountInfo2 accountInfo = mng.getUserInfo();

            String userId = null;
            if (null != accountInfo) {
                userId = accountInfo.userId;
            }
            // A missing, empty or non-numeric user id leaves uID at 0, and 0 never counts as
            // owner, so signed-out users always get the visitor header.
            long uID = 0;
            if (!TextUtils.isEmpty(userId)) {
                try {
                    uID = Long.parseLong(userId);
                } catch (NumberFormatException e) {
                    uID = 0;
                }
            }
            //如果属于本人所有
            if (uID != 0 && albumBody.mOwnerId == uID) {
                showMyHeaderView();
                headerViewHolder.myTitle.setText(albumBody.mName);
            } else {
                showOtherHeaderView();
                headerViewHolder.otherTitle.setText(albumBody.mName);
                // The prefix 来自 plus a space is three characters, so the span from 3 to len + 3
                // colors exactly the owner's name. Example: a 4-character name yields 7 characters
                // of text with the span covering positions 3 to 7.
                SpannableString ss = new SpannableString("来自 " + albumBody.mOwnerDisplayName);
                int len = albumBody.mOwnerDisplayName.length();
                ss.setSpan(new ForegroundColorSpan(0xff4a90e2), 3, len + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                headerViewHolder.otherAlbumFrom.setText(ss);
                //是否已经喜欢
                if (albumBody.mFollowed) {
                    headerViewHolder.otherFollowButton.setBackgroundResource(R.Drawable2.tm_fun_waterfall_unfollow_round_corner);
                    headerViewHolder.otherFollowButton.setTextColor(0xff979797);
                    headerViewHolder.otherFollowButton.setText("已喜欢");
                } else {
                    headerViewHolder.otherFollowButton.setBackgroundResource(R.Drawable2.tm_fun_waterfall_follow_round_corner);
                    headerViewHolder.otherFollowButton.setTextColor(Color.WHITE);
                    headerViewHolder.otherFollowButton.setText("喜欢");
                }
            }
        }
    }

    /**
     * Runs one album change (follow or unfollow, album deletion, or rename), as fixed by the
     * constructor that built it.
     */
    final class AlbumUpdateTask extends TMAsyncTask<Long, String, LegacyPrePostCheckResponse> {

        private int taskType;
        private boolean follow;
        private String newName;
        private String cover;

        @Override
        protected LegacyPrePostCheckResponse doInBackground(Long... params) {
            return doRequest((Long[]) params);
        }

        @Override
        protected void onPostExecute(LegacyPrePostCheckResponse result) {
            handleResult((LegacyPrePostCheckResponse) result);
        }

        /**
         * Used for follow and delete; newName and cover stay null.
         */
        public AlbumUpdateTask(int t, boolean follow) {
            this.follow = follow;
            this.taskType = t;
        }

        /**
         * Rename form; follow stays false.
         */
        public AlbumUpdateTask(String newName, String cover) {
            this.taskType = TASK_TYPE_EDIT_NAME;
            this.newName = newName;
            this.cover = cover;
        }

        protected LegacyPrePostCheckResponse doRequest(Long... params) {
            AlbumRequest request = null;
            // Each type builds its AlbumRequest from the album id passed to execute; any other
            // type yields null, which handleResult treats as a failure.
            if (taskType == TASK_TYPE_FOLLOW) {//follow or unfollow
                request = new AlbumRequest(params[0].longValue(), TASK_TYPE_FOLLOW, follow);
            } else if (taskType == TASK_TYPE_DELETE) {//delete album
                request = new AlbumRequest(params[0].longValue(), TASK_TYPE_DELETE, follow);
            } else if (taskType == TASK_TYPE_EDIT_NAME) {
                request = new AlbumRequest(params[0].longValue(), newName, cover);
            }

            return request == null ? null : request.sendRequest();
        }

        protected void handleResult(LegacyPrePostCheckResponse result) {
            super.onPostExecute(result);
            if (activity != null && !activity.isDestroy()) {
                if (result != null && result.success) {
                    // On follow success the button style is chosen from the old mFollowed value
                    // and then the flag is flipped, so the two stay in step.
                    if (taskType == TASK_TYPE_FOLLOW) {
                        //成功了后，将本地的albumBody反着来操作一下！
                        if (albumBody.mFollowed) {
                            headerViewHolder.otherFollowButton.setBackgroundResource(R.Drawable2.tm_fun_waterfall_follow_round_corner);
                            headerViewHolder.otherFollowButton.setTextColor(Color.WHITE);
                            headerViewHolder.otherFollowButton.setText("喜欢");
                        } else {
                            headerViewHolder.otherFollowButton.setBackgroundResource(R.Drawable2.tm_fun_waterfall_unfollow_round_corner);
                            headerViewHolder.otherFollowButton.setTextColor(0xff979797);
                            headerViewHolder.otherFollowButton.setText("已喜欢");
                        }
                        albumBody.mFollowed = !albumBody.mFollowed;
                    } else if (taskType == TASK_TYPE_DELETE) {
                        TMToast.makeText(activity.getApplicationContext(), 2, "成功删除范儿兜", Toast.LENGTH_SHORT).show();
                        // Result code 2 is handed back to the caller before the screen closes; the
                        // toast uses the application context because the activity is finishing.
                        activity.setResult(2);
                        activity.finish();
                    } else if (taskType == TASK_TYPE_EDIT_NAME) {
                        // Only the title view is updated; album info is not fetched again.
                        headerViewHolder.myTitle.setText(newName);
                        TMStaUtil.sendControlEvent("Button_Album_EditTitle", null);
                        TMToast.makeText(activity.getApplicationContext(), 2, "成功修改范儿兜名", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    String msg;
                    // Failure text is the server's error message when present, otherwise a
                    // resource string chosen by task type.
                    if (taskType == TASK_TYPE_FOLLOW) {
                        msg = activity.getString(ResourceIds17.ResourceIds.tm_fun_follow_album_fail);
                    } else {
                        msg = activity.getString(ResourceIds17.ResourceIds.tm_fun_delete_album_fail);
                    }
                    if (result != null && !TextUtils.isEmpty(result.getErrorMsg())) {
                        msg = result.getErrorMsg();
                    }
                    TMToast.makeText(activity, 1, msg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Removes one post from the album on the server and, on success, from the adapter.
     */
    final class DeletePostTask extends TMAsyncTask<Long, String, RemoveFromAlbumResponse> {
        /**
         * Adapter row to drop on success; the default -1 skips local removal.
         */
        private int removePosition = -1;

        private DeletePostTask() {
        }

        @Override
        protected RemoveFromAlbumResponse doInBackground(Long... params) {
            return doRequest((Long[]) params);
        }

        @Override
        protected void onPostExecute(RemoveFromAlbumResponse result) {
            handleResult((RemoveFromAlbumResponse) result);
        }

        protected RemoveFromAlbumResponse doRequest(Long... params) {
            // Parameters are the post id first and the album id second, matching the execute call
            // in onItemClick.
            RemoveFromAlbumRequest request = new RemoveFromAlbumRequest(params[0], params[1]);
            return request.buildRequest();
        }

        protected void handleResult(RemoveFromAlbumResponse result) {
            super.onPostExecute(result);
            if (activity != null && !activity.isDestroy()) {
                if (result != null && result.success) {
                    if (removePosition >= 0) {
                        waterfallAdapter.removeItem(removePosition);
                        // If the removal empties the list, the next page is requested so the
                        // screen is not left blank, unless the last page is already known.
                        if(waterfallAdapter.getItemCount() <= 0) {
                            loadMore();
                        }
                    }
                } else {
                    String msg = activity.getString(ResourceIds17.ResourceIds.tm_fun_delete_post_fail);
                    if (result != null && !TextUtils.isEmpty(result.getErrorMsg())) {
                        msg = result.getErrorMsg();
                    }
                    TMToast.makeText(activity, 1, msg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Same rule as the auto-load listener set up in init.
     */
    public void loadMore() {
        if (!albumListIsLastPage) {
            mTMFunAlbumPostsBusiness.runNextPending();
        } else {
            ((TMRecyclerView) mPullToRefreshContainer.getRefreshableView()).loadMoreOnFinish();
        }
    }

    /**
     * For result codes 1 and 2 the adapter list is cleared and refilled from the posts the
     * business currently holds; other codes leave it unchanged.
     */
    public void needRefresh(int resultCode) {
        if (resultCode == 1 || resultCode == 2) {
            waterfallAdapter.items.clear();
            waterfallAdapter.addItems((ArrayList) mTMFunAlbumPostsBusiness.getPosts());
        }
    }

    /**
     * Views of the header: the my* fields, editFeedButton and deleteAlbumButton belong to the
     * owner variant, the other* fields to the visitor variant, and the image and counts are
     * shared.
     */
    public class HeaderViewHolder {
        public TMImageView image;
        public TextView myTitle;
        public ImageView myTitleEditIcon;
        public TextView itemCount;
        public TextView followerCount;
        public TextView deleteAlbumButton;
        public TextView editFeedButton;
        public TextView otherTitle;
        public TextView otherAlbumFrom;
        public TextView otherFollowButton;
    }
}
