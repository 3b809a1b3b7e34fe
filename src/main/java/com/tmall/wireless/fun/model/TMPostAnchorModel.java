/*
 * Shows a list of posts around an anchor post handed in through the intent, with pull-down
 * refresh, paged loading through a footer or scroll prefetch, and a popup of share, delete and
 * report actions for each post. initView must run before initData, because initData uses the
 * adapter, list and footer views built there. Card events from the adapter arrive in onTrigger,
 * which logs a statistics event and either sends a message to the host or starts an AsyncTask. The
 * tasks share lastPageParam as the paging cursor, mCurrentShareInfo as the post picked by the last
 * long press, and one progress dialog and upload manager. Sharing runs through ShareImageTask or
 * ShareThumbTask into ShareTask, which fetches share text and links before calling the share
 * utility.
 */
package com.tmall.wireless.fun.model;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.core.TMIntentUtil;
import com.tmall.wireless.fun.activity.TMPostItemDetailActivity;
import com.tmall.wireless.fun.activity.TMPostLabelDetailActivity;
import com.tmall.wireless.fun.activity.TMPostReportActivity;
import com.tmall.wireless.fun.common.TMFunShareUtil;
import com.tmall.wireless.fun.content.TMPostDetailCardListAdapter;
import com.tmall.wireless.fun.view.TMPostSymbolImageView;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.util.TMStaUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;

import mtopsdk.mtop.upload.FileUploadBaseListener;
import mtopsdk.mtop.upload.FileUploadMgr;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountManager;
import unnamed.AccountManager2;
import unnamed.Result2;
import unnamed.NetworkUtil;
import unnamed.ShareManager;
import unnamed.ImageHelper;
import unnamed.LoginNavigator;
import unnamed.FunConfig;
import unnamed.Post;
import unnamed.PageInfo;
import unnamed.GetPostsRequest;
import unnamed.GetPostsResponse;
import unnamed.DislikePostRequest;
import unnamed.DislikePostResponse;
import unnamed.PostActionRequest;
import unnamed.PostActionResponse;
import unnamed.FetchPostShareRequest;
import unnamed.FetchPostShareResponse;
import unnamed.UpdateImageWithLabelsRequest;
import unnamed.UpdateImageWithLabelsResponse;
import unnamed.AlertDialogBuilder;
import unnamed.ToastMaker;
import unnamed.ResourceIds17;
import unnamed.R;

public class TMPostAnchorModel extends TMModel implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>, ITMUIEventListener, TMFunShareUtil.ShareCallback {

    /**
     * Share targets chosen in onShareItem, carried through ShareImageTask and ShareThumbTask, and
     * switched on in ShareTask.onShareResult.
     */
    public static final int TO_SHARE_SELROVEL = 0;
    public static final int TO_SHARE_SINA_BLOG = 1;
    public static final int TO_COPY_LINK = 2;
    public static final int TO_SHARE_WEIXIN = 3;
    public static final int TO_SHARE_PENGYOUQUAN = 4;

    /**
     * Business code set on every image upload that ShareImageTask starts.
     */
    private static final String MTOP_BIZ_CODE = "tmallfun";
    /**
     * Binder id from the hash of the simple class name, so every instance gets the same value; it
     * is used with BINDER_NAME for the one BinderInfo built in the constructor.
     */
    private static final int BINDER_ID = TMPostAnchorModel.class.getSimpleName().hashCode();
    private static final String BINDER_NAME = TMPostAnchorModel.class.getSimpleName();

    public static final String PAGE_NAME_DETAIL = "itemDetail";
    private static final long serialVersionUID = 1862446496882450178L;

    /**
     * Page state read from the intent in initData; its type and labelId also shape every later
     * page request and the new-post message.
     */
    public AnchorData anchorData;

    /**
     * Set in onDestroy; the upload callbacks check it so that none of them hide the dialog or
     * start a task once the model is released.
     */
    private boolean mReleased = false;

    private PullToRefreshListView ptrListView;
    private ListView listView;
    private TMPostDetailCardListAdapter listAdapter;

    /**
     * Popup of long-press actions for a post; mAdditionCtl is its extra delete control, shown only
     * for posts that allow deletion.
     */
    private TMFunShareUtil.SharePopup mSharePopupWindow;
    private View mAdditionCtl;
    /**
     * Post, view and list position from the last long press (event 1503). Share, report and delete
     * all read this value, so each of them expects a long press to have set it first.
     */
    private TMPostDetailCardListAdapter.PostLongPressInfo mCurrentShareInfo;

    /**
     * Registers one binder for this model under the class-name id and name; getDefaultBinder later
     * pauses and resumes its downloads during scrolling.
     */
    public TMPostAnchorModel(TMActivity act) {
        super(act, new TMModel.BinderInfo[] {
                new TMModel.BinderInfo(BINDER_ID, BINDER_NAME, 1, 2)
        });
    }

