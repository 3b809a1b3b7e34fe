/*
 * Builds the follow feed screen and turns the feed's UI events into statistics calls and model
 * messages. init creates a main-thread Handler, reads the screen width, fills mHomeTabs from a
 * local four-entry list and picks the entry whose aggreType is "following". That tab, the handler
 * and this model as event listener go into a TMPostDetailCardListPageController, whose view is
 * added full screen to the parent activity. The controller then reports taps through onTrigger,
 * which logs a TMStaUtil event where one applies and forwards a message code with a payload via
 * sendMessage. The public refresh and result methods delegate to that controller, so they need
 * init to have run first.
 */
package com.tmall.wireless.fun.model;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.fun.activity.TMPostLabelDetailActivity;
import com.tmall.wireless.fun.content.TMPostDetailCardListAdapter;
import com.tmall.wireless.fun.content.TMPostDetailCardListPageController;
import com.tmall.wireless.fun.content.datatype.TMLabelInfo;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.ui.widget.TMToast;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AccountManager;
import unnamed.AccountManager2;
import unnamed.Album;
import unnamed.BannerGroup;
import unnamed.FunConfig;
import unnamed.NetworkUtil;
import unnamed.Result2;
import unnamed.ResourceIds17;

public class TMPostFollowListModel extends TMModel implements Handler.Callback, ITMUIEventListener {

    /**
     * Both codes are sent from onTrigger, for events 1208 and 1210, through sendMessage.
     */
    public static final int MESSAGE_ENTER_LABEL_DETAIL = 103;                // 进入品牌秀页面
    public static final int MESSAGE_ENTER_SEARCH_TOPIC = 106;

    private FrameLayout mParentViewGroup;
    private TMPostDetailCardListPageController mController;

    /**
     * Width in pixels of the default display, read in init and passed to the controller's init.
     */
    private int mScrWidth;
    private Handler mMainHandler;
    /**
     * Filled lazily by tryloadHomeTab; only the local list from initLocalTabData is ever assigned
     * here.
     */
    private List<BannerGroup> mHomeTabs;
    private TMActivity activity;
    private AccountManager mAccountManager;

    /**
     * Keeps its own reference to the activity for toasts, intents and FunConfig calls, and takes
     * the shared account manager used for the login checks in onTrigger.
     */
    public TMPostFollowListModel(TMActivity activity) {
        super(activity);
        this.activity = activity;
        mAccountManager = AccountManager2.getInstance();
    }

