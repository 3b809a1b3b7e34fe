/*
 * Runs the follow-list feed screen. createModelDelegate builds a TMPostFollowListModel and one
 * reusable TMIntent per target screen, and onCreate sets the layout and initializes that model.
 * The feed posts numbered messages to handleMessageDelegate, which puts extras on the matching
 * intent and starts the screen, some for a result. onActivityResult maps those request codes back
 * into model updates such as refreshes, comment counts and share results. Actions that need a
 * login go through startLoginActivityForRet and resume when the login result comes back; message
 * 109 swaps in a different layout and a TMPostMainModel.
 */
package com.tmall.wireless.fun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.fun.content.TMPostDetailCardListAdapter;
import com.tmall.wireless.fun.content.TMPostDetailCardListPageController;
import com.tmall.wireless.fun.content.datatype.TMLabelInfo;
import com.tmall.wireless.fun.model.TMPostFollowListModel;
import com.tmall.wireless.fun.model.TMPostMainModel;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.ui.widget.TMToast;
import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;

import unnamed.AccountInfo;
import unnamed.FeatureSwitch;
import unnamed.FunConfig;
import unnamed.NavigatorHelper;
import unnamed.PageLauncher;
import unnamed.ResourceIds17;

public class TMPostFollowActivity extends TMActivity {

