/*
 * Produces one image for the caller and returns it as PNG bytes in the activity result. Once
 * camera and storage permissions are granted the model is initialised and reports either a
 * captured photo path (message 101) or a request to pick from the gallery (message 102). The
 * chosen path then goes through an optional crop step, an optional filter step, and finally
 * decoding and setResult; each screen is launched with its own request code and handled in
 * onActivityResult. The three path fields record temporary files so that finish can delete them on
 * every exit.
 */
package com.tmall.wireless.fun.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.WindowManager;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.fun.model.TMPostCameraModel;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.ui.widget.TMToast;

import java.io.ByteArrayOutputStream;
import java.io.File;

import unnamed.CpuAbiUtils;
import unnamed.BitmapLoader;
import unnamed.ImageHelper;
import unnamed.ImageLauncher;
import unnamed.PermissionRequest2;
import unnamed.ResourceIds17;
import unnamed.StorageUtils;

public class TMPostCameraActivity extends TMActivity {

  /**
   * Request codes for the filter, gallery and crop screens; onActivityResult dispatches on these
   * values.
   */
  public static final int REQ_CODE_IMAGE_FILTER = 2;

  public static final int REQ_CODE_PICK_IMAGE = 3;

  public static final int REQ_CODE_CORP_IMAGE = 4;

  private String cameraPicPath;

  private String corpFileSavePath;

  private String filterPicPath;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    setTheme(ResourceIds17.Style2.CreatePostPageTheme);
    super.onCreate(savedInstanceState);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    setContentView(ResourceIds17.Layout2.tm_fun_activity_camear);
    if (getActionBar() != null) {
      getActionBar().setTitle(ResourceIds17.Strings.app_name);
    }

    final String[] permissionList = new String[] {
        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
    };

