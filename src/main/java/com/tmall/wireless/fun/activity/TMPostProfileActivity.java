/*
 * Hosts the profile model and turns its messages into navigation: user lists, the profile editor,
 * label, album, post and web pages, a QR code dialog and the post composer. Pages opened for a
 * result come back through onActivityResult, which tells the model to refresh or to update a
 * single post. An upload observer is registered in onCreate and removed in onDestroy. While
 * registered, it keeps the model's view of the user's upload queue current, always on the model's
 * handler.
 */
package com.tmall.wireless.fun.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.fun.common.EncodeQRCodeTask;
import com.tmall.wireless.fun.common.TMPostUploadManager;
import com.tmall.wireless.fun.model.TMPostProfileModel;
import com.tmall.wireless.module.TMActivity;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.LabelInfo;
import unnamed.NavigatorHelper;
import unnamed.PageLauncher;
import unnamed.ResourceIds17;
import unnamed.UserProfile;

/**
 * @description 个人主页 (pages funProfile and brandShowProfile, or model data key_intent_post_user_id)
 */
public class TMPostProfileActivity extends TMActivity {
	/**
	 * Request codes. onActivityResult tells the returning pages apart by these.
	 */
	private static final int REQ_LOGIN = 1;
	private static final int REQ_EDIT_PROFILE = 2;
	private static final int REQ_POST_DETAIL = 3;
	private static final int REQ_CREATE_POST = 4;
	private static final int REQ_NEW_ALBUM = 5;

	/**
	 * Shows the signed-in user's own pending and failed uploads above the header. The queue calls
	 * back on its upload thread, so both callbacks are posted to the UI thread.
	 */
	private final TMPostUploadManager.PostObserver mUploadObserver = new TMPostUploadManager.PostObserver() {
		@Override
		public void onPostSucceeded(long postId) {
			// A finished upload reloads the profile so the new post appears.
			model.getSafeHandler().post(new Runnable() {
				@Override
				public void run() {
					((TMPostProfileModel) model).refreshProfile(false);
				}
			});
		}

		@Override
		public void onQueueChanged(final ArrayList<TMPostUploadManager.PostEntry> queue,
				final ArrayList<TMPostUploadManager.PostEntry> failedQueue) {
			model.getSafeHandler().post(new Runnable() {
				@Override
				public void run() {
					TMPostProfileModel profileModel = (TMPostProfileModel) model;
					// Runs only for the user's own profile, and only once the adapter exists.
					// isMyself is a Boolean, and equals keeps a null from being unboxed.
					if (profileModel.profileAdapter != null && Boolean.TRUE.equals(profileModel.isMyself)) {
						profileModel.updateUploadTasks(queue, failedQueue);
					}
				}
			});
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds17.Layout2.tm_fun_activity_post_profile);
		((TMPostProfileModel) model).init();
		// Must stay paired with removeObserver in onDestroy, or the manager keeps calling into
		// this finished page.
		TMPostUploadManager.getInstance(this).addObserver(mUploadObserver);
	}

	@Override
	public void createModelDelegate() {
		model = new TMPostProfileModel(this);
	}

