/*
 * Drives a label detail screen: it reads a label id and token from the launching intent and
 * fetches the label details on a background task. It then inflates one of three headers by the
 * response type and requests the first page of posts for the current list type. Post pages return
 * through mPostListMtopListener, are cached per list type in mPageParams, and go to the card list
 * adapter or the grid adapter depending on listMode. Clicks, adapter events and scroll callbacks
 * become sendMessage calls or small async tasks. init must run first, because it builds the
 * handler, views, adapters and business object that the rest use.
 */
package com.tmall.wireless.fun.model;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.activity.TMPostLabelDetailActivity;
import com.tmall.wireless.fun.activity.TMPostReportActivity;
import com.tmall.wireless.fun.common.TMPostUploadManager;
import com.tmall.wireless.fun.common.TMPostUploadManager.PostEntry;
import com.tmall.wireless.fun.common.TMPostUploadManager.PostObserver;
import com.tmall.wireless.fun.content.TMPostDetailCardListAdapter;
import com.tmall.wireless.fun.content.TMPostDetailCardListAdapter.LikerInfo;
import com.tmall.wireless.fun.content.TMPostDetailCardListAdapter.MixedPostBody;
import com.tmall.wireless.fun.content.TMPostDetailCardListAdapter.PostLongPressInfo;
import com.tmall.wireless.fun.content.TMPostLabelGridAdapter;
import com.tmall.wireless.fun.view.TMPostSymbolImageView;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.ui.widget.TMImageView.SuccessListener;
import com.tmall.wireless.ui.widget.TMListView;
import com.tmall.wireless.ui.widget.TMListView.LoadMoreListener;
import com.tmall.wireless.ui.widget.TMToast;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import mtopsdk.mtop.upload.FileUploadBaseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountManager;
import unnamed.AccountManager2;
import unnamed.BusinessCallback;
import unnamed.BusinessRegistry;
import unnamed.FetchLabelDetailRequest;
import unnamed.FetchLabelDetailResponse;
import unnamed.FetchLabelShareRequest;
import unnamed.FetchLabelShareResponse;
import unnamed.FetchPostShareRequest;
import unnamed.FetchPostShareResponse;
import unnamed.FunConfig;
import unnamed.GetNewPostPromptRequest;
import unnamed.GetNewPostPromptResponse;
import unnamed.GetPostsResponse;
import unnamed.ImageHelper;
import unnamed.Label;
import unnamed.ModelResponse;
import unnamed.NavigatorHelper;
import unnamed.NetworkUtil;
import unnamed.PageContract;
import unnamed.PageInfo;
import unnamed.PageLauncher;
import unnamed.PinOrUnpinLabelRequest;
import unnamed.PinOrUnpinLabelResponse;
import unnamed.PostActionRequest;
import unnamed.PostActionResponse;
import unnamed.PostListBusiness;
import unnamed.Post;
import unnamed.R;
import unnamed.Result2;
import unnamed.ShareHelper3;
import unnamed.UpdateImageWithLabelsRequest;
import unnamed.UpdateImageWithLabelsResponse;
import mtopsdk.mtop.upload.domain.UploadFileInfo;
import mtopsdk.mtop.upload.FileUploadMgr;
import unnamed.ResourceIds17;

/**
 * The model is its own click, scroll, pull-to-refresh and adapter-event listener. Header buttons,
 * the camera button and the hint views all share this one onClick, which tells them apart by view
 * id, and both adapters report item events through onTrigger.
 */