    /**
     * Builds the share popup, sets up the pull-to-refresh list and its labels for both ends, adds
     * the load-more footer and the empty-view mask, and creates the card adapter sized to the
     * screen width. initData reads listView, listAdapter and the footer fields, which are assigned
     * only here.
     */
    public void initView() {
        mAdditionCtl = LayoutInflater.from(activity).inflate(ResourceIds17.Layout2.tm_fun_view_share_addition_ctl, null);
        mAdditionCtl.findViewById(ResourceIds17.Id.share_action_delete_view).setOnClickListener(this);
        mSharePopupWindow = new TMFunShareUtil.SharePopup(activity, this, mAdditionCtl);

        ptrListView = (PullToRefreshListView) activity.findViewById(ResourceIds17.Id.post_activity_detail_list);
        // Only pull-down is enabled at first; showFinish later switches to BOTH and showGetMore
        // switches back to PULL_FROM_START.
        ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ptrListView.setPullLabel(activity.getResources().getString(
                ResourceIds17.ResourceIds.tm_str_pull_down_refresh_fm_channel), PullToRefreshBase.Mode.PULL_FROM_START);
        ptrListView.setReleaseLabel(activity.getResources().getString(
                ResourceIds17.ResourceIds.tm_str_release_refresh_fm_channel), PullToRefreshBase.Mode.PULL_FROM_START);
        ptrListView.setRefreshingLabel(activity.getResources().getString(
                ResourceIds17.ResourceIds.tm_fun_str_common_loading), PullToRefreshBase.Mode.PULL_FROM_START);
        // All three pull-up labels use the same string.
        ptrListView.setRefreshingLabel(activity.getString(ResourceIds17.ResourceIds.tm_str_recommend_pullup_tail),
                PullToRefreshBase.Mode.PULL_FROM_END);
        ptrListView.setPullLabel(activity.getString(ResourceIds17.ResourceIds.tm_str_recommend_pullup_tail),
                PullToRefreshBase.Mode.PULL_FROM_END);
        ptrListView.setReleaseLabel(activity.getString(ResourceIds17.ResourceIds.tm_str_recommend_pullup_tail),
                PullToRefreshBase.Mode.PULL_FROM_END);
        // Both pull directions call back into this model through OnRefreshListener2.
        ptrListView.setOnRefreshListener(this);

        // The list inside the pull-to-refresh wrapper; the scroll listener, footer, adapter and
        // empty view are all set on it.
        listView = (ListView) ptrListView.getRefreshableView();
        listView.setOnScrollListener(mOnListScrollListener);

        // The footer doubles as a load-more button; a click calls onGetMore, which ignores it
        // while the footer is not clickable.
        btFooter = activity.getLayoutInflater().inflate(ResourceIds17.Layout2.tm_fun_view_getmore_footer, null);
        btFooter.setVisibility(View.VISIBLE);
        View bg = btFooter.findViewById(ResourceIds17.Id.tm_fun_getmore_bg);
        bg.setBackgroundDrawable(null);
        btFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGetMore();
            }
        });
        tvFooter = (TextView) btFooter.findViewById(ResourceIds17.Id.tm_fun_list_getmore_foot_tv);
        icFooter = (ImageView) btFooter.findViewById(ResourceIds17.Id.tm_fun_list_getmore_image);
        progFooter = (ProgressBar) btFooter.findViewById(ResourceIds17.Id.tm_fun_list_getmore_progress);
        progFooter.setVisibility(View.GONE);
        listView.addFooterView(btFooter);
        // The footer starts hidden and unclickable until initData or a page load decides whether
        // more pages exist.
        showInitFooter();

        // Screen width in pixels, used by the adapter to size cards and by ShareImageTask to place
        // the watermark near the right edge.
        mScrWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        listAdapter = new TMPostDetailCardListAdapter(activity, this, mScrWidth);

        mask = LayoutInflater.from(activity).inflate(ResourceIds17.Layout2.tm_view_common_mask, null);
        // The list shows the mask only while the adapter holds no rows.
        listView.setEmptyView(mask);

    }

    /**
     * Reads AnchorData from the intent and fills the list with its posts. With no data the
     * activity finishes and no view state is set. Otherwise the footer shows get-more or stays
     * hidden by isFinished, and the list scrolls to the selected post.
     */
    public void initData(Intent intent) {
        anchorData = (AnchorData) TMIntentUtil.getData(intent);
        if (anchorData == null) {
            activity.finish();

        } else {
            // Seeds the paging cursor from the caller's page info, so the first load-more
            // continues after the posts passed in.
            lastPageParam = anchorData.pageParams;
            // Types 0 and 4 pass the label id to the adapter, with -1L as its second argument;
            // other types set no label.
            switch (anchorData.type) {
                case 0:
                case 4:
                    listAdapter.setLabelId(anchorData.labelId, -1L);
                    break;
                default:
                    break;
            }
            listView.setAdapter(listAdapter);
            // The trailing true is the same first-page flag that LoadPageTask later takes from
            // each response.
            listAdapter.setMixedPosts(anchorData.posts, null, null, null, true);
            if (anchorData.isFinished) {
                showFinish();
            } else {
                showGetMore();
            }
            // Header rows come before the posts, so the index is shifted by the header count;
            // selectedIndex 3 with one header selects list position 4.
            listView.setSelection(anchorData.selectedIndex + listView.getHeaderViewsCount());
            activity.getActionBar().setTitle(anchorData.title);
        }
    }

    /**
     * Paging cursor: its resultLastValue becomes the value of the next load-more request. It is
     * set from anchorData in initData and replaced after each successful load.
     */
    private PageInfo lastPageParam;

    /**
     * Reloads the first page for the anchor type; LoadPageTask ignores lastPageParam when
     * firstPage is true.
     */
    private void refresh() {
        new LoadPageTask(anchorData.type, true).execute();
    }

    /**
     * Runs only while the footer is clickable. showWait makes it unclickable as a load starts, so
     * footer clicks and scroll prefetch during a load start no second request.
     */
    private void onGetMore() {
        if (btFooter.isClickable()) {
            TMStaUtil.commitEvent("AnchorLoadMore", null);
            new LoadPageTask(anchorData.type, false).execute();
        }
    }

    private View mask;
    private ProgressBar progFooter;
    private ImageView icFooter;
    private TextView tvFooter;
    private View btFooter;
    /**
     * Footer state while a page loads: visible, showing a progress bar, and unclickable.
     */
    private void showWait() {
        if (btFooter != null) {
            btFooter.setClickable(false);
            btFooter.setVisibility(View.VISIBLE);
            progFooter.setVisibility(View.VISIBLE);
            icFooter.setVisibility(View.INVISIBLE);
            tvFooter.setText(ResourceIds17.ResourceIds.tm_str_search_load_progress);
        }
    }

    /**
     * Footer state when more pages may exist: clickable with the load-more text, and pull-up
     * turned off so paging goes through the footer or scroll prefetch.
     */
    private void showGetMore() {
        if (btFooter != null) {
            btFooter.setClickable(true);
            btFooter.setVisibility(View.VISIBLE);
            icFooter.setVisibility(View.VISIBLE);
            progFooter.setVisibility(View.INVISIBLE);
            tvFooter.setText(ResourceIds17.ResourceIds.tm_str_search_load_more);
            ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    /**
     * Footer state after the last page: hidden and unclickable, with the list switched to BOTH;
     * onPullUpToRefresh only ends the refresh, so pulling up at the end loads nothing.
     */
    private void showFinish() {
        if (btFooter != null) {
            progFooter.setVisibility(View.GONE);
            icFooter.setVisibility(View.GONE);
            tvFooter.setText(ResourceIds17.ResourceIds.tm_str_search_load_finish);
            btFooter.setClickable(false);
            btFooter.setVisibility(View.GONE);
            ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    /**
     * Same as showFinish but leaves the pull mode unchanged; called from initView before any data
     * is known.
     */
    private void showInitFooter() {
        if (btFooter != null) {
            progFooter.setVisibility(View.GONE);
            icFooter.setVisibility(View.GONE);
            tvFooter.setText(ResourceIds17.ResourceIds.tm_str_search_load_finish);
            btFooter.setClickable(false);
            btFooter.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the model released before clearing the upload listener and manager, so callbacks that
     * still arrive see mReleased and do nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mReleased = true;
        mUploadListener = null;
        listAdapter.release();
        if (mUpLoadManger != null) {
            mUpLoadManger.destroy();
            mUpLoadManger = null;
        }
    }

    /**
     * Data from the opening screen: the anchor posts, the index to scroll to, the title, the label
     * and type that set up later requests, and the page info and finished flag that set up paging.
     */
    static public class AnchorData {
        public int type;
        public String filterKey;
        public long labelId;
        public int selectedIndex;
        public String title;

        public PageInfo pageParams;
        public boolean isFinished;
        public ArrayList<Post> posts;
        public boolean hasLoaded = false;
    }

    /**
     * Pull-down logs a statistics event and reloads the first page.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        TMStaUtil.commitEvent("AnchoreRefresh", null);
        refresh();
    }

    /**
     * Pull-up loads nothing; it only ends the refresh state. Paging runs through the footer and
     * scroll prefetch instead.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        ptrListView.onRefreshComplete();
    }

    /**
     * Acts on the post and view from the last long press, so mCurrentShareInfo must already be set
     * by event 1503.
     */
    @Override
    public void onShareItem(TMFunShareUtil.ShareType type, int shareId) {
        Post shareData = mCurrentShareInfo.post;
        View shareView = mCurrentShareInfo.view;
        // Posts without an image URL are rendered from their on-screen view. WeChat targets need a
        // local thumbnail file, so the image is downloaded first. Selrovel and Weibo are shared
        // straight from the URL. Copying the link needs no image.
        switch (type) {
        case SELROVEL_CHAT:
            if (TextUtils.isEmpty(shareData.image)) {
                new ShareImageTask(shareView, shareData, TO_SHARE_SELROVEL).execute();
            } else {
                new ShareTask(TO_SHARE_SELROVEL, shareData, shareData.image, null).execute();
            }
            break;
        case PENGYOUQUAN:
            if (TextUtils.isEmpty(shareData.image)) {
                new ShareImageTask(shareView, shareData, TO_SHARE_PENGYOUQUAN).execute();
            } else {
                new ShareThumbTask(TO_SHARE_PENGYOUQUAN, shareData, shareData.image).execute();
            }
            break;
        case SINA_BLOG:
            if (TextUtils.isEmpty(shareData.image)) {
                new ShareImageTask(shareView, shareData, TO_SHARE_SINA_BLOG).execute();
            } else {
                new ShareTask(TO_SHARE_SINA_BLOG, shareData, shareData.image, null).execute();
            }
            break;
        case WEXIN_CHAT:
            if (TextUtils.isEmpty(shareData.image)) {
                new ShareImageTask(shareView, shareData, TO_SHARE_WEIXIN).execute();
            } else {
                new ShareThumbTask(TO_SHARE_WEIXIN, shareData, shareData.image).execute();
            }
            break;
        case COPYLINK:
            // The image URL is passed but not used for this target; ShareTask copies only the text
            // and share address.
            new ShareTask(TO_COPY_LINK, shareData, shareData.image, null).execute();
            break;
        default:
            break;
        }
    }

    /**
     * Opens the report screen for the long-pressed post, passing its post id as model data.
     */
    @Override
    public void onReportItem(int shareId) {
        TMIntent intent = new TMIntent(activity, TMPostReportActivity.class);
        intent.putModelData("intent_post_post_id", mCurrentShareInfo.post.postId);
        activity.startActivity(intent);
    }

    /**
     * Only the popup's delete control is handled: it starts a delete action (2) for the
     * long-pressed post and position, then closes the popup without waiting for the result.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds17.Id.share_action_delete_view) {
            new PostActionTask(2, mCurrentShareInfo.position, mCurrentShareInfo.post.postId)
                    .execute();
            mSharePopupWindow.dismiss();
        }
    }

    /**
     * Dispatches card events from the adapter. Most integer args are adapter positions turned into
     * a post through getPostItem; others carry press info, label info, liker info or a value
     * passed straight to sendMessage. Every branch returns null.
     */
    @Override
    public Result2 onTrigger(int event, Object args) {
        switch (event) {

            // Event 1501 opens the login screen.
            case 1501:
                LoginNavigator.navigateToLogin(activity);
                break;

            case 1502:
                // Event 1502 opens the profile of the author of the post at the given position.
                sendMessage(MESSAGE_ENTER_POST_PROFILE, listAdapter.getPostItem(((Integer) args).intValue()).post.authorId);
                break;
            case 1503:
                // Event 1503 stores the long-press info for the later share, report and delete
                // calls; with no post it returns before logging or showing the popup.
                mCurrentShareInfo = (TMPostDetailCardListAdapter.PostLongPressInfo) args;
                if (mCurrentShareInfo.post == null) {
                    return null;
                }
                HashMap<String, Object> staData = new HashMap<String, Object>();
                staData.put("postId", mCurrentShareInfo.post.postId);
                TMStaUtil.commitEvent("FeedStream-MoreAction", staData);
                showPostMoreAction();
                break;
            case 1504: {
                // Event 1504 opens the post's comments. The statistics event is logged only for a
                // logged-in user, but the message is sent in either case.
                Post post = listAdapter.getPostItem(((Integer) args).intValue()).post;

                AccountManager am = AccountManager2.getInstance();
                if (am.isLoggedIn()) {
                    HashMap<String, Object> staData1 = new HashMap<String, Object>();
                    staData1.put("postId", post.postId);
                    TMStaUtil.commitEvent("FeedStreamComment", staData1);
                }

                sendMessage(MESSAGE_ENTER_POST_COMMENT, post.postId);
            }
                break;
            case 1505: {
                // Event 1505 toggles the like. The flag flips on the client before the request
                // result arrives: action 1 removes a like and action 0 adds one.
                int position = ((Integer) args).intValue();
                Post post1 = this.listAdapter.getPostItem(position).post;

                HashMap<String, Object> staData2 = new HashMap<String, Object>();
                staData2.put("postId", post1.postId);
                TMStaUtil.commitEvent("FeedStreamLike", staData2);

                if (post1.alreadyLiked) {
                    post1.alreadyLiked = false;
                    new PostActionTask(1, position, post1.postId).execute();
                } else {
                    new PostActionTask(0, position, post1.postId).execute();
                    post1.alreadyLiked = true;
                }
                // Result code 2 is the same value as EVENT_ACTION_COMMIT_POST, which a successful
                // delete also sets.
                activity.setResult(2);
            }
                break;
            case 1506: {
                // Event 1506 logs a statistics event and opens the list of users who liked the
                // post.
                Post post2 = this.listAdapter.getPostItem(((Integer) args).intValue()).post;
                HashMap<String, Object> staData3 = new HashMap<String, Object>();
                staData3.put("postId", post2.postId);
                TMStaUtil.commitEvent("FeedStream-MoreLiker", staData3);
                sendMessage(MESSAGE_ENTER_POST_LIKE_USER_LIST,
                        this.listAdapter.getPostItem(((Integer) args).intValue()).post.postId);
            }
                break;

            case 1507:
                // Event 1507 handles a tapped label. A positive item id opens the item detail
                // screen. Otherwise the huati or brand detail opens when FunConfig enables it and
                // the label type is empty or matches, and in all other cases the label detail
                // screen opens.
                TMPostSymbolImageView.LabelInfo info = (TMPostSymbolImageView.LabelInfo) args;
                HashMap<String, Object> staData4 = new HashMap<String, Object>();
                staData4.put("postId", info.postId);
                staData4.put("labelId", info.labelId);
                TMStaUtil.commitEvent("FeedStreamLabel", staData4);

                if (info.itemId > 0) {
                    TMIntent intent = createIntent();
                    intent.setClass(activity, TMPostItemDetailActivity.class);
                    intent.putModelData("key_intent_post_label_id", info.labelId);
                    intent.putModelData("key_intent_post_label_relation_id", info.relationId);
                    intent.putModelData("key_intent_post_label_item_id", info.itemId);
                    activity.startActivity(intent);
                } else {
                    Log.i("xzy", "TMPostLabelDetailActivity ");
                    FunConfig helper = FunConfig.getInstance();
                    // An empty type passes both checks, so when both are enabled the huati detail
                    // wins because it is checked first.
                    if (helper.isHuatiDetailEnabled() && (TextUtils.isEmpty(info.type) || "activity".equals(info.type))) {
                        helper.openHuatiDetail(activity, info.labelId, 0L, null, null);
                    } else if (helper.isBrandDetailEnabled() && (TextUtils.isEmpty(info.type) || "brand".equals(info.type))) {
                        helper.openBrandDetail(activity, info.labelId, "fun-anchor");
                    } else {
                        TMIntent intent = createIntent();
                        intent.setClass(activity, TMPostLabelDetailActivity.class);
                        // The statistics parameter joins post and label ids with a colon; post 12
                        // and label 34 give "12:34".
                        intent.getStaData().setParamList(String.format("%s:%s", info.postId, info.labelId));
                        intent.putModelData("key_intent_post_label_id", info.labelId);
                        activity.startActivity(intent);
                    }
                }
                break;
            case 1508: {
                // Event 1508 logs the tapped liker and opens that liker's profile by name.
                TMPostDetailCardListAdapter.LikerInfo likeInfo = (TMPostDetailCardListAdapter.LikerInfo) args;
                HashMap<String, Object> staData5 = new HashMap<String, Object>();
                staData5.put("postId", likeInfo.likerId);
                staData5.put("userNick", likeInfo.likerName);
                TMStaUtil.commitEvent("FeedStream-LikerAvatar", staData5);

                sendMessage(MESSAGE_ENTER_POST_PROFILE, likeInfo.likerName);
            }
                break;
            case 1512: {
                // Event 1512 opens the comment list for the post id in args when the user is
                // logged in, or sends the user to login otherwise.
                AccountManager am1 = AccountManager2.getInstance();
                if (am1.isLoggedIn()) {
                    HashMap<String, Object> staData6 = new HashMap<String, Object>();
                    staData6.put("postId", args);
                    TMStaUtil.commitEvent("FeedStreamComment", staData6);
                    sendMessage(MESSAGE_ENTER_POST_COMMENT_LIST, args);
                } else {
                    LoginNavigator.navigateToLogin(activity);
                }

            }
                break;
            case 1510: {
                // The video is opened only with a network connection. Otherwise a network error
                // toast is shown.
                if (NetworkUtil.isNetworkAvailable(activity)) {
                    sendMessage(MESSAGE_ENTER_PLAY_VIDEO, args);
                } else {
                    ToastMaker.makeText(activity, activity.getString(ResourceIds17.ResourceIds.tm_str_network_err), 0).show();
                }
            }
                break;
            case 1511: {
                // Event 1511 passes its argument straight to the host.
                sendMessage(MESSAGE_ENTER_ADD_SELECT_LIST, args);
            }
                break;
            // Event 2 logs a statistics event and starts a new post with this anchor's label id,
            // sent as a JSON array holding one object.
            case EVENT_ACTION_COMMIT_POST:
                TMStaUtil.commitEvent("AnchorPost", null);
                JSONArray params = new JSONArray();
                JSONObject paramObj = new JSONObject();
                try {
                    // If put throws, the object is sent without the label id.
                    paramObj.put("key_intent_post_label_id", anchorData.labelId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put(paramObj);
                sendMessage(MESSAGE_ENTER_POST_CREATE, params);
                break;
            case 1513: {
                // Event 1513 asks for confirmation, and picking the second item sends a dislike
                // request for the post through ReportTask. The post id is read before the dialog
                // opens, so the request goes out for that post even if the list changes meanwhile.
                long postID = this.listAdapter.getPostItem(((Integer) args).intValue()).post.postId;
                new AlertDialogBuilder.Builder(activity).setIcon(R.Drawable2.tm_fun_tip_icon)
                        .setTitle(ResourceIds17.ResourceIds.tm_fun_recommend_title)
                        .setMessage(ResourceIds17.ResourceIds.tm_fun_recommend_msg).setItems(
                                new int[] {
                                        ResourceIds17.ResourceIds.tm_fun_str_common_cancel,
                                        ResourceIds17.ResourceIds.tm_fun_recommend_cancle
                                }, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // which is the index of the tapped entry in the array
                                        // above: 0 only closes the dialog, 1 reports and closes.
                                        switch (which) {
                                            case 0:
                                                dialog.dismiss();
                                                break;
                                            case 1:
                                                new ReportTask().execute(String.valueOf(postID));
                                                dialog.dismiss();
                                                break;
                                            default:
                                                break;
                                        }

                                    }
                                }).show();

            }

                break;

        }
        return null;
    }

    /**
     * Shares to WeChat through TMFunShareUtil. The title starts as a fixed string and is replaced
     * by the ShareManager's current share item title when one is set; isCircle is true for the
     * PENGYOUQUAN target and false for WEIXIN.
     */
    private void toShareWeiXin(String text, String link, String thumbUrl, boolean isCircle) {
        ShareManager shareMgr = ShareManager.getInstance(activity);
        String title = "\u8303\u513f";
        if (shareMgr.getShareInfo().shareItem != null) {
            title = shareMgr.getShareInfo().shareItem.title;
        }
        TMFunShareUtil.shareWithoutParams(activity, title, text, thumbUrl, link, isCircle);
    }

    /**
     * Shows the popup anchored to the list at the pressed position, then shows the delete control
     * only for deletable posts and the report entry only for reportable ones.
     */
    private void showPostMoreAction() {
        mSharePopupWindow.show(ptrListView, mCurrentShareInfo.position);
        mAdditionCtl.setVisibility(mCurrentShareInfo.post.canDelete ? View.VISIBLE : View.GONE);
        mSharePopupWindow.setReportVisible(mCurrentShareInfo.post.canReport);
    }

    /**
     * Message codes that onTrigger sends to the host through sendMessage.
     */
    public static final int MESSAGE_ENTER_POST_CREATE = 102;
    public static final int MESSAGE_ENTER_POST_PROFILE = 103;
    public static final int MESSAGE_ENTER_POST_COMMENT = 104;
    public static final int MESSAGE_ENTER_POST_LIKE_USER_LIST = 105;
    public static final int MESSAGE_ENTER_PLAY_VIDEO = 106;
    public static final int MESSAGE_ENTER_POST_COMMENT_LIST = 107;
    public static final int MESSAGE_ENTER_ADD_SELECT_LIST = 108;
    /**
     * Used both as the onTrigger event for a new post and as the activity result after a delete.
     */
    public static final int EVENT_ACTION_COMMIT_POST = 2;

    /**
     * Sends a like (0), unlike (1) or delete (2) request for one post off the main thread. Only a
     * successful delete changes the list; any failure shows a toast and, on a login error code,
     * also opens login.
     */
    final class PostActionTask extends AsyncTask<Object, Object, Object> {

        private int action;
        private long postId;
        private int position;

        PostActionTask(int action, int position, long postId) {
            this.action = action;
            this.postId = postId;
            this.position = position;
        }

        @Override
        protected Object doInBackground(Object... params) {
            return sendAction();
        }

        /**
         * params are not used; the request carries only the action and the post id.
         */
        protected PostActionResponse sendAction(Object... params) {
            PostActionRequest request = new PostActionRequest(action);
            request.postId = this.postId;
            PostActionResponse response = request.sendRequest();
            return response;
        }

        @Override
        protected void onPostExecute(Object result) {
            onActionResult((PostActionResponse) result);
        }

        /**
         * A null result counts as a failure and shows the default failure message.
         */
        protected void onActionResult(PostActionResponse result) {
            super.onPostExecute(result);
            if (result != null && result.isSuccess()) {
                switch (action) {
                    case 0: {
                        break;
                    }
                    case 2:
                        // Removes the row at the position captured when the task was created,
                        // whatever row sits there when the response arrives.
                        listAdapter.deleteItem(position);
                        activity.setResult(EVENT_ACTION_COMMIT_POST);
                        break;
                    case 1:
                        break;
                }
            } else {
                String toastMsg = activity.getString(ResourceIds17.ResourceIds.tm_str_post_action_failed);
                // A server error message replaces the default text when one is present.
                if (result != null && !TextUtils.isEmpty(result.getErrorMsg())) {
                    toastMsg = result.getErrorMsg();
                }
                if (result != null && NetworkUtil.isLoginErrorCode(result.getErrorCode())) {
                    LoginNavigator.navigateToLogin(activity);
                }

                // Any exception thrown while building or showing the toast is caught and ignored.
                try {
                    if (!TextUtils.isEmpty(toastMsg)) {
                        ToastMaker.makeText(activity, toastMsg, 1).show();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Fetches share text and links for a post, then hands them to the chosen target. The WeChat
     * targets use the restricted share address and the thumbnail path; copy-link, Selrovel and the
     * Weibo target use the plain share address, and the last two also take the image.
     */
    final class ShareTask extends AsyncTask<Object, Object, Object> {

        private int shareTarget;
        private Post shareContent;
        private String image;
        private String thumb;

        public ShareTask(int toWhere, Post share, String image, String thumb) {
            shareTarget = toWhere;
            shareContent = share;
            this.image = image;
            this.thumb = thumb;
        }

        @Override
        protected Object doInBackground(Object... params) {
            return fetchShareResult();
        }

        /**
         * Uses buildRequest rather than sendRequest, and returns its result as the response.
         */
        protected FetchPostShareResponse fetchShareResult(Object... params) {
            FetchPostShareRequest request = new FetchPostShareRequest(shareContent.postId);
            return request.buildRequest();
        }

        @Override
        protected void onPostExecute(Object result) {
            onShareResult((FetchPostShareResponse) result);
        }

        protected void onShareResult(FetchPostShareResponse result) {
            // A null response ends the share with no toast or other feedback.
            if (result == null) {
                return;
            }
            switch (shareTarget) {
                case TO_COPY_LINK:
                    TMFunShareUtil.copyShareText(activity, result.text, result.shareAddress);
                    break;
                case TO_SHARE_SELROVEL:
                    TMFunShareUtil.shareImageToSelrovel(activity, image, result.text, result.shareAddress);
                    break;
                case TO_SHARE_SINA_BLOG:
                    TMFunShareUtil.shareImageToWeibo(activity, image, result.text, result.shareAddress);
                    break;
                case TO_SHARE_PENGYOUQUAN:
                    toShareWeiXin(result.text, result.restrictShareAddress, thumb, true);
                    break;
                case TO_SHARE_WEIXIN:
                    toShareWeiXin(result.text, result.restrictShareAddress, thumb, false);
                    break;
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Created lazily by the first ShareImageTask that finishes, and destroyed in onDestroy.
     */
    private FileUploadMgr mUpLoadManger = null;
    /**
     * One listener serves all uploads; its postId is overwritten before each upload, so it holds
     * the post of the latest one.
     */
    private UploadListener mUploadListener = new UploadListener();
    /**
     * Receives upload callbacks. The finished flag lets only the first error or finish of an
     * upload hide the dialog and, for a finish, start UploadResultTask; onStart resets it for the
     * next upload.
     */
    final class UploadListener implements FileUploadBaseListener {

        private boolean finished = false;
        public long postId;

        private UploadListener() {
        }

        public void onStart() {
            finished = false;
        }

        public void onProgress(int progress) {
        }

        public void onError(String filetoken, String errorMsg) {
            if (!mReleased && !finished) {
                finished = true;
                hideProgressDialog();
            }
        }

        public void onError(String errorcode, String filetoken, String errorMsg) {
            if (!mReleased && !finished) {
                finished = true;
                hideProgressDialog();
            }

        }

        /**
         * Both finish overloads start UploadResultTask; this one passes the file id, the other
         * passes the token, as the uploaded image reference.
         */
        public void onFinish(String fileId) {
            if (!mReleased && !finished) {
                finished = true;
                hideProgressDialog();
                new UploadResultTask(fileId, postId).execute();
            }
        }

        public void onFinish(UploadFileInfo fileInfo, String token) {
            if (!mReleased && !finished) {
                finished = true;
                hideProgressDialog();
                new UploadResultTask(token, postId).execute();
            }
        }

    }

    /**
     * Sends the uploaded file reference for a post in an update request off the main thread and
     * returns the response.
     */
    final class UploadResultTask extends AsyncTask<Object, Object, Object> {

        private long postId;
        private String filePath;

        public UploadResultTask(String imgUri, long postId) {
            this.postId = postId;
            this.filePath = imgUri;
        }

        @Override
        protected Object doInBackground(Object... params) {
            return upload();
        }

        protected UpdateImageWithLabelsResponse upload(Object... params) {
            UpdateImageWithLabelsRequest request = new UpdateImageWithLabelsRequest(postId, filePath);
            UpdateImageWithLabelsResponse response = request.buildRequest();
            return response;
        }

    }

    /**
     * Renders a post's on-screen view into a bitmap, stamps a watermark, saves the image and a
     * thumbnail as PNG files, then starts the upload and ShareTask with both paths.
     */
    final class ShareImageTask extends AsyncTask<Object, Object, Object> {

        private int shareTarget;
        private Post shareContent;
        private Bitmap bitmap;
        private String thumbPath;
        private View view;
        private Canvas canvas;

        public ShareImageTask(View shareView, Post share, int toWhere) {
            shareTarget = toWhere;
            shareContent = share;
            this.view = shareView;
        }

        /**
         * The view is drawn here on the main thread, before doInBackground adds the watermark. A
         * view with zero width or height makes createBitmap throw.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(ResourceIds17.ResourceIds.image_filter_save_image_2_file);
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            view.draw(canvas);
        }

        @Override
        protected Object doInBackground(Object... params) {
            return renderAndSave();
        }

        protected String renderAndSave(Object... params) {
            String imagePath = null;
            Bitmap resource = BitmapFactory.decodeResource(activity.getResources(),
                    R.Drawable2.tm_fun_icon_postiamge_watermark);
            // The watermark sits 5 px in from the right measured by the screen width, not the view
            // width; a 1080 px screen and a 100 px mark give left 975.
            int left = mScrWidth - resource.getWidth() - 5;
            int top = 10; // 图片水印距离上边10 px
            canvas.drawBitmap(resource, left, top, null);

            // The full image is saved before the thumbnail is made and all bitmaps are recycled.
            imagePath = ImageHelper.saveBitmapAsPng(bitmap, activity);

            Bitmap thumnail = TMFunShareUtil.createThumbnail(bitmap);

            thumbPath = ImageHelper.saveBitmapAsPng(thumnail, activity);

            // Recycles every bitmap and clears the field, so onImageReady finds bitmap null after
            // a normal render.
            resource.recycle();
            if (thumnail != null) {
                thumnail.recycle();
            }
            bitmap.recycle();
            bitmap = null;
            return imagePath;
        }

        @Override
        protected void onPostExecute(Object result) {
            onImageReady((String) result);
        }

        /**
         * If the activity is gone or destroyed, the task stops before hiding the dialog, uploading
         * or sharing.
         */
        protected void onImageReady(String imagePath) {
            super.onPostExecute(imagePath);
            if (activity == null || activity.isDestroy()) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
                return;
            }
            hideProgressDialog();

            if (mUpLoadManger == null) {
                mUpLoadManger = FileUploadMgr.getInstance();
            }
            // upload
            mUploadListener.postId = shareContent.postId;
            // The listener's postId was set just above, before addTask, so the finish callback
            // sends the file reference for this post.
            UploadFileInfo fileInfo = new UploadFileInfo();
            fileInfo.setFilePath(imagePath);
            fileInfo.setBizCode(MTOP_BIZ_CODE);
            mUpLoadManger.addTask(fileInfo, mUploadListener);

            // Sharing starts at once with the local paths and does not wait for the upload to
            // finish.
            new ShareTask(shareTarget, shareContent, imagePath, thumbPath).execute();
        }

    }

    /**
     * Downloads a thumbnail from the post's image URL, then shares to WeChat.
     */

    final class ShareThumbTask extends AsyncTask<Object, Object, Object> {

        private int shareTarget;
        private Post shareContent;
        private String imageUrl;

        public ShareThumbTask(int toWhere, Post share, String imageUrl) {
            shareTarget = toWhere;
            shareContent = share;
            this.imageUrl = imageUrl;
        }

        @Override
        protected Object doInBackground(Object... params) {
            return fetchThumbAndSave();
        }

        /**
         * Downloads and decodes the image URL into a bitmap, saves it as PNG and returns the path.
         * On a malformed URL or an IO error the path stays null, and ShareTask still runs with a
         * null thumbnail.
         */
        protected String fetchThumbAndSave(Object... params) {
            String thumbPath = null;
            try {
                Bitmap thumb = TMFunShareUtil.decodeBitmap(imageUrl);
                thumbPath = ImageHelper.saveBitmapAsPng(thumb, activity);
                if (thumb != null) {
                    thumb.recycle();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return thumbPath;
        }

        @Override
        protected void onPostExecute(Object result) {
            onThumbReady((String) result);
        }

        protected void onThumbReady(String thumbPath) {
            super.onPostExecute(thumbPath);
            // The remote URL goes on as the image and the local file as the thumbnail.
            new ShareTask(shareTarget, shareContent, imageUrl, thumbPath).execute();
        }

    }

    /**
     * Loads a page of posts for the anchor type and label. A first page sends default PageInfo; a
     * later page sends next set to true with the last result value as the cursor. On success the
     * cursor is replaced, and the footer shows get-more for a full page or finished otherwise; a
     * failure leaves get-more so the user can retry.
     */
    class LoadPageTask extends AsyncTask<Object, Object, Object> {

        private boolean firstPage;
        private int type;

        public LoadPageTask(int type, boolean firstPage) {
            this.firstPage = firstPage;
            this.type = type;
        }

        @Override
        protected Object doInBackground(Object... params) {
            return loadPage();
        }

        protected GetPostsResponse loadPage(Object... arg0) {
            GetPostsRequest req = new GetPostsRequest(this.type);
            req.labelId = anchorData.labelId;

            PageInfo params = new PageInfo();
            // Without a saved cursor, a load-more request falls back to the default first-page
            // params.
            if (!firstPage && lastPageParam != null) {
                params.firstPage = false;
                params.next = true;
                params.value = lastPageParam.resultLastValue;
            }
            req.pageParam = params;
            GetPostsResponse response = req.sendRequest();

            return response;
        }

        @Override
        protected void onPostExecute(Object result) {
            onPageLoaded((GetPostsResponse) result);
        }

        protected void onPageLoaded(GetPostsResponse result) {
            super.onPostExecute(result);
            // No view is touched once the activity is destroyed.
            if (activity.isDestroy()) {
                return;
            }
            ptrListView.onRefreshComplete();
            if (result != null && result.isSuccess()) {
                lastPageParam = result.getPageParam();
                // The response's own firstPage flag tells the adapter whether this page is the
                // first one.
                listAdapter.setMixedPosts(result.posts, null, null, null, result.pageParam.firstPage);

                // A full page means more may follow: with pageSize 20, 20 posts show get-more and
                // 13 show finished. A null post list also counts as finished.
                if (result.posts != null && result.posts.size() >= result.pageParam.pageSize) {
                    showGetMore();
                } else {
                    showFinish();
                }
            } else {
                showGetMore();
            }

        }

        /**
         * Runs on the main thread before the request and makes the footer unclickable, so
         * onGetMore ignores repeat calls during the load.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showWait();
        }

    }

    /**
     * Prefetches the next page near the end of the list and pauses the default binder's downloads
     * while flinging, resuming them when the list is idle or touch-scrolled.
     */
    private final AbsListView.OnScrollListener mOnListScrollListener = new AbsListView.OnScrollListener() {

        private int firstVisibleItem = 0;
        private int visibleCount = 0;

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, final int visibleItemCount, int totalItemCount) {
            this.firstVisibleItem = firstVisibleItem;
            this.visibleCount = visibleItemCount;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            ListView refreshableView = (ListView) ptrListView.getRefreshableView();
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    // The card adapter shows a post's labels itself once its image has loaded,
                    // so the visible rows need no refresh here.
                    // Prefetch starts once the last visible row is within 15 rows of the end. For
                    // example, with 40 rows and 1 header, a last visible position of 24 gives 24 +
                    // 15 = 39 >= 39, so the next page is requested. onGetMore drops the call while
                    // the footer is unclickable, so repeated idle events during a load start no
                    // second request.
                    if (refreshableView.getLastVisiblePosition() + 15 >= refreshableView.getCount()
                            - refreshableView.getHeaderViewsCount()) {
                        onGetMore();
                    }
                    // falls through: downloads resume when idle as well
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    getDefaultBinder().resumeDownload();
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    getDefaultBinder().pauseDownload();
                    break;
            }
        }
    };

    /**
     * One dialog is created on first use and reused afterwards.
     */
    private ProgressDialog loadingDialog;

    private int mScrWidth;

    /**
     * Shows a progress dialog with the given string resource. The first call creates it,
     * cancelable by back but not by a touch outside; later calls update the message and show it
     * again if hidden.
     */
    private void showProgressDialog(int id) {
        String prompt = activity.getString(id);
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog.show(activity, null, prompt, true, true);
            loadingDialog.setCanceledOnTouchOutside(false);
        } else {
            loadingDialog.setMessage(prompt);
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so the upload callbacks and
     * ShareImageTask can each call it.
     */
    private void hideProgressDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Sends a dislike request for the post id string in params[0], started from the event 1513
     * dialog; its result causes no toast or list change.
     */
    final class ReportTask extends AsyncTask<String, Object, Object> {

        private ReportTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(String... params) {
            return sendReport(params);
        }

        protected DislikePostResponse sendReport(String... params) {
            DislikePostRequest request = new DislikePostRequest();
            request.postId = params[0];
            DislikePostResponse response = request.sendRequest();
            return response;
        }

        @Override
        protected void onPostExecute(Object result) {
            onReportResult((DislikePostResponse) result);
        }

        protected void onReportResult(DislikePostResponse result) {
            super.onPostExecute(result);
        }
    }

}
