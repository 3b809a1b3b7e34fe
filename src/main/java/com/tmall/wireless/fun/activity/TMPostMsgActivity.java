/*
 * Runs the message page: its model is set up on create and set up again after a successful login.
 * Messages from the model open a topic detail or a URL (101), the login page (102) or a user
 * profile (103). Any result that isn't RESULT_OK closes the page, whatever its request code.
 */
package com.tmall.wireless.fun.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.fun.model.TMPostMsgModel;
import com.tmall.wireless.module.TMActivity;

import java.util.HashMap;

import unnamed.FunConfig;
import unnamed.PageLauncher;
import unnamed.ResourceIds17;

/**
 * @description 消息页
 */
public class TMPostMsgActivity extends TMActivity {
	
	private static final int LOGIN_REQUEST = 100;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(ResourceIds17.Layout2.tm_fun_activity_postv2_msg);
        getActionBar().setTitle(ResourceIds17.ResourceIds.postv2_msg_title);
        ((TMPostMsgModel)model).init();
	}
	
	@Override
	public String createPageSpmB() {
		// Fixed page identifier returned to the base class.
		return "7868448";
	}
	
	@Override
	public void createModelDelegate() {
		model = new TMPostMsgModel(this);
	}
	
	private void gotoLoginActivity() {
		PageLauncher.openLoginForResult(this, LOGIN_REQUEST);
	}
	
	private void gotoProfileActivity(String userNick) {
		TMIntent intent = model.createIntent();
		intent.setClass(this, TMPostProfileActivity.class);
		intent.putModelData("intent_post_usernick", userNick);
		startActivity(intent);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// An OK result re-inits the model only for LOGIN_REQUEST and is otherwise ignored; the
		// superclass is not called here.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == LOGIN_REQUEST) {
				((TMPostMsgModel)model).init();
			}
		} else {
			finish();
		}
	}

	protected boolean handleMessageDelegate(int messageID, Object args) {
		boolean ret = true;
		if (messageID == 101) {
			String url = (String) args;
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("load_type", 1);
			params.put("load_style", 1);
			params.put("url", url);
			FunConfig config = FunConfig.getInstance();
			// The id is the text after the last "labelId=". For example "...?labelId=42" opens
			// topic 42; query parameters after the id are ignored, so "labelId=42&a=1" also opens topic 42.
			if(url.contains("labelId=")&&config.isHuatiDetailEnabled()){
				// If the id is not a number, for example "labelId=abc", the exception is caught
				// and nothing opens, not even the URL itself.
				String idStr[]=url.split("labelId=");
				String id = idStr[idStr.length-1].split("&")[0];
				try{
					config.openHuatiDetail(this, Long.parseLong(id), 0L, null, null);
				}catch(NumberFormatException e){
				}
			}else {
				// Only the URL branch adds these values to the statistics record before opening
				// the page.
				TMStaRecord staRecord = model.getStaDataV2();
				staRecord.addExtParam("load_type", 1);
				staRecord.addExtParam("load_style", 1);
				staRecord.addExtParam("url", url);

				PageLauncher.openUrl(this, url);
			}
		} else if (messageID == 102) {
			gotoLoginActivity();
		} else if (messageID == 103) {
			// The string is passed to the profile page as the user nick.
			String userId = (String)args;
			gotoProfileActivity(userId);
		} else {
			ret = false;
		}
		return ret;
	}
}
