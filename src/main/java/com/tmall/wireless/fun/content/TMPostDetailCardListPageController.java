/*
 * Runs a feed page of mixed cards (posts, labels and albums) on top of TMPostHomePageController.
 * doInit builds the adapter, getPageRequest and doFillContent feed it page by page, and onTrigger
 * turns the adapter's 15xx card events into 12xx events for the host listener. onScroll records
 * when each row becomes at least half visible and reports how long it stayed on screen once it
 * leaves, and onScrollStateChanged preloads the next images when scrolling stops. Inner async
 * tasks handle likes, dislikes, share creation, rendering and uploading or saving card images,
 * banners and the cached home channel. They share mAdapter, the shown-time array,
 * mCurrentShareInfo and the mReleased flag that release sets.
 */
package com.tmall.wireless.fun.content;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.view.TMPostSymbolImageView;
import com.tmall.wireless.ui.widget.TMToast;
import com.tmall.wireless.util.TMStaUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import mtopsdk.mtop.upload.FileUploadBaseListener;

import unnamed.Result2;
import unnamed.NetworkUtil;
import unnamed.ImageHelper;
import unnamed.LogUtils2;
import unnamed.FileCacheManager;
import unnamed.PageLauncher;
import unnamed.FunConfig;
import unnamed.ShareHelper3;
import unnamed.UiHelper;
import unnamed.HomePageHost;
import unnamed.PicLinkItem;
import unnamed.Album;
import unnamed.Label;
import unnamed.Post;
import unnamed.BannerGroup;
import unnamed.FetchHomeChannelRequest;
import unnamed.FetchHomeChannelResponse;
import unnamed.GetGenericPostsRequest;
import unnamed.GetGenericPostsResponse;
import unnamed.IndexBannerRequest;
import unnamed.IndexBannerResponse;
import unnamed.DislikePostRequest;
import unnamed.DislikePostResponse;
import unnamed.PagedRequest;
import unnamed.PagedResponse;
import unnamed.PostActionRequest;
import unnamed.PostActionResponse;
import unnamed.FetchPostShareRequest;
import unnamed.FetchPostShareResponse;
import unnamed.UpdateImageWithLabelsRequest;
import unnamed.UpdateImageWithLabelsResponse;
import unnamed.ReplyInfo;
import unnamed.ViewItem;
import unnamed.PhenixLoader;
import unnamed.TmDialog;
import unnamed.TrackLogger;
import mtopsdk.mtop.upload.FileUploadMgr;
import mtopsdk.mtop.upload.domain.UploadFileInfo;
import unnamed.ResourceIds17;
import unnamed.R;

/**
 * 帖子卡片列表页
 */
