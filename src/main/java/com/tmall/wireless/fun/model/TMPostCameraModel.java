/*
 * Runs a camera screen. It reads its options from a navigation intent or from values stored in the
 * model, sizes a mask overlay to the screen width, and routes button clicks to the preview view. A
 * shutter press sets a busy flag and asks the preview to take a picture. When the preview hands
 * the captured bytes to onCameraStopped, a background task downsamples, rotates and saves them as
 * PNG, then posts the path with MESSAGE_CAMERA_TAKE_SUCCESS; on failure it shows a toast and
 * finishes. Listeners are attached only in init, so clicks and callbacks arrive after the views
 * are assigned.
 */
package com.tmall.wireless.fun.model;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.view.TMCameraPreviewView;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.ui.widget.TMToast;

import unnamed.ImageHelper;
import unnamed.NavigatorHelper;
import unnamed.ResourceIds17;

/**
 * <pre>
 * 拍照控制
 * </pre>
 *
 */
public class TMPostCameraModel extends TMModel implements View.OnClickListener, TMCameraPreviewView.OnCameraStatusListener {
    private static final long serialVersionUID = 2067179858050975961L;

    private static final int BINDER_ID = TMPostCameraModel.class.getSimpleName().hashCode();

    private static final String BINDER_NAME = TMPostCameraModel.class.getSimpleName();

    public TMCameraPreviewView surfaceView;

    private ProgressDialog loadingDialog;

    public static final int MESSAGE_CAMERA_TAKE_SUCCESS = 101;
    public static final int MESSAGE_ALBUM_IMAGE = 102;
    /**
     * Target length for the longer edge. It is used only to pick the decode sample size, so
     * decoded images can still be larger than this.
     */
    private static final int MAX_SIZE = 720;
    /**
     * Blocks repeated shutter presses. It is set on a press and cleared only in onPostExecute,
     * after the saved result is delivered.
     */
    private boolean isTaking = false;

    private ImageView takePicBtn;
    private TMImageView maskImage;
    private String maskImagePath;
    /**
     * These first hold the requested mask size, then the overlay's pixel size after rescaling in
     * ininControlViews.
     */
    private int width = 0;
    private int height = 0;
    private TextView tvflash;
    /**
     * Holds what the preview reported from the last toggle, not what was requested.
     */
    private boolean flashOn = false;
    /**
     * Both flags default to true. In the intent path, Boolean.parseBoolean turns a missing or
     * non-"true" parameter into false.
     */
    private boolean needFilter = true;
    private boolean needCrop = true;

    public TMPostCameraModel(TMActivity activity) {
        super(activity);
    }

