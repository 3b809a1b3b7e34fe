/*
 * Runs the label detail page, where TMPostLabelDetailModel loads and refreshes the content and
 * sends numbered messages back through handleMessageDelegate. Each message either opens another
 * page, with its payload put on an intent, or sends the user to log in first. Flows that need a
 * login keep what they need, in mData or on a reused intent, and finish in onActivityResult under
 * their request code. The four intents built in createModelDelegate are shared by all messages, so
 * extras put on one stay on it until overwritten. Back and home both write the acm/scm statistics
 * record before the page is left.
 */
package com.tmall.wireless.fun.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.fun.content.TMPostDetailCardListAdapter;
import com.tmall.wireless.fun.model.TMPostLabelDetailModel;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.ui.widget.TMToast;
import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;

import unnamed.FeatureSwitch;
import unnamed.FunConfig;
import unnamed.PageLauncher;
import unnamed.ResourceIds17;

/**
 * @description 标签详情页
 */
public class TMPostLabelDetailActivity extends TMActivity {
	/**
	 * Holds the case-102 payload while login runs; nothing here resets it, so each later login
	 * result for creation sends the last stored payload.
	 */
	private Object mData = null;
	/**
	 * These four intents are reused for every message, so an extra from an earlier message stays
	 * on an intent unless a later message overwrites it.
	 */
	private TMIntent mAddSelectListIntent;
	private TMIntent mPostDetailIntent;
	private TMIntent mUserListIntent;
	private TMIntent mPostCommentIntent;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (FeatureSwitch.isModuleEnabled(5)) {
			this.openHardwareAccelerated();
		}
		this.setContentView(ResourceIds17.Layout2.tm_fun_activity_post_label_detail);
		((TMPostLabelDetailModel) model).init();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// The menu has a share item, which onOptionsItemSelected passes to the model.
		inflater.inflate(ResourceIds17.Menus.tm_fun_menu_with_share, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Both branches still return the superclass result, so the base class also handles home
		// after the statistics record is written.
		int menuId = item.getItemId();
		if (menuId == ResourceIds17.Id.menu_item_share) {
			((TMPostLabelDetailModel) model).onShare();
		} else if (menuId == android.R.id.home) {
			translateAcmScm();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void createModelDelegate() {
		// The model must exist before createIntent is called on it, so it is assigned first.
		model = new TMPostLabelDetailModel(this);
		mAddSelectListIntent = model.createIntent();
		mAddSelectListIntent.setClass(this, TMFunSubmitResultActivity.class);

		mPostCommentIntent = model.createIntent();
		mPostCommentIntent.setClass(this, TMPostCommentActivity.class);

		mUserListIntent = model.createIntent();
		mUserListIntent.setClass(this, TMUserListActivity.class);

		mPostDetailIntent = model.createIntent();
		mPostDetailIntent.setClass(this, TMPostDetailActivity.class);
	}

	/**
	 * These codes tell the results apart in onActivityResult; REQ_SELECT_LIST is public while the
	 * others are private.
	 */
	private static final int REQ_LOGIN_FOR_CREATE_POST = 1;
	private static final int REQ_CREATE_POST = 2;
	public static final int REQ_SELECT_LIST = 3;
	private static final int REQ_LOGIN_FOR_FOLLOW = 4;
	private static final int REQ_POST_DETAIL = 5;
	/** ShareHelper3 opens the share page under this request code. */
	private static final int REQ_SHARE = 1001;

	@Override
	protected boolean handleMessageDelegate(int messageId, Object args) {
		// True means the message was handled; the default branch and case 104 set it to false.
		boolean ret = true;
		switch (messageId) {
		case 101: {
			// open webview
			String url = (String) args;
			// The URL page is opened under REQ_CREATE_POST, so a RESULT_OK return refreshes the
			// page and switches to the latest list, as after a created post.
			PageLauncher.openUrlForResult(this, url, REQ_CREATE_POST);
			break;
		}
		case 102: {
			// The token is added only when non-empty, so an empty token leaves the extra out
			// rather than sending "".
			if (accountManager.isLogin()) {
				TMIntent intent = model.createIntent();
				String token = ((TMPostLabelDetailModel) model).getToken();
				if (!TextUtils.isEmpty(token))
					intent.putModelData("key_intent_post_label_token", token);
				intent.setClass(this, TMPostCreateActivity.class);
				intent.putExtra("callerName", "tag");
				intent.putBigData(args);
				intent.putModelData("intent_fun_postcreate_video_hidden", 1);
				startActivityForResult(intent, REQ_CREATE_POST);
			} else {
				// After login, onActivityResult sends this payload with the token, caller name and
				// hidden-video flag.
				mData = args;
				PageLauncher.openLoginForResult(this, REQ_LOGIN_FOR_CREATE_POST);
			}
			break;
		}
		case 104: {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("load_type", String.valueOf(1));
			params.put("load_style", String.valueOf(1));
			String openurl = (String) args;
			params.put("url", openurl);
			params.put("use_wideview", String.valueOf(true));
			PageLauncher.openWebview(this, params);
			// the message is still reported as not handled
			ret = false;
			break;
		}
		case 108: {
			// open label detail
			FunConfig config = FunConfig.getInstance();
			// The args here is a Long label id; it opens the other detail page when that is
			// enabled, else a new instance of this activity with the id.
			if (config.isHuatiDetailEnabled()) {
				long labelId = (Long) args;
				config.openHuatiDetail(this, labelId, 0L, null, null);
			} else {
				TMIntent intent = model.createIntent();
				intent.setClass(this, TMPostLabelDetailActivity.class);
				intent.putModelData("key_intent_post_label_id", args);
				startActivity(intent);
			}
			break;
		}
		// Both messages ask for a login under REQ_LOGIN_FOR_FOLLOW, and a successful login
		// refreshes the label detail.
		case 109:
		case 105: {
			TMToast.makeText(this, ResourceIds17.ResourceIds.tm_str_unlogin_toast, 1).show();
			PageLauncher.openLoginForResult(this, REQ_LOGIN_FOR_FOLLOW);
			break;
		}
		case 113: {
			// The Long post id is passed on as a String; for example 42L becomes "42".
			mUserListIntent.putModelData("intent_post_post_id", String.valueOf((Long) args));
			mUserListIntent.putModelData("intent_post_user_list_type", 3);
			startActivity(mUserListIntent);
			break;
		}
		case 112: {
			// A missing "postId" or "businessKey" key gives null, which is put on the intent as
			// is.
			HashMap<String, String> info = (HashMap<String, String>) args;
			String postId = info.get("postId");
			String businessKey = info.get("businessKey");

			mPostDetailIntent.putModelData("intent_post_post_id", postId);
			mPostDetailIntent.putModelData("key_intent_post_post_interjump", true);
			mPostDetailIntent.putModelData("bussinessType", 2);
			mPostDetailIntent.putModelData("from", "labelDetail");
			mPostDetailIntent.putModelData("businessKey", businessKey);
			startActivityForResult(mPostDetailIntent, REQ_POST_DETAIL);
			break;
		}
		case 120: {
			// 跳转至收藏列表页
			TMPostDetailCardListAdapter.AddAlbumInfo info = (TMPostDetailCardListAdapter.AddAlbumInfo) args;
			String url = info.imageUrl;
			long post_id = info.postId;
			// The extras are set before the login check, so after a successful login under
			// REQ_SELECT_LIST the same intent starts with them.
			mAddSelectListIntent.putModelData("url", url);
			mAddSelectListIntent.putModelData("key_intent_post_id", post_id);

			if (accountManager.isLogin()) {
				startActivity(mAddSelectListIntent);
			} else {
				TMToast.makeText(this, ResourceIds17.ResourceIds.tm_str_unlogin_toast, 1).show();
				PageLauncher.openLoginForResult(this, REQ_SELECT_LIST);
			}
			break;
		}
		case 121: {
			if (accountManager.isLogin()) {
				TMPostDetailCardListAdapter.CommentInfo info = (TMPostDetailCardListAdapter.CommentInfo) args;
				mPostCommentIntent.putModelData("key_intent_post_id", info.postId);
				mPostCommentIntent.putModelData("key_intent_post_comment_position", info.position);
				mPostCommentIntent.putModelData("key_intent_post_comment_action", info.expandComments);
				startActivity(mPostCommentIntent);
			} else {
				// The login here expects no result, so the comment page is not opened after the
				// user logs in.
				PageLauncher.openLogin(this);
			}
			break;
		}
		// 进入到post用户详情页
		case 107: {
			TMIntent intent = model.createIntent();
			intent.setClass(this, TMPostProfileActivity.class);
			// The user id goes on the intent unchanged, whatever type args has.
			intent.putModelData("key_intent_post_user_id", args);
			startActivity(intent);
			break;
		}
		default:
			ret = false;
			break;
		}
		return ret;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Every branch needs RESULT_OK, so a cancelled login or page only reaches the superclass
		// call.
		if (requestCode == REQ_LOGIN_FOR_CREATE_POST && resultCode == Activity.RESULT_OK) {
			// 登录后，直接是创建
			TMIntent intentLabel = model.createIntent();
			String token = ((TMPostLabelDetailModel) model).getToken();
			if (!TextUtils.isEmpty(token))
				intentLabel.putModelData("key_intent_post_label_token", token);
			intentLabel.setClass(this, TMPostCreateActivity.class);
			intentLabel.putExtra("callerName", "tag");
			intentLabel.putModelData("intent_fun_postcreate_video_hidden", 1);
			// When no case-102 payload was stored, the create page opens with the token and flags
			// but no big data.
			if (mData != null)
				intentLabel.putBigData(mData);
			startActivityForResult(intentLabel, REQ_CREATE_POST);
		} else if (requestCode == REQ_CREATE_POST && resultCode == Activity.RESULT_OK) {
			// 直接刷新当前页
			((TMPostLabelDetailModel) model).refreshLabelDetail();
			((TMPostLabelDetailModel) model).switchToLatest();

		} else if (requestCode == REQ_SELECT_LIST && resultCode == Activity.RESULT_OK) {
			startActivity(mAddSelectListIntent);
		} else if (requestCode == REQ_LOGIN_FOR_FOLLOW && resultCode == Activity.RESULT_OK) {
			// 关注或点赞要求登录，登录之后刷新
			((TMPostLabelDetailModel) model).refreshLabelDetail();
		} else if (requestCode == REQ_POST_DETAIL && resultCode == Activity.RESULT_OK && intent != null) {
			// A zero refresh flag or a post id of 0 or less skips that step; if neither extra is
			// present, the defaults 0 and 0L mean nothing is updated.
			int needFresh = intent.getIntExtra("intent_post_need_refresh", 0);
			if (needFresh != 0) {
				((TMPostLabelDetailModel) model).needRefresh(needFresh);
			}
			long postId = intent.getLongExtra("intent_post_post_id", 0L);
			if (postId > 0) {
				((TMPostLabelDetailModel) model).onPostDetailResult(postId);
			}
		} else if (requestCode == REQ_SHARE && resultCode == Activity.RESULT_OK && intent != null) {
			((TMPostLabelDetailModel) model).onSharedResult(intent.getIntExtra("type", -1));
		}
		// The superclass sees every result, whether or not a branch above matched it.
		super.onActivityResult(requestCode, resultCode, intent);
	}

	void translateAcmScm() {
		// Builds the statistics record with a fixed list type and the model's acm and scm values,
		// then stores it as the record for this page name.
		TMStaRecord record = model.getStaDataV2(true);
		record.listType = "范儿";
		record.addOtherParam("acm", ((TMPostLabelDetailModel) model).mAcm);
		record.addOtherParam("scm", ((TMPostLabelDetailModel) model).mScm);
		TMStaUtil.updatePageRecord(this.getPageName(), record);
	}

	@Override
	public void onBackPressed() {
		translateAcmScm();
		super.onBackPressed();
	}
}
