/*
 * Shows an album detail page whose content and events come from TMPostAlbumDetailModel, while the
 * activity only turns model messages into navigation. createModelDelegate builds the model and
 * three intents from it once, and handleMessageDelegate fills and launches them for a profile, a
 * post detail or renaming the album, or opens login. Results from the post detail and rename
 * screens are handed back to the model in onActivityResult.
 */
package com.tmall.wireless.fun.activity;

import android.content.Intent;
import android.os.Bundle;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.fun.model.TMPostAlbumDetailModel;
import com.tmall.wireless.module.TMActivity;

import java.util.HashMap;

import unnamed.FeatureSwitch;
import unnamed.PageLauncher;
import unnamed.ResourceIds17;

public class TMPostAlbumDetailActivity extends TMActivity {

  /**
   * The two request codes, 1 and 0, must stay distinct because onActivityResult tells the rename
   * and post detail results apart by them alone.
   */
  private static final int REQ_POST_DETAIL = 1;

  private static int ADD_ALBUM_NAME = 0;

  private TMIntent mProfileIntent;
  private TMIntent mPostDetailIntent;
  private TMIntent mAddAlbumNameIntent;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (FeatureSwitch.isModuleEnabled(5)) {
      openHardwareAccelerated();
    }
    setContentView(ResourceIds17.Layout2.tm_fun_select_list_waterfall_activity);
    getActionBar().setTitle(ResourceIds17.ResourceIds.tm_fun_album_detail);
    ((TMPostAlbumDetailModel) model).init();
  }

  @Override
  public void createModelDelegate() {
    model = new TMPostAlbumDetailModel(this);
    // Each intent is created once here and reused for every later launch instead of being rebuilt
    // per message.
    mProfileIntent = model.createIntent();
    mProfileIntent.setClass(this, TMPostProfileActivity.class);
    mPostDetailIntent = model.createIntent();
    mPostDetailIntent.setClass(this, TMPostDetailActivity.class);
    mAddAlbumNameIntent = model.createIntent();
    mAddAlbumNameIntent.setClass(this, TMPostNewSelectListActivity.class);
  }

  @Override
  protected boolean handleMessageDelegate(int what, Object data) {
    if (what == TMPostAlbumDetailModel.MESSAGE_LOGIN) {
      PageLauncher.openLogin(this);
    } else if (what == TMPostAlbumDetailModel.MESSAGE_SHOW_PROFILE) {
      // data must be a boxed Long or the cast throws; for example 42L is stored as the string
      // "42".
      mProfileIntent.putModelData("key_intent_post_user_id", Long.toString((long) data));
      startActivity(mProfileIntent);
    } else if (what == TMPostAlbumDetailModel.MESSAGE_SHOW_POST_DETAIL) {
      HashMap<String, String> map = (HashMap<String, String>) data;
      // Keys missing from the map give null ids, which are stored as they are.
      String postId = map.get("postId");
      String businessKey = map.get("businessKey");
      mPostDetailIntent.putModelData("intent_post_post_id", postId);
      mPostDetailIntent.putModelData("businessKey", businessKey);
      mPostDetailIntent.putModelData("bussinessType", 3);
      mPostDetailIntent.putModelData("from", "album");
      startActivityForResult(mPostDetailIntent, REQ_POST_DETAIL);
    } else if (what == TMPostAlbumDetailModel.MESSAGE_SHOW_ADD_ALBUM_NAME) {
      mAddAlbumNameIntent.putExtra("intent_post_album_name", (String) data);
      startActivityForResult(mAddAlbumNameIntent, ADD_ALBUM_NAME);
    }

    return false;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result code 1 from the rename screen carries the new name under the same key that was used
    // to send the old one.
    if (requestCode == ADD_ALBUM_NAME && resultCode == 1) {
      if (data != null) {
        String str = data.getExtras().getString("intent_post_album_name");
        ((TMPostAlbumDetailModel) model).changeName(str);
      }
    } else if (requestCode == REQ_POST_DETAIL && resultCode == RESULT_OK && data != null) {
      // A missing flag defaults to 0, meaning no refresh; any other value, such as 2, is passed
      // unchanged to needRefresh.
      final int needReFresh = data.getIntExtra("intent_post_need_refresh", 0);
      if (needReFresh != 0) {
        ((TMPostAlbumDetailModel) model).needRefresh(needReFresh);
      }
    }
  }

  @Override
  public String createPageSpmB() {
    return "7932248";
  }
}
