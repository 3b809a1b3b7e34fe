/*
 * First step of post creation. It loads an input image into TMPostImageEditModel and forwards the
 * labelled result to TMPostEditActivity. The post body, config and caller name are read from the
 * launch intent once and then passed along unchanged. An OK result from the edit screen is handed
 * straight back to this screen's caller. Any other result keeps the user here and shows the
 * auto-filter tip.
 */
package com.tmall.wireless.fun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.fun.model.TMPostImageEditModel;
import com.tmall.wireless.module.TMActivity;

import unnamed.PostConfigInfo;
import unnamed.ResourceIds17;

public class TMPostImageEditActivity extends TMActivity
{
  private TMPostImageEditModel imageEditModel;
  private TMIntent editIntent;
  private String postBody;
  private PostConfigInfo configInfo;
  private String callerName;
  private boolean is1stSight;

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(ResourceIds17.Layout2.tm_fun_activity_image_edit);
    String input = getIntent().getStringExtra("extra-input");
    this.postBody = getIntent().getStringExtra("extra-post_body");
    this.configInfo = PostConfigInfo.parse(getIntent().getStringExtra("extra-config_info"));
    this.callerName = getIntent().getStringExtra("callerName");

    // An empty or missing caller name becomes "other", so everything further down the chain always
    // receives a non-empty value.
    if (TextUtils.isEmpty(this.callerName)) {
      this.callerName = "other";
    }

    // Without a config the image type is -1. The third argument tells the model whether a post
    // body was supplied.
    int imageType = this.configInfo != null ? this.configInfo.imageConfig.type : -1;
    this.imageEditModel.init(input, imageType, this.postBody != null, this.callerName);
  }

  protected void setMeizuTheme(boolean isWrap)
  {
  }

  public void createModelDelegate()
  {
    this.model = (this.imageEditModel = new TMPostImageEditModel(this));
  }

  protected boolean handleMessageDelegate(int what, Object objet)
  {
    switch (what)
    {
    case 100:
      if (this.editIntent == null) {
        this.editIntent = this.model.createIntent();
        this.editIntent.setClass(this, TMPostEditActivity.class);
      }
      this.editIntent.putExtra("extra-post_image_body", this.imageEditModel.exportLabelImageBodyAsString());
      this.editIntent.putExtra("extra-is_1st_sight", this.is1stSight);
      this.editIntent.putExtra("extra-post_body", this.postBody);
      // A missing configInfo is passed on as null.
      this.editIntent.putExtra("extra-config_info", this.configInfo != null ? this.configInfo.toJsonString() : null);
      this.editIntent.putExtra("callerName", this.callerName);
      startActivityForResult(this.editIntent, 1);
      break;
    // The model reports the finished output as a String, and it is returned on the launching
    // intent under extra-output.
    case 101:
      Intent intent = getIntent();
      intent.putExtra("extra-output", (String)objet);
      setResult(RESULT_OK, intent);
      finish();
      break;
    default:
      break;
    }
    return false;
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode)
    {
    case 1:
      if (resultCode == RESULT_OK)
      {
        setResult(RESULT_OK, data);
        finish();
      }
      else {
        TMPostImageEditModel localTMPostImageEditModel = (TMPostImageEditModel)getModel();
        localTMPostImageEditModel.showAutoFilterTip();
      }break;
    }
  }
}
