/*
 * Hosts the user list model and opens TMPostProfileActivity for a tapped user. Every other message
 * is left to the base class.
 */
package com.tmall.wireless.fun.activity;

import android.os.Bundle;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.fun.model.TMUserListModel;
import com.tmall.wireless.module.TMActivity;

import unnamed.ResourceIds17;

/**
 * @description 用户列表: followings, followers, user search, post likers, label joiners
 */
public class TMUserListActivity extends TMActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds17.Layout2.tm_fun_activity_user_list);
		((TMUserListModel) model).init();
	}

	@Override
	public void createModelDelegate() {
		model = new TMUserListModel(this);
	}

	@Override
	protected boolean handleMessageDelegate(int messageId, Object args) {
		if (messageId == TMUserListModel.MESSAGE_ENTER_PROFILE) {
			TMIntent intent = model.createIntent();
			intent.setClass(this, TMPostProfileActivity.class);
			// args goes through unchanged as the profile page's user id.
			intent.putModelData("key_intent_post_user_id", args);
			startActivity(intent);
			return true;
		}
		return false;
	}
}