    private void ininControlViews() {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;

        boolean front = false;
        Intent intent = activity.getIntent();
        // This branch handles a "cameraPick" navigation intent; any other launch falls back to
        // values stored in the model.
        if (null != intent && NavigatorHelper.matchesPage(intent, "cameraPick")) {
                String strNeedFilter = NavigatorHelper.getRawQueryParam(intent, "needFilter");
                needFilter = Boolean.parseBoolean(strNeedFilter);

                String strNeedCrop = NavigatorHelper.getRawQueryParam(intent, "needCrop");
                needCrop = Boolean.parseBoolean(strNeedCrop);

                maskImagePath = NavigatorHelper.getQueryParamOrDefault(intent, "path", "");
                // If either number fails to parse, the fields keep earlier values. For example,
                // with 0 and 0 the square branch below makes both screenWidth; if width parsed but
                // height failed, height stays 0 and ends as 0.
                try {
                    // Both dimensions default to the screen width, which gives a square mask.
                    width = Integer.parseInt(NavigatorHelper.getQueryParamOrDefault(intent, "width", String.valueOf(screenWidth)));
                    height = Integer.parseInt(NavigatorHelper.getQueryParamOrDefault(intent, "height", String.valueOf(screenWidth)));
                } catch (NumberFormatException e) {
                }
                String strFront = NavigatorHelper.getRawQueryParam(intent, "front");
                front = Boolean.parseBoolean(strFront);
        } else {
            // In the fallback path a missing boolean keeps its default, and front stays false.
            Boolean needFilterObj = (Boolean) get("key_intent_camera_need_filter");
            if (null != needFilterObj) {
                needFilter = needFilterObj;
            }
            Boolean needCropObj = (Boolean) get("key_intent_camera_need_crop");
            if (null != needCropObj) {
                needCrop = needCropObj;
            }
            maskImagePath = (String) get("key_intent_image_path", "");
            width = (Integer) get("key_intent_camear_width", screenWidth);
            height = (Integer) get("key_intent_camear_height", screenWidth);
            Boolean frontObj = (Boolean) get("key_intent_camera_front");
            if (null != frontObj) {
                front = frontObj;
            }
        }
        surfaceView = (TMCameraPreviewView) activity.findViewById(ResourceIds17.Id.sf_carema_preview);
        surfaceView.setOnCameraStatusListener(this);
        surfaceView.setOnClickListener(this);

        // The larger requested dimension becomes screenWidth and the other scales in proportion.
        // Multiplying before dividing limits truncation. For example, 600x800 on a 1080 screen
        // gives width 600*1080/800=810 and height 1080.
        if (width == height) {
            width = height = screenWidth;
        } else if (width < height) {
            width = width * screenWidth / height;
            height = screenWidth;
        } else {
            height = height * screenWidth / width;
            width = screenWidth;
        }
        maskImage = (TMImageView) activity.findViewById(ResourceIds17.Id.iv_mask_picture);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) maskImage.getLayoutParams();
        params.height = height;
        params.width = width;
        maskImage.setLayoutParams(params);

