/*
 * Shows the result screen after a submission, as a translucent window without a title when there
 * is no smart bar, and lets the model start the creation of a new select list. The model sends
 * message 0 to launch TMPostNewSelectListActivity, and when that screen returns result code 2 the
 * model reloads the first page of the album list.
 */
package com.tmall.wireless.fun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.fun.model.TMFunSubmitResultModel;
import com.tmall.wireless.module.TMActivity;

import unnamed.FeatureSwitch;
import unnamed.ResourceIds17;

public class TMFunSubmitResultActivity extends TMActivity {

  private static int REQ_CREATE_SELECT_LIST = 1;

  private TMIntent mNewSelectListIntent;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    super.onCreate(savedInstanceState);
    if (FeatureSwitch.isModuleEnabled(5)) {
      openHardwareAccelerated();
    }
    setContentView(ResourceIds17.Layout2.tm_fun_activity_submit_result);
    // The action bar can be missing under the no-title theme set in setMeizuTheme, hence the null
    // check.
    if (getActionBar() != null) {
      getActionBar().setTitle(ResourceIds17.ResourceIds.tm_fun_add_my_fun_dou);
    }
    ((TMFunSubmitResultModel) model).init(getIntent());
  }

  @Override
  protected void setMeizuTheme(boolean meizuStyle) {
    if (!hasSmartBar) {
      setTheme(android.R.style.Theme_Translucent);
      requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
  }

  @Override
  public void createModelDelegate() {
    model = new TMFunSubmitResultModel(this);
    // Built once together with the model and reused for every launch triggered by message 0.
    mNewSelectListIntent = new TMIntent(this, TMPostNewSelectListActivity.class);
  }

  @Override
  protected boolean handleMessageDelegate(int what, Object data) {
    if (what == 0) {
      startActivityForResult(mNewSelectListIntent, REQ_CREATE_SELECT_LIST);
    }
    return false;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent extra) {
    if (requestCode == REQ_CREATE_SELECT_LIST && resultCode == 2) {
      ((TMFunSubmitResultModel)model).getAlbumListFirstPage();
    }

    super.onActivityResult(requestCode, resultCode, extra);
  }

  @Override
  public void onBackPressed() {
    finish();
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }

  @Override
  public String createPageSpmB() {
    return "7932240";
  }

}
