/*
 * Hosts the comment list of a post, leaving input and content to TMPostCommentModel and handling
 * only the navigation it asks for by message number. Replies that need a login go to the login
 * page with REQUEST_CODE_POST_REPLY, and a successful login resubmits the reply through
 * commitReply. Voice input opens as a separate page, and the recognised keyword it returns is
 * appended to the current text.
 */
package com.tmall.wireless.fun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.fun.model.TMPostCommentModel;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.ui.widget.TMToast;

import java.util.HashMap;

import unnamed.FeatureSwitch;
import unnamed.NavigatorHelper;
import unnamed.PageLauncher;
import unnamed.ResourceIds17;

public class TMPostCommentActivity extends TMActivity {

  public static final int REQUEST_CODE_POST_REPLY = 1002;

  public static final int REQUEST_CODE_VOICE_RESULT = 1003;

  private TMIntent mPostProfileIntent;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (FeatureSwitch.isModuleEnabled(5)) {
      openHardwareAccelerated();
    }
    setContentView(ResourceIds17.Layout2.tm_fun_activity_post_comment);
    getActionBar().setTitle(ResourceIds17.ResourceIds.tm_fun_string_comment);
    ((TMPostCommentModel) model).init();
  }


  @Override
  public void createModelDelegate() {
    model = new TMPostCommentModel(this);
  }

  @Override
  protected boolean handleMessageDelegate(int what, Object data) {
    switch (what) {
      case 102:
        // Messages 102 and 104 both end at login with the same request code, so either one leads
        // to commitReply after a successful login.
        startLogin(data, REQUEST_CODE_POST_REPLY);
        break;
      // 进入个人主页面
      case 103:
        // The profile intent is rebuilt from the model on every tap instead of being reused.
        mPostProfileIntent = model.createIntent();
        mPostProfileIntent.setClass(this, TMPostProfileActivity.class);
        mPostProfileIntent.putModelData("key_intent_post_user_id", data);
        startActivity(mPostProfileIntent);
        break;
      // 跳转登录页
      case 104:
        startLogin(data, REQUEST_CODE_POST_REPLY);
        break;
      // 点击说话
      case 105:
        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("voice_hint",
            getString(ResourceIds17.ResourceIds.tm_str_post_tip_voice_feed));
        final Intent intent = NavigatorHelper.buildPageIntent(this, "voice", map);
        startActivityForResult(intent, REQUEST_CODE_VOICE_RESULT);
        break;
      default:
        break;
    }


    return false;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CODE_POST_REPLY && resultCode == RESULT_OK) {
      ((TMPostCommentModel) model).commitReply();
    } else if (requestCode == REQUEST_CODE_VOICE_RESULT && resultCode == RESULT_OK) {
      // Only RESULT_OK results are read, and the keyword is appended to the input instead of
      // replacing it.
      String name = data.getExtras().getString("voice_keyword");
      // 添加说完之后的name到当前输入text
      ((TMPostCommentModel) model).appendVoiceInput(name);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The home button sets the comment result first, then lets the base class handle the
    // navigation.
    if (item.getItemId() == android.R.id.home) {
      ((TMPostCommentModel) model).commentVarysetResult();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    // The model gets the first chance at the back press; only if it does not consume it is the
    // result set and the page closed.
    if (!((TMPostCommentModel) model).onBackPressed()) {
      ((TMPostCommentModel) model).commentVarysetResult();
      super.onBackPressed();
    }
  }

  private void startLogin(Object data, int code) {
    TMToast.makeText(this, ResourceIds17.ResourceIds.tm_str_unlogin_toast,
        1).show4();
    PageLauncher.openLoginForResult(this, code);
  }

  @Override
  public String createPageSpmB() {
    return "7932239";
  }
}