    // On denial the activity cancels and closes, so the model is never initialised.
    PermissionRequest2.request(this, permissionList)
        .rationale("\u5f53\u60a8\u62cd\u7167\u65f6\u9700\u8981\u7cfb\u7edf\u6388\u6743\u6444\u50cf\u5934\u6743\u9650")
        .onGranted(new Runnable() {
          @Override
          public void run() {
            ((TMPostCameraModel) model).init();
          }

        }).onDenied(new Runnable() {

          @Override
          public void run() {
            TMToast.makeText(TMPostCameraActivity.this,
                "\u6444\u50cf\u5934\u6743\u9650\u672a\u5f00\u542f\uff0c\u8bf7\u5230\u8bbe\u7f6e-\u5e94\u7528-\u5929\u732b\u4e2d\u5f00\u542f\u6444\u50cf\u5934\u6743\u9650",
                1).show4();
            setResult(RESULT_CANCELED);
            finish();
          }

        }).start();
  }

  @Override
  public void createModelDelegate() {
    model = new TMPostCameraModel(this);
  }

  @Override
  public void finish() {
    // Cleanup sits here rather than in onDestroy so that every finish path, success included,
    // removes the camera, crop and filter files; the result already holds the image bytes, so
    // deleting them afterwards loses nothing.
    StorageUtils.deleteFile(cameraPicPath);
    StorageUtils.deleteFile(corpFileSavePath);
    StorageUtils.deleteFile(filterPicPath);
    super.finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    switch (requestCode) {
      // 滤镜
      case REQ_CODE_IMAGE_FILTER: {
        if (resultCode == RESULT_OK && data != null) {
          String path = data.getStringExtra("key_intent_image_filter_path");
          final Bitmap bitmap = BitmapLoader.loadBitmap(path, 640);

          if (bitmap == null) {
            TMToast.makeText(this,
                    getString(ResourceIds17.ResourceIds.tm_str_shine_pic_get_image_failed),
                    4000)
                    .show4();
          } else {
            setSuccessResult(bitmap);
          }

          // Recorded before finish so that the filter output file is deleted too, whether or not
          // decoding succeeded.
          this.filterPicPath = path;
          finish();
        } else {
          finish();
        }

      }
      break;
      // 从相册选择
      case REQ_CODE_PICK_IMAGE: {
        if (resultCode == RESULT_OK && data.getData() != null) {
          Uri selectedImage = data.getData();
          String[] filePathColumn = {MediaStore.Images.Media.DATA};

          Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null,
                  null);

          if (cursor != null) {
            String filePath = null;
            // An empty cursor or a missing DATA column leaves filePath null, and that null is
            // still passed to cropImageUri.
            if (cursor.moveToFirst()) {
              int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
              if (columnIndex >= 0) {
                filePath = cursor.getString(columnIndex);
              }
            }
            cursor.close();

            cropImageUri(filePath);
          }
        }
      }
      break;
      // 处理裁剪后的图片
      case REQ_CODE_CORP_IMAGE: {
        if (resultCode == RESULT_OK) {
          String filePath = null;

          Bitmap photo = null;
          if (data != null) {
            if (data.getData() != null) {
              filePath = data.getData().getPath();
            } else {
              photo = data.getParcelableExtra("data");
            }
          }

          if (photo != null) {
            filePath = ImageHelper.saveBitmapAsPng(photo, this);

            try {
              photo.recycle();
            } catch (Exception e) {
              // do nothing
            }
          }

          if (TextUtils.isEmpty(filePath)) {
            filePath = this.corpFileSavePath;
          }

          // Storing the final path here lets finish delete it, including a PNG written just above.
          this.corpFileSavePath = filePath;

          filter(corpFileSavePath);

        } else {
          finish();
        }
      }
      break;
      default:
        break;
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  private void filter(String filePath) {
    // 滤镜
    if (TextUtils.isEmpty(filePath)) {
      TMToast.makeText(this,
              getString(ResourceIds17.ResourceIds.tm_str_shine_pic_get_path_failed),
              4000).show4();
      finish();
      return;
    }

    File file = new File(filePath);
    if (file == null || !file.exists()) {
      TMToast.makeText(this,
              getString(ResourceIds17.ResourceIds.tm_str_shine_pic_get_path_failed),
              4000).show4();
      finish();
      return;
    } else {
      // The filter screen is used only on an "arm" CPU architecture and when the model asks for
      // it; otherwise the file is decoded directly and returned.
      if (CpuAbiUtils.getCpuArchitecture().equals("arm") && ((TMPostCameraModel) model).needFilter()) {
        TMIntent in = new TMIntent(this, TMPostImageFilterActivity.class);
        in.putModelData("key_intent_image_filter_path", filePath);
        startActivityForResult(in, REQ_CODE_IMAGE_FILTER);
      } else {
        final Bitmap bitmap = BitmapLoader.loadBitmap(filePath, 640);

        if (bitmap == null) {
          TMToast.makeText(this,
                  getString(ResourceIds17.ResourceIds.tm_str_shine_pic_get_image_failed),
                  4000)
                  .show4();
          finish();
        } else {
          setSuccessResult(bitmap);
          finish();
        }
      }
    }
  }

  private void cropImageUri(String imageUri) {
    if (!((TMPostCameraModel) model).needCrop()) {
      filter(imageUri);
      return;
    }

    this.corpFileSavePath = StorageUtils.newImagePath(this);
    // A null output path leaves nowhere to store the crop, so the flow ends with a toast.
    if (this.corpFileSavePath == null) {
      TMToast.makeText(this,
              getString(ResourceIds17.ResourceIds.tm_str_shine_pic_get_path_failed),
              4000).show4();
      finish();
    } else {
      Uri photoUri;
      try {
        photoUri = Uri.fromFile(new File(imageUri));
      } catch (Exception e) {
        // If the path cannot be turned into a file URI, the crop is not launched and the activity
        // stays open.
        return;
      }

      ImageLauncher.openCrop(this, REQ_CODE_CORP_IMAGE, photoUri, this.corpFileSavePath);
    }
  }

  @Override
  protected void onDestroy() {
    // Sent on every destroy, whether or not an image was returned, so registered receivers are
    // notified each time this page goes away.
    Intent broadIntent = new Intent("key_intent_camear_image");
    LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
    lbm.sendBroadcast(broadIntent);
    super.onDestroy();
  }

  @Override
  protected boolean handleMessageDelegate(int what, Object data) {
    if (102 == what) {
      ImageLauncher.openPicker(this, REQ_CODE_PICK_IMAGE);
    } else if (101 == what) {
      // The captured photo path is stored so finish deletes it, then it takes the same crop and
      // filter steps as a gallery pick.
      this.cameraPicPath = (String) data;
      cropImageUri(this.cameraPicPath);
    }
    return false;
  }

  private void setSuccessResult(Bitmap bitmap) {
    // A null bitmap leaves the result untouched, so the caller gets whatever was set before,
    // RESULT_CANCELED by default.
    if (bitmap != null) {
      Intent in = new Intent();
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
      in.putExtra("key_intent_image_result", baos.toByteArray());
      setResult(Activity.RESULT_OK, in);
    }
  }
}