    public void init(@NonNull TMActivity parent) {
        // Created with this model as its callback; the controller receives this handler in its
        // constructor.
        this.mMainHandler = new Handler(Looper.getMainLooper(), this);
        Display display = parent.getWindowManager().getDefaultDisplay();
        this.mScrWidth = display.getWidth();

        tryloadHomeTab();
        // The loop leaves hometab on the "following" entry, which in the local list is the fourth
        // and last one. If no entry matched, hometab would end on the last entry anyway, and it
        // stays null only for an empty list.
        BannerGroup hometab = null;
        for (int i = 0; i < mHomeTabs.size(); i++) {
            hometab = mHomeTabs.get(i);
            if ("following".equalsIgnoreCase(hometab.aggreType))
                break;
        }
        if (hometab != null) {
            // init(mScrWidth) returns a value that is cast back to the controller type, so
            // mController holds the configured instance whose view is added next.
            mController = (TMPostDetailCardListPageController) new TMPostDetailCardListPageController(parent, mMainHandler, this, hometab)
                    .init(mScrWidth);

            // Added on top of the activity's existing content, matching the parent in both
            // dimensions.
            parent.addContentView(mController.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the controller's login listener, so a later logout does not reload a closed page.
        if (mController != null) {
            mController.release();
        }
    }

    private void tryloadHomeTab() {
        // Only a null or empty list is replaced, so a repeated init keeps a list that is already
        // loaded.
        if (mHomeTabs == null || mHomeTabs.size() == 0) {
            // 本地构造数据
            mHomeTabs = initLocalTabData();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false lets the Handler fall back to its own handleMessage; no message is
        // consumed here.
        return false;
    }

    @Override
    public Result2 onTrigger(int type, Object data) {
        // event ids raised by the card list controller and its adapter
        switch (type) {
            // 版面事件
            case 1201: {
                // The stats map carries post, author and tracking ids, while message 101 gets only
                // a String map of authorId and authorNick, with the id converted by
                // String.valueOf.
                TMPostDetailCardListPageController.PostDetailInfo model = (TMPostDetailCardListPageController.PostDetailInfo) data;
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("postId", model.postId);
                map.put("authorId", model.userId);
                map.put("authorNick", model.userNick);
                map.put("acm", model.acm);
                map.put("scm", model.scm);
                TMStaUtil.b("FeedStream-UserAvatar", map);
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("authorId", String.valueOf(model.userId));
                params.put("authorNick", model.userNick);
                sendMessage(101, params);
                break;
            }
            case 1202: {
                // 发送统计
                HashMap<String, Object> map = new HashMap<String, Object>();
                TMPostDetailCardListPageController.PostDetailInfo model = (TMPostDetailCardListPageController.PostDetailInfo) data;
                map.put("postId", model.postId);
                map.put("businessKey", model.businessKey);
                TMStaUtil.b("BUTTON_POST_TO_DETAIL", map);

                // The whole PostDetailInfo goes out with 107, not just its id.
                sendMessage(107, data);
                break;
            }
            case 1203: {
                HashMap<String, Object> map = new HashMap<String, Object>();
                // Here the payload itself is the post id, so it is logged and forwarded unchanged
                // with 108.
                map.put("postId", data);
                TMStaUtil.b("FeedStream-MoreLiker", map);

                sendMessage(108, data);
                break;
            }
            case 1204: {

                // Sends 104 with no payload; 1209 below sends the same code when the user is not
                // logged in.
                sendMessage(104, null);
                break;
            }
            case 1205: {
                TMPostDetailCardListPageController.LabelImageInfo model = (TMPostDetailCardListPageController.LabelImageInfo) data;

                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("postId", model.symbolImage.postId);
                map.put("labelId", model.symbolImage.labelId);
                // The intent is built and tagged before routing, e.g. postId 12 and labelId 34
                // give the param list "12:34", but only the last branch starts it.
                TMIntent intent = createIntent();
                intent.getStaData().setParamList(String.format("%s:%s", model.symbolImage.postId, model.symbolImage.labelId));

                // The stats choice ignores case, but the routing below compares the type with
                // case.
                if ("brand".equalsIgnoreCase(model.symbolImage.type)) {
                    TMStaUtil.b("LABEL_BRAND", map);
                } else {
                    TMStaUtil.b("LABEL_OTHER_LABEL", map);
                }

                FunConfig helper = FunConfig.getInstance();
                // An empty type matches the topic branch first. It reaches the brand branch
                // only when topic detail is disabled. Anything left over opens the label detail
                // activity with request code 7.
                if (helper.isHuatiDetailEnabled() && (TextUtils.isEmpty(model.symbolImage.type) || model.symbolImage.type.equals("activity"))) {
                    helper.openHuatiDetail(activity, model.symbolImage.labelId, 0L, null, null);
                } else if (helper.isBrandDetailEnabled() && (TextUtils.isEmpty(model.symbolImage.type) || model.symbolImage.type.equals("brand"))) {
                    helper.openBrandDetail(activity, model.symbolImage.labelId, "fun-follow");
                } else {
                    intent.setClass(activity, TMPostLabelDetailActivity.class);
                    intent.putModelData("key_intent_post_label_id", model.symbolImage.labelId);
                    intent.putModelData("key_intent_acm", model.acm);
                    intent.putModelData("key_intent_scm", model.scm);
                    activity.startActivityForResult(intent, 7);
                }

                break;
            }
            case 1206: {
                TMPostDetailCardListAdapter.LikerInfo likerInfo = (TMPostDetailCardListAdapter.LikerInfo) data;

                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("postId", likerInfo.likerId);
                map.put("userNick", likerInfo.likerName);
                TMStaUtil.b("FeedStream-LikerAvatar", map);

                // Message 101 is also sent by 1201 with a String map and by 1216 with the raw
                // payload; here it carries only the liker's name as a String.
                sendMessage(101, likerInfo.likerName);
                break;
            }
            case 1207: {

                sendMessage(110, data);
                break;
            }
            case 1208: {
                // Only these two payload types are handled; any other object passes with no stats
                // and no message.
                if (data instanceof TMPostDetailCardListAdapter.MixedPostBody) {
                    TMPostDetailCardListAdapter.MixedPostBody postInfo = (TMPostDetailCardListAdapter.MixedPostBody) data;

                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("labelId", postInfo.plugin.labelId);
                    map.put("acm", postInfo.plugin.recMeta.acm);
                    map.put("scm", postInfo.plugin.recMeta.scm);
                    TMStaUtil.b("Cell-BrandShowTopic", map);

                    sendMessage(TMPostFollowListModel.MESSAGE_ENTER_LABEL_DETAIL, data);
                } else if (data instanceof TMLabelInfo) {
                    TMLabelInfo labelInfo = (TMLabelInfo) data;
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("labelId", labelInfo.labelId);
                    TMStaUtil.b("Cell-BrandShowTopic", map);

                    sendMessage(TMPostFollowListModel.MESSAGE_ENTER_LABEL_DETAIL, data);
                }
                break;
            }
            case 1209: {
                // Logged-in users get 105, others 104, both with no payload.
                if (mAccountManager.isLoggedIn()) {
                    sendMessage(105, null);
                } else {
                    sendMessage(104, null);
                }
                break;
            }

            case 1210: {
                sendMessage(MESSAGE_ENTER_SEARCH_TOPIC, data);
                break;
            }
            case 1212: {
                // Without a connection nothing is sent, and a network error toast is shown
                // instead.
                boolean isNetworkConnected = NetworkUtil.isConnected(activity);
                if (isNetworkConnected) {
                    sendMessage(114, data);
                } else {
                    TMToast.makeText(activity, activity.getString(ResourceIds17.ResourceIds.tm_str_network_err), 0).show();
                }
                break;
            }
            // 心情相册添加照片
            case 1213: {
                // The AddAlbumInfo is forwarded unchanged with 115 after its post and tracking ids
                // are logged.
                TMPostDetailCardListAdapter.AddAlbumInfo model = (TMPostDetailCardListAdapter.AddAlbumInfo) data;
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("postId", model.postId);
                map.put("acm", model.acm);
                map.put("scm", model.scm);
                TMStaUtil.b("BUTTON_ADD_TO_ALBUM", map);
                sendMessage(115, data);
                break;
            }
            // 进入评论详情页
            case 1214: {
                TMPostDetailCardListAdapter.CommentInfo model = (TMPostDetailCardListAdapter.CommentInfo) data;
                // Only the expanded-comments request needs login: a user who is not logged in gets
                // 111 with no stats. The collapsed case logs and sends 116 whatever the login
                // state.
                if (model.expandComments) {
                    if (mAccountManager.isLoggedIn()) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("postId", data);
                        map.put("acm", model.acm);
                        map.put("scm", model.scm);
                        TMStaUtil.b("FeedStreamComment", map);
                        sendMessage(116, data);
                    } else {
                        sendMessage(111, null);
                    }
                } else {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("postId", data);
                    map.put("acm", model.acm);
                    map.put("scm", model.scm);
                    TMStaUtil.b("FeedStreamComment", map);
                    sendMessage(116, data);
                }
                break;
            }
            case 1215: {
                Album model = (Album) data;
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("albumId", model.albumId);
                map.put("acm", model.recMeta.acm);
                map.put("scm", model.recMeta.scm);
                TMStaUtil.b("Cell-BrandShowAlbum", map);
                // Forwards only the album id, not the Album object.
                sendMessage(117, model.albumId);
                break;
            }
            case 1216: {
                sendMessage(101, data);
                break;
            }
            case 1217: {
                sendMessage(118, null);
                break;
            }
        }
        // Always null, whether or not the type matched a case; types with no case are ignored.
        return null;
    }

    // 本地构造DataTab数据
    private static ArrayList<BannerGroup> initLocalTabData() {
        // Four tabs in a fixed order. Only the tag tab uses page "label" and a subtitle, and init
        // looks for "following", the last one.
        ArrayList<BannerGroup> tabs = new ArrayList<BannerGroup>();
        BannerGroup model = new BannerGroup();
        model.name = "推荐";
        model.aggreType = "recommended";
        model.page = "post";  // "post" or "label"
        model.subtitle = "";
        tabs.add(model);

        model = new BannerGroup();
        model.name = "视频";
        model.aggreType = "recommended_video";
        model.page = "post";  // "post" or "label"
        model.subtitle = "";
        tabs.add(model);

        model = new BannerGroup();
        model.name = "标签";
        model.aggreType = "activity";
        model.page = "label";  // "post" or "label"
        model.subtitle = "搜索标签";
        tabs.add(model);

        model = new BannerGroup();
        model.name = "关注";
        model.aggreType = "following";
        model.page = "post";  // "post" or "label"
        model.subtitle = "";
        tabs.add(model);

        return tabs;
    }

    /**
     * Delegates to the controller. mController is set only by init, so this method and the ones
     * below need init to have run.
     */
    public void refresh() {
        mController.refreshData();
    }

    public void onSharedResult(int shareChannel) {
        mController.onSharedResult(shareChannel);
    }

    public void onDetailResult(long postID) {
        mController.onPostDetailResult(postID);
    }

    public void needRefresh(int action) {
        mController.needRefresh(action);
    }

    public void updateCommentCounts(long postId, int counts) {
        mController.updateCommentCounts(postId, counts);
    }
}
