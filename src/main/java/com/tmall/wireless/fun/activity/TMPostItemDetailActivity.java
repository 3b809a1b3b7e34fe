package com.tmall.wireless.fun.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.fun.content.TMPostDetailCardListAdapter;
import com.tmall.wireless.fun.model.TMPostItemDetailModel;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.ui.widget.TMToast;

import java.util.HashMap;

import unnamed.FunConfig;
import unnamed.PageLauncher;
import unnamed.ResourceIds17;

/**
 * 标签商品详情页: the item's header and the posts of its label. It turns the model's messages
 * (101 to 121, as on the label detail page) into the pages they open.
 */
public class TMPostItemDetailActivity extends TMActivity {
	private static final int REQ_LOGIN_FOR_CREATE_POST = 1;
	private static final int REQ_CREATE_POST = 2;
	private static final int REQ_SELECT_LIST = 3;
	private static final int REQ_LOGIN_FOR_FOLLOW = 4;
	/** ShareHelper3 opens the share page under this request code. */
	private static final int REQ_SHARE = 1001;

	/** The post-creation payload of message 102, kept while the user logs in. */
	private Object mData = null;
	private TMIntent mAddSelectListIntent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(ResourceIds17.Layout2.tm_fun_activity_post_item_detail);
		((TMPostItemDetailModel) model).init();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(ResourceIds17.Menus.tm_fun_menu_with_share, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == ResourceIds17.Id.menu_item_share) {
			((TMPostItemDetailModel) model).onShare();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void createModelDelegate() {
		model = new TMPostItemDetailModel(this);
		mAddSelectListIntent = model.createIntent();
		mAddSelectListIntent.setClass(this, TMFunSubmitResultActivity.class);
	}

	@Override
	protected boolean handleMessageDelegate(int messageId, Object args) {
		boolean ret = true;
		switch (messageId) {
		case TMPostItemDetailModel.MESSAGE_ACTION_JUMP:
			PageLauncher.openUrlForResult(this, (String) args, REQ_CREATE_POST);
			break;
		case TMPostItemDetailModel.MESSAGE_ENTER_POST_CREATE:
			if (accountManager.isLogin()) {
				TMIntent intent = model.createIntent();
				String token = ((TMPostItemDetailModel) model).getToken();
				if (!TextUtils.isEmpty(token))
					intent.putModelData("key_intent_post_label_token", token);
				intent.setClass(this, TMPostCreateActivity.class);
				intent.putExtra("callerName", "tag");
				intent.putBigData(args);
				intent.putModelData("intent_fun_postcreate_video_hidden", 1);
				startActivityForResult(intent, REQ_CREATE_POST);
			} else {
				mData = args;
				PageLauncher.openLoginForResult(this, REQ_LOGIN_FOR_CREATE_POST);
			}
			break;
		case TMPostItemDetailModel.MESSAGE_ACTION_WEBVIEW: {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("load_type", String.valueOf(1));
			params.put("load_style", String.valueOf(1));
			params.put("url", (String) args);
			params.put("use_wideview", String.valueOf(true));
			PageLauncher.openWebview(this, params);
			break;
		}
		case TMPostItemDetailModel.MESSAGE_ENTER_LOGIN_TO_REFRESH_PAGE:
		case TMPostItemDetailModel.MESSAGE_LOGIN:
			TMToast.makeText(this, ResourceIds17.ResourceIds.tm_str_unlogin_toast, 1).show();
			PageLauncher.openLoginForResult(this, REQ_LOGIN_FOR_FOLLOW);
			break;
		case TMPostItemDetailModel.MESSAGE_ENTER_POST_PROFILE: {
			TMIntent intent = model.createIntent();
			intent.setClass(this, TMPostProfileActivity.class);
			intent.putModelData("key_intent_post_user_id", args);
			startActivity(intent);
			break;
		}
		case TMPostItemDetailModel.MESSAGE_ENTER_LABEL_DETAIL: {
			FunConfig config = FunConfig.getInstance();
			if (config.isHuatiDetailEnabled()) {
				config.openHuatiDetail(this, (Long) args, 0L, null, null);
			} else {
				TMIntent intent = model.createIntent();
				intent.setClass(this, TMPostLabelDetailActivity.class);
				intent.putModelData("key_intent_post_label_id", args);
				startActivity(intent);
			}
			break;
		}
		case TMPostItemDetailModel.MESSAGE_ENTER_POST_DETAIL: {
			TMIntent intent = model.createIntent();
			intent.setClass(this, TMPostDetailActivity.class);
			intent.putModelData("intent_post_post_id", args);
			intent.putModelData("key_intent_post_post_interjump", true);
			startActivity(intent);
			break;
		}
		case TMPostItemDetailModel.MESSAGE_ENTER_POST_LIKE_USER_LIST: {
			TMIntent intent = model.createIntent();
			intent.setClass(this, TMUserListActivity.class);
			intent.putModelData("intent_post_post_id", String.valueOf((Long) args));
			intent.putModelData("intent_post_user_list_type", 3);
			startActivity(intent);
			break;
		}
		case TMPostItemDetailModel.MESSAGE_ENTER_ADD_SELECT_LIST: {
			TMPostDetailCardListAdapter.AddAlbumInfo info = (TMPostDetailCardListAdapter.AddAlbumInfo) args;
			mAddSelectListIntent.putModelData("url", info.imageUrl);
			mAddSelectListIntent.putModelData("key_intent_post_id", info.postId);
			if (accountManager.isLogin()) {
				startActivity(mAddSelectListIntent);
			} else {
				TMToast.makeText(this, ResourceIds17.ResourceIds.tm_str_unlogin_toast, 1).show();
				PageLauncher.openLoginForResult(this, REQ_SELECT_LIST);
			}
			break;
		}
		case TMPostItemDetailModel.MESSAGE_ENTER_COMMENT_LIST:
			if (accountManager.isLogin()) {
				TMPostDetailCardListAdapter.CommentInfo info = (TMPostDetailCardListAdapter.CommentInfo) args;
				TMIntent intent = model.createIntent();
				intent.setClass(this, TMPostCommentActivity.class);
				intent.putModelData("key_intent_post_id", info.postId);
				intent.putModelData("key_intent_post_comment_position", info.position);
				intent.putModelData("key_intent_post_comment_action", info.expandComments);
				startActivity(intent);
			} else {
				PageLauncher.openLogin(this);
			}
			break;
		default:
			ret = false;
			break;
		}
		return ret;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == REQ_LOGIN_FOR_CREATE_POST && resultCode == Activity.RESULT_OK) {
			handleMessageDelegate(TMPostItemDetailModel.MESSAGE_ENTER_POST_CREATE, mData);
		} else if (requestCode == REQ_CREATE_POST && resultCode == Activity.RESULT_OK) {
			((TMPostItemDetailModel) model).refreshLabelDetail();
			((TMPostItemDetailModel) model).switchToNewest();
		} else if (requestCode == REQ_SELECT_LIST && resultCode == Activity.RESULT_OK) {
			startActivity(mAddSelectListIntent);
		} else if (requestCode == REQ_LOGIN_FOR_FOLLOW && resultCode == Activity.RESULT_OK) {
			((TMPostItemDetailModel) model).refreshLabelDetail();
		} else if (requestCode == REQ_SHARE && resultCode == Activity.RESULT_OK && intent != null) {
			((TMPostItemDetailModel) model).onSharedResult(intent.getIntExtra("type", -1));
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
}
