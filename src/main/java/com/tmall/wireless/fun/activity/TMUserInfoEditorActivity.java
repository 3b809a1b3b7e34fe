/*
 * Hosts the profile editor model behind a Save action bar item. save() closes straight away when
 * nothing changed and submits only when the model accepts the input; otherwise the page stays
 * open. The model's success message ends the page with RESULT_OK, and its error message shows as a
 * toast. Back with unsaved changes asks first, and a picked photo's file path becomes the new
 * avatar.
 */
package com.tmall.wireless.fun.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tmall.wireless.fun.model.TMUserInfoEditorModel;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.ui.widget.TMToast;

import unnamed.PageLauncher;
import unnamed.ResourceIds17;

/**
 * @description 编辑资料: nick, summary, gender and avatar; answers RESULT_OK once the server took them
 */
public class TMUserInfoEditorActivity extends TMActivity {
	/**
	 * The request code for the avatar picker and the item id for Save live in separate id spaces,
	 * so sharing the value 1 is fine.
	 */
	private static final int REQ_PICK_AVATAR = 1;
	private static final int MENU_SAVE = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds17.Layout2.tm_fun_activity_userinfo_editor);
		getActionBar().setTitle(ResourceIds17.ResourceIds.tm_str_edt_profile);
		((TMUserInfoEditorModel) model).init();
	}

	@Override
	public void createModelDelegate() {
		model = new TMUserInfoEditorModel(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem item = menu.add(Menu.NONE, MENU_SAVE, Menu.NONE, ResourceIds17.ResourceIds.tm_str_save);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		((TMUserInfoEditorModel) model).setSubmitMenuItem(item);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == MENU_SAVE) {
			save();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void save() {
		TMUserInfoEditorModel editor = (TMUserInfoEditorModel) model;
		// Unchanged input closes without setResult, so the caller sees RESULT_CANCELED and does
		// not refresh.
		if (!editor.isUserProfileChanged()) {
			finish();
		} else if (editor.isUserInfoProper()) {
			editor.sumbitUserProfile();
		}
	}

	@Override
	public void onBackPressed() {
		if (((TMUserInfoEditorModel) model).isUserProfileChanged()) {
			// Save runs the same checks as the menu item, so invalid input keeps the page open.
			// The other button drops the edits and closes.
			new AlertDialog.Builder(this).setMessage(ResourceIds17.ResourceIds.tm_str_profile_save_notice)
					.setPositiveButton(ResourceIds17.ResourceIds.tm_str_save, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							save();
						}
					})
					.setNegativeButton(ResourceIds17.ResourceIds.tm_str_profile_unsave, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}).show();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected boolean handleMessageDelegate(int messageId, Object args) {
		switch (messageId) {
		case TMUserInfoEditorModel.MESSAGE_ENTER_EDIT_AVATAR:
			PageLauncher.openPhotoPickerForResult(this, null, REQ_PICK_AVATAR);
			return true;
		case TMUserInfoEditorModel.MESSAGE_SUBMIT_SUCCESS:
			setResult(Activity.RESULT_OK);
			finish();
			return true;
		case TMUserInfoEditorModel.MESSAGE_SUBMIT_ERROR:
			// args carries the error text to show.
			TMToast.makeText(this, 1, (String) args, 1).show();
			return true;
		case TMUserInfoEditorModel.MESSAGE_FEEDBACK:
			PageLauncher.openFeedback(this, null);
			return true;
		default:
			return false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only a confirmed pick with a data URI reaches the model, which gets the file path.
		if (requestCode == REQ_PICK_AVATAR && resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
			((TMUserInfoEditorModel) model).udpateAvatarImageWithFilePath(intent.getData().getPath());
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
}