    /**
     * Request codes given to startActivityForResult or to the login launcher; onActivityResult
     * branches on these same values, so each must stay distinct from the others and from the
     * literal 1001 handled there.
     */
    public static final int REQ_CODE_COMMENT = 9;
    public static final int REQ_POST_DETAIL = 6;
    public static final int REQ_LABEL_DETAIL = 7;
    public static final int REQ_LABEL_ITEM_DETAIL = 8;
    public static final int REQ_LOGIN_FOR_PROFILE = 1;
    public static final int REQ_LOGIN_REFRESH = 2;
    public static final int REQ_FIND_FRIEND = 10;
    public static final int REQ_SELECT_LIST = 5;
    public static final int REQ_POST_FINISHED_1ST_SIGHT = 3;
    /**
     * Launch intents, each bound to one target activity in createModelDelegate and only assigned
     * there, so message handling relies on that method having run first; handlers put extras on
     * them before each start.
     */
    private TMIntent mPostProfileIntent;
    private TMIntent mReportIntent;
    private TMIntent mPostDetailIntent;
    private TMIntent mPostCommentIntent;
    private TMIntent mLabelDetailIntent;
    private TMIntent mUserListIntent;
    private TMIntent mSearchLabelIntent;
    private TMIntent mPostCreateIntent;
    private TMIntent mMessageIntent;
    private TMIntent mAddSelectListIntent;
    private TMIntent mAlbumDetailIntent;
    private TMIntent mTopicListIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hardware acceleration is turned on only when this feature switch reports the module
        // enabled.
        if (FeatureSwitch.isModuleEnabled(5)) {
            openHardwareAccelerated();
        }
        setContentView(ResourceIds17.Layout2.tm_fun_activity_follow_list);
        getActionBar().setTitle("范儿-喜欢");
        ((TMPostFollowListModel) model).init(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful login started for the own-profile action repeats that action, so the user
        // lands on their profile without tapping again.
        if (requestCode == REQ_LOGIN_FOR_PROFILE && resultCode == RESULT_OK) {
            enterProfileActivity(true, null, null);
        } else if (requestCode == REQ_LOGIN_REFRESH && resultCode == RESULT_OK) {
            ((TMPostFollowListModel) model).refresh();
        } else if (requestCode == REQ_SELECT_LIST) {
            // The add-to-list intent already carries the image url and post id put on it by
            // message 115 before the login, so it can be started here as is.
            if (resultCode == RESULT_OK) {
                startActivity(mAddSelectListIntent);
            }
        } else if (requestCode == REQ_POST_DETAIL || requestCode == REQ_LABEL_DETAIL
                || requestCode == REQ_LABEL_ITEM_DETAIL) {
            // The page stats record is labelled with the list type before being pushed, and it is
            // pushed only when the returning screen sent data back.
            TMStaRecord staRecord = model.getStaDataV2(true);
            staRecord.listType = "范儿";

            if (data != null) {
                TMStaUtil.updatePageRecord(getPageName(), staRecord);
            }

            if (resultCode == RESULT_OK && data != null) {
                // A zero refresh flag means no change; any other value is forwarded to the model
                // unchanged.
                int needReFresh = data.getIntExtra("intent_post_need_refresh", 0);
                if (needReFresh != 0) {
                    ((TMPostFollowListModel) getModel()).needRefresh(needReFresh);
                }
                // Post ids of 0 or below, including the default when the extra is missing, are
                // ignored.
                long postID = data.getLongExtra("intent_post_post_id", 0L);
                if (postID > 0) {
                    ((TMPostFollowListModel) getModel()).onDetailResult(postID);
                }
            }
        } else if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // -1 is the default when the type extra is absent, so only a returned type reaches
                // the model.
                int type = data.getIntExtra("type", -1);
                if (type != -1) {
                    ((TMPostFollowListModel)getModel()).onSharedResult(type);
                }
            }
        } else if (requestCode == REQ_CODE_COMMENT && resultCode == RESULT_OK) {
            // Both extras must be present: for example post 42 with a vary of -1 calls
            // updateCommentCounts(42, -1), while a vary of 0 skips the update.
            long postID = data.getLongExtra("intent_post_post_id", 0L);
            int commentVary = data.getIntExtra("key_intent_post_comment_vary", 0);
            if (postID > 0 && commentVary != 0) {
                ((TMPostFollowListModel) getModel()).updateCommentCounts(postID, commentVary);
            }
        } else if (requestCode == REQ_FIND_FRIEND) {
            ((TMPostFollowListModel)model).refresh();
        }
        // The superclass is called last for every request code, after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean handleMessageDelegate(int what, Object data) {
        // Every case leaves this true except the default branch, which case 105 also runs into.
        boolean handled = true;
        switch (what) {
            case 101:
                // A user map opens that author's profile; a null payload opens the signed-in
                // user's own profile.
                if (data != null) {
                    HashMap<String, Object> userInfo = (HashMap<String, Object>) data;
                    String authorId = (String) userInfo.get("authorId");
                    String authorNick = (String) userInfo.get("authorNick");
                    enterProfileActivity(false, authorId, authorNick);
                } else {
                    enterProfileActivity(true, null, null);
                }
                break;
            case 104:
                startLoginActivityForRet(REQ_LOGIN_REFRESH);
                break;
            case 110:
                mReportIntent.putModelData("intent_post_post_id", data);
                startActivity(mReportIntent);
                break;
            case 109:
                loadFunMainContentView();
                break;
            case 111:
                PageLauncher.openLogin(this);
                break;
            case 103:
                FunConfig fc1 = FunConfig.getInstance();
                // Label taps arrive in two shapes: a mixed post body carrying plugin and
                // recommendation metadata, or a plain TMLabelInfo.
                if (data instanceof TMPostDetailCardListAdapter.MixedPostBody) {
                    TMPostDetailCardListAdapter.MixedPostBody mixedPostBody = (TMPostDetailCardListAdapter.MixedPostBody) data;
                    long labelId = mixedPostBody.plugin.labelId;
                    if (fc1.isHuatiDetailEnabled()) {
                        fc1.openHuatiDetail(this, labelId, 0L, mixedPostBody.plugin.recMeta.acm, mixedPostBody.plugin.recMeta.scm);
                    } else {
                        mLabelDetailIntent.putModelData("key_intent_post_label_id", labelId);
                        startActivity(mLabelDetailIntent);
                    }
                } else {
                    TMLabelInfo labelInfo = (TMLabelInfo) data;
                    long labelId = labelInfo.labelId;
                    String type = labelInfo.type;
                    // The label type picks the destination: empty or "activity" may open the topic
                    // detail, empty or "brand" the brand detail, and anything else falls back to
                    // the label detail intent. For example, type "brand" with both switches on
                    // skips the first branch and opens the brand page.
                    if (fc1.isHuatiDetailEnabled() &&
                            (TextUtils.isEmpty(type) || "activity".equals(type))) {
                        fc1.openHuatiDetail(this, labelId, 0L, null, null);
                    } else if (fc1.isBrandDetailEnabled() &&
                            (TextUtils.isEmpty(type) || "brand".equals(type))) {
                        fc1.openBrandDetail(this, labelId, "fun-follow");
                    } else {
                        mLabelDetailIntent.putModelData("key_intent_post_label_id", labelId);
                        startActivity(mLabelDetailIntent);
                    }
                }
                break;
            case 106:
                mSearchLabelIntent.putModelData("intent_post_search_suggest_msg", data);
                startActivity(mSearchLabelIntent);
                break;
            case 107:
                TMPostDetailCardListPageController.PostDetailInfo metaInfo =
                        (TMPostDetailCardListPageController.PostDetailInfo) data;
                // A non-empty post address is opened as a url instead of the native detail screen,
                // and the break skips filling the detail intent.
                if (!TextUtils.isEmpty(((TMPostDetailCardListPageController.PostDetailInfo) data).postAddress)) {
                    PageLauncher.openUrl(this, ((TMPostDetailCardListPageController.PostDetailInfo) data).postAddress);
                    break;
                }
                mPostDetailIntent.putModelData("key_intent_acm", metaInfo.acm);
                mPostDetailIntent.putModelData("key_intent_scm", metaInfo.scm);
                mPostDetailIntent.putModelData("intent_post_post_id", metaInfo.postId);
                mPostDetailIntent.putModelData("key_intent_post_post_interjump", true);
                mPostDetailIntent.putModelData("businessKey", metaInfo.businessKey);
                mPostDetailIntent.putModelData("bussinessType", 1);
                mPostDetailIntent.putModelData("from", "funMain");
                // Started for a result so onActivityResult can apply refresh and post-id changes
                // coming back from the detail screen.
                startActivityForResult(mPostDetailIntent, REQ_POST_DETAIL);
                break;
            case 108:
                // The payload must be a Long post id; it is sent as a String, with list type 3
                // where the nickname search in case 105 uses 2.
                mUserListIntent.putModelData("intent_post_post_id", String.valueOf((Long) data));
                mUserListIntent.putModelData("intent_post_user_list_type", 3);
                startActivity(mUserListIntent);
                break;
            case 117:
                mAlbumDetailIntent.putModelData("intent_post_album_id", data);
                startActivity(mAlbumDetailIntent);
                break;
            case 112:
                // The navigator may give back null, in which case nothing is started.
                Intent intent = NavigatorHelper.createIntent(this, "messageBox", null);
                if (intent != null) {
                    startActivity(intent);
                }
                break;
            case 118:
                startActivity(mTopicListIntent);
                break;
            case 116:
                TMPostDetailCardListAdapter.CommentInfo info = (TMPostDetailCardListAdapter.CommentInfo) data;
                mPostCommentIntent.putModelData("key_intent_post_id", info.postId);
                mPostCommentIntent.putModelData("key_intent_post_comment_position", info.position);
                mPostCommentIntent.putModelData("key_intent_post_comment_action", info.expandComments);
                // Started for a result so the returned comment change can update the counts in the
                // list.
                startActivityForResult(mPostCommentIntent, REQ_CODE_COMMENT);
                break;
            case 115:
                    TMPostDetailCardListAdapter.AddAlbumInfo addAlbumInfo =
                            (TMPostDetailCardListAdapter.AddAlbumInfo) data;
                    // Extras are set before the login check so that the same intent can be started
                    // unchanged once a REQ_SELECT_LIST login succeeds.
                    mAddSelectListIntent.putModelData("url", addAlbumInfo.imageUrl);
                    mAddSelectListIntent.putModelData("key_intent_post_id", addAlbumInfo.postId);
                    if (accountManager.isLogin()) {
                        startActivity(mAddSelectListIntent);
                    } else {
                        startLoginActivityForRet(REQ_SELECT_LIST);
                    }
                break;
            case 105:
                mUserListIntent.putModelData("intent_post_usernick", data);
                mUserListIntent.putModelData("intent_post_user_list_type", 2);
                startActivityForResult(mUserListIntent, REQ_FIND_FRIEND);
                // falls through: still reported as not handled
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public void createModelDelegate() {
        // The model is created first because every launch intent below is obtained from
        // model.createIntent.
        model = new TMPostFollowListModel(this);

        mPostProfileIntent = model.createIntent();
        mPostProfileIntent.setClass(this, TMPostProfileActivity.class);

        mReportIntent = model.createIntent();
        mReportIntent.setClass(this, TMPostReportActivity.class);

        mPostDetailIntent = model.createIntent();
        mPostDetailIntent.setClass(this, TMPostDetailActivity.class);

        mPostCommentIntent = model.createIntent();
        mPostCommentIntent.setClass(this, TMPostCommentActivity.class);

        mLabelDetailIntent = model.createIntent();
        mLabelDetailIntent.setClass(this, TMPostLabelDetailActivity.class);

        mUserListIntent = model.createIntent();
        mUserListIntent.setClass(this, TMUserListActivity.class);

        mSearchLabelIntent = model.createIntent();
        mSearchLabelIntent.setClass(this, TMSearchLabelActivity.class);

        mPostCreateIntent = model.createIntent();
        mPostCreateIntent.setClass(this, TMPostCreateActivity.class);

        mMessageIntent = model.createIntent();
        mMessageIntent.setClass(this, TMPostMsgActivity.class);

        mAddSelectListIntent = model.createIntent();
        mAddSelectListIntent.setClass(this, TMFunSubmitResultActivity.class);

        mAlbumDetailIntent = model.createIntent();
        mAlbumDetailIntent.setClass(this, TMPostAlbumDetailActivity.class);

        mTopicListIntent = model.createIntent();
        mTopicListIntent.setClass(this, TMPostTopicListActivity.class);
    }

    /**
     * Opens a profile screen: with isProfile true it opens the signed-in user's own profile or
     * asks for a login first; otherwise it opens the given author's profile and flags whether that
     * author is the signed-in user.
     */
    private void enterProfileActivity(boolean isProfile, String userId, String userNick) {
        // An id of "0" is treated as no id at all.
        if (!TextUtils.isEmpty(userId) && "0".equals(userId)) {
            userId = null;
        }
        if (isProfile) {
            if (accountManager.isLogin()) {
                AccountInfo accountInfo = accountManager.getAccountInfo();
                // Without a non-empty account id the own-profile action does nothing.
                if (accountInfo != null && !TextUtils.isEmpty(accountInfo.userId)) {
                    mPostProfileIntent.putModelData("key_intent_post_user_id", accountInfo.userId);
                    mPostProfileIntent.putModelData("intent_post_user_profile_is_myself", true);
                    startActivity(mPostProfileIntent);
                }
            } else {
                // The result comes back to onActivityResult as REQ_LOGIN_FOR_PROFILE, which calls
                // this method again once the login succeeds.
                startLoginActivityForRet(REQ_LOGIN_FOR_PROFILE);
            }
        } else {
            if (accountManager.isLogin()) {
                AccountInfo accountInfo = accountManager.getAccountInfo();
                if (accountInfo != null) {
                    // The id is compared first and the nickname only if the ids differ or the id
                    // is empty; for example author id null with a nickname equal to the account's
                    // still marks the profile as the user's own.
                    if (!TextUtils.isEmpty(userId) && accountInfo.userId.equals(userId)) {
                        mPostProfileIntent.putModelData("intent_post_user_profile_is_myself", true);
                    } else if (accountInfo.userNick.equals(userNick)) {
                        mPostProfileIntent.putModelData("intent_post_user_profile_is_myself", true);
                    } else {
                        mPostProfileIntent.putModelData("intent_post_user_profile_is_myself", false);
                    }
                }
            } else {
                mPostProfileIntent.putModelData("intent_post_user_profile_is_myself", false);
            }
            // The id and nick are put as given, so a "0" id arrives as null.
            mPostProfileIntent.putModelData("key_intent_post_user_id", userId);
            mPostProfileIntent.putModelData("intent_post_usernick", userNick);
            startActivity(mPostProfileIntent);
        }
    }

    private void startLoginActivityForRet(int type) {
        // A "not logged in" toast is shown before the login screen opens, and its result returns
        // under the given request code.
        TMToast.makeText(this, ResourceIds17.ResourceIds.tm_str_unlogin_toast, Toast
                .LENGTH_LONG).show();
        PageLauncher.openLoginForResult(this, type);
    }

    private void loadFunMainContentView() {
        setContentView(ResourceIds17.Layout2.tm_fun_activity_postv2_main);
        // The model field is replaced, so later model calls in this activity reach the
        // TMPostMainModel.
        model = new TMPostMainModel(this);
        ((TMPostMainModel)model).init();
        // onResume is called directly so resume handling runs against the new layout and model
        // without the activity being paused.
        onResume();
    }
}