public final class TMPostDetailCardListPageController extends TMPostHomePageController
        implements Handler.Callback, View.OnClickListener, AdapterView.OnItemClickListener, ITMUIEventListener, HomePageHost {
    public static final String TAG = TMPostDetailCardListPageController.class.getSimpleName();
    private View mScrollToTop;
    /**
     * Cache key for the home channel response. FetchHomeChannelTask writes it after a successful
     * fetch and reads it back when a fetch fails, so the last good module list can still be shown
     * offline.
     */
    private static final String MTOP_HOMECHANNEL_API = "mtop.tmall.sak.funer.SorHomeChannelServiceMtopApi.fetchHomeChannel";
    /**
     * Created in doInit and set to null in release. Most methods here dereference it without a
     * check, so they expect doInit to have run and release not to have run yet.
     */
    public TMPostDetailCardListAdapter mAdapter;

    // 悬浮层大心类属性
    public View mHeart;
    public View mHeartOuter;
    public View mHeartShader;
    
    /**
     * Private preferences file opened in the constructor.
     */
    private SharedPreferences mSharedPreferences;

    // 进度条
    public ProgressDialog mLoadingDialog;

    // 当前是否在分享
    public TMPostDetailCardListAdapter.PostLongPressInfo mCurrentShareInfo;

    //页面是否被回收了
    public boolean mReleased = false;
    
    /**
     * Handler bound to the main looper with this controller as its callback. Here it only delays
     * the progress dialog dismissal. Once release clears it, hideProgressDialog dismisses at once
     * instead.
     */
    private Handler mMainHandler;
    /**
     * Obtained lazily from FileUploadMgr.getInstance the first time a rendered share image is
     * uploaded, then released and cleared in release.
     */
    public FileUploadMgr mUpLoadManger = null;
    /**
     * One listener instance is reused for every upload. Its postId is overwritten just before each
     * upload starts, so it always refers to the latest upload.
     */
    public MyLabelImageUploadListener mUploadListener = new MyLabelImageUploadListener();

    /**
     * 看到的时间
     */
    public SparseArray mSparseShownTimeArray = new SparseArray();

    private Handler mHandler = new Handler();

    private boolean mNeedShowLoveGuide = false;

    private int mScrollCount = 0;

    /**
     * First visible row from the latest onScroll call. onScrollStateChanged uses it to find where
     * image preloading starts.
     */
    private int mLastFirstItem = 0;
    /**
     * Number of items to preload on Wi-Fi and on other networks, copied from FunConfig in doInit.
     */
    private int mWifiPreLoadCount = 0;
    private int mOtherPreLoadCount = 0;
    /**
     * Template id and type are kept between calls to refreshBannerAndChannel, which decides from
     * them whether an earlier id is reused.
     */
    private String mTemplateId = null;
    private String mTemplateType = null;

    /**
     * 列表宽度
     */
    private int mWidth;

    /**
     * 构造函数
     * 
     * @param context 上下文
     * @param msgHandler 消息接收引擎
     * @param eventCallback UI 事件接收引擎
     * @param homeTab 配置的首页tab
     */
    public TMPostDetailCardListPageController(Context context, Handler msgHandler, ITMUIEventListener eventCallback, BannerGroup homeTab) {
        super(context, msgHandler, eventCallback, homeTab);

        mSharedPreferences = context.getSharedPreferences("com.tmall.wireless.fun.pref", Context.MODE_PRIVATE);
        // The scroll-to-top button is found once here. onScroll toggles its visibility and onClick
        // matches its id.
        mScrollToTop = getView().findViewById(ResourceIds17.Id.scroll_to_top);
        mScrollToTop.setOnClickListener(this);
    }

    /**
     * 初始化数据
     * 
     * @param widget
     * @param width
     */
    @Override
    protected void doInit(TMPullToRefreshListView widget, int width) {
        // 初始化
        mWidth = width;
        // The adapter receives this controller as its host, which lets it call back into
        // onTrigger, and uses the list width to lay out its cards.
        mAdapter = new TMPostDetailCardListAdapter(mContext, this, width);
        mAdapter.mNeedShowSelectTag = false;//不显示标签
        // Main-looper handler whose callback is this controller. Its only use here is posting the
        // delayed dialog dismissal.
        mMainHandler = new Handler(Looper.getMainLooper(), this);
        widget.setAdapter(mAdapter);
        
        // 取得配置文件数据
        FunConfig.getInstance();
        // 预加载配置 Wifi 情况下
        mWifiPreLoadCount = FunConfig.imagePreloadConfig.wifiCount;
        // 预加载配置 非Wifi 情况下
        mOtherPreLoadCount = FunConfig.imagePreloadConfig.otherCount;
    }

    @Override
    public void refreshData() {
        // After the base class refreshes, old start times are dropped so rows tracked before the
        // refresh are not reported against the new data.
        super.refreshData();
        if(null != mSparseShownTimeArray && mSparseShownTimeArray.size() > 0){
            mSparseShownTimeArray.clear();
        }
    }

    /**
     * 初始化心布局相关变量
     */
    private void initHeartLayout() {
        // A ViewStub can be inflated only once. showHeartAnimation calls this only while mHeart is
        // still null, which keeps it from running twice.
        ViewStub viewStub = (ViewStub)getView().findViewById(ResourceIds17.Id.heart_viewstub);
        View heartView = viewStub.inflate();
        mHeart = heartView.findViewById(ResourceIds17.Id.heart);
        mHeartOuter = heartView.findViewById(ResourceIds17.Id.heart_outer);
        mHeartShader = heartView.findViewById(ResourceIds17.Id.heart_shader);
        // The views stay visible from here on. The animations in showHeartAnimation switch their
        // alpha between 1 and 0, so the heart is seen only while it animates.
        mHeart.setVisibility(View.VISIBLE);
        mHeartOuter.setVisibility(View.VISIBLE);
        mHeartShader.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        // Clears any leftover input focus when the page comes back, so the soft keyboard is not
        // brought up for a focused field.
        View focusView = getView().findFocus();
        if (focusView != null) {
            focusView.clearFocus();
        }
        // Start times recorded before the page was left are dropped, so time spent away is not
        // counted as display time.
        if (null != mSparseShownTimeArray && mSparseShownTimeArray.size() > 0) {
            mSparseShownTimeArray.clear();
        }
    }

    /**
     *  切换到其他tab
     */
    public void onPause() {
        // Same reset as on resume: rows shown before switching tabs will get fresh start times
        // when the page is visible again.
        if (null != mSparseShownTimeArray && mSparseShownTimeArray.size() > 0) {
            mSparseShownTimeArray.clear();
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        // 方面在返回时候，提前关闭界面
        mReleased = true;
        //释放掉handler中的对象
        mMainHandler = null;
        mAdapter.release();
        mAdapter = null;
        mLoadingDialog = null;
        mUploadListener = null;
        if(mUpLoadManger != null) {
            mUpLoadManger.release();
            mUpLoadManger = null;
        }
        // The base class is released last, after this controller's own references are dropped.
        super.release();
    }

    /**
     * 请求提交参数
     * 
     * @return
     */
    @Override
    protected PagedRequest<?> getPageRequest() {
        // Which feed is fetched depends only on the home tab's aggreType. The same value names the
        // page in commitShownTimeEvent and marks the following tab in isFollowingPage.
        return new GetGenericPostsRequest(mHomeTab.aggreType);
    }

    /**
     * 填充数据
     */
    @Override
    protected void doFillContent(PagedResponse response, boolean isTopPage) {

        // The null check covers a page response that arrives after release has cleared the
        // adapter.
        if (null != mAdapter) {
        	GetGenericPostsResponse rsp = (GetGenericPostsResponse) response;
            if (isTopPage) {
                // The last argument is true for the first page and false for later pages. Only the
                // first page also resets labels and clears shown times, because its row positions
                // now point at new items.
                mAdapter.setMixedPosts(rsp.getList(), rsp.getLabels(), rsp.getAlbums(), rsp.getMarks(), true);
                mAdapter.setNeedResetLabels(true);
                if(null != mSparseShownTimeArray && mSparseShownTimeArray.size() > 0) {
                    mSparseShownTimeArray.clear();
                }
            } else {
                mAdapter.setMixedPosts(rsp.getList(), rsp.getLabels(), rsp.getAlbums(), rsp.getMarks(), false);
            }
        }
    }

    @Override
    protected String getErrMsgFailPullingData() {
        if (mContext != null) {
            // The following tab shows its own empty-list message. Other tabs share the generic
            // empty-post text.
            return mContext.getString(isFollowingPage() ? ResourceIds17.ResourceIds.tm_str_profile_no_user_following : ResourceIds17.ResourceIds.tm_str_post_list_empty);
        } else {
            return null;
        }
    }

    /**
     * 显示内容存在
     */
    @Override
    public boolean hasContent() {
        // Counts only the adapter's posts, so header rows such as banners do not make the page
        // count as having content.
        return mAdapter.getPostCount() > 0;
    }

    /**
     * 点击事件
     */
    @Override
    public Result2 onTrigger(int eventType, Object data) {

        // Translates adapter events into host events. The type of data depends on the code: an
        // Integer position for 1502, 1504, 1505, 1506, 1513, 1514 and 1517, a PostLongPressInfo
        // for 1503 and 1519, a LabelInfo for 1507, a NiceReplyInfo for 1509, an Album for 1515 and
        // a String map for 1518. Every branch ends at the single return null.
        switch (eventType) {
        // User session is invalid: forwarded as host event 1204, the same code LikeActionTask
        // sends when the server reports an invalid session.
        case 1501:
            // 用户信息失效
            mUIEventListener.onTrigger(1204, null);
            break;
        case 1502:
            // 帖子作者主页
            PostDetailInfo profileInfo = new PostDetailInfo();
            // The position from the adapter is resolved back to its body. The author page opens
            // only when the body holds a post, and the recommendation acm/scm values are passed
            // along when present.
            TMPostDetailCardListAdapter.MixedPostBody mixedPostBody = mAdapter.getPostItem((Integer) data);
            if (mixedPostBody != null && mixedPostBody.post != null) {
                profileInfo.postId = mixedPostBody.post.postId;
                profileInfo.userId = mixedPostBody.post.authorId;
                profileInfo.userNick = mixedPostBody.post.authorNick;//用户头像点击
                if (null != mixedPostBody.post.recMeta) {
                    profileInfo.acm = mixedPostBody.post.recMeta.acm;
                    profileInfo.scm = mixedPostBody.post.recMeta.scm;
                }
                mUIEventListener.onTrigger(1201, profileInfo);
            }
            break;

        case 1503:
            // 帖子更多操作
            mCurrentShareInfo = (TMPostDetailCardListAdapter.PostLongPressInfo) data;
            if (mCurrentShareInfo.post != null) {
                // 显示分享对话框
                HashMap<String, Object> peoperties = new HashMap<String, Object>();
                peoperties.put("postId", mCurrentShareInfo.post.postId);
                if (null != mCurrentShareInfo.post.recMeta) {
                    peoperties.put("acm", mCurrentShareInfo.post.recMeta.acm);
                    peoperties.put("scm", mCurrentShareInfo.post.recMeta.scm);
                }
                // The tap is tracked with the post id and any recommendation metadata before the
                // share flow starts.
                UiHelper.trackControl("FeedStream-MoreAction", peoperties);

                showPostMoreAction();
            }
            break;
        case 1504:
            // 帖子详情
            PostDetailInfo postDetaiInfo = new PostDetailInfo();
            // A missing body stops here. When the body has no post, the host event is still sent,
            // with default ids and only businessKey filled in.
            TMPostDetailCardListAdapter.MixedPostBody mixedPostBody1 = mAdapter.getPostItem((Integer) data);
            if (null == mixedPostBody1){
                break;
            }
            if (null != mixedPostBody1.post) {
                postDetaiInfo.postId = mixedPostBody1.post.postId;
                postDetaiInfo.postAddress = mixedPostBody1.post.customUrl;
                if (null != mixedPostBody1.post.recMeta) {
                    postDetaiInfo.acm = mixedPostBody1.post.recMeta.acm;
                    postDetaiInfo.scm = mixedPostBody1.post.recMeta.scm;
                }
            }
            //首页区分从哪里传过来的
            postDetaiInfo.businessKey = mBusinessKey;
            mUIEventListener.onTrigger(1202, postDetaiInfo);
            break;
        case 1505:
            // 点赞
            int postLikePos = (Integer)data;
            TMPostDetailCardListAdapter.MixedPostBody body = mAdapter.getPostItem(postLikePos);
            if(null == body){
                break;
            }
            Post likePost = body.post;
            if(likePost == null) {
                break;
            }
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("postId", likePost.postId);
            if(null != likePost.recMeta) {
                params.put("acm", likePost.recMeta.acm);
                params.put("scm", likePost.recMeta.scm);
            }
            UiHelper.trackControl("FeedStreamLike", params);
            if(likePost.alreadyLiked) {
                likePost.alreadyLiked = false;
                // 1: 取消点赞
                LikeActionTask task = new LikeActionTask(1, postLikePos, likePost.postId);
                task.execute();
            } else {
                // 0: 点赞
                LikeActionTask task = new LikeActionTask(0, postLikePos, likePost.postId);
                task.execute();
                likePost.alreadyLiked = true;
                showHeartAnimation();
            }
            break;

        case 1506:
            // Sends only the post id as host event 1203, and only when the position resolves to a
            // body with a post.
            TMPostDetailCardListAdapter.MixedPostBody pluginPostBody= mAdapter.getPostItem((Integer) data);
            if (null != pluginPostBody && null != pluginPostBody.post) {
                mUIEventListener.onTrigger(1203, pluginPostBody.post.postId);
            }
            break;
        case 1507:
            // 标签图片
            TMPostSymbolImageView.LabelInfo imageInfo = (TMPostSymbolImageView.LabelInfo) data;
            // A new LabelInfo is built with just type, labelId and postId, so the position is not
            // passed on. The acm/scm values come from the card's post.
            LabelImageInfo newImageInfo = new LabelImageInfo();
            newImageInfo.symbolImage = new TMPostSymbolImageView.LabelInfo();
            newImageInfo.symbolImage.type = imageInfo.type;
            newImageInfo.symbolImage.labelId = imageInfo.labelId;
            newImageInfo.symbolImage.postId = imageInfo.postId;
            TMPostDetailCardListAdapter.MixedPostBody pluginPostBody1= mAdapter.getPostItem(imageInfo.position);
            if (null == pluginPostBody1){
                break;
            }
            if (null != pluginPostBody1.post && null != pluginPostBody1.post.recMeta) {
                newImageInfo.acm = pluginPostBody1.post.recMeta.acm;
                newImageInfo.scm = pluginPostBody1.post.recMeta.scm;//帖子向详情页传递
            }
            mUIEventListener.onTrigger(1205,newImageInfo);
            break;
        case 1508:
            // Forwarded to the host as 1206 with data unchanged. The cases for 1510 to 1512 below
            // are plain forwards to 1212 to 1214 in the same way.
            mUIEventListener.onTrigger(1206, data);
            break;

        case 1509:
            // 精彩回复的用户信息
        	TMPostDetailCardListAdapter.NiceReplyInfo niceReplyInfo = (TMPostDetailCardListAdapter.NiceReplyInfo) data;
        	if (niceReplyInfo == null){
                break;
            }
        	HashMap<String,String> userInfoMap = new HashMap<String,String>();
        	TMPostDetailCardListAdapter.MixedPostBody mixNiceReplyInfo = mAdapter.getPostItem(niceReplyInfo.position);
        	if (null == mixNiceReplyInfo){
                break;
        	}
            if (null != mixNiceReplyInfo.post && null != mixNiceReplyInfo.post.niceReplyList) {
            	// The reply index is 1 - isFirstHeader, so isFirstHeader 1 reads reply 0 and
            	// isFirstHeader 0 reads reply 1. If the post or its reply list is missing, event
            	// 1216 still fires, with an empty map.
            	ReplyInfo replyInfo = mixNiceReplyInfo.post.niceReplyList.get(1 - niceReplyInfo.isFirstHeader);
            	if (replyInfo == null){
            		break;
            	}
            	userInfoMap.put("authorId", String.valueOf(replyInfo.replierId));
            	userInfoMap.put("authorNick", String.valueOf(replyInfo.replierNick));
            	
            }
            mUIEventListener.onTrigger(1216, userInfoMap);
            break;
        case 1510:
            mUIEventListener.onTrigger(1212, data);
            break;
        case 1511:
            mUIEventListener.onTrigger(1213, data);
            break;
        case 1512:
            mUIEventListener.onTrigger(1214, data);
            break;	            	            
        case 1513:
            // 不喜欢该帖子
        	TMPostDetailCardListAdapter.MixedPostBody mixedPostBodyRecommend = mAdapter.getPostItem((Integer) data);
            if (mixedPostBodyRecommend != null && mixedPostBodyRecommend.post != null) {
            	long postId = mixedPostBodyRecommend.post.postId;
            	new TmDialog.Builder(mContext).setIcon(R.Drawable2.tm_fun_tip_icon)
            			.setTitle(ResourceIds17.ResourceIds.tm_fun_recommend_title)
            			.setMessage(ResourceIds17.ResourceIds.tm_fun_recommend_msg)
            			.setItems(new int[]{ResourceIds17.ResourceIds.tm_fun_str_common_cancel,ResourceIds17.ResourceIds.tm_fun_recommend_cancle}, new DialogInterface.OnClickListener() {          				
        					@Override
        					public void onClick(DialogInterface dialog, int which) {
        						switch (which) {
        						case 0:
        							dialog.dismiss();
        							break;
        						case 1:
        							new DislikePostTask().execute(String.valueOf(postId));
        							dialog.dismiss();
        							break;
        						default:
        							break;
        						}        						
        					}
        					
        				}).show();
            }
        	break;
        case 1514:
            // Fires only for label (plugin) cards, and passes the whole body rather than an id.
            TMPostDetailCardListAdapter.MixedPostBody pluginPostBodyTemp = mAdapter.getPostItem((Integer) data);
            if (pluginPostBodyTemp != null && pluginPostBodyTemp.plugin != null) {
                mUIEventListener.onTrigger(1208, pluginPostBodyTemp);
            }
            break;
        case 1515:
        	// The album arrives directly as data, not as a position, and is forwarded only when
        	// non-null.
        	Album albumBody = (Album) data;
        	if (null != albumBody){
        		mUIEventListener.onTrigger(1215, albumBody);
        	}
            break;
        case 1516:
        	mUIEventListener.onTrigger(1217, null);
        	break;
        case 1517:
            // 专辑作者主页
            PostDetailInfo albumDetailInfo = new PostDetailInfo();
            TMPostDetailCardListAdapter.MixedPostBody albumMixedPost = mAdapter.getPostItem((Integer) data);
            if (albumMixedPost == null){
                break;
            }
            if (null != albumMixedPost.album) {
            	albumDetailInfo.postId = albumMixedPost.album.albumId;
            	albumDetailInfo.userId = albumMixedPost.album.userId;
                if (null != albumMixedPost.album.recMeta) {
                    albumDetailInfo.acm = albumMixedPost.album.recMeta.acm;
                    albumDetailInfo.scm = albumMixedPost.album.recMeta.scm;
                }
            }
            mUIEventListener.onTrigger(1201, albumDetailInfo);
            break;
        case 1518:
            // 跳转到商品详情
        	HashMap<String, String> jumpArgs = (HashMap<String, String>) data;
        	String address = jumpArgs.get("address");
        	String postId = jumpArgs.get("postId");
        	HashMap<String, Object> properties = new HashMap<String, Object>();
        	properties.put("address", address);
        	properties.put("postId", postId);
        	UiHelper.trackControl("item_jump_to_detail", properties);
            TrackLogger.logEvent("item_jump_to_detail", properties);

        	PageLauncher.openUrl(mContext, address);
        	break;
        case 1519:
            // 图片长按
        	mCurrentShareInfo = (TMPostDetailCardListAdapter.PostLongPressInfo) data;
        	if (null == mCurrentShareInfo || null == mCurrentShareInfo.post){
        		break;
        	}
            HashMap<String, Object> peopertiesTemp = new HashMap<String, Object>();
            peopertiesTemp.put("postId", mCurrentShareInfo.post.postId);
            if (null != mCurrentShareInfo.post.recMeta) {
                peopertiesTemp.put("acm", mCurrentShareInfo.post.recMeta.acm);
                peopertiesTemp.put("scm", mCurrentShareInfo.post.recMeta.scm);
            }
            TMStaUtil.commitCtrlEvent("image_long_press", peopertiesTemp);
            TrackLogger.logEvent("image_long_press", peopertiesTemp);
        	mUIEventListener.onTrigger(1218, data);
            break;
        default:
            break;
        }
        return null;
    }

    /**
     * 点赞界面
     */
    private void showHeartAnimation() {
        // The heart views are inflated on the first like only. Later likes reuse them.
        if (null == mHeart) {
            initHeartLayout();
        }

        // Each of the three layers gets its own animation, whose listener sets alpha to 1 at the
        // start and 0 at the end, so the overlay is invisible between likes.
        Animation heartAnima = AnimationUtils.loadAnimation(mContext, ResourceIds17.Anim.tm_fun_heart_animation);
        heartAnima.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                mHeart.setAlpha(1.0f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mHeart.setAlpha(0.0f);
            }
        });
        mHeart.startAnimation(heartAnima);

        Animation heartAnimaOuter = AnimationUtils.loadAnimation(mContext, ResourceIds17.Anim.tm_fun_heart_outer_animation);
        heartAnimaOuter.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                mHeartOuter.setAlpha(1.0f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mHeartOuter.setAlpha(0.0f);
            }
        });
        mHeartOuter.startAnimation(heartAnimaOuter);

        Animation heartAnimaShader = AnimationUtils.loadAnimation(mContext, ResourceIds17.Anim.tm_fun_heart_shader_animation);
        heartAnimaShader.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                mHeartShader.setAlpha(1.0f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mHeartShader.setAlpha(0.0f);
            }
        });
        mHeartShader.startAnimation(heartAnimaShader);
    }



    @Override
    public void onScrollStateIdle(int firstVisibleItem, int visibleItemCount, int lastVisibleCount, int headerViews) {
    }

    /**
     * 滚动时统计条目的展示时长，并控制回到顶部按钮
     *
     * @param view
     * @param firstVisibleItem
     * @param visibleItemCount
     * @param totalItemCount
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The base class handles the scroll first. The tracking below then uses the adapter's post
        // start index to map rows to items.
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

        if (visibleItemCount > 0) {

            // Index of the last visible row, inclusive. For example, first row 3 with 4 visible
            // rows gives 6.
            int lastVisible = firstVisibleItem + visibleItemCount - 1;
            // 提交已移出可见区域的条目的展示时长
            if(mSparseShownTimeArray.size() > 0){
                // Despite their names, these are the lowest and highest rows still being tracked,
                // that is, the window seen on earlier scrolls. When both match the current window,
                // nothing has left the screen and no report is made.
                int lastVisibleItem = mSparseShownTimeArray.keyAt(0);
                int lastVisiblePage = mSparseShownTimeArray.keyAt(mSparseShownTimeArray.size() - 1);
                if(lastVisibleItem != firstVisibleItem || lastVisiblePage != lastVisible){
                    // Walks the previously tracked range. It stops once a row minus the header
                    // count reaches the adapter's count, so rows past the data are never looked
                    // up.
                    for(int i = lastVisibleItem; i <= lastVisiblePage && (i - ((ListView)view).getHeaderViewsCount() < mAdapter.getCount()); i++){
                        // Rows above the new window have left the screen. Each one is reported
                        // with its elapsed time and then removed from the array.
                        if(i < firstVisibleItem){
                            if(null == mSparseShownTimeArray.get(i)){
                                mSparseShownTimeArray.delete(i);
                            }else {
                                // The stored value is a boxed long and is read back through its
                                // string form.
                                long loadTime = Long.parseLong(mSparseShownTimeArray.get(i).toString());
                                // Row position becomes item index by subtracting header views and
                                // the adapter's post start index. For example, with 1 header and a
                                // start index of 2, row 5 maps to item 2.
                                TMPostDetailCardListAdapter.MixedPostBody object = mAdapter.getPostItem(i - ((ListView)view).getHeaderViewsCount() - mAdapter.getPostStartIndex());
                                if (null != object) {
                                    Post POJO = object.post;
                                    Label labelBody = object.plugin;
                                    Album album = object.album;
                                    if (null != POJO) {
                                        String acm = "";
                                        String scm = "";
                                        if(null != POJO.recMeta) {
                                            acm = POJO.recMeta.acm;
                                            scm = POJO.recMeta.scm;
                                        }
                                        // Duration is now minus the recorded start. The count
                                        // field is the item's own counter (loadState for posts,
                                        // colorCount for labels, imageCount for albums), which
                                        // goes up by one after each report, so repeat views of the
                                        // same item send increasing counts.
                                        commitShownTimeEvent(POJO.postId, System.currentTimeMillis() - loadTime, POJO.loadState, acm, scm);
                                        POJO.loadState++;
                                    } else if (null != labelBody) {
                                        String acm = "";
                                        String scm = "";
                                        if(null != labelBody.recMeta) {
                                            acm = labelBody.recMeta.acm;
                                            scm = labelBody.recMeta.scm;
                                        }
                                        commitShownTimeEvent(labelBody.labelId, System.currentTimeMillis() - loadTime, labelBody.colorCount, acm, scm);
                                        labelBody.colorCount++;
                                    } else if (null != album){
                                        String acm = "";
                                        String scm = "";
                                        if(null != album.recMeta) {
                                            acm = album.recMeta.acm;
                                            scm = album.recMeta.scm;
                                        }
                                        commitShownTimeEvent(album.albumId, System.currentTimeMillis() - loadTime, album.imageCount, acm, scm);
                                        album.imageCount++;
                                    }
                                }
                                mSparseShownTimeArray.delete(i);
                            }
                        }
                        // Rows below the new window are handled the same way, except the entry is
                        // deleted before the lookup. Rows still inside the window keep their
                        // original start time.
                        if(i > lastVisible){
                            if (null == mSparseShownTimeArray.get(i)){
                                continue;
                            }
                            long loadTime = Long.parseLong(mSparseShownTimeArray.get(i).toString());
                            mSparseShownTimeArray.delete(i);
                            TMPostDetailCardListAdapter.MixedPostBody object = mAdapter.getPostItem(i - ((ListView)view).getHeaderViewsCount() - mAdapter.getPostStartIndex());
                            if (null != object) {
                                Post POJO = object.post;
                                Label labelBody = object.plugin;
                                Album album = object.album;
                                if (null != POJO) {
                                    String acm = "";
                                    String scm = "";
                                    if(null != POJO.recMeta) {
                                        acm = POJO.recMeta.acm;
                                        scm = POJO.recMeta.scm;
                                    }
                                    commitShownTimeEvent(POJO.postId, System.currentTimeMillis() - loadTime, POJO.loadState, acm, scm);
                                    POJO.loadState++;
                                } else if (null != labelBody) {
                                    String acm = "";
                                    String scm = "";
                                    if(null != labelBody.recMeta) {
                                        acm = labelBody.recMeta.acm;
                                        scm = labelBody.recMeta.scm;
                                    }
                                    commitShownTimeEvent(labelBody.labelId, System.currentTimeMillis() - loadTime, labelBody.colorCount, acm, scm);
                                    labelBody.colorCount++;
                                } else if (null != album){
                                    String acm = "";
                                    String scm = "";
                                    if(null != album.recMeta) {
                                        acm = album.recMeta.acm;
                                        scm = album.recMeta.scm;
                                    }
                                    commitShownTimeEvent(album.albumId, System.currentTimeMillis() - loadTime, album.imageCount, acm, scm);
                                    album.imageCount++;
                                }
                            }
                        }
                    }
                }
            }
            // 记录可见面积过半的条目开始展示的时间
            for (int i = firstVisibleItem; i <= lastVisible; i++) {
                // Rows before the first post (headers and the adapter's leading items) are never
                // timed.
                if (i - ((ListView)view).getHeaderViewsCount() - mAdapter.getPostStartIndex() < 0) {
                    continue;
                }
                // Child views are indexed from the first visible row, not from the top of the
                // adapter.
                View view1 = view.getChildAt(i - firstVisibleItem);
                if(null != view1) {
                    Rect rect = new Rect();
                    view1.getLocalVisibleRect(rect);
                    // A row counts only when at least half of its height is on screen. A 400 px
                    // card showing only 150 px is skipped. When the child view cannot be found,
                    // the row is recorded without the check.
                    if(rect.height() < (view1.getHeight() * 0.5f)){
                        continue;
                    }
                }
                Object object = mSparseShownTimeArray.get(i);
                //尚未记录过的条目才记录开始时间
                if (null == object) {
                    mSparseShownTimeArray.append(i, System.currentTimeMillis());
                }
            }
        }

        // Saved for onScrollStateChanged, which uses it as the base for the preload range once
        // scrolling stops.
        mLastFirstItem = firstVisibleItem;
        // 滚动超过一定位置后显示回到顶部按钮
        if (mScrollToTop.getVisibility() != View.VISIBLE) {
            // The scroll-to-top button appears once the first visible row is more than two rows
            // past the headers and start items, and hides again at or below that point. With 1
            // header and a start index of 2, it shows from row 6 on.
            if (firstVisibleItem > ((ListView)view).getHeaderViewsCount() + mAdapter.getPostStartIndex() + 2) {
                mScrollToTop.setVisibility(View.VISIBLE);
            }
        } else if (firstVisibleItem <= ((ListView)view).getHeaderViewsCount() + mAdapter.getPostStartIndex() + 2) {
            mScrollToTop.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 滚动停止时，预加载后续图片
     *
     * @param view
     * @param scrollState
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Preloading runs only when scrolling goes idle, which avoids loading while the list is
        // still moving.
        if (mContext != null && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
        	
        	// The preload amount depends on the connection type: the Wi-Fi count on Wi-Fi, the
        	// other count otherwise.
        	int nextLoad = (NetworkUtil.isWifi(mContext)) ? mWifiPreLoadCount : mOtherPreLoadCount;
        	// 计算开始位置
        	int startPos = mLastFirstItem + mLastVisibleCount - ((ListView)view).getHeaderViewsCount();
        	int stopPos = mLastFirstItem + mLastVisibleCount + nextLoad;
        	for (int i = startPos; i < stopPos; i++) {
        		Object object = mAdapter.getItem(i);
        		if (null != object && (object instanceof TMPostDetailCardListAdapter.MixedPostBody)) {
        			TMPostDetailCardListAdapter.MixedPostBody body = (TMPostDetailCardListAdapter.MixedPostBody)object;
        			if (null != body.post) {
        				 PhenixLoader.loadImage(mContext, body.post.image, mWidth, mWidth, true, null);
        			}
        		}
        	}
        	
        }
        // The base class's own idle handling runs after preloading.
        super.onScrollStateChanged(view, scrollState);
    }

    /**
     * 提交图片显示时长
     * @param id
     * @param time
     * @param shownCount
     */
    private void commitShownTimeEvent(long id, long time, int shownCount, String acm, String scm){
        // One custom stats event per report. The page name is the tab's aggreType, or empty when
        // there is no tab.
        HashMap<String, Object> params = new HashMap<>();
        params.put("key_feed_id", id);
        params.put("key_feed_shown_time", time);
        params.put("acm", acm);
        params.put("scm", scm);
        params.put("count", shownCount);
        String pageName = "";
        if (mHomeTab != null) {
            pageName = mHomeTab.aggreType;
        }
        TMStaUtil.commitCustomEvent(pageName, "fun_feed_list-itemShow", params);
    }

    /**
     * 跳转至顶部
     *
     * @param v 点击的view
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds17.Id.scroll_to_top) {
            // Selecting position 0 on the inner ListView jumps straight to the top.
            mPrfLstView.getRefreshableView().setSelection(0);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false means no messages are handled here. The main handler is used only for
        // posted runnables.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, final int arg2, long arg3) {


    }

    /**
     *首页刷新banner
     * */
    public void refreshBannerAndChannel(String id, String type) {
        // A non-empty id replaces the stored id and type. With an empty id, the previous id is
        // kept only when the stored type is "2" and is cleared otherwise. For example, an earlier
        // call with ("x", "2") followed by ("", …) fetches with "x" again. The channel and banner
        // tasks run independently of each other.
        if(!TextUtils.isEmpty(id)) {
            mTemplateId = id;
            mTemplateType = type;
        }else if(!TextUtils.isEmpty(mTemplateType)) {
            if(mTemplateType.equalsIgnoreCase("1")) {
                mTemplateId = null;
            }else if(!mTemplateType.equalsIgnoreCase("2")) {
                mTemplateId = null;
            }
        } else {
            mTemplateId = null;
        }
        FetchHomeChannelTask fetchHomeChannelTask = new FetchHomeChannelTask(mTemplateId);
        fetchHomeChannelTask.execute();
        FetchBannerTask fetchBannerTask = new FetchBannerTask();
        fetchBannerTask.execute();
    }

    /**
     *显示帖子更多功能（分享）
     * */
    private void showPostMoreAction() {
        // Needs mCurrentShareInfo and its post to be set, by event 1503 or 1519. Focus is cleared
        // first so the share UI does not bring up the keyboard.
        final Post post = mCurrentShareInfo.post;
        final View postView = mCurrentShareInfo.view;
        // 去掉焦点，防止虚拟键盘弹起
        View focusView = getView().findFocus();
        if (focusView != null) {
            focusView.clearFocus();
        }
        // Without a labeled image, the share is created from the plain image, and the card view is
        // rendered and uploaded at the same time. The upload listener then sends the uploaded
        // result through UploadLabelImageTask. With a labeled image, only the share is created.
        if (TextUtils.isEmpty(post.imageWithLabels)) {
            new CreateShareTask(0, post, null, null).execute();
            ShareImageUploadTask imageTaskUpload = new ShareImageUploadTask(postView, post, 0);
            imageTaskUpload.execute();


        } else {
            new CreateShareTask(0, post, post.imageWithLabels, null).execute();
        }

    }

    /**
     * 在界面上显示一个进度条
     *
     * @param resId 进度条的消息的资源 id 值
     */
    public void showProgressDialog(int resId) {
        // The dialog can be cancelled with back but not by touching outside it. Later calls reuse
        // the same dialog and only change its message.
        String message = mContext.getString(resId);
        if (null == mLoadingDialog) {
            mLoadingDialog = ProgressDialog.show(mContext, null, message, true, true);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        } else {
            mLoadingDialog.setMessage(message);
            if (!mLoadingDialog.isShowing()){
                mLoadingDialog.show();
            }
        }
    }

    /**
     * 隐藏进度条, 通常在异步请求后的回调函数中调用
     */
    public void hideProgressDialog() {
        // Dismissal is posted 100 ms later on the main handler. After release has cleared the
        // handler, the dialog is dismissed at once.
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            if (null != mMainHandler) {
                final ProgressDialog dialog = mLoadingDialog;
                mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 100);
            } else {
                mLoadingDialog.dismiss();
            }
        }
    }

    /**
     * 判断是否为关注界面
     *
     * @return 是否为关注界面
     */
    private boolean isFollowingPage() {
        // Case-insensitive match of the tab's aggreType against "following". Decides which
        // empty-list message is shown.
        return "following".equalsIgnoreCase(mHomeTab.aggreType);
    }

    /**
     * Result from the share panel. Action 12 runs LikeActionTask with action 2, which deletes the
     * card at the stored position on success. Action 13 sends the post id to the host as 1207.
     * Other values are ignored.
     */
    public void onSharedResult(int action) {
        if(action == 12) {
            LikeActionTask task = new LikeActionTask(2, mCurrentShareInfo.position, mCurrentShareInfo.post.postId);
            task.execute();
        } else if(action == 13) {
            mUIEventListener.onTrigger(1207, mCurrentShareInfo.post.postId);
        }
    }

    /**
     * Scrolls back to a post after returning from its detail page. The item index is turned into a
     * row by adding header views and the post start index, the reverse of the mapping in onScroll.
     * For example, item 4 with 1 header and start index 2 selects row 7.
     */
    public void onPostDetailResult(long postID) {
        if (null == mPrfLstView) {
            return;
        }
        int position = findPostPosition(postID);
        if(position >= 0) {
        	position += mPrfLstView.getRefreshableView().getHeaderViewsCount() + mAdapter.getPostStartIndex();
        	mPrfLstView.getRefreshableView().setSelection(position);
        }
    }

    
    /**
     * Linear search of the adapter's posts for the first body whose post id matches. Returns -1
     * when the adapter or its list is gone or nothing matches, and skips bodies that hold no post.
     */
    private int findPostPosition(long postID){
    	if (null == mAdapter || mAdapter.mPosts == null){
    		return -1;
    	}
    	int position = -1;
    	int size = mAdapter.mPosts.size();
    	for (int i = 0 ; i < size; i++){
    	    TMPostDetailCardListAdapter.MixedPostBody temp = mAdapter.mPosts.get(i);
            Post s = temp.post;
            if (null!= s){
                if (s.postId == postID){
                    position = i;
                    break;
                }
            }
    	}
    	return position;
    }
    
    /**
     * 1 only redraws the current rows. 2 replaces the adapter content with the posts held by
     * mGenericPostBusiness. Other values do nothing.
     */
    public void needRefresh(int needRefresh) {
        if(needRefresh == 1) {
            mAdapter.notifyDataSetChanged();
        } else if(needRefresh == 2) {
            mAdapter.setMixedPosts(mGenericPostBusiness.posts);
        }
    }

    
    /**
     * delta may be negative, for example -1 after a comment is deleted. The list redraws only when
     * the post is found and has a post object.
     */
    public void updateCommentCounts(long postID, int delta){
    	int position = findPostPosition(postID);
    	if (position >= 0){
    		if (mAdapter.mPosts.get(position) == null){
    			return;
    		}
    		if (mAdapter.mPosts.get(position).post == null){
    			return;
    		}
    		mAdapter.mPosts.get(position).post.replyCount += delta;
            mAdapter.notifyDataSetChanged();
    	}
    }
    
    /**
     * Renders and saves the last long-pressed card. Nothing happens when no card has been stored.
     * Focus is cleared before drawing so no caret or keyboard-related state is captured.
     */
    public void saveBitmap(){
    	if(mCurrentShareInfo != null){
    		View postView = mCurrentShareInfo.view;
    		View focusView = getView().findFocus();
        	if (focusView !=null){
        		focusView.clearFocus();
        	}
    		SaveBitmapTask task = new SaveBitmapTask(postView);
    		task.execute();
    	}
    	
    }
    
    /**
     * Reopens the share flow for the stored card. This has no effect until a long press or
     * more-action has set it.
     */
    public void sharePost(){
    	if (mCurrentShareInfo != null){
    		showPostMoreAction();
    	}
    }
    
    
    /**
     * Redraws the list after an interaction elsewhere. Safe to call after release, because a null
     * adapter returns early.
     */
    public void onInteractionResult() {
        if (mAdapter == null) {
        	return;
        }
        mAdapter.notifyDataSetChanged();
    }
    
    
    /**
     * Upload callbacks for the rendered share image. mFinished lets only the first terminal
     * callback of an upload act, and onStart resets it for the next upload. Errors only mark the
     * upload finished. Either finish overload posts the returned string and postId through
     * UploadLabelImageTask. Nothing happens after release.
     */
    final class MyLabelImageUploadListener implements FileUploadBaseListener{
    	public long postId;
    	private boolean mFinished = false;

        private MyLabelImageUploadListener() {
        }

        public void onError(String fileIdentity, String code) {
            if (!mReleased && !mFinished) {
                mFinished = true;
            }
        }

		public void onFinish(String fileUrl) {
			if (!mReleased && !mFinished) {
				mFinished = true;
				UploadLabelImageTask task = new UploadLabelImageTask(fileUrl, postId);
				task.execute();
			}
		}

        public void onError(String fileIdentity, String code,String message) {
            if (!mReleased && !mFinished) {
                mFinished = true;
            }
        }

        public void onFinish(UploadFileInfo fileInfo, String serverJsonData) {
            if (!mReleased && !mFinished) {
                mFinished = true;
                UploadLabelImageTask task = new UploadLabelImageTask(serverJsonData, postId);
                task.execute();
            }   
        }

        public void onProgress(int progress) {
            
        }

        public void onStart() {
            mFinished = false;
        }
    }
    
    /**
     * Sends the uploaded image reference and the post id to the server as the post's labeled
     * image. The response is not used here.
     */
    final class UploadLabelImageTask extends TMAsyncTask<Void, String, UpdateImageWithLabelsResponse> {
        
        private long postId;
        private String uri;
        
        public UploadLabelImageTask(String serverJsonData, long postID) {
            postId = postID;
            uri = serverJsonData;
        }
        
        @Override
        protected UpdateImageWithLabelsResponse doInBackground(Void... params) {
            UpdateImageWithLabelsRequest request = new UpdateImageWithLabelsRequest(postId, uri);
            return request.buildRequest();
        }
    } 
    
    /**
     * On success, shows the returned modules and caches the raw response bytes as UTF-8 text under
     * the API key. On failure or a null response, rebuilds a response from the cached text, if
     * any, so the modules can still be shown. Does nothing once the adapter is released.
     */
    final class FetchHomeChannelTask extends TMAsyncTask<Void, Void, FetchHomeChannelResponse> {

        public String templateId;

        public FetchHomeChannelTask(String templateId) {
            this.templateId = templateId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected FetchHomeChannelResponse doInBackground(Void... params) {
            FetchHomeChannelRequest request = new FetchHomeChannelRequest();
            request.templateId = templateId;
            return (FetchHomeChannelResponse) request.execute();
        }

        @Override
        protected void onPostExecute(FetchHomeChannelResponse tmFunFetchHomeChannelResponse) {
            super.onPostExecute(tmFunFetchHomeChannelResponse);
            if(null == mAdapter){
                return;
            }
            //缓存
            if (null == mTMCacheHelper && null != mContext) {
                // Creating the cache can throw RuntimeException. The exception is swallowed, so
                // the cache stays null and both caching and the fallback are skipped.
                try{
                      mTMCacheHelper = FileCacheManager.getDefaultCache(mContext);
                }catch (RuntimeException e){//缓存可能初始化失败，需捕获
                }
            }
            //数据处理
            if (tmFunFetchHomeChannelResponse != null && tmFunFetchHomeChannelResponse.success) {
                List<ViewItem> list = tmFunFetchHomeChannelResponse.modules;
                mAdapter.setDynamicItems(list);
                //写缓存
                if (null != mTMCacheHelper) {
                    try {
                        String cacheString = new String(tmFunFetchHomeChannelResponse.rawBytes, "utf-8");
                        LogUtils2.info(TAG, "cacheString is : " + cacheString);
                        mTMCacheHelper.put(MTOP_HOMECHANNEL_API, cacheString);
                    } catch (UnsupportedEncodingException e) {
                        LogUtils2.info(TAG, "exception");
                    } catch (Exception e) {
                    }
                }
            } else {
                //读缓存
                String cacheEntry = null;
                if (null != mTMCacheHelper) {
                    cacheEntry = mTMCacheHelper.getString(MTOP_HOMECHANNEL_API);
                }
                if (!TextUtils.isEmpty(cacheEntry)) {
                    FetchHomeChannelResponse rsp = new FetchHomeChannelResponse(cacheEntry.getBytes());
                    List<ViewItem> list = rsp.modules;
                    mAdapter.setDynamicItems(list);
                }
            }
        }
    }

    /**
     * Chooses banners for the adapter. A successful response with banners replaces them. A
     * non-null response without banners fills in defaults only when the adapter has none yet, and
     * otherwise leaves the current banners. A null response builds defaults only when the
     * adapter's banner list exists and is empty. When banners change, the shown-time array is
     * cleared because row positions may shift.
     */
    final class FetchBannerTask extends TMAsyncTask<Void, Void, IndexBannerResponse> {

        private FetchBannerTask() {
        }

        @Override
        protected IndexBannerResponse doInBackground(Void... params) {
            return new IndexBannerRequest().sendRequest();
        }

        @Override
        protected void onPostExecute(IndexBannerResponse tmIndexBannerResponse) {
            super.onPostExecute(tmIndexBannerResponse);
            if(null == mAdapter){
                return;
            }
            boolean needUpdate = true;
            if(tmIndexBannerResponse != null &&
                    tmIndexBannerResponse.success && tmIndexBannerResponse.banners.size() > 0) {
            } else {
                if(tmIndexBannerResponse != null) {
                    List<PicLinkItem> bannerData = mAdapter.getBannerData();
                    if(mAdapter.getBannerData() == null || bannerData.size() == 0) {
                        tmIndexBannerResponse.fillDefaultBanners();
                    } else {
                        needUpdate = false;
                    }
                } else {
                    List<PicLinkItem> bannerData = mAdapter.getBannerData();
                    if(bannerData != null && bannerData.size() == 0) {
                        tmIndexBannerResponse = new IndexBannerResponse(null);
                        tmIndexBannerResponse.fillDefaultBanners();
                    } else {
                        needUpdate = false;
                    }
                }
            }
            if (null != tmIndexBannerResponse && needUpdate){
                mAdapter.setBannerData(tmIndexBannerResponse.banners);
                if(null != mSparseShownTimeArray && mSparseShownTimeArray.size() > 0) {
                    mSparseShownTimeArray.clear();
                }
            }
        }
    }
    
    
//********************分享流程


    final class CreateShareTask extends TMAsyncTask<Void, String, FetchPostShareResponse> {
        private int nextTodo;
        private Post body;
        private String image;
        private String thumb;
        
        public CreateShareTask(int todo, Post post, String picImage, String picThumb) {
            nextTodo = todo;
            body = post;
            image = picImage;
            thumb = picThumb;
            showProgressDialog(ResourceIds17.ResourceIds.tm_fun_share_create);
        }
        
        @Override
        protected FetchPostShareResponse doInBackground(Void... params) {
            FetchPostShareRequest request = new FetchPostShareRequest(body.postId);
            return request.buildRequest();
        }
        
        @Override
        protected void onPostExecute(FetchPostShareResponse rsp) {
            onShareReady(rsp);
        }
        
        protected void onShareReady(FetchPostShareResponse rsp) {
            hideProgressDialog();
            String imageURL = null;
            if (TextUtils.isEmpty(body.imageWithLabels)) {
            	imageURL = body.image;
            } else {
            	imageURL = body.imageWithLabels;
            }
            if (rsp != null) {
                ShareHelper3.shareWithTitle((Activity)mContext, rsp.text, imageURL, mCurrentShareInfo.post.canDelete, mCurrentShareInfo.post.canReport, rsp.shareAddress);
            }
            // The base completion runs after the share panel is opened.
            super.onPostExecute(rsp);
        }
    }  
    
    /**
     * onPreExecute draws the card view into an ARGB bitmap on the UI thread. An OutOfMemoryError
     * leaves the bitmap null, and doInBackground then returns null. Otherwise the background step
     * stamps the watermark, saves a PNG and returns its path, and completion uploads that file
     * with the shared listener.
     */
    final class ShareImageUploadTask extends TMAsyncTask<Void, String, String> {

        private View postView;
        private Post body;
        private int nextAction;
        private Canvas canvas;
        private Bitmap bitmap;
        
        public ShareImageUploadTask(View view, Post post, int nextTodo) {
            nextAction = nextTodo;
            body = post;
            postView = view;
        }
     
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try{
                bitmap = Bitmap.createBitmap(postView.getWidth(), postView.getHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                postView.destroyDrawingCache();
                postView.buildDrawingCache();
                postView.draw(canvas);
            }catch (OutOfMemoryError error) {//catch有时会抛的 java.lang.OutOfMemoryError: bitmap size exceeds VM budget异常；
            }
        }
        
        @Override
        protected String doInBackground(Void... params) {
            if (null == bitmap) {
                return null;
            }
            Bitmap mark = BitmapFactory.decodeResource(mContext.getResources(), R.Drawable2.tm_fun_icon_postiamge_watermark);
            // The watermark sits 5 dp from the right edge and 10 dp from the top. For example, at
            // a density of 3, a 1080 px bitmap with a 120 px mark gives x = 1080 - 120 - 15 = 945
            // and y = 30.
            int x = bitmap.getWidth() - mark.getWidth() - UiHelper.dpToPx(mContext, 5);
            int y = UiHelper.dpToPx(mContext, 10);
            canvas.drawBitmap(mark, x, y, null);
            String url = ImageHelper.saveBitmapAsPng(bitmap, mContext);
            // Both bitmaps are recycled once the file is written, and the field is cleared so
            // completion code sees no bitmap.
            mark.recycle();
            bitmap.recycle();
            bitmap = null;
            return url;
        }
        
        @Override
        protected void onPostExecute(String url) {
            uploadRenderedImage(url);
        }
        
        protected void uploadRenderedImage(String url) {
        	super.onPostExecute(url);
        	// Once the page is released, nothing is uploaded.
        	if (mReleased){
        		if (bitmap != null){
        			bitmap.recycle();
        		}
        		return;
        	}
            // An empty path means rendering or saving failed, and the upload is skipped without a
            // message.
            if (TextUtils.isEmpty(url)) {
                return; // 失败
            }
            
            if(mUpLoadManger == null){
                mUpLoadManger = FileUploadMgr.getInstance();
            }

            // The listener's postId is set just before uploading, so the finished upload is tied
            // to this post.
            mUploadListener.postId = body.postId;
            UploadFileInfo uploadFileInfo = new UploadFileInfo();
            uploadFileInfo.setFilePath(url);
            uploadFileInfo.setBizCode("tmallfun");
            mUpLoadManger.uploadAsync(uploadFileInfo,mUploadListener);
        }

    }  

    /**
     * 保存图片到本地
     */
    final class SaveBitmapTask extends TMAsyncTask<Void, String, String> {

        private View view;
        private Canvas canvas;
        private Bitmap bitmap;

        public SaveBitmapTask(View postView) {
            view = postView;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try{
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                view.draw(canvas);
            }catch (OutOfMemoryError error) {//catch有时会抛的 java.lang.OutOfMemoryError: bitmap size exceeds VM budget异常；
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            if (null == bitmap) {
                return null;
            }
            Bitmap mark = BitmapFactory.decodeResource(mContext.getResources(), R.Drawable2.tm_fun_icon_postiamge_watermark);
            int x = bitmap.getWidth() - mark.getWidth() - UiHelper.dpToPx(mContext, 5);
            int y = UiHelper.dpToPx(mContext, 10);
            canvas.drawBitmap(mark, x, y, null);
            String url = ImageHelper.saveBitmapAsPng(bitmap, mContext);
            mark.recycle();
            bitmap.recycle();
            bitmap = null;
            return url;
        }

        @Override
        protected void onPostExecute(String url) {
            showSaveResult(url);
        }

        protected void showSaveResult(String url) {
            super.onPostExecute(url);
            if (mReleased){
                if (bitmap != null){
                    bitmap.recycle();
                }
                return;
            }
            if (TextUtils.isEmpty(url)) {
                TMToast.makeText(mContext, "保存失败", Toast.LENGTH_LONG).show(); // 失败
            } else {
                MediaScannerConnection.scanFile(mContext, new String[] {url}, null,
                        null);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(new File(url));
                intent.setData(uri);
                mContext.sendBroadcast(intent);
                TMToast.makeText(mContext, "保存成功", Toast.LENGTH_LONG).show();
            }
        }
    }
    
    /**
     * Action codes: 0 likes, 1 unlikes, 2 comes from the share panel and deletes the card at its
     * position when the request succeeds. On failure the adapter restores the like state for that
     * position and action, the server's message replaces the default text when present, and an
     * invalid session is reported to the host as 1204.
     */
    final class LikeActionTask extends TMAsyncTask<Void, String, PostActionResponse> {
        private int action;
        private long postId;
        private int position;
        
        public  LikeActionTask(int action, int position, long postId) {
            this.action = action;
            this.postId = postId;
            this.position = position;
        }
        
        @Override
        protected PostActionResponse doInBackground(Void... params) {
            PostActionRequest request = new PostActionRequest(action);
            request.postId = postId;
            return request.sendRequest();
        }
        
        @Override
        protected void onPostExecute(PostActionResponse rsp) {
            super.onPostExecute(rsp);
            if (mReleased){
            	return;
            }
            // 操作失败时恢复状态并提示
            if (rsp == null || !rsp.success) {
                mAdapter.resetLike(position, action);
                String errorMsg = mContext.getString(ResourceIds17.ResourceIds.tm_str_post_action_failed);
                if (rsp != null && !TextUtils.isEmpty(rsp.getErrorMsg())){
                	errorMsg = rsp.getErrorMsg();
                }
                if (rsp != null && NetworkUtil.isSessionInvalid(rsp.getErrorCode())) {
                    // 发送登录失效的通知
                    mUIEventListener.onTrigger(1204, null);
                }
                // Showing the toast is wrapped so a failure while displaying it cannot escape the
                // callback.
                try {
                    if (!TextUtils.isEmpty(errorMsg)) {
                        TMToast.makeText(mContext, errorMsg, Toast.LENGTH_LONG).show();
                    }
                }catch(Exception e){
                }
           } else {
               switch(action) {
               case 2:
                 mAdapter.deleteItem(position);
                 break;
               default: break;
               }
           }
        }

    }     

    /**
     * Sends a dislike for the post id passed as the first string parameter. Completion only runs
     * the base handling, so the list is not changed here.
     */
    final class DislikePostTask extends TMAsyncTask<String, String, DislikePostResponse> {

        private DislikePostTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected DislikePostResponse doInBackground(String... params) {
            DislikePostRequest request = new DislikePostRequest();
            request.postId = params[0];
            return request.sendRequest();
        }

        @Override
        protected void onPostExecute(DislikePostResponse result) {
            super.onPostExecute(result);
        }
    }

    /*
     * 用于向详情页传递标签图片信息及ACM SCM
     */
    public static final class LabelImageInfo {

        public TMPostSymbolImageView.LabelInfo symbolImage;
        public String acm;
        public String scm;
    }

    /**
     * 用于向PostDetail和PostOwnerPage传递帖子（专辑）id和userId
     */
    public static final class PostDetailInfo {

        public long userId;
        public String userNick;
        public long postId;
        public String acm;
        public String scm;
        public String postAddress;
        public int businessKey;
    }
}
