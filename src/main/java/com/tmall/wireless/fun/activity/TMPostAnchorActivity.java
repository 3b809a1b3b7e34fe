/*
 * Hosts the post anchor screen and turns numbered messages from its model into navigation to other
 * post screens. createModelDelegate builds the model and four reusable intents, and onCreate then
 * has the model build its views and read the launch intent. handleMessageDelegate relies on those
 * intents already existing, so createModelDelegate must run before any message arrives. Each
 * reusable intent keeps the extras from its earlier launches, and a later launch only replaces the
 * keys it sets again.
 */
package com.tmall.wireless.fun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.fun.content.TMPostDetailCardListAdapter;
import com.tmall.wireless.fun.model.TMPostAnchorModel;
import com.tmall.wireless.module.TMActivity;

import unnamed.AccountManager;
import unnamed.AccountManager2;
import unnamed.DeviceUtil;
import unnamed.LoginNavigator;
import unnamed.VideoUtil;
import unnamed.ResourceIds17;

public class TMPostAnchorActivity extends TMActivity
{
  private TMIntent videoPlayIntent;
  private TMIntent commentIntent;
  private TMIntent selectListIntent;
  private TMIntent postProfileIntent;

  public void onCreate(Bundle bundle)
  {
    Log.i("xzy", "TMPostAnchorActivity start");
    super.onCreate(bundle);
    // Hardware acceleration is only switched on when DeviceUtil reports level 5 as supported.
    if (DeviceUtil.isLevelSupported(5))
      openHardwareAccelerated();
    setContentView(ResourceIds17.Layout2.tm_fun_activity_post_anchor);
    ((TMPostAnchorModel)this.model).initView();
    ((TMPostAnchorModel)this.model).initData(getIntent());
  }

  /**
   * A repeat launch reuses this instance and reloads only the data, because the views built in
   * onCreate are still in place.
   */
  public void onNewIntent(Intent paramIntent)
  {
    super.onNewIntent(paramIntent);
    ((TMPostAnchorModel)this.model).initData(paramIntent);
  }

  public void createModelDelegate()
  {
    this.model = new TMPostAnchorModel(this);
    this.postProfileIntent = this.model.createIntent();
    this.postProfileIntent.setClass(this, TMPostProfileActivity.class);
    this.videoPlayIntent = this.model.createIntent();
    this.videoPlayIntent.setClass(this, TMPostVideoPlayActivity.class);
    this.commentIntent = this.model.createIntent();
    this.commentIntent.setClass(this, TMPostCommentActivity.class);
    this.selectListIntent = this.model.createIntent();
    this.selectListIntent.setClass(this, TMPostSelectListActivity.class);
  }

  /**
   * Returns true for codes 102 to 108 and false otherwise, whether or not an activity was started.
   * For example, 103 with a null object starts nothing but still counts as handled.
   */
  protected boolean handleMessageDelegate(int what, Object object)
  {
    boolean bHandled = true;
    switch (what) {
    case 103:
      if (object != null) {
        this.postProfileIntent.putModelData("key_intent_post_user_id", object);
        startActivity(this.postProfileIntent);
      }
      break;
    // A logged-in user gets a fresh detail intent carrying the post id and the interjump flag.
    // Anyone else is sent to login, and the tap is not replayed afterwards.
    case 104:
      AccountManager localAccountManager = AccountManager2.getInstance();
      if (localAccountManager.isLoggedIn())
      {
        TMIntent localTMIntent = this.model != null ? this.model
          .createIntent() : 
          new TMIntent();
        localTMIntent.setClass(this, TMPostDetailActivity.class);
        localTMIntent.putModelData("intent_post_post_id", (Long)object);
        localTMIntent.putModelData("key_intent_post_post_interjump", 
          Boolean.valueOf(true));
        startActivity(localTMIntent);
      } else {
        LoginNavigator.login(this);
      }
      break;
    // The user list screen receives the post id as a String, so a Long of 42 arrives as "42",
    // together with list type 3.
    case 105:
    {
      TMIntent localTMIntent = this.model != null ? this.model
        .createIntent() : 
        new TMIntent();
      localTMIntent.setClass(this, TMUserListActivity.class);
      localTMIntent.putModelData("intent_post_post_id", 
        String.valueOf((Long)object));
      localTMIntent.putModelData("intent_post_user_list_type", 
        Integer.valueOf(3));
      startActivity(localTMIntent);
      break;
    }
    case 106:
      TMPostDetailCardListAdapter.VideoInfo videoInfo = (TMPostDetailCardListAdapter.VideoInfo)object;
      String url = VideoUtil.buildVideoUrl(videoInfo.videoId, videoInfo.videoType, videoInfo.videoKey);
      this.videoPlayIntent.putModelData("url", url);
      startActivity(this.videoPlayIntent);
      break;
    // The comment screen gets the post id, the card position and whether the comments should start
    // expanded.
    case 107:
      TMPostDetailCardListAdapter.CommentInfo info = (TMPostDetailCardListAdapter.CommentInfo)object;
      this.commentIntent.putModelData("key_intent_post_id", Long.valueOf(info.postId));
      this.commentIntent.putModelData("key_intent_post_comment_position", 
        Integer.valueOf(info.position));
      this.commentIntent.putModelData("key_intent_post_comment_action", 
        Boolean.valueOf(info.expandComments));
      startActivity(this.commentIntent);
      break;
    // The extras are written before the login check, so on the login path they stay on the reused
    // intent until the next launch overwrites them.
    case 108:
      TMPostDetailCardListAdapter.AddAlbumInfo itemInfo = (TMPostDetailCardListAdapter.AddAlbumInfo)object;
      this.selectListIntent.putModelData("url", itemInfo.imageUrl);
      this.selectListIntent.putModelData("key_intent_post_id", Long.valueOf(itemInfo.postId));
      if (getAccountManager().isLoggedIn())
        startActivity(this.selectListIntent);
      else
        LoginNavigator.login(this);
      break;
    // Here the object is passed whole through putBigData instead of as keyed model data.
    case 102:
    {
      TMIntent localTMIntent = this.model.createIntent();
      localTMIntent.setClass(this, TMPostCreateActivity.class);
      localTMIntent.putBigData(object);
      startActivity(localTMIntent);
      break;
    }
    default:
      bHandled = false;
    }
    return bHandled;
  }
}
