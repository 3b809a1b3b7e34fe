/*
 * Hosts the order-rating model and does what the model asks of the page: open the photo picker, or
 * show the result page once the comment is done. A model exists only for a signed-in user.
 * Otherwise onCreate opens login, and onActivityResult then builds and starts the model on success
 * or closes the page on cancel. Picked pictures are copied into the cache directory, and the copy
 * is handed to the model for upload.
 */
package com.tmall.wireless.fun.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.fun.model.TMPostOrderCommentModel;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.ui.widget.TMToast;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.AccountManager2;
import unnamed.ImageUrlInfo;
import unnamed.PageLauncher;
import unnamed.ResourceIds17;

/**
 * @description 评价晒单 (page funOrderComment?id=&subId=): rates an order; needs a signed-in user first
 */
public class TMPostOrderCommentActivity extends TMActivity {
	private static final int REQ_LOGIN = 1;
	private static final int REQ_PICK_PICTURE = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds17.Layout2.tm_fun_activity_order_comment);
		getActionBar().setTitle(ResourceIds17.ResourceIds.tm_rate_order_rate);
		// model is null here when no user was signed in as createModelDelegate ran, so the login
		// page comes first.
		if (model != null) {
			((TMPostOrderCommentModel) model).init();
		} else {
			PageLauncher.openLoginForResult(this, REQ_LOGIN);
		}
	}

	@Override
	public void createModelDelegate() {
		// the page is made for a signed-in user: without one the model waits for the login page
		if (AccountManager2.getInstance().isLoggedIn()) {
			model = new TMPostOrderCommentModel(this);
		}
	}

	@Override
	protected boolean handleMessageDelegate(int messageId, Object args) {
		switch (messageId) {
		case TMPostOrderCommentModel.MESSAGE_PICTURE_ADD:
			PageLauncher.openPhotoPickerForResult(this, null, REQ_PICK_PICTURE);
			return true;
		case TMPostOrderCommentModel.MESSAGE_COMMENT_COMPLETE:
			// args goes to the result page as its post id. finish() takes this page off the back
			// stack, so back does not return to a finished comment.
			TMIntent intent = new TMIntent(this, TMPostOrderCommentResultActivity.class);
			intent.putModelData("key_intent_post_id", args);
			startActivity(intent);
			finish();
			return true;
		default:
			return false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == REQ_LOGIN) {
			if (resultCode == Activity.RESULT_OK) {
				// Builds the model now that the user is signed in, then starts it as onCreate
				// would have.
				createModelDelegate();
				((TMPostOrderCommentModel) model).init();
			} else {
				// Without a login the page has nothing to show, so a cancelled or failed login
				// closes it.
				finish();
			}
		} else if (requestCode == REQ_PICK_PICTURE && resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
			// the upload deletes the file it sends, so it sends a copy of the picked picture
			File picked = new File(intent.getData().getPath());
			// The millisecond prefix keeps copies of the same picked file apart, e.g.
			// <millis>-a.jpg each time a.jpg is picked.
			File copy = new File(getCacheDir(), System.currentTimeMillis() + "-" + picked.getName());
			try (InputStream in = new FileInputStream(picked); OutputStream out = new FileOutputStream(copy)) {
				byte[] buffer = new byte[8192];
				// Copies in 8 KiB chunks until read returns -1 at the end of the file.
				for (int n; (n = in.read(buffer)) > 0; ) {
					out.write(buffer, 0, n);
				}
				out.close();
				((TMPostOrderCommentModel) model).uploadPostImage(new ImageUrlInfo(new JSONObject().put("image", copy.getAbsolutePath())));
			} catch (IOException | JSONException e) {
				// Any read, write or JSON failure only shows a toast, and nothing is uploaded.
				TMToast.makeText(this, "图片读取失败", 0).show();
			}
		}
	}
}