        takePicBtn = (ImageView) activity.findViewById(ResourceIds17.Id.ib_take_picture);
        takePicBtn.setOnClickListener(this);
        activity.findViewById(ResourceIds17.Id.tm_camera_change).setOnClickListener(this);
        tvflash = (TextView) activity.findViewById(ResourceIds17.Id.tm_camera_flash);
        tvflash.setOnClickListener(this);
        activity.findViewById(ResourceIds17.Id.tm_camera_back).setOnClickListener(this);
        activity.findViewById(ResourceIds17.Id.tm_camera_album).setOnClickListener(this);
        //default camera
        surfaceView.setCameraFront(front);
        if (!surfaceView.hasFlash()) {
            tvflash.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(maskImagePath)) {
            maskImage.setImageUrl(maskImagePath);
        }
    }

    public void init() {
        ininControlViews();
    }

    public boolean needFilter() {
        return needFilter;
    }

    public boolean needCrop() {
        return needCrop;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds17.Id.ib_take_picture) {
            // A second press is ignored while a capture is being taken or saved.
            if (!isTaking && surfaceView != null) {
                isTaking = true;
                //take photo
                surfaceView.takePicture();
            }
        } else if (id == ResourceIds17.Id.sf_carema_preview) {
            // Tapping the preview starts autofocus; onAutoFocus ignores the outcome.
            surfaceView.autoFocus();
        } else if (id == ResourceIds17.Id.tm_camera_change) {
            // 如果正在前置
            surfaceView.setCameraFront(!surfaceView.isFrontCamera());
        } else if (id == ResourceIds17.Id.tm_camera_back) {
            activity.finish();
        } else if (id == ResourceIds17.Id.tm_camera_flash) {
            if (flashOn) {
                // turnLightOff returning true means the light went off, so flashOn becomes false;
                // a failed call leaves flashOn true.
                flashOn = !surfaceView.turnLightOff();
            } else {
                flashOn = surfaceView.turnLightOn();
            }
            // The label is chosen from the confirmed flashOn state, not from the button press.
            if (flashOn) {
                tvflash.setText("关闭");
            } else {
                tvflash.setText("打开");
            }
        } else if (id == ResourceIds17.Id.tm_camera_album) {
            // Choosing from the album is left to the model's message receiver, with no payload.
            sendMessage(MESSAGE_ALBUM_IMAGE, null);
        }
    }

    @Override
    public void onCameraStopped(byte[] data) {
        // A fresh task is created for every capture, because an AsyncTask instance can execute
        // only once.
        ProcessPictureTask pictureTask = new ProcessPictureTask();
        pictureTask.execute(data);
    }

    @Override
    public void onAutoFocus(boolean success) {
    }

    /**
     * Its input is the JPEG bytes, and its result is the saved file path, or null when there was
     * no input.
     */
    class ProcessPictureTask extends TMAsyncTask<byte[], String, String> {

        @Override
        protected String doInBackground(byte[]... params) {
            return decodeAndSave(params);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is shown on the UI thread before the background decode starts.
            showProgressDialog(ResourceIds17.ResourceIds.image_filter_save_image_2_file);
        }

        @Override
        protected void onPostExecute(String result) {
            hideProgressDialog();
            isTaking = false;
            onImageSaved(result);
        }

        /**
         * 将字节数组转化为Bitmap,压缩图片,如果需要旋转,则进行旋转,旋转成功后保存成文件返回绝对路径
         */
        protected String decodeAndSave(byte[]... params) {
            // This stays null when no byte array is passed, which leads onImageSaved to the
            // failure branch.
            String absolutPath = null;

            if (null != params && 0 != params.length) {
                byte[] data = params[0];

                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);

                int w = options.outWidth;
                int h = options.outHeight;
                // Integer division picks the sample size. For example, a 3264x2448 capture gives
                // 3264/720=4, so it decodes at about 816x612. Images at or under 720 keep a scale
                // of 1.
                int scale = 1;
                if (w > h) {
                    if (w > MAX_SIZE) {
                        scale = w / MAX_SIZE;
                    }
                } else {
                    if (h > MAX_SIZE) {
                        scale = h / MAX_SIZE;
                    }
                }
                options.inSampleSize = scale;
                options.inJustDecodeBounds = false;
                // RGB_565 uses two bytes per pixel and has no alpha, which halves memory against
                // ARGB_8888.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                //前置 旋转270，镜像翻转
                Matrix matrix = new Matrix();
                // The front camera is rotated 270 degrees and then mirrored horizontally;
                // postScale is applied after the rotation. The back camera is rotated 90 degrees.
                if (surfaceView.isFrontCamera()) {
                    matrix.postRotate(270.0F);
                    matrix.postScale(-1, 1);   //镜像翻转
                } else {
                    matrix.postRotate(90.0F);
                }
                Bitmap rotaBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, false);
                // createBitmap can return its source, so the original is recycled only when a new
                // bitmap was produced.
                if (bitmap != rotaBitmap) {
                    bitmap.recycle();
                }
                // The bitmap is saved before it is recycled; after recycle() its pixels can no
                // longer be used.
                absolutPath = ImageHelper.saveBitmapAsPng(rotaBitmap, activity);

                if (null != rotaBitmap) {
                    rotaBitmap.recycle();
                }
            }
            return absolutPath;
        }

        /**
         * This runs on the UI thread from onPostExecute. An empty or null path counts as failure
         * and closes the screen.
         */
        protected void onImageSaved(String path) {
            if (!TextUtils.isEmpty(path)) {
                sendMessage(MESSAGE_CAMERA_TAKE_SUCCESS, path);
            } else {
                TMToast.makeText(activity, "保存失败", 1).show();
                activity.finish();
            }
        }
    }

    /**
     * A single dialog is reused. The first call creates it as indeterminate and not cancelable,
     * and later calls only update the message and reshow it.
     */
    public void showProgressDialog(int i) {
        String message = activity.getString(i);
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog.show(activity, null, message, true, false);
            loadingDialog.setCanceledOnTouchOutside(false);
        } else {
            loadingDialog.setMessage(message);
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * This does nothing if the dialog was never created or is already hidden.
     */
    private void hideProgressDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog left showing by an unfinished save is dismissed together with the screen.
        hideProgressDialog();
    }
}
