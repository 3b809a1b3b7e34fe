/*
 * Holds the camera screen's decisions: which cameras exist, which one is active, which flash modes
 * can be offered and which is on, and how a captured photo is processed and handed on. It reads
 * launch parameters from the host activity's intent, drives the CameraView callbacks as state
 * changes, and runs image work on a background task. checkCameras must run first, since it picks
 * the starting camera. The view then calls setupFlashModes for each camera it opens, which gives
 * toggleFlashMode its modes to cycle through.
 */
package com.tmall.wireless.fun.sendpost_v2.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.text.TextUtils;

import com.tmall.wireless.executor.task.TMAsyncTask;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BaseView;
import unnamed.ContextUiHolder;
import unnamed.ImageHelper;
import unnamed.LaunchParams;
import unnamed.PageRouter;

public class TMFunCameraPresenter extends ContextUiHolder<TMFunCameraPresenter.CameraView> {

    @Retention(RetentionPolicy.SOURCE)
    public @interface FlashType {
    }

    private boolean backCameraAvailable = false;
    private boolean frontCameraAvailable = false;
    /**
     * True for the back camera. It stays true when no camera is found, since checkCameras changes
     * it only when some camera exists.
     */
    private boolean backCameraActive = true;
    /**
     * Null until setupFlashModes runs. toggleFlashMode reads it only after that method has filled
     * at least two modes.
     */
    private String currentFlashMode;
    private List<String> flashModes = new ArrayList<String>();
    public LaunchParams launchParams;

    public TMFunCameraPresenter(Context cxt, CameraView ui) {
        super(cxt, ui);
        // The context must be an Activity, because the launch intent is read from it.
        parseIntent(((Activity)cxt).getIntent());
    }

    private void parseIntent(Intent data) {
        launchParams = new LaunchParams();
        launchParams.parseIntent(data);
    }

    public void checkCameras() {
        backCameraAvailable = hasBackCamera();
        frontCameraAvailable = hasFrontCamera();

        // The switch button is offered only when both facings exist.
        if(backCameraAvailable && frontCameraAvailable) {
            getUi().setSwitchCameraVisibility(true);
        } else {
            getUi().setSwitchCameraVisibility(false);
        }

        // The back camera is preferred. With neither camera found, no default is set and no flash
        // setup is triggered.
        if(backCameraAvailable) {
            backCameraActive = true;
            getUi().setDefaultFront(false);
        } else if(frontCameraAvailable) {
            backCameraActive = false;
            getUi().setDefaultFront(true);
        }
    }

    private boolean hasCameraFacing(int facing){
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Checks each camera's info in turn and stops at the first one with the wanted facing.
        for(int i=0 ; i < numberOfCameras; i++){
            Camera.getCameraInfo(i, cameraInfo);
            if(facing == cameraInfo.facing){
                return true;
            }
        }
        return false;
    }

