/*
 * Final step of post creation. It hosts TMPostSubmitModel, which is initialised from the intent
 * built by TMPostEditActivity, and it lets the user choose an album. Message 101 opens the album
 * list in select-only mode under request 1. The chosen album's id and name are then pushed into
 * the model.
 */
package com.tmall.wireless.fun.activity;

import android.content.Intent;
import android.os.Bundle;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.fun.model.TMPostSubmitModel;
import com.tmall.wireless.module.TMActivity;
import unnamed.ResourceIds17;


public class TMPostSubmitActivity extends TMActivity
{
  private TMPostSubmitModel submitModel;
  private TMIntent selectListIntent;

  protected void onCreate(Bundle savedInstanceState)
  {
    setTheme(ResourceIds17.Style2.CreatePostPageTheme);
    super.onCreate(savedInstanceState);
    setContentView(ResourceIds17.Layout2.tm_fun_activity_submit);
    this.submitModel.init(getIntent());
  }

  protected void setMeizuTheme(boolean isWrap)
  {
  }

  public void createModelDelegate()
  {
    this.model = (this.submitModel = new TMPostSubmitModel(this));
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode)
    {
    case 1:
      // Both an OK result and non-null data are required. A missing album id reaches the model as
      // -1.
      if (resultCode == RESULT_OK) {
        if (data != null)
        {
          long albumId = data.getLongExtra("intent_post_album_id", -1L);
          String albumName = data.getStringExtra("intent_post_album_name");
          this.submitModel.updateAlbum(albumId, albumName);
        }
      }
      break;
    }
  }

  protected boolean handleMessageDelegate(int paramInt, Object object)
  {
    boolean bHandled = true;
    switch (paramInt)
    {
    case 101:
      if (this.selectListIntent == null) {
        this.selectListIntent = this.model.createIntent();
        this.selectListIntent.setClass(this, TMPostSelectListActivity.class);
      }
      this.selectListIntent.putModelData("key_intent_album_list_select_only", 
        Boolean.valueOf(true));
      this.selectListIntent.putExtra("callerName", getIntent().getStringExtra("callerName"));
      startActivityForResult(this.selectListIntent, 1);
      break;
    // After hiding the soft keyboard this case continues into default, so the message is reported
    // as not handled.
    case 10002:
      this.submitModel.tryHideSoftInput();
    default:
      bHandled = false;
    }

    return bHandled;
  }
}
