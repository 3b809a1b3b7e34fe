/*
 * Shows the user's album list and opens a screen for creating a new album. When that screen
 * returns result code 2, the first page of albums is reloaded.
 */
package com.tmall.wireless.fun.activity;

import android.content.Intent;
import android.os.Bundle;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.fun.model.TMPostSelectListModel;
import com.tmall.wireless.module.TMActivity;

import unnamed.DeviceUtil;
import unnamed.ResourceIds17;

public class TMPostSelectListActivity extends TMActivity
{
  TMIntent newSelectListIntent;
  /**
   * A single static request code matches the launch in handleMessageDelegate with the check in
   * onActivityResult.
   */
  private static int requestCode = 1;

  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    if (DeviceUtil.isLevelSupported(5))
      openHardwareAccelerated();
    setContentView(ResourceIds17.Layout2.tm_fun_activity_post_select_list);
    if (getActionBar() != null)
      getActionBar().setTitle(ResourceIds17.ResourceIds.tm_fun_add_my_fun_dou);
    ((TMPostSelectListModel)this.model).init(getIntent());
  }

  /**
   * Without a smart bar the window is made translucent, and feature 1 (Window.FEATURE_NO_TITLE)
   * removes the title bar.
   */
  protected void setMeizuTheme(boolean isWrap)
  {
    if (!this.hasSmartBar)
    {
      setTheme(android.R.style.Theme_Translucent);
      requestWindowFeature(1);
    }
  }

  public void createModelDelegate()
  {
    this.model = new TMPostSelectListModel(this);
    this.newSelectListIntent = new TMIntent(this, TMPostNewSelectListActivity.class);
  }

  protected boolean handleMessageDelegate(int paramInt, Object paramObject)
  {
    // Message 0 opens the new-album screen and ignores the object passed with it.
    if (paramInt == 0)
      startActivityForResult(this.newSelectListIntent, requestCode);
    return false;
  }

  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Only result code 2 from that screen refreshes the list. RESULT_OK or a cancel leaves the
    // list unchanged.
    if ((paramInt1 == requestCode) && (paramInt2 == 2))
      ((TMPostSelectListModel)this.model).getAlbumListFirstPage();
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
  }
}
