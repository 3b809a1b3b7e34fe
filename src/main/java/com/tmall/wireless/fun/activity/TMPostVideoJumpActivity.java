/*
 * Records a video with the system camera and then offers to go back or to open the fun tab.
 * Message 0 checks storage, CPU type and login before starting capture under request 1. A login
 * started under request 0 checks the login again and starts capture if it succeeded. Whatever
 * capture returns, a dialog is shown whose choices either finish this screen or open the fun
 * screens and then finish.
 */
package com.tmall.wireless.fun.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.fun.common.TMHardwareUtils;
import com.tmall.wireless.fun.model.TMPostVideoJumpModel;
import com.tmall.wireless.fun.tangram.activity.TMFunMainActivity;
import com.tmall.wireless.module.TMActivity;

import unnamed.AccountInfo;
import unnamed.NavigationRouter;
import unnamed.LoginNavigator;
import unnamed.ToastMaker;
import unnamed.VideoUtil;
import unnamed.ResourceIds17;

public class TMPostVideoJumpActivity extends TMActivity
{
  TMIntent videoIntent;
  TMIntent funIntent;

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(ResourceIds17.Layout2.tm_fun_video_jump_activity);
    ((TMPostVideoJumpModel)this.model).init();
  }

  public void createModelDelegate()
  {
    this.model = new TMPostVideoJumpModel(this);
    this.videoIntent = new TMIntent();
    this.videoIntent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
    this.funIntent = new TMIntent(this, TMFunMainActivity.class);
  }

  protected boolean handleMessageDelegate(int paramInt, Object paramObject)
  {
    switch (paramInt) {
    case 0:
      checkAndStartUpload();
      break;
    case 1:
      finish();
      break;
    default:
      break;
    }

    return false;
  }

  private void checkAndStartUpload()
  {
    // The reported size is divided by 1,000,000 with integer division. A value of 49,999,999 gives
    // 49 and is refused, while 50,000,000 gives 50 and passes.
    if (VideoUtil.getAvailableStorageSize() / 1000000L < 50L)
    {
      ToastMaker.makeToast(this, -1, getString(ResourceIds17.ResourceIds.tm_fun_string_video_upload_storage_insufficient), 1).show();
    }
    else if ((TMHardwareUtils.getCpuAbi() == TMHardwareUtils.CpuABI.ABI_ARM_X86) || (TMHardwareUtils.getCpuAbi() == TMHardwareUtils.CpuABI.ABI_ARM_MIPS))
    {
      ToastMaker.makeToast(this, 1, getString(ResourceIds17.ResourceIds.tm_fun_lw_str_video_not_support), 1).show();
    }
    else
    {
      if (this.videoIntent == null){
        ToastMaker.makeToast(this, 1, getString(ResourceIds17.ResourceIds.tm_fun_lw_str_video_not_support), 1).show();
      }
      else if (getAccountManager().isLoggedIn())
      {
        AccountInfo accountInfo = getAccountManager().getAccountInfo();
        // Capture starts only when the account has a non-empty user id. Otherwise the method
        // returns without any message.
        if ((accountInfo != null) && (!TextUtils.isEmpty(accountInfo.getUserId())))
          startActivityForResult(this.videoIntent, 1);
      } else
      {
        LoginNavigator.login(this, 0);
      }
    }
  }

  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    switch (paramInt1)
    {
    // Back from login under request 0. Capture starts only if the user is now logged in, and
    // otherwise a toast asks them to log in first.
    case 0:
      if (getAccountManager().isLoggedIn())
      {
        startActivityForResult(this.videoIntent, 1);
      } else {
        String str = "亲，请先登录再拍摄视频!";
        ToastMaker.showToast(this, str, 0);
      }
      break;
    // The upload toast and the dialog title appear only when capture returned OK. The choice
    // dialog is shown for any result, cancel included.
    case 1:
      if (paramInt2 == -1) {
        ToastMaker.makeToast(this, -1, getString(ResourceIds17.ResourceIds.tm_fun_string_video_upload_start), 0).show();
      }
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
      if (paramInt2 == -1)
        localBuilder.setTitle(getString(ResourceIds17.ResourceIds.tm_fun_str_shine_video_uploading_tips));
      localBuilder.setItems(new String[] { getString(ResourceIds17.ResourceIds.tm_fun_str_shine_video_backto_11), getString(ResourceIds17.ResourceIds.tm_fun_str_shine_video_jumpto_fun) }, new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which)
        {
          if (which == 0)
          {
            TMPostVideoJumpActivity.this.finish();
          } else if (which == 1) {
            // The second choice starts the fun main screen and then the screen routed from the fun
            // tab link before finishing this one.
            TMPostVideoJumpActivity.this.startActivity(TMPostVideoJumpActivity.this.funIntent);
            String url = "tmall://tab.switch/fun";
            TMBaseIntent intent = NavigationRouter.getInstance().route(TMPostVideoJumpActivity.this, url);
            TMPostVideoJumpActivity.this.startActivityForResult(intent, 0);
            TMPostVideoJumpActivity.this.finish();
          }
        }
      });
      Dialog dlg = localBuilder.create();
      // The dialog cannot be dismissed by tapping outside it, so the user has to pick one of the
      // two choices.
      dlg.setCanceledOnTouchOutside(false);
      dlg.show();
    }
  }
}