public final class TMPostLabelDetailModel extends TMModel implements OnClickListener, OnScrollListener, OnRefreshListener2<TMListView>,
        ITMUIEventListener
{

    /**
     * Also used as the SharedPreferences file name that holds the flag for the camera hint on
     * non-brand pages.
     */
    public static final String BINDER_NAME = TMPostLabelDetailModel.class.getSimpleName();

    private static final long serialVersionUID = 7430998265722863278L;

    /**
     * This is a Handler message code, not a sendMessage code. switchToLatest posts it with a one
     * second delay, and the Handler built in init handles it by moving to the newest list and
     * reloading its first page.
     */
    public static final int SWITCH_TO_LATEST = 1;

    /**
     * The payload is the labelId of the plugin attached to a tapped grid or card item.
     */
    public static final int MESSAGE_ENTER_LABEL_DETAIL = 108;

    /**
     * The payload is mLinkUrl, either from the camera button on an activity page or from a header
     * link that does not start with "http".
     */
    public static final int MESSAGE_ACTION_JUMP = 101;

    /**
     * Sent with a null payload when the pin button is tapped while no account is logged in.
     */
    public static final int MESSAGE_LOGIN = 105;

    /**
     * The payload is the JSONArray built in takePart.
     */
    public static final int MESSAGE_ENTER_POST_CREATE = 102;

    /**
     * The payload is mLinkUrl, used only when it starts with "http".
     */
    public static final int MESSAGE_ACTION_WEBVIEW = 104;

    /**
     * The payload is the long post id whose likers should be listed.
     */
    public static final int MESSAGE_ENTER_POST_LIKE_USER_LIST = 113;

    /**
     * The payload type depends on the event: event 1502 or 1509 sends the author id as a long, and
     * event 1508 sends the liker name as a String.
     */
    public static final int MESSAGE_ENTER_POST_PROFILE = 107;

    /**
     * The payload is a HashMap holding "postId" and "businessKey" as strings, so the detail page
     * can be given this model's registered post list.
     */
    public static final int MESSAGE_ENTER_POST_DETAIL = 112;

    /**
     * Sent with a null payload for event 1501 and when a failed like reports a login-required
     * error code.
     */
    public static final int MESSAGE_ENTER_LOGIN_TO_REFRESH_PAGE = 109;
    
    public static final int MESSAGE_ENTER_PLAY_VIDEO = 119;
    
    public static final int MESSAGE_ENTER_ADD_ALBUM_LIST = 120;
    
    public static final int MESSAGE_ENTER_COMMENT_LIST = 121;

    /**
     * The three page types are chosen once in inflateHeaderByCase. Until the first successful
     * detail response, mPageType stays at -1.
     */
    private static final int PAGE_TYPE_BRAND = 0;

    private static final int PAGE_TYPE_SIMPLE = 1;

    private static final int PAGE_TYPE_ACTIVITY = 2;

    /**
     * Preference key set to true once the camera hint has been shown on a non-brand page. After
     * that, inflateHeaderByCase never requests that hint again. Brand pages ignore it.
     */
    private static final String LABEL_PAGE_SHOW_CAMERA_TOAST = "label_page_show_camera_toast";

    /**
     * Must be at least 1 after init, otherwise init finishes the activity and returns before any
     * view is set up.
     */
    public long mLabelId;

    public PostListBusiness mTMFunPostListBusiness;

    /**
     * Key returned when the post list business is added to the registry. onDestroy uses it to
     * remove the business, and the post detail message passes it along.
     */
    protected int mBusinessKey;

    private BusinessRegistry mDetailDataManager;

    public TopicHeaderHolder mTopicLabelHolder;

    public SimpleHeaderHolder mSimpleLabelHolder;

    public BrandHeaderHolder mBrandLabelHolder;

    public TMPullToRefreshListView ptrListView;

    public TextView postListNewest;

    public TextView postListHotest;

    private ImageView mHeaderListModeImv;

    public TextView mHeaderPicCountTxtv;

    public String mAcm;

    public String mScm;

    public String bannerLink;

    /**
     * Local pin state. The pin button flips it as soon as it sends the request, without waiting
     * for the server.
     */
    public boolean hasPinned;

    /**
     * Raw type string from the detail response. takePart sends it as "type" in the create payload.
     */
    public String mPageTypeName;

    public FetchLabelShareResponse labelShareResponse;

    public String mTitle;

    /**
     * Starts from the intent and is replaced by the token of each successful detail response. It
     * is sent with every later detail request and also decides whether the hint bar can show.
     */
    public String mToken;

    private String mShareThumb;

    /**
     * Set by the topic and brand holders. The camera button on activity pages and the header link
     * both open it.
     */
    public String mLinkUrl;

    public ListView listView;

    public TMPostDetailCardListAdapter listAdapter;

    /**
     * List type and also the key into mPageParams. In onClick, 0 is the newest list and 4 is the
     * hottest list, so a fresh page first loads the hottest list.
     */
    public int mCurrentListType = 4;

    private TMPostLabelGridAdapter gridAdapter;

    /**
     * listMode starts at MODE_INIT with the grid adapter attached. Every branch that tests only
     * for MODE_LIST sends MODE_INIT and MODE_GRID alike to the grid adapter.
     */
    private final int MODE_INIT = 0;

    private final int MODE_LIST = 1;

    private final int MODE_GRID = 2;

    private int listMode = MODE_INIT;

    /**
     * Whether the summary is expanded. TopicHeaderHolder.bindResult resets it to false, and each
     * summary tap toggles it.
     */
    public boolean descExpand;

    private TextView tvFooter;

    private ProgressBar progFooter;

    private ImageView icFooter;

    /**
     * Written only by onScroll, and only in list mode.
     */
    private int mLastVisibleCount;

    private int mLastFirstItem;

    private View btFooter;

    /**
     * The square logo bitmap this model owns. drawLogo recycles it before drawing a new one, and
     * onDestroy recycles it and clears it.
     */
    private Bitmap mLogoBmp;

    private View header;

    /**
     * Set by the first header inflation. While it is non-null, later detail responses keep the
     * header they already have and only rebind it.
     */
    private ViewStub mHeaderStub;

    public int mPageType = -1;

    /**
     * Cache per list type. An entry must exist before any request for that type goes out, because
     * the success callback looks up the entry by result.postsType and writes the posts into it.
     */
    public SparseArray<PageParams> mPageParams = new SparseArray<PageParams>();

    /**
     * Display width in pixels. The card adapter receives it, and drawBanner uses it as the banner
     * width.
     */
    private int mWndWidth;

    /**
     * Becomes true after the first successful detail response. Until then onShare does nothing.
     */
    public boolean dataReady = false;

    public View mLyHintWithItem;

    public TextView mTxtvHintWithItem;

    /**
     * Cleared when the hint bar is tapped, so later detail refreshes keep the bar hidden.
     */
    public boolean showHint = true;

    public boolean getMoreInprogress;

    private AccountManager mAccountManager;

    public Handler mHandler;

    private ImageView mVCamera;

    public TextView mCameraHint;

    public View mHintMask;

    /**
     * Tick counter for the brand camera hint. The timer fires every second and decrements it;
     * starting at 2 it reaches 1, 0 and then -1, so the hint hides on the third tick, about three
     * seconds after it appears.
     */
    public int recLen = 2;

    public Timer mTimer;

    /**
     * Three overlay views animated together when a post is liked. Each view is visible only while
     * its own animation runs.
     */
    public View mHeart;

    public View mHeartOuter;

    public View mHeartShader;

    /**
     * Set by event 1503. showPostShareAction, ShareInfoTask and onSharedResult all read it, so it
     * must hold the post that the share sheet was opened for.
     */
    public TMPostDetailCardListAdapter.PostLongPressInfo mCurrentShareInfo;

    /**
     * Receives the result of uploading a watermarked post image. mFinished lets only the first
     * terminal callback act, and mReleased stops any work after onDestroy. The two onError and two
     * onFinish overloads behave the same: hide the progress dialog and, on success, attach the
     * uploaded uri to the post.
     */
    final class MyLabelImageUploadListener implements FileUploadBaseListener
    {
        /**
         * Set by WatermarkTask just before each upload. Because one shared listener serves every
         * upload, a second upload started before the first finishes overwrites this id.
         */
        public long postId;

        /**
         * Blocks repeated handling once an error or a finish has been seen. onStart clears it for
         * the next upload.
         */
        private boolean mFinished = false;

        @Override
        public void onError(String path, String msg)
        {
            if (!mReleased && !mFinished)
            {
                mFinished = true;
                hideProgressDialog();
            }
        }

        /**
         * On success, hands the uploaded uri and the stored postId to PostFromUploadTask, which
         * links the image to the post.
         */
        public void onFinish(String uri)
        {
            if (!mReleased && !mFinished)
            {
                mFinished = true;
                hideProgressDialog();

                new PostFromUploadTask(uri, postId).execute();
            }
        }

        @Override
        public void onError(String errorType, String errorCode, String errorMsg)
        {
            if (!mReleased && !mFinished)
            {
                mFinished = true;
                hideProgressDialog();
            }
        }

        @Override
        public void onFinish(UploadFileInfo fileInfo, String uri)
        {
            if (!mReleased && !mFinished)
            {
                mFinished = true;
                hideProgressDialog();

                new PostFromUploadTask(uri, postId).execute();
            }
        }

        @Override
        public void onProgress(int progress)
        {
        }

        /**
         * Clears the flag at the start of each upload, so the single listener can be reused.
         */
        @Override
        public void onStart()
        {
            mFinished = false;
        }
    }

    /**
     * Set in onDestroy. The upload listener and WatermarkTask check it before they touch the UI or
     * start an upload.
     */
    public boolean mReleased = false;

    /**
     * Obtained lazily on the first watermark upload. onDestroy releases it and sets it to null.
     */
    public FileUploadMgr mUpLoadManger = null;

    /**
     * Created on the first showProgressDialog call and kept afterwards. Later calls only change
     * its message and show it again.
     */
    private ProgressDialog mProgressDialog = null;

    public TMPostLabelDetailModel(TMActivity activity)
    {
        super(activity);
    }

    /**
     * Loads the prompt text shown next to the camera button. A brand page asks for the brand
     * module with the label id, and every other page asks for the generic module with no label id.
     */
    final class CameraHintTask extends TMAsyncTask<String, String, GetNewPostPromptResponse>
    {
        boolean brand;

        public CameraHintTask(boolean brand)
        {
            this.brand = brand;
        }

        @Override
        protected void onPostExecute(GetNewPostPromptResponse result)
        {
            showCameraHint(result);
        }

        @Override
        protected GetNewPostPromptResponse doInBackground(String... params)
        {
            GetNewPostPromptRequest req = null;
            if (brand)
            {
                req = new GetNewPostPromptRequest(mLabelId);
                req.module = GetNewPostPromptRequest.MODULE_BRAND;
            }
            else
            {
                req = new GetNewPostPromptRequest();
                req.module = GetNewPostPromptRequest.MODULE_OTHER_LABEL;
            }
            return req.sendRequest();
        }

        /**
         * Runs on the UI thread after the request. It does nothing if the activity is gone, if the
         * result is null or if the result is unsuccessful, so a failed request leaves the hint
         * views as they were.
         */
        protected void showCameraHint(GetNewPostPromptResponse result)
        {
            super.onPostExecute(result);
            if (activity != null && !activity.isDestroy() && result != null && result.success)
            {
                if (brand)
                {
                    if (!TextUtils.isEmpty(result.promptText))
                    {
                        mCameraHint.setVisibility(View.VISIBLE);
                        mCameraHint.setText(result.promptText);
                        // The timer is created once and then reused. The countdown it drives hides
                        // the hint after recLen drops below zero.
                        if (mTimer == null)
                            mTimer = new Timer();
                        mTimer.schedule(new TimerTask()
                        {
                            @Override
                            public void run()
                            {
                                recLen--;
                                if (recLen < 0)
                                {
                                    mTimer.cancel();
                                    // TimerTask runs on the timer's own thread, so the hide is
                                    // posted through mHandler, which init creates on the thread
                                    // that runs init, to change the view there.
                                    mHandler.post(runnableUi);
                                }
                            }
                        }, 1000, 1000);
                    }
                    else
                    {
                        mCameraHint.setVisibility(View.INVISIBLE);
                    }
                }
                else
                {
                    // A non-brand hint also shows the mask, which hides the hint when tapped.
                    // There is no timer for it; only taps on the mask or the camera hide it.
                    if (!TextUtils.isEmpty(result.promptText))
                    {
                        mHintMask.setVisibility(View.VISIBLE);
                        mCameraHint.setVisibility(View.VISIBLE);
                        mCameraHint.setText(result.promptText);
                        // Stores the flag with commit, so inflateHeaderByCase skips the non-brand
                        // hint request on every later visit.
                        SharedPreferences sp = activity.getSharedPreferences(TMPostLabelDetailModel.BINDER_NAME,
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor edt = sp.edit();
                        edt.putBoolean(TMPostLabelDetailModel.LABEL_PAGE_SHOW_CAMERA_TOAST, true);
                        edt.commit();
                    }
                    else
                    {
                        mHintMask.setVisibility(View.INVISIBLE);
                        mCameraHint.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Hides the camera hint; posted by the brand countdown timer.
     */
    Runnable runnableUi = new Runnable()
    {
        @Override
        public void run()
        {
            mCameraHint.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Observes the shared post upload queue. While entries are queued, the progress dialog shows.
     * When the queue empties, the dialog closes, the header data is reloaded without reloading the
     * list, and switchToLatest reloads the newest list one second later.
     */
    private final PostObserver mPostUploadObserver = new PostObserver()
    {

        @Override
        public void onQueueChanged(ArrayList<PostEntry> dataSource, ArrayList<PostEntry> errorSource)
        {
            if (dataSource != null && dataSource.size() > 0)
            {
                showProgressDialog("正在上传图片");
            }
            else
            {
                hideProgressDialog();
                refreshLabelDetail();
                switchToLatest();
            }
        }

        @Override
        public void onPostSucceeded(long postId)
        {
        }
    };

    /**
     * Must run before any other method. It resolves the label id and token, builds the Handler,
     * finds and wires the views, attaches the grid adapter, registers the post list business,
     * starts the first load and joins the upload queue.
     */
    public void init()
    {
        Intent intent = activity.getIntent();
        if (intent != null)
        {
            // 内部跳转
            if (NavigatorHelper.matchesPage(intent, "funLabelDetail") || NavigatorHelper.matchesPage(intent, "brandShowLabelDetail"))
            {
                try
                {
                    mLabelId = Long.parseLong(NavigatorHelper.getRawQueryParam(intent, "labelId"));
                }
                catch (NumberFormatException e)
                {
                    // ignore
                }
                if (mLabelId < 1)
                {
                    activity.finish();
                    return;
                }
                mToken = NavigatorHelper.getRawQueryParam(intent, "token");
            }
            else
            {
                // Model data may hold the id as a Long or as a String. Any other type, or no
                // value, leaves the id at 0, and an unparsable String sets -1; both end in finish.
                Object labelId = get("key_intent_post_label_id");
                if (labelId instanceof Long)
                {
                    mLabelId = (Long) labelId;
                }
                else if (labelId instanceof String)
                {
                    try
                    {
                        mLabelId = Long.parseLong((String) labelId);
                    }
                    catch (Exception e)
                    {
                        mLabelId = -1;
                    }
                }
                if (mLabelId < 1)
                {
                    activity.finish();
                    return;
                }
                Object token = get("key_intent_post_label_token");
                if (token != null && token instanceof String)
                {
                    mToken = (String) token;
                }
            }
        }

        // The acm and scm values are stored only when both are present; if either is missing, both
        // fields stay null.
        Object acm = get("key_intent_acm");
        Object scm = get("key_intent_scm");
        if (acm != null && scm != null)
        {
            mAcm = (String) acm;
            mScm = (String) scm;
        }

        // Handles SWITCH_TO_LATEST: it colours the newest tab red, sets the list type to 0, and
        // creates the PageParams entry if needed before it requests page one, because the success
        // callback writes into that entry.
        mHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                switch (msg.what)
                {
                    case SWITCH_TO_LATEST:
                    {
                        postListNewest.setTextColor(activity.getResources().getColor(ResourceIds17.Color2.fun_label_detail_color_red));
                        postListHotest.setTextColor(activity.getResources().getColor(ResourceIds17.Color2.fun_label_detail_color_gray));
                        mCurrentListType = 0;
                        PageParams context = mPageParams.get(0);
                        if (context == null)
                        {
                            context = new PageParams();
                            context.request = new PageInfo();
                            mPageParams.put(0, context);
                        }
                        mTMFunPostListBusiness.requestFirstPage(0);
                        break;
                    }
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
        // Pulling is enabled only from the start. Loading more pages goes through the list's auto
        // load-more, which calls onGetMore for the current list type.
        ptrListView = (TMPullToRefreshListView) activity.findViewById(ResourceIds17.Id.lst_post_label_detail);
        ptrListView.setMode(Mode.PULL_FROM_START);
        ((TMListView) ptrListView.getRefreshableView()).enableAutoLoadMore(activity, new LoadMoreListener()
        {

            @Override
            public void onLoadMore()
            {
                onGetMore();
            }

        });
        ptrListView.setPullLabel(activity.getResources().getString(ResourceIds17.ResourceIds.tm_str_pull_down_refresh_fm_channel),
                Mode.PULL_FROM_START);
        ptrListView.setReleaseLabel(activity.getResources().getString(ResourceIds17.ResourceIds.tm_str_release_refresh_fm_channel), Mode.PULL_FROM_START);
        ptrListView.setRefreshingLabel(activity.getResources().getString(ResourceIds17.ResourceIds.tm_fun_str_common_loading), Mode.PULL_FROM_START);
        ptrListView.setRefreshingLabel(activity.getString(ResourceIds17.ResourceIds.tm_str_recommend_pullup_tail), Mode.PULL_FROM_END);
        ptrListView.setPullLabel(activity.getString(ResourceIds17.ResourceIds.tm_str_recommend_pullup_tail), Mode.PULL_FROM_END);
        ptrListView.setReleaseLabel(activity.getString(ResourceIds17.ResourceIds.tm_str_recommend_pullup_tail), Mode.PULL_FROM_END);

        ptrListView.setOnRefreshListener(this);
        ptrListView.setOnScrollListener(this);

        mLyHintWithItem = activity.findViewById(ResourceIds17.Id.ly_hint_with_item);
        mTxtvHintWithItem = (TextView) activity.findViewById(ResourceIds17.Id.txtv_hint_with_item);
        mLyHintWithItem.setOnClickListener(this);

        // listView is the inner list of the pull-to-refresh view. The header is added before any
        // adapter is set, which older Android versions require for addHeaderView.
        listView = (ListView) ptrListView.getRefreshableView();
        mVCamera = (ImageView) activity.findViewById(ResourceIds17.Id.camera);
        mVCamera.setOnClickListener(this);
        mCameraHint = (TextView) activity.findViewById(ResourceIds17.Id.camera_hint);
        mHintMask = activity.findViewById(ResourceIds17.Id.hint_mask);
        mHintMask.setOnClickListener(this);

        mAccountManager = AccountManager2.getInstance();

        // 头部的小图和关注按钮等
        header = LayoutInflater.from(activity).inflate(ResourceIds17.Layout2.tm_fun_view_post_label_detail_header, null);
        // 头部的文字
        mHeaderPicCountTxtv = (TextView) header.findViewById(ResourceIds17.Id.txtv_header_pic_count);

        mWndWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        // 头部的换样式按钮
        mHeaderListModeImv = (ImageView) header.findViewById(ResourceIds17.Id.imv_header_list_mode);
        mHeaderListModeImv.setOnClickListener(this);
        // 帖子列表子视图 1.最新 帖子列表子视图 2.最热
        postListNewest = (TextView) header.findViewById(ResourceIds17.Id.txtv_header_newest);
        postListHotest = (TextView) header.findViewById(ResourceIds17.Id.txtv_header_hotest);
        postListNewest.setOnClickListener(this);
        postListHotest.setOnClickListener(this);

        listView.addHeaderView(header);

        // The card adapter is built here but attached only when changeListMode switches to
        // MODE_LIST, so a new page first shows the grid adapter.
        listAdapter = new TMPostDetailCardListAdapter(activity, this, mWndWidth);
        listAdapter.setLabelId(mLabelId, -1);

        gridAdapter = new TMPostLabelGridAdapter(activity, this);
        listView.setAdapter(gridAdapter);
        // 通过这个来管理页面数据
        mDetailDataManager = BusinessRegistry.getInstance();
        // The business is added to the shared registry, and the key it returns is kept in
        // mBusinessKey. The label id is set before refresh, since the detail task's callback is
        // what asks this business for the first page.
        mTMFunPostListBusiness = new PostListBusiness(activity, mPostListMtopListener);
        mBusinessKey = mDetailDataManager.add(mTMFunPostListBusiness);

        mTMFunPostListBusiness.labelId = mLabelId;

        // Passes true, so the first page of posts is requested only after the label details load
        // successfully.
        refresh();
        // The matching removeObserver call is in onDestroy.
        TMPostUploadManager.getInstance(activity).addObserver(mPostUploadObserver);
        mHeart = activity.findViewById(ResourceIds17.Id.heart);
        mHeartOuter = activity.findViewById(ResourceIds17.Id.heart_outer);
        mHeartShader = activity.findViewById(ResourceIds17.Id.heart_shader);
    }

    /**
     * Does nothing until the label details have loaded. After that it logs the tap, fetches the
     * label's share data and opens the share sheet.
     */
    public void onShare()
    {
        if (dataReady)
        {
            TMStaUtil.sendControlEvent("Button-Topic-ShareAction", null);
            showPostMoreAction();
        }
    }

    /**
     * The dialog is created as indeterminate and cancelable, and a touch outside closes it. Later
     * calls reuse the same dialog, replace its message and show it again if it was dismissed.
     */
    public void showProgressDialog(String msg)
    {
        if (mProgressDialog == null)
        {
            mProgressDialog = ProgressDialog.show(activity, null, msg, true, true);
            mProgressDialog.setCanceledOnTouchOutside(true);
        }
        else
        {
            mProgressDialog.setMessage(msg);
            if (!mProgressDialog.isShowing())
            {
                mProgressDialog.show();
            }
        }
    }

    /**
     * Only dismisses the dialog and keeps the instance, so showProgressDialog can show it again.
     */
    public void hideProgressDialog()
    {
        if (mProgressDialog != null && mProgressDialog.isShowing())
        {
            mProgressDialog.dismiss();
        }
    }

    public String getToken()
    {
        return mToken;
    }

    /**
     * On activity pages the camera opens mLinkUrl, and nothing happens if there is none. Other
     * pages send the create message with a one-element array; for label 42 of type "brand" it is
     * [{"labelId":42,"type":"brand"}]. With a null type, org.json's put removes the key, so "type"
     * is left out.
     */
    private void takePart()
    {
        if (mPageType == PAGE_TYPE_ACTIVITY)
        {
            if (mLinkUrl != null)
                sendMessage(MESSAGE_ACTION_JUMP, mLinkUrl);
        }
        else
        {
            JSONArray array = new JSONArray();
            JSONObject obj = new JSONObject();
            try
            {
                obj.put("labelId", this.mLabelId);
                obj.put("type", mPageTypeName);
            }
            catch (JSONException e)
            {
            }
            array.put(obj);
            sendMessage(MESSAGE_ENTER_POST_CREATE, array);
        }
    }

    /**
     * Does nothing if no page of this type is cached. In list mode the adapter receives
     * isFirstPage as its flag; the grid adapter always receives the whole cached lists.
     */
    public void updateListContent(int type, boolean isFirstPage)
    {
        PageParams context = mPageParams.get(type);
        if (context != null)
        {
            if (listMode == MODE_LIST)
            {
                if (isFirstPage)
                    listAdapter.setMixedPostsWithTopics(context.posts, context.topics, true);
                else
                    listAdapter.setMixedPostsWithTopics(context.posts, context.topics, false);
            }
            else
                gridAdapter.setMixedPostsWithTopics(context.posts, context.topics);
        }
    }

    /**
     * On the first visit to a type, the method creates its cache entry, requests page one and
     * clears the adapter until the response arrives. On later visits it shows the cached posts at
     * once without a request, and only a pull refresh reloads them.
     */
    private void switchListType(int type)
    {
        mCurrentListType = type;
        PageParams context = mPageParams.get(type);
        if (context == null)
        {
            context = new PageParams();
            context.request = new PageInfo();
            mPageParams.put(type, context);
            mTMFunPostListBusiness.requestFirstPage(type);
            if (listMode == MODE_LIST)
                listAdapter.setMixedPostsWithTopics(null, null, true);
            else
                gridAdapter.setMixedPostsWithTopics(null, null);
        }
        else
        {
            if (listMode == MODE_LIST)
                listAdapter.setMixedPostsWithTopics(context.posts, context.topics, true);
            else
                gridAdapter.setMixedPostsWithTopics(context.posts, context.topics);
        }
    }

    /**
     * Swaps adapters while it keeps roughly the same content in view. A grid row holds three
     * posts, so row r maps to card r*3 and card i maps to row i/3. For example, first visible 7
     * with one header becomes card 18 in list mode or row 2 in grid mode. If nothing is cached for
     * the current type, only listMode changes and the attached adapter stays.
     */
    private void changeListMode(int listMode)
    {
        if (this.listMode == MODE_INIT || this.listMode != listMode)
        {
            this.listMode = listMode;
            PageParams pageContext = mPageParams.get(mCurrentListType);
            if (pageContext != null)
            {
                int firstItem = listView.getFirstVisiblePosition();
                if (listMode == MODE_LIST)
                {
                    mHeaderListModeImv.setImageResource(R.Drawable2.tm_fun_icon_feedmode);
                    listAdapter.setMixedPostsWithTopics(pageContext.posts, pageContext.topics, true);
                    listView.setAdapter(listAdapter);
                    if ((firstItem - listView.getHeaderViewsCount()) * 3 < listView.getCount())
                        listView.setSelection((firstItem - listView.getHeaderViewsCount()) * 3);

                }
                else
                {
                    mHeaderListModeImv.setImageResource(R.Drawable2.tm_fun_icon_gridmode);
                    gridAdapter.setMixedPostsWithTopics(pageContext.posts, pageContext.topics);
                    listView.setAdapter(gridAdapter);
                    if ((firstItem - listView.getHeaderViewsCount()) / 3 < listView.getCount())
                        listView.setSelection((firstItem - listView.getHeaderViewsCount()) / 3);
                }
            }
        }
    }

    /**
     * Reloads only the header data, without a new request for the post list; the upload observer
     * uses this after a post is published.
     */
    public void refreshLabelDetail()
    {
        new LabelDetailTask(false).execute();
    }

    /**
     * Reloads the header and then page one of the current list type; init and pull-to-refresh call
     * it.
     */
    private void refresh()
    {
        new LabelDetailTask(true).execute();
    }

    final class LabelDetailTask extends TMAsyncTask<Void, Void, FetchLabelDetailResponse>
    {
        private boolean refreshPostList;

        public LabelDetailTask(boolean refreshPostList)
        {
            this.refreshPostList = refreshPostList;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected FetchLabelDetailResponse doInBackground(Void... params)
        {
            FetchLabelDetailRequest req = new FetchLabelDetailRequest();
            req.labelId = mLabelId;
            req.token = mToken;
            // Runs the network request on the background thread, with the current token, which the
            // previous response may have replaced.
            return req.buildRequest();
        }

        @Override
        protected void onPostExecute(FetchLabelDetailResponse result)
        {
            super.onPostExecute(result);
            // Skips all UI work if the activity was destroyed while the request ran.
            if (!activity.isDestroy())
            {
                if (result != null && result.success)
                {
                    dataReady = true;
                    // <<<UT>>>
                    HashMap<String, Object> args = new HashMap<String, Object>();
                    args.put("label_id", mLabelId);
                    args.put("label_name", result.name);
                    TMStaUtil.updatePageArgs(((PageContract) activity).getPageName(), args);

                    // Must run before the holder binding below, because it creates the holder that
                    // matches mPageType. Only the first successful response inflates a header.
                    inflateHeaderByCase(result);

                    mToken = result.token;
                    mPageTypeName = result.type;

                    // The hint bar shows only when the token and the hover text are both non-empty
                    // and the user has not dismissed the bar.
                    mLyHintWithItem.setVisibility(!TextUtils.isEmpty(mToken) && !TextUtils.isEmpty(result.hover) && showHint ? View.VISIBLE
                            : View.GONE);
                    mTxtvHintWithItem.setText(result.hover);

                    mTitle = result.name;
                    activity.getActionBar().setTitle(result.name);
                    mHeaderPicCountTxtv.setText(result.postCount
                            + activity.getString(ResourceIds17.ResourceIds.tm_post_activity_detail_post_count));
                    // PAGE_TYPE_SIMPLE falls through to the last branch, so mSimpleLabelHolder is
                    // used for every type except brand and activity.
                    if (mPageType == PAGE_TYPE_BRAND)
                    {
                        mBrandLabelHolder.bindResult(result);
                    }
                    else if (mPageType == PAGE_TYPE_ACTIVITY)
                    {
                        mTopicLabelHolder.bindResult(result);
                    }
                    else
                    {
                        mSimpleLabelHolder.bindResult(result);
                    }
                    // The cache entry is created before page one is requested, because the success
                    // callback writes the posts into the entry for result.postsType.
                    if (refreshPostList)
                    {
                        PageParams context = mPageParams.get(mCurrentListType);
                        if (context == null)
                        {
                            context = new PageParams();
                            context.request = new PageInfo();
                            mPageParams.put(mCurrentListType, context);
                        }
                        mTMFunPostListBusiness.requestFirstPage(mCurrentListType);
                    }
                }
                else
                {
                    // A failed detail load only stops the refresh indicator. No post list request
                    // is sent, so the list keeps what it showed before.
                    ptrListView.onRefreshComplete();
                }
            }
        }
    }

    /**
     * Pads the drawable into a square with side max(w, h). The square is filled with the colour of
     * the drawable's top-left pixel, and the image is centred on its shorter axis. For example, a
     * 200x100 logo gives a 200 square with the image drawn at y = 100 - 50 = 50, leaving 50-pixel
     * bands above and below. The previous logo bitmap is recycled first, and the temporary bitmap
     * after drawing.
     */
    public boolean drawLogo(Drawable drawable, ImageView imv)
    {
        int w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
        int size = (w > h) ? w : h;
        int hf_size = size / 2;

        if (mLogoBmp != null)
        {
            mLogoBmp.recycle();
        }
        Bitmap tempBmp = Bitmap.createBitmap(w, h, Config.ARGB_8888);
        mLogoBmp = Bitmap.createBitmap(size, size, Config.ARGB_8888);
        Canvas canvTemp = new Canvas(tempBmp);
        Canvas canvLogo = new Canvas(mLogoBmp);

        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvTemp);

        int bgPix = tempBmp.getPixel(0, 0);

        canvLogo.drawColor(bgPix);
        if (w > h)
            canvLogo.drawBitmap(tempBmp, 0, hf_size - h / 2, null);
        else
            canvLogo.drawBitmap(tempBmp, hf_size - w / 2, 0, null);
        tempBmp.recycle();

        imv.setImageBitmap(mLogoBmp);
        return true;
    }

    /**
     * Sizes the banner to the full window width and keeps the drawable's aspect ratio: a 600x200
     * drawable on a 1080-wide window gets height 1080 * 0.333 = 360. The image view's layout
     * params must be RelativeLayout params, or the cast throws.
     */
    public boolean drawBanner(Drawable drawable, ImageView imv)
    {
        android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) imv.getLayoutParams();
        float ratio = (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth();
        lp.width = mWndWidth;
        lp.height = (int) (lp.width * ratio);
        imv.setLayoutParams(lp);

        return false;
    }

    /**
     * Picks the header only once. Type "brand" counts as brand only when outerId is non-empty, so
     * a brand without outerId gets the simple header. After that it starts the camera hint
     * request: always on brand pages, and on other pages only until the preference flag is set.
     */
    public void inflateHeaderByCase(FetchLabelDetailResponse response)
    {
        if (mHeaderStub == null)
        {
            if ("brand".equals(response.type) && !TextUtils.isEmpty(response.outerId))
            {
                mPageType = PAGE_TYPE_BRAND;
                mHeaderStub = (ViewStub) header.findViewById(ResourceIds17.Id.vst_header_brand);
                mHeaderStub.inflate();
                mBrandLabelHolder = new BrandHeaderHolder();
                mBrandLabelHolder.bindListener(this);
            }
            else if ("activity".equals(response.type))
            {
                mPageType = PAGE_TYPE_ACTIVITY;
                mHeaderStub = (ViewStub) header.findViewById(ResourceIds17.Id.vst_header_activity);
                mHeaderStub.inflate();
                mTopicLabelHolder = new TopicHeaderHolder();
                mTopicLabelHolder.bindListener(this);
            }
            else
            {
                mPageType = PAGE_TYPE_SIMPLE;
                mHeaderStub = (ViewStub) header.findViewById(ResourceIds17.Id.vst_header_simple);
                mHeaderStub.inflate();
                mSimpleLabelHolder = new SimpleHeaderHolder();
                mSimpleLabelHolder.bindListener(this);
            }

            boolean isOtherLabelShowedToast = activity.getSharedPreferences(BINDER_NAME, Context.MODE_PRIVATE).getBoolean(
                    LABEL_PAGE_SHOW_CAMERA_TOAST, false);

            if (mPageType == PAGE_TYPE_BRAND)
            {
                new CameraHintTask(true).execute();
            }
            else
            {
                if (!isOtherLabelShowedToast)
                {
                    new CameraHintTask(false).execute();
                }
            }
        }
    }

    /**
     * The holder looks its views up through the activity, so the header stub must already be
     * inflated and the header attached to the list, as inflateHeaderByCase and init arrange. The
     * topic and brand holders extend it and add their own views, listeners and binding.
     */
    class SimpleHeaderHolder
    {
        public TextView titleTxtv = (TextView) activity.findViewById(ResourceIds17.Id.txtv_header_title);

        public TextView pinBtn = (TextView) activity.findViewById(ResourceIds17.Id.btn_header_pin);

        public SimpleHeaderHolder()
        {
        }

        public void bindListener(OnClickListener listener)
        {
            titleTxtv.setOnClickListener(listener);
            pinBtn.setOnClickListener(listener);
        }

        /**
         * Hides the title when the name is empty. It copies the pinned state into hasPinned, so
         * the next pin tap toggles from the server's value, and sets the pin icon and caption from
         * it.
         */
        public void bindResult(FetchLabelDetailResponse result)
        {
            if (TextUtils.isEmpty(result.name))
            {
                titleTxtv.setVisibility(View.INVISIBLE);
            }
            else
            {
                titleTxtv.setText(result.name);
                titleTxtv.setVisibility(View.VISIBLE);

            }

            // Pin or not
            hasPinned = result.pinned;
            if (result.pinned)
            {
                pinBtn.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(ResourceIds17.Drawable2.tm_fun_btn_pinned), null,
                        null, null);
                pinBtn.setText("已喜欢");
            }
            else
            {
                pinBtn.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(ResourceIds17.Drawable2.tm_fun_btn_pin), null, null,
                        null);
                pinBtn.setText("喜欢");
            }
        }
    }

    /**
     * When the banner image loads, the holder posts a call to drawBanner on the banner view, so
     * the resize runs on the view's thread after the load.
     */
    class TopicHeaderHolder extends SimpleHeaderHolder
    {
        TextView summaryTxtv = (TextView) activity.findViewById(ResourceIds17.Id.txtv_header_summary);

        TMImageView bannerImv = (TMImageView) activity.findViewById(ResourceIds17.Id.imv_header_banner);

        public TopicHeaderHolder()
        {
            pinBtn.setText("喜欢");
            bannerImv.setSuccListener(new SuccessListener()
            {
                @Override
                public void onSuccess(final ImageView view, String url, final Drawable drawable, boolean fromCache)
                {
                    view.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            drawBanner(drawable, view);
                        }
                    });
                }
            });
        }

        @Override
        public void bindListener(OnClickListener listener)
        {
            super.bindListener(listener);
            summaryTxtv.setOnClickListener(listener);
            bannerImv.setOnClickListener(listener);
        }

        /**
         * A non-empty description is shown collapsed to two lines on every bind, and descExpand is
         * reset to match. The banner URL is loaded only when it is non-empty, but bannerLink and
         * mLinkUrl are overwritten on every bind.
         */
        @Override
        public void bindResult(FetchLabelDetailResponse result)
        {
            super.bindResult(result);

            if (TextUtils.isEmpty(result.description))
            {
                summaryTxtv.setVisibility(View.GONE);
            }
            else
            {
                summaryTxtv.setVisibility(View.VISIBLE);
                descExpand = false;
                summaryTxtv.setMaxLines(2);
                summaryTxtv.setText(result.description);
            }

            mLinkUrl = result.url;
            bannerLink = result.bannerLink;
            if (!TextUtils.isEmpty(result.banner))
            {
                bannerImv.setImageUrl(result.banner);
            }

        }
    }

    /**
     * The "brand" tag on the pin button is how onClick chooses follow-style captions instead of
     * like-style ones: a null tag means like-style, any tag means follow-style.
     */
    class BrandHeaderHolder extends TopicHeaderHolder
    {
        public TMImageView logoImv = (TMImageView) activity.findViewById(ResourceIds17.Id.imv_header_logo);

        public TextView linkTxtv;

        public BrandHeaderHolder()
        {
            pinBtn.setTag("brand");
            linkTxtv = (TextView) activity.findViewById(ResourceIds17.Id.txtv_header_link);
            logoImv.setSuccListener(new SuccessListener()
            {
                @Override
                public void onSuccess(final ImageView view, String url, final Drawable drawable, boolean fromCache)
                {
                    logoImv.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            drawLogo(drawable, view);
                        }
                    });
                }
            });
        }

        @Override
        public void bindListener(OnClickListener listener)
        {
            super.bindListener(listener);
            logoImv.setOnClickListener(listener);
            linkTxtv.setOnClickListener(listener);

        }

        @Override
        public void bindResult(FetchLabelDetailResponse result)
        {
            super.bindResult(result);

            // When a logo exists it replaces the title. The logo load ends in drawLogo, which pads
            // the image into a square.
            if (TextUtils.isEmpty(result.logo))
            {
                logoImv.setVisibility(View.INVISIBLE);
            }
            else
            {
                titleTxtv.setVisibility(View.GONE);
                logoImv.setVisibility(View.VISIBLE);
                logoImv.setRawImageUrl(result.logo);
            }

            mLinkUrl = result.url;

            if (TextUtils.isEmpty(result.url))
            {
                linkTxtv.setVisibility(View.GONE);
            }
            else
            {
                linkTxtv.setVisibility(View.VISIBLE);
                linkTxtv.setText(result.linkText);
            }

            // Replaces the caption that super.bindResult set with the follow-style caption, and
            // keeps the pin icon that super.bindResult chose.
            if (result.pinned)
            {
                pinBtn.setText("已关注");
            }
            else
            {
                pinBtn.setText("关注");
            }
        }
    }

    /**
     * Creates the cache entry if it is missing, because the callback appends the next page into
     * it, then asks the business for the next page of the current type.
     */
    public void onGetMore()
    {
        PageParams context = mPageParams.get(mCurrentListType);
        if (context == null)
        {
            context = new PageParams();
            context.request = new PageInfo();
            mPageParams.put(mCurrentListType, context);
        }
        mTMFunPostListBusiness.requestNextPage(mCurrentListType);
    }

    /**
     * Sets mReleased first, so upload and watermark callbacks that arrive later do nothing. Then
     * it removes the registered business, recycles the logo bitmap, releases the upload manager
     * and leaves the upload queue.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        mReleased = true;
        if (mDetailDataManager != null)
        {
            mDetailDataManager.remove(mBusinessKey);
        }
        if (mLogoBmp != null)
        {
            mLogoBmp.recycle();
            mLogoBmp = null;
        }
        if (mUpLoadManger != null)
        {
            mUpLoadManger.release();
            mUpLoadManger = null;
        }
        TMPostUploadManager.getInstance(activity).removeObserver(mPostUploadObserver);
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == ResourceIds17.Id.imv_header_banner)
        {
            if (!TextUtils.isEmpty(bannerLink))
            {
                TMStaUtil.sendControlEvent("LabelDetailBannerJump", null);
                PageLauncher.openUrl(activity, bannerLink);
            }
        }
        else if (id == ResourceIds17.Id.txtv_header_summary)
        {
            // Summary taps only come from the topic or brand holder, since only those bind the
            // summary view. A brand page uses its own holder, and any other page uses the topic
            // holder. The summary toggles between 2 and 50 lines.
            if (descExpand)
            {
                if (mPageType == PAGE_TYPE_BRAND)
                    mBrandLabelHolder.summaryTxtv.setMaxLines(2);
                else
                    mTopicLabelHolder.summaryTxtv.setMaxLines(2);
            }
            else
            {
                if (mPageType == PAGE_TYPE_BRAND)
                    mBrandLabelHolder.summaryTxtv.setMaxLines(50);
                else
                    mTopicLabelHolder.summaryTxtv.setMaxLines(50);
            }
            descExpand = !descExpand;

            // The invalidate is posted so it runs after the change in line count has been
            // processed.
            new android.os.Handler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    listView.invalidate();
                }
            });

        }
        else if (id == ResourceIds17.Id.txtv_header_link)
        {

            HashMap<String, Object> args = new HashMap<String, Object>();
            args.put("labelId", mLabelId);
            TMStaUtil.sendControlEvent("LabelDetailActionJump", args);
            // Links starting with "http" open in a web view. Anything else, including a null link,
            // goes out as a jump message.
            if (mLinkUrl != null && mLinkUrl.startsWith("http"))
            {
                sendMessage(MESSAGE_ACTION_WEBVIEW, mLinkUrl);
            }
            else
            {
                sendMessage(MESSAGE_ACTION_JUMP, mLinkUrl);
            }
        }
        else if (id == ResourceIds17.Id.imv_header_list_mode)
        {
            // listMode 1 is MODE_LIST, so the grid event is logged when the user leaves list mode
            // and the feed event is logged otherwise.
            if (listMode == 1)
                TMStaUtil.sendControlEvent("LabelDetailGridStyle", null);
            else
                TMStaUtil.sendControlEvent("LabelDetailFeedStyle", null);
            changeListMode(listMode == MODE_LIST ? MODE_GRID : MODE_LIST);
        }
        else if (id == ResourceIds17.Id.txtv_header_newest)
        {
            TMStaUtil.sendControlEvent("Button-LabelDetailNew", null);
            switchListType(0);
            postListNewest.setTextColor(activity.getResources().getColor(ResourceIds17.Color2.fun_label_detail_color_red));
            postListHotest.setTextColor(activity.getResources().getColor(ResourceIds17.Color2.fun_label_detail_color_gray));
        }
        else if (id == ResourceIds17.Id.txtv_header_hotest)
        {
            TMStaUtil.sendControlEvent("Button-LabelDetailHot", null);
            switchListType(4);
            postListNewest.setTextColor(activity.getResources().getColor(ResourceIds17.Color2.fun_label_detail_color_gray));
            postListHotest.setTextColor(activity.getResources().getColor(ResourceIds17.Color2.fun_label_detail_color_red));
        }
        else if (id == ResourceIds17.Id.btn_header_pin)
        {
            // Logged-out users are sent to log in and nothing changes. Otherwise the request goes
            // out with the new state, and the flag, caption and icon flip at once; the response is
            // not read here. Result code 2 is set so the calling screen can see that the pin state
            // may have changed.
            if (!mAccountManager.isLoggedIn())
            {
                sendMessage(MESSAGE_LOGIN, null);
            }
            else
            {

                new PinTask().execute(!hasPinned);

                hasPinned = !hasPinned;

                if (hasPinned)
                {
                    // A null tag means a simple or topic header, which uses like-style captions.
                    // The brand holder's tag selects follow-style captions.
                    if (v.getTag() == null)
                    {
                        if (v instanceof TextView)
                            ((TextView) v).setText("已喜欢");
                    }
                    else
                    {
                        if (v instanceof TextView)
                            ((TextView) v).setText("已关注");
                    }
                }
                else
                {
                    if (v.getTag() == null)
                    {
                        if (v instanceof TextView)
                            ((TextView) v).setText("喜欢");
                    }
                    else
                    {
                        if (v instanceof TextView)
                            ((TextView) v).setText("关注");
                    }
                }

                if (hasPinned)
                {
                    if (v instanceof TextView)
                        ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(
                            activity.getResources().getDrawable(ResourceIds17.Drawable2.tm_fun_btn_pinned), null, null, null);

                }
                else
                {
                    if (v instanceof TextView)
                        ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(
                            activity.getResources().getDrawable(ResourceIds17.Drawable2.tm_fun_btn_pin), null, null, null);

                }

                activity.setResult(2);
            }
        }
        else if (id == ResourceIds17.Id.hint_mask)
        {
            // Hides both the mask and the hint, and only if the mask is showing.
            if (mHintMask.getVisibility() == View.VISIBLE)
            {
                mHintMask.setVisibility(View.INVISIBLE);
                mCameraHint.setVisibility(View.INVISIBLE);
            }
        }
        else if (id == ResourceIds17.Id.camera)
        {
            // A camera tap also dismisses a showing hint, logs an event keyed by page type, and
            // then starts takePart.
            if (mHintMask.getVisibility() == View.VISIBLE)
            {
                mHintMask.setVisibility(View.INVISIBLE);
                mCameraHint.setVisibility(View.INVISIBLE);
            }
            if (mPageType == PAGE_TYPE_BRAND)
                TMStaUtil.sendControlEvent("Button_camera_pp", null);
            else if (mPageType == PAGE_TYPE_ACTIVITY)
                TMStaUtil.sendControlEvent("Button_camera_ht", null);
            else
                TMStaUtil.sendControlEvent("Button_camera_other", null);
            takePart();
        }
        else if (id == ResourceIds17.Id.ly_hint_with_item)
        {
            // Dismissing the bar also clears showHint, so later detail responses do not show it
            // again.
            mLyHintWithItem.setVisibility(View.GONE);
            showHint = false;
        }

    }

    /**
     * Reloads the header and then page one of the current list type.
     */
    public void onPullDownToRefresh(PullToRefreshBase<TMListView> refreshView)
    {
        TMStaUtil.sendControlEvent("LabelDetailRefresh", null);
        refresh();
    }

    /**
     * Pulling from the end only stops the indicator; later pages load through auto load-more
     * instead.
     */
    public void onPullUpToRefresh(PullToRefreshBase<TMListView> refreshView)
    {
        ptrListView.onRefreshComplete();
    }

    /**
     * Fetches the label's share text, thumbnail and address, keeps the response, and opens the
     * share sheet with delete and report turned off.
     */
    final class ShareActionTask extends TMAsyncTask<Void, Void, FetchLabelShareResponse>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected FetchLabelShareResponse doInBackground(Void... params)
        {
            FetchLabelShareRequest req = new FetchLabelShareRequest();
            req.labelId = mLabelId;
            FetchLabelShareResponse response = req.buildRequest();
            return response;
        }

        @Override
        protected void onPostExecute(FetchLabelShareResponse result)
        {

            super.onPostExecute(result);
            if (!activity.isDestroy())
            {
                if (result != null && result.success)
                {
                    labelShareResponse = result;
                    ShareHelper3.shareWithTitle(activity, result.shareText, result.thumbnail, false, false, result.shareAddress);
                }
            }
        }

    }

    /**
     * Sends the pin or unpin request and logs the matching event from the background thread. The
     * local flag and button were already changed in onClick.
     */
    final class PinTask extends TMAsyncTask<Boolean, Void, PinOrUnpinLabelResponse>
    {

        @Override
        protected PinOrUnpinLabelResponse doInBackground(Boolean... params)
        {
            TMStaUtil.sendControlEvent(params[0] ? "Button-LabelPin" : "Button-LabelUnPin", null);
            PinOrUnpinLabelRequest req = new PinOrUnpinLabelRequest(params[0]);
            req.setLabelId(mLabelId);
            return req.buildRequest();
        }

    }

    private void showPostMoreAction()
    {
        new ShareActionTask().execute();
    }

    /**
     * If the post has no labelled image, the share data and a watermarked snapshot of the post
     * view are prepared at the same time. The snapshot is uploaded and then linked to the post.
     * Otherwise only the share data is fetched.
     */
    private void showPostShareAction()
    {
        Post body = mCurrentShareInfo.post;
        View postView = mCurrentShareInfo.view;
        if (TextUtils.isEmpty(body.imageWithLabels))
        {
            new ShareInfoTask(0, body, null, null).execute();
            new WatermarkTask(postView, body, 0).execute();
        }
        else
        {
            new ShareInfoTask(0, body, body.imageWithLabels, null).execute();
        }
    }

    /**
     * Takes a snapshot of the post view on the UI thread in onPreExecute, draws the watermark and
     * saves a PNG in the background, and starts the upload back on the UI thread.
     */
    final class WatermarkTask extends TMAsyncTask<Void, String, String>
    {
        private Post body;

        private View view;

        private Bitmap bitmap;

        private Canvas canvas;

        private int nextStep;

        public WatermarkTask(View view, Post body, int nextTodo)
        {
            nextStep = nextTodo;
            this.body = body;
            this.view = view;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            try
            {
                // The bitmap is the view's current size. If the allocation runs out of memory, the
                // error is swallowed and bitmap stays null, so doInBackground returns null and
                // nothing is uploaded.
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                view.draw(canvas);
            }
            catch (OutOfMemoryError e)
            {
            }
        }

        @Override
        protected String doInBackground(Void... params)
        {
            if (bitmap == null)
            {
                return null;
            }

            String image = null;
            Bitmap wm = BitmapFactory.decodeResource(activity.getResources(), R.Drawable2.tm_fun_icon_postiamge_watermark);
            // Places the watermark 5 pixels from the right edge and 10 from the top; for a
            // 720-wide snapshot and a 100-wide watermark, left = 615.
            int left = bitmap.getWidth() - wm.getWidth() - 5;
            int top = 10;
            canvas.drawBitmap(wm, left, top, null);
            image = ImageHelper.saveBitmapAsPng(bitmap, activity);
            wm.recycle();
            bitmap.recycle();
            bitmap = null;
            return image;
        }

        @Override
        protected void onPostExecute(String result)
        {
            uploadImage(result);
        }

        protected void uploadImage(String result)
        {
            super.onPostExecute(result);
            // After onDestroy the saved file is not uploaded, and a leftover bitmap is recycled.
            if (mReleased)
            {
                if (bitmap != null)
                {
                    bitmap.recycle();
                }
                return;
            }
            if (!TextUtils.isEmpty(result))
            {
                // Upload
                if (mUpLoadManger == null)
                {
                    mUpLoadManger = FileUploadMgr.getInstance();
                }

                // The post id is stored on the shared listener before the upload starts, so the
                // finish callback knows which post to link the uploaded uri to.
                mUploadListener.postId = body.postId;
                UploadFileInfo fileInfo = new UploadFileInfo();
                fileInfo.setFilePath(result);
                fileInfo.setBizCode("tmallfun");
                mUpLoadManger.upload(fileInfo, mUploadListener);
            }

        }
    }

    /**
     * One listener instance serves every upload; its postId is overwritten per upload.
     */
    public MyLabelImageUploadListener mUploadListener = new MyLabelImageUploadListener();

    /**
     * Sends the uploaded image uri to be stored on the post. The response is not read.
     */
    final class PostFromUploadTask extends TMAsyncTask<Void, String, UpdateImageWithLabelsResponse>
    {
        private String uri;

        private long postId;

        public PostFromUploadTask(String uri, long postId)
        {
            this.postId = postId;
            this.uri = uri;
        }

        @Override
        protected UpdateImageWithLabelsResponse doInBackground(Void... params)
        {
            UpdateImageWithLabelsRequest request = new UpdateImageWithLabelsRequest(postId, uri);
            return request.buildRequest();
        }
    }

    /**
     * Dispatches item events from both adapters. Events 1 and 2 come from the grid adapter and
     * look items up there; the 15xx events mostly look items up in the card adapter. The method
     * always returns null.
     */
    @Override
    public Result2 onTrigger(int eventId, Object data)
    {
        switch (eventId)
        {
            // A grid tap opens post detail. postId is added only when the grid item holds a post,
            // and businessKey is always sent.
            case 1:
                HashMap<String, String> detailMap = new HashMap<String, String>();
                TMPostLabelGridAdapter.MixedBody mixedPostBody = gridAdapter.getItem((Integer) data);
                if (mixedPostBody != null && mixedPostBody.post != null)
                {
                    detailMap.put("postId", String.valueOf(mixedPostBody.post.postId));
                }
                detailMap.put("businessKey", String.valueOf(mBusinessKey));
                sendMessage(MESSAGE_ENTER_POST_DETAIL, detailMap);
                break;
            case 2:
            {
                TMPostLabelGridAdapter.MixedBody body = gridAdapter.getItem((Integer) data);
                if (body != null && body.plugin != null) {
                    sendMessage(MESSAGE_ENTER_LABEL_DETAIL, body.plugin.labelId);
                }
                break;
            }
            case 1501:
                sendMessage(MESSAGE_ENTER_LOGIN_TO_REFRESH_PAGE, null);
                break;
            case 1502:
            // Both events open the author's profile. The item lookup is skipped when the card
            // adapter is empty.
            case 1509:
            {
                if (listAdapter != null && listAdapter.getCount() > 0)
                {
                    MixedPostBody item = listAdapter.getPostItem((Integer) data);
                    long userId = item.post.authorId;
                    sendMessage(MESSAGE_ENTER_POST_PROFILE, userId);
                }
                break;
            }
            // Logs the comment tap with the post id, then adds businessKey, which is added after
            // the event is logged, and opens post detail.
            case 1504:
            {
                long postIdDetail = listAdapter.getPostItem((Integer) data).post.postId;
                HashMap<String, Object> argsDetail = new HashMap<String, Object>();
                argsDetail.put("postId", String.valueOf(postIdDetail));
                TMStaUtil.sendControlEvent("FeedStreamComment", argsDetail);
                argsDetail.put("businessKey", String.valueOf(mBusinessKey));
                sendMessage(MESSAGE_ENTER_POST_DETAIL, argsDetail);
                break;
            }
            case 1503:
            {
                // The long-press info is stored before the null check, so a later onSharedResult
                // still reads this object.
                mCurrentShareInfo = (PostLongPressInfo) data;
                if (mCurrentShareInfo.post == null)
                {
                    break;
                }

                HashMap<String, Object> args = new HashMap<String, Object>();
                args.put("postId", mCurrentShareInfo.post.postId);
                TMStaUtil.sendControlEvent("FeedStream-MoreAction", args);
                showPostShareAction();
                break;
            }

            // The like flag flips before the request finishes. On a like, three overlay views
            // animate, and each one is visible only from the start to the end of its own
            // animation. If the request fails, LikeTask asks the adapter to undo the change at
            // this position.
            case 1505:
            {
                final int position = (Integer) data;
                Post body = listAdapter.getPostItem(position).post;

                // <<<UT>>>
                HashMap<String, Object> args = new HashMap<String, Object>();
                args.put("postId", body.postId);
                TMStaUtil.sendControlEvent("FeedStreamLike", args);

                // action 1 undoes a like, action 0 likes
                if (body.alreadyLiked)
                {
                    body.alreadyLiked = false;
                    new LikeTask(1, position, body.postId).execute();
                }
                else
                {
                    new LikeTask(0, position, body.postId).execute();
                    body.alreadyLiked = true;

                    Animation animation = AnimationUtils.loadAnimation(activity, ResourceIds17.Anim.tm_fun_heart_animation);
                    animation.setAnimationListener(new AnimationListener()
                    {
                        @Override
                        public void onAnimationStart(Animation animation)
                        {
                            mHeart.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation)
                        {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation)
                        {
                            mHeart.setVisibility(View.GONE);
                        }
                    });
                    mHeart.startAnimation(animation);

                    Animation outerAnimation = AnimationUtils.loadAnimation(activity, ResourceIds17.Anim.tm_fun_heart_outer_animation);
                    outerAnimation.setAnimationListener(new AnimationListener()
                    {
                        @Override
                        public void onAnimationStart(Animation animation)
                        {
                            mHeartOuter.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation)
                        {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation)
                        {
                            mHeartOuter.setVisibility(View.GONE);
                        }
                    });
                    mHeartOuter.startAnimation(outerAnimation);

                    Animation shaderAnimation = AnimationUtils.loadAnimation(activity, ResourceIds17.Anim.tm_fun_heart_shader_animation);
                    shaderAnimation.setAnimationListener(new AnimationListener()
                    {
                        @Override
                        public void onAnimationStart(Animation animation)
                        {
                            mHeartShader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation)
                        {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation)
                        {
                            mHeartShader.setVisibility(View.GONE);
                        }
                    });
                    mHeartShader.startAnimation(shaderAnimation);

                }

                break;
            }
            case 1506:
            {
                // Opens the list of users who liked this post.
                final long postId = listAdapter.getPostItem((Integer) data).post.postId;

                // <<<UT>>>
                HashMap<String, Object> args = new HashMap<String, Object>();
                args.put("postId", postId);
                TMStaUtil.sendControlEvent("FeedStream-MoreLiker", args);

                sendMessage(MESSAGE_ENTER_POST_LIKE_USER_LIST, postId);
                break;
            }
            case 1507:
            {
                // The label tap may go to a dedicated detail page: topic detail when enabled and
                // the type is empty or "activity", otherwise brand detail when enabled and the
                // type is empty or "brand". With an empty type and both enabled, topic detail
                // wins. In any other case this same screen opens for the tapped label.
                final TMPostSymbolImageView.LabelInfo info = (TMPostSymbolImageView.LabelInfo) data;

                HashMap<String, Object> args = new HashMap<String, Object>();
                args.put("postId", info.postId);
                args.put("labelId", info.labelId);
                TMStaUtil.sendControlEvent("FeedStreamLabel", args);
                
                FunConfig helper = FunConfig.getInstance();
                if (helper.isHuatiDetailEnabled() && (TextUtils.isEmpty(info.type) || "activity".equals(info.type)))
                {
                    helper.openHuatiDetail(activity, info.labelId, 0L, null, null);
                    break;
                }
                if (helper.isBrandDetailEnabled() && (TextUtils.isEmpty(info.type) || "brand".equals(info.type)))
                {
                    helper.openBrandDetail(activity, info.labelId, "fun-labeldetail");
                    break;
                }
                
                TMIntent intent = createIntent();
                intent.setClass(activity, TMPostLabelDetailActivity.class);
                intent.getStaData().setParamList(String.format("%s:%s", info.postId, info.labelId));
                intent.putModelData("key_intent_post_label_id", info.labelId);
                activity.startActivity(intent);
                break;
            }
            case 1514:
            {
                // Opens the detail page for the label of the plugin on the tapped card, if there
                // is one.
                MixedPostBody mixedBody = listAdapter.getPostItem((Integer) data);
                if (mixedBody != null && mixedBody.plugin != null)
                    sendMessage(MESSAGE_ENTER_LABEL_DETAIL, mixedBody.plugin.labelId);
                break;
            }
            case 1508:
                // Logs the tap on a liker avatar and opens that liker's profile, passing the liker
                // name as the payload.
                TMPostDetailCardListAdapter.LikerInfo info = (LikerInfo) data;
                // <<<UT>>>
                HashMap<String, Object> argsInfo = new HashMap<String, Object>();
                argsInfo.put("postId", info.likerId);
                argsInfo.put("userNick", info.likerName);
                TMStaUtil.sendControlEvent("FeedStream-LikerAvatar", argsInfo);
                sendMessage(MESSAGE_ENTER_POST_PROFILE, info.likerName);
                break;
                
            case 1510:
                // Video plays only when a network is available; otherwise a network error toast
                // shows.
                if (NetworkUtil.isNetworkAvailable(activity))
                    sendMessage(MESSAGE_ENTER_PLAY_VIDEO, data);
                else
                    TMToast.makeText(activity, activity.getString(ResourceIds17.ResourceIds.tm_str_network_err), 0).show();
                break;
            case 1511:
                sendMessage(MESSAGE_ENTER_ADD_ALBUM_LIST, data);
                break;
            case 1512:
                sendMessage(MESSAGE_ENTER_COMMENT_LIST, data);
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * In list mode it records the first visible item and the visible count. In grid mode nothing
     * is stored.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        if (listMode == MODE_LIST)
        {
            if (mLastFirstItem != firstVisibleItem)
            {
                mLastFirstItem = firstVisibleItem;
            }

            mLastVisibleCount = visibleItemCount;
        }
    }

    /**
     * Fades the camera button while the finger drags the list and restores it when scrolling
     * stops. The fling state is ignored, so the button stays faded until the list is idle.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        switch (scrollState)
        {
            // 开始滚动
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                showCameraIconAlphaAnimation(true);
                break;
            // 滚动停止
            case OnScrollListener.SCROLL_STATE_IDLE:
                showCameraIconAlphaAnimation(false);
                break;
            default:
                break;
        }
    }

    /**
     * Animates alpha between 1 and 0.15 over 600 ms. fillAfter keeps the final alpha after the
     * animation ends.
     */
    private void showCameraIconAlphaAnimation(boolean bool)
    {
        AlphaAnimation aa = null;
        if (bool)
        {
            aa = new AlphaAnimation(1, 0.15f);
        }
        else
        {
            aa = new AlphaAnimation(0.15f, 1);

        }
        aa.setDuration(600);
        aa.setFillAfter(true);
        mVCamera.startAnimation(aa);

    }

    /**
     * Posts the switch message with a one second delay; the Handler from init handles it.
     */
    public void switchToLatest()
    {
        Message message = mHandler.obtainMessage(SWITCH_TO_LATEST);
        message.what = SWITCH_TO_LATEST;
        mHandler.sendMessageDelayed(message, 1000);
    }

    /**
     * The share page's answer about the shared post (mCurrentShareInfo): 12 deletes it, 13 reports it.
     */
    public void onSharedResult(int type)
    {
        // Code 12 sends the delete action for the stored post. On success, LikeTask removes that
        // position from the card adapter; code 13 opens the report page for the post instead.
        if (type == 12)
        {
            new LikeTask(2, mCurrentShareInfo.position, mCurrentShareInfo.post.postId).execute();
        }
        else if (type == 13)
        {
            TMIntent intent = new TMIntent(activity, TMPostReportActivity.class);
            intent.putModelData("intent_post_post_id", mCurrentShareInfo.post.postId);
            activity.startActivity(intent);
        }
    }

    /**
     * Scrolls the list to the post returned from post detail. The header count is added because
     * getPostPosition counts from the first post; in grid mode that position is a row index.
     */
    public void onPostDetailResult(long postID)
    {

        if (ptrListView != null)
        {
            int position = getPostPosition(postID);
            if (position >= 0)
            {
                position += ((TMListView) ptrListView.getRefreshableView()).getHeaderViewsCount();
                ((TMListView) ptrListView.getRefreshableView()).setSelection(position);
            }
        }
    }

    /**
     * Type 1 redraws the current adapter with its existing data, and type 2 replaces its contents
     * with the business object's post list. Other values do nothing.
     */
    public void needRefresh(int type)
    {
        if (listMode == MODE_LIST)
        {
            if (type == 1)
            {
                listAdapter.notifyDataSetChanged();
            }
            else if (type == 2)
            {
                listAdapter.setMixedPosts(mTMFunPostListBusiness.posts);
            }
        }
        else
        {
            if (type == 1)
            {
                gridAdapter.notifyDataSetChanged();
            }
            else if (type == 2)
            {
                gridAdapter.setMixedPosts(mTMFunPostListBusiness.posts);
            }
        }
    }

    /**
     * Returns -1 when the post is not found. In list mode the result is the index among card items
     * whose post is non-null; in grid mode it is the row, with three posts to a row, so the post
     * at index 7 is in row 2.
     */
    private int getPostPosition(long postID)
    {
        int postPosition = -1;
        if (listMode == MODE_LIST)
        {
            int postSize = listAdapter.mPosts.size();
            for (int index = 0; index < postSize; index++)
            {
                MixedPostBody mixedBody = listAdapter.mPosts.get(index);
                if (mixedBody.post != null)
                {
                    if (postID == mixedBody.post.postId)
                    {
                        postPosition = index;
                        break;
                    }
                }
            }
        }
        else
        {
            int postSize = gridAdapter.getPosts().size();
            for (int index = 0; index < postSize; index++)
            {
                if (postID == ((Post) gridAdapter.getPosts().get(index)).postId)
                {
                    postPosition = index / 3;
                    break;
                }
            }
        }
        return postPosition;
    }

    /**
     * Receives results for post list requests. The cache entry for the returned list type is
     * updated whether or not that type is on screen, but the adapter is updated only when it is
     * still the current type, since the user may have switched tabs while the request ran.
     */
    private BusinessCallback mPostListMtopListener = new BusinessCallback()
    {
        @Override
        public void onSuccess(ModelResponse data)
        {
            if (!activity.isDestroy())
            {
                ptrListView.onRefreshComplete();
                GetPostsResponse result = (GetPostsResponse) data;
                // Looks up the cache entry by the type in the response. Every request path creates
                // this entry before it asks for posts.
                PageParams context = TMPostLabelDetailModel.this.mPageParams.get(result.postsType);
                if (result.pageParam.firstPage)
                {
                    context.posts = result.posts;
                    context.topics = result.labels;
                    if (mCurrentListType == result.postsType)
                    {
                        updateListContent(result.postsType, true);
                    }
                }
                else
                {
                    if (context.posts == null)
                    {
                        context.posts = new ArrayList<Post>();
                    }
                    // Later pages are appended to the cached lists, which are created when empty.
                    // The adapter is refreshed only if the page added posts or labels.
                    context.posts.addAll(result.posts);

                    if (context.topics == null)
                    {
                        context.topics = new ArrayList<Label>();
                    }
                    context.topics.addAll(result.labels);
                    if (mCurrentListType == result.postsType)
                    {
                        if (result.posts.size() > 0 || result.labels.size() > 0)
                        {
                            updateListContent(result.postsType, false);
                        }
                    }
                }

                // A full page means more may follow: with a page size of 20, 20 posts keep
                // load-more active and 12 posts end it.
                if (result.posts != null && result.posts.size() >= result.pageParam.pageSize)
                {
                    ((TMListView) ptrListView.getRefreshableView()).loadMoreOnSuccessWithMore();
                }
                else
                {
                    ((TMListView) ptrListView.getRefreshableView()).loadMoreOnFinish();
                }
            }
        }

        // For any response in this callback, the refresh indicator stops and load-more is marked
        // failed. On pages after the first it also shows a toast with the server's error message,
        // or the default empty-list text when there is no message.
        @Override
        public void onFinish(ModelResponse data)
        {
            if (!activity.isDestroy())
            {
                ptrListView.onRefreshComplete();
                if (data != null)
                {
                    if (!((GetPostsResponse) data).getPageParam().firstPage)
                    {
                        String msg = activity.getString(ResourceIds17.ResourceIds.tm_str_post_list_empty);
                        if (!TextUtils.isEmpty((((GetPostsResponse) data).getErrorMsg())))
                        {
                            msg = ((GetPostsResponse) data).getErrorMsg();
                        }
                        TMToast.makeText(activity, 1, msg, 1).show();
                    }

                    ((TMListView) ptrListView.getRefreshableView()).loadMoreOnFail();
                }
            }

        }

        // Only stops the refresh indicator; load-more state and the cached lists stay unchanged.
        @Override
        public void onFailure(ModelResponse data)
        {
            if (!activity.isDestroy())
            {
                ptrListView.onRefreshComplete();
            }
        }
    };

    /**
     * One cache entry per list type. posts and topics hold every page loaded so far, in order.
     */
    static final class PageParams
    {
        public PageInfo request;

        public ArrayList<Post> posts;

        public ArrayList<Label> topics;
    }

    /**
     * Fetches the share text and address for a post and opens the share sheet with them.
     */
    final class ShareInfoTask extends TMAsyncTask<Void, String, FetchPostShareResponse>
    {
        private Post body;

        private String image;

        private String thumb;

        private int nextStep;

        public ShareInfoTask(int nextTodo, Post body, String image, String thumb)
        {
            nextStep = nextTodo;
            this.body = body;
            this.image = image;
            this.thumb = thumb;
        }

        @Override
        protected FetchPostShareResponse doInBackground(Void... params)
        {
            FetchPostShareRequest request = new FetchPostShareRequest(body.postId);
            return request.buildRequest();
        }

        @Override
        protected void onPostExecute(FetchPostShareResponse result)
        {
            shareToPlatform(result);
        }

        protected void shareToPlatform(FetchPostShareResponse result)
        {
        	// Shares the labelled image when the post has one, otherwise the plain image. Delete
        	// and report options come from the post stored in mCurrentShareInfo, and a null result
        	// opens no sheet.
        	String imageURL = null;
        	if(TextUtils.isEmpty(body.imageWithLabels)){
        		imageURL = body.image;
        	}else{
        		imageURL = body.imageWithLabels;
        	}
        	if (result != null)
        	{
        		ShareHelper3.shareWithTitle(activity, result.text, imageURL, mCurrentShareInfo.post.canDelete, mCurrentShareInfo.post.canReport, result.shareAddress);
        	}
            super.onPostExecute(result);
        }
    }

    /**
     * Sends a post action and handles its result. The same task serves likes, unlikes and the
     * delete that onSharedResult requests.
     */
    final class LikeTask extends TMAsyncTask<Void, String, PostActionResponse>
    {
        private int action;

        private long postId;

        private int position;

        public LikeTask(int action, int position, long postId)
        {
            this.action = action;
            this.postId = postId;
            this.position = position;
        }

        @Override
        protected PostActionResponse doInBackground(Void... params)
        {
            PostActionRequest request = new PostActionRequest(action);
            request.postId = postId;

            return request.sendRequest();
        }

        @Override
        protected void onPostExecute(PostActionResponse result)
        {
            handleLikeResult(result);
        }

        protected void handleLikeResult(PostActionResponse result)
        {
            super.onPostExecute(result);

            // When the request fails, the adapter undoes the change at this position for this
            // action. The toast shows the server message if present, or else a default text, and a
            // login-required error code also sends the login message.
            if (result == null || !result.success)
            {
                listAdapter.resetLike(position, action);

                String toastMsg = null;
                toastMsg = activity.getString(ResourceIds17.ResourceIds.tm_str_post_action_failed);

                if (result != null)
                {
                    if (!TextUtils.isEmpty(result.getErrorMsg()))
                    {
                        toastMsg = result.getErrorMsg();
                    }
                }

                if (result != null && NetworkUtil.isLoginRequired(result.getErrorCode()))
                {
                    sendMessage(MESSAGE_ENTER_LOGIN_TO_REFRESH_PAGE, null);
                }

                // Any exception thrown while building or showing the toast is swallowed, so a
                // failed toast does not stop this handler.
                try
                {
                    if (!TextUtils.isEmpty(toastMsg))
                    {
                        TMToast.makeText(activity, toastMsg, 1).show();
                    }
                }
                catch (Exception e)
                {
                }
            }
            else
            {
                // On success only the delete action changes the list, by removing the item at this
                // position from the card adapter.
                switch (action)
                {
                    // action 2 deletes the post
                    case 2:
                        listAdapter.deleteItem(position);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
