/*
 * Shows a crop view for the image path given in extra-input_path. It finishes at once when the
 * path is empty, and it releases the view's bitmap on destroy.
 */
package com.tmall.wireless.fun.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.tmall.wireless.fun.view.TMPostImageCropView;
import unnamed.ResourceIds17;


public class TMPostImageCropActivity extends Activity
{
  private TMPostImageCropView cropView;
  private String inputPath;

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(ResourceIds17.Layout2.tm_fun_activity_image_crop);
    this.inputPath = getIntent().getStringExtra("extra-input_path");

    // With no path there is nothing to crop, and cropView stays null.
    if (TextUtils.isEmpty(this.inputPath))
    {
      finish();
    }
    else {
      this.cropView = ((TMPostImageCropView)findViewById(ResourceIds17.Id.rly_imcrpv));
      this.cropView.setImage(this.inputPath);
    }
  }

  protected void onDestroy()
  {
    // the view is only looked up when an input path was given
    if (this.cropView != null)
      this.cropView.recycleBitmap();
    super.onDestroy();
  }
}