	@Override
	protected boolean handleMessageDelegate(int messageId, Object args) {
		boolean ret = true;
		switch (messageId) {
		case TMPostProfileModel.MESSAGE_ENTER_USER_LIST_FOLLOWED:
			// List types are 1 for followers, 0 for followings and 2 for find friend. The nick
			// names whose list it is.
			openUserList(1, (String) args);
			break;
		case TMPostProfileModel.MESSAGE_ENTER_USER_LIST_FOLLOWINGS:
			openUserList(0, (String) args);
			break;
		case TMPostProfileModel.MESSAGE_ENTER_USER_LIST_FINDFRIEND:
			openUserList(2, (String) args);
			break;
		case TMPostProfileModel.MESSAGE_FOLLOWED_NEED_LOGIN:
			PageLauncher.openLoginForResult(this, REQ_LOGIN);
			break;
		case TMPostProfileModel.MESSAGE_ENTER_USERINFO_EDITOR: {
			UserProfile profile = (UserProfile) args;
			// Built from the model so the editor gets its model data. The profile travels as JSON
			// text.
			TMIntent intent = model.createIntent();
			intent.setClass(this, TMUserInfoEditorActivity.class);
			intent.putModelData("intent_post_user_profile_json", profile.toJSONData().toString());
			intent.putModelData("intent_post_usernick", profile.userNick);
			startActivityForResult(intent, REQ_EDIT_PROFILE);
			break;
		}
		case TMPostProfileModel.MESSAGE_ENTER_LABEL_DETAIL:
			PageLauncher.openUrl(this, NavigatorHelper.PAGE_URL + "funLabelDetail?labelId=" + ((LabelInfo) args).labelId);
			break;
		case TMPostProfileModel.MESSAGE_ENTER_QRCODE:
			showQRCode((UserProfile) args);
			break;
		case TMPostProfileModel.MESSAGE_ENTER_CREATE_POST:
			PageLauncher.openUrlForResult(this, NavigatorHelper.PAGE_URL + "funPost", REQ_CREATE_POST);
			break;
		case TMPostProfileModel.MESSAGE_ENTER_WEBVIEW: {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("url", (String) args);
			PageLauncher.openWebview(this, params);
			break;
		}
		case TMPostProfileModel.MESSAGE_ENTER_JUMP:
			PageLauncher.openUrl(this, (String) args);
			break;
		case TMPostProfileModel.MESSAGE_ENTER_POST_ALBUM_DETAIL:
			// args is appended through its string form, as it stands.
			PageLauncher.openUrl(this, NavigatorHelper.PAGE_URL + "funAlbumDetail?albumId=" + args);
			break;
		case TMPostProfileModel.MESSAGE_ENTER_POST_ALBUM_EDIT:
		case TMPostProfileModel.MESSAGE_ENTER_POST_ALBUM_CREATE:
			// Opened without intent_post_album_name, so the select-list page creates an album. A
			// RESULT_CREATED answer reloads the profile below.
			startActivityForResult(new TMIntent(this, TMPostNewSelectListActivity.class), REQ_NEW_ALBUM);
			break;
		case TMPostProfileModel.MESSAGE_ENTER_POST_DETAIL: {
			HashMap<String, String> info = (HashMap<String, String>) args;
			// For example, postId 42 and businessKey k give
			// funFeedDetail?feedId=42&businessKey=k&businessType=1&from=profile.
			PageLauncher.openUrlForResult(this, NavigatorHelper.PAGE_URL + "funFeedDetail?feedId=" + info.get("postId")
					+ "&businessKey=" + info.get("businessKey") + "&businessType=1&from=profile", REQ_POST_DETAIL);
			break;
		}
		default:
			ret = false;
			break;
		}
		return ret;
	}

	private void openUserList(int type, String userNick) {
		TMIntent intent = model.createIntent();
		intent.setClass(this, TMUserListActivity.class);
		intent.putModelData("intent_post_user_list_type", type);
		intent.putModelData("intent_post_usernick", userNick);
		startActivity(intent);
	}

	private void showQRCode(final UserProfile profile) {
		// The QR image is half the screen width, e.g. 540 px on a 1080 px screen. No dialog opens
		// when encoding yields null or the page is gone.
		new EncodeQRCodeTask(new EncodeQRCodeTask.EncodeTaskListener() {
			@Override
			public void onComplete(Bitmap bitmap) {
				if (bitmap != null && !isDestroy()) {
					ImageView image = new ImageView(TMPostProfileActivity.this);
					image.setImageBitmap(bitmap);
					new AlertDialog.Builder(TMPostProfileActivity.this).setTitle(profile.userDisplayName).setView(image).show();
				}
			}
		}, getResources().getDisplayMetrics().widthPixels / 2).execute(profile.qrCodeLink);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		TMPostProfileModel profileModel = (TMPostProfileModel) model;
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQ_LOGIN || requestCode == REQ_EDIT_PROFILE) {
				profileModel.refreshProfile();
			} else if (requestCode == REQ_CREATE_POST) {
				profileModel.refreshProfile(false);
			} else if (requestCode == REQ_POST_DETAIL && intent != null) {
				// The detail page reports what changed. A non-zero refresh flag and a positive
				// post id each trigger their own model update.
				int needFresh = intent.getIntExtra("intent_post_need_refresh", 0);
				if (needFresh != 0) {
					profileModel.needRefresh(needFresh);
				}
				long postId = intent.getLongExtra("intent_post_post_id", 0L);
				if (postId > 0) {
					profileModel.onPostDetailResult(postId);
				}
			}
		} else if (requestCode == REQ_NEW_ALBUM && resultCode == TMPostNewSelectListActivity.RESULT_CREATED) {
			profileModel.refreshProfile(false);
		}
		// The base class still sees every result, after the model has been told.
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	protected void onDestroy() {
		TMPostUploadManager.getInstance(this).removeObserver(mUploadObserver);
		super.onDestroy();
	}
}
