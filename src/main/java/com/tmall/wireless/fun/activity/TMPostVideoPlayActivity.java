/*
 * Plays a post video through TMPostVideoPlayModel, which gets no arguments from this screen. Any
 * url it plays must come from the model's own lookup, for example the url extra that
 * TMPostAnchorActivity puts on its launch intent.
 */
package com.tmall.wireless.fun.activity;

import android.os.Bundle;

import com.tmall.wireless.fun.model.TMPostVideoPlayModel;
import com.tmall.wireless.module.TMActivity;
import unnamed.ResourceIds17;


public class TMPostVideoPlayActivity extends TMActivity
{
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(ResourceIds17.Layout2.tm_fun_activity_movie_play);
    ((TMPostVideoPlayModel)this.model).init();
  }

  public void createModelDelegate()
  {
    this.model = new TMPostVideoPlayModel(this);
  }

  /**
   * No message from the model is handled here, so every code is returned as unhandled.
   */
  protected boolean handleMessageDelegate(int paramInt, Object paramObject)
  {
    return false;
  }
}