    public boolean hasBackCamera() {
        return hasCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public boolean hasFrontCamera() {
        return hasCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    public void setupFlashModes(Camera camera) {
        // The list is cleared rather than appended to, because this runs again after every camera
        // switch.
        if(flashModes==null) {
            flashModes = new ArrayList<String>();
        } else {
            flashModes.clear();
        }

        // With no camera the mode falls back to auto, but the list stays empty, so the flash
        // button is hidden.
        if(camera==null) {
            currentFlashMode = Camera.Parameters.FLASH_MODE_AUTO;
        } else {
            List<String> supportedModes = camera.getParameters().getSupportedFlashModes();
            if(supportedModes!=null && supportedModes.size()>0) {
                int count = supportedModes.size();
                for(int i=0;i<count;i++) {
                    String mode = supportedModes.get(i);
                    //拍照暂只支持自动,打开，关闭
                    if(mode.equals(Camera.Parameters.FLASH_MODE_AUTO)) {
                        flashModes.add(mode);
                    }else if(mode.equals(Camera.Parameters.FLASH_MODE_OFF)) {
                        flashModes.add(mode);
                    }else if(mode.equals(Camera.Parameters.FLASH_MODE_ON)) {
                        flashModes.add(mode);
                    }
                }
            }
        }

        // An empty list hides the flash button. When a camera was given but offered none of the
        // three modes, currentFlashMode keeps its earlier value.
        if(flashModes.size()>0) {
            getUi().setSwitchFlashVisibility(true);
            //优先级  auto>on>off
            if(flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                getUi().setFlashAuto();
                currentFlashMode = Camera.Parameters.FLASH_MODE_AUTO;
            }else if(flashModes.contains(Camera.Parameters.FLASH_MODE_ON)){
                getUi().setFlashAlwaysOpen();
                currentFlashMode = Camera.Parameters.FLASH_MODE_ON;
            }else {
                getUi().setFlashAlwaysClose();
                currentFlashMode = Camera.Parameters.FLASH_MODE_OFF;
            }
        } else {
            getUi().setSwitchFlashVisibility(false);
        }
    }

    public void switchCamera() {
        // A switch happens only when the other facing exists; otherwise the tap is ignored and the
        // state is unchanged.
        if(backCameraActive) {
            if(frontCameraAvailable) {
                backCameraActive = false;
                getUi().useFrontCamera();
            }
        } else {
            if(backCameraAvailable) {
                backCameraActive = true;
                getUi().useBackCamera();
            }
        }
    }

    public void toggleFlashMode() {

        if(flashModes == null || flashModes.size()<=1) { //少于两种闪光灯模式时不切换
            return;
        }

        // Cycles auto → on → off → auto, skipping modes the camera lacks, e.g. with only auto and
        // off the button alternates between those two.
        if(currentFlashMode.equals(Camera.Parameters.FLASH_MODE_AUTO)){
            if(flashModes.contains(Camera.Parameters.FLASH_MODE_ON)){
                getUi().setFlashAlwaysOpen();
                currentFlashMode = Camera.Parameters.FLASH_MODE_ON;
            }else if(flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)){
                getUi().setFlashAlwaysClose();
                currentFlashMode = Camera.Parameters.FLASH_MODE_OFF;
            }
        }else if(currentFlashMode.equals(Camera.Parameters.FLASH_MODE_ON)){
            if(flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)){
                getUi().setFlashAlwaysClose();
                currentFlashMode = Camera.Parameters.FLASH_MODE_OFF;
            }else if(flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)){
                getUi().setFlashAuto();
                currentFlashMode = Camera.Parameters.FLASH_MODE_AUTO;
            }
        }else {
            if(flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)){
                getUi().setFlashAuto();
                currentFlashMode = Camera.Parameters.FLASH_MODE_AUTO;
            }else if(flashModes.contains(Camera.Parameters.FLASH_MODE_ON)){
                getUi().setFlashAlwaysOpen();
                currentFlashMode = Camera.Parameters.FLASH_MODE_ON;
            }
        }

    }

    public void savePhoto(byte[] data,int rotateDegree) {
        // Decoding, rotating, cropping and saving run in PhotoProcessTask, which reports back to
        // the view in onPostExecute.
        new PhotoProcessTask(rotateDegree).execute(data);
    }

    /**
     * Callbacks the presenter makes on its view. TMFunCameraActivity implements them against its
     * preview and buttons.
     */
    public interface CameraView extends BaseView {
        void setSwitchCameraVisibility(boolean visible);
        void useFrontCamera();
        void useBackCamera();
        void setSwitchFlashVisibility(boolean visible);
        void setFlashAuto();
        void setFlashAlwaysOpen();
        void setFlashAlwaysClose();
        void setDefaultFront(boolean isFront);
        void takePhotoSuccess(Intent data);
        void takePhotoFailed();
        void jumpToNextPage(Intent data);
    }

    /**
     * Takes the captured bytes with the rotation to apply, and yields the saved file's path, or
     * null when no bytes were passed.
     */
    class PhotoProcessTask extends TMAsyncTask<byte[], String, String> {

        int rotateDegree;

        public PhotoProcessTask(int rotateDegree) {
            this.rotateDegree = rotateDegree;
        }

        @Override
        protected String doInBackground(byte[]... params) {
            String path = null;
            if (params != null && params.length != 0) {
                byte[] imageBuffer = params[0];
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode reads the size without allocating pixels, so the sample
                // size can be chosen before the real decode.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(imageBuffer, 0, imageBuffer.length, options);
                int width = options.outWidth;
                int height = options.outHeight;
                int inSampleSize = 1;

                // The sample size is the longer side divided by 1080, rounded down, e.g. 4000 x
                // 3000 asks for 3, while a longer side up to 2159 px stays at 1 and is decoded at
                // full size.
                int MAX_LENGTH = 1080;
                if (width <= height) {
                    if (height > MAX_LENGTH)
                    {
                        inSampleSize = height / MAX_LENGTH;
                    }
                } else if (width > MAX_LENGTH) {
                    inSampleSize = width / MAX_LENGTH;
                }

                options.inSampleSize = inSampleSize;
                options.inJustDecodeBounds = false;
                // RGB_565 stores two bytes per pixel and no alpha, half the memory of ARGB_8888.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap decodedBitmap = BitmapFactory.decodeByteArray(imageBuffer, 0, imageBuffer.length, options);
                Matrix matrix = new Matrix();
                matrix.postRotate(rotateDegree);
                // Applies the rotation from the preview callback. createBitmap can return the
                // source itself when nothing changes, so the recycle below checks identity first.
                Bitmap resizedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, false);
                String sizeInfo = "rotaBitmap width is : " + resizedBitmap.getWidth() + ", height is : " + resizedBitmap.getHeight();
                if (decodedBitmap != resizedBitmap) {
                    decodedBitmap.recycle();
                }

                // crop to a square of the rotated width, taken from the top
                Bitmap bitmap = Bitmap.createBitmap(resizedBitmap.getWidth(), resizedBitmap.getWidth(), resizedBitmap.getConfig());
                // The square's side is the rotated width, e.g. a 1000 x 1333 result keeps rows 0
                // to 999, and drawing at the origin leaves the rest out.
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(resizedBitmap, 0, 0, null);
                if (resizedBitmap != null) {
                    // Each intermediate bitmap is recycled once copied, so only the square is held
                    // while saving.
                    resizedBitmap.recycle();
                }

                // A null or empty path returned here is treated as failure in onPostExecute.
                path = ImageHelper.saveBitmapAsPng(bitmap, TMFunCameraPresenter.this.context);
                if (bitmap != null) {
                    bitmap.recycle();
                }

            }
            return path;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String resultPath) {
            if (TextUtils.isEmpty(resultPath) == false) {
                String tip = "保存成功 " + resultPath;
                // Without a business name the photo goes straight back to the caller as a file
                // Uri. With one, the path is added to the extras under "imagePath", and the router
                // builds the next page's intent, which the view starts for a result.
                if (TextUtils.isEmpty(launchParams.bizName)) {
                    Intent intent = new Intent();
                    Uri uri = Uri.fromFile(new File(resultPath));
                    intent.setData(uri);
                    getUi().takePhotoSuccess(intent);
                } else {
                    HashMap<String, String> extras;
                    // When the launch extras exist, they are the map that receives the path, so
                    // launchParams itself carries it afterwards.
                    if (launchParams.extras != null) {
                        extras = launchParams.extras;
                    } else {
                        extras = new HashMap<String, String>();
                    }

                    extras.put("imagePath", resultPath);
                    Intent intent = PageRouter.getInstance().resolveIntent(TMFunCameraPresenter.this.context, launchParams.bizName, "FunCamera", launchParams.config, extras);
                    getUi().jumpToNextPage(intent);
                }
            } else {
                // A null or empty path, including a call with no bytes, ends the screen with
                // RESULT_CANCELED.
                getUi().takePhotoFailed();
            }
        }
    }
}
