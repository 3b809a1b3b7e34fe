/*
 * Hosts the photo screen and acts as the CameraView for TMFunCameraPresenter, which decides camera
 * and flash choices while this class applies them to the preview and buttons. A shutter tap asks
 * the preview for a picture, and the preview's callback passes the bytes to the presenter for
 * saving. The presenter then returns the saved image as this screen's result, ends with
 * RESULT_CANCELED, or opens a follow-up page whose successful result is passed back.
 */
package com.tmall.wireless.fun.sendpost_v2.camera;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tmall.wireless.module.TMActivity;

import unnamed.ResourceIds17;

public class TMFunCameraActivity extends TMActivity implements View.OnClickListener,TMFunCameraPresenter.CameraView {

    /**
     * Request code for the follow-up page, matched in onActivityResult.
     */
    public static final int REQ_CODE_IMAGE_EDIT = 1;

    public TMFunCameraPresenter mPresenter;
    private TMFunCameraPreviewView mCameraPreview;
    private View mSwitchCameraView;
    private ImageView mFlashModeView;
    private View mTakePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds17.Layout2.tm_fun_activity_camera_v2);
        // Views must be bound before init, because the presenter's camera check calls straight
        // back into setDefaultFront and the visibility setters, which use these fields.
        setupViews();
        init();
    }

    private void init() {
        // The presenter reads this activity's launch intent in its constructor.
        mPresenter = new TMFunCameraPresenter(this, this);
        mPresenter.checkCameras();

    }

    private void setupViews() {
        mCameraPreview = (TMFunCameraPreviewView) findViewById(ResourceIds17.Id.camera_preview);
        mSwitchCameraView = findViewById(ResourceIds17.Id.switch_camera);
        mFlashModeView = (ImageView) findViewById(ResourceIds17.Id.flash_mode);

        mSwitchCameraView.setOnClickListener(this);
        mFlashModeView.setOnClickListener(this);

        // Receives the captured bytes and the rotation the preview reports, and hands them to the
        // presenter's background save.
        mCameraPreview.setOnCameraStatusListener(new TMFunCameraPreviewView.OnCameraStatusListener() {
            @Override
            public void onPictureTaken(byte[] bytes, int rotateDegree) {
                mPresenter.savePhoto(bytes, rotateDegree);
            }
        });

        mTakePhoto = findViewById(ResourceIds17.Id.take_photo);
        mTakePhoto.setOnClickListener(this);
    }

    protected boolean handleMessageDelegate(int event, Object data) {
        return false;
    }

    @Override
    public void requestLogin() {

    }

    @Override
    public void showToast(String message) {

    }

    public void showErrorDialog(String title, String message, String positiveTxt) {

    }

    @Override
    public void setActionTitle(String title) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == ResourceIds17.Id.switch_camera) {
            mPresenter.switchCamera();
        } else if(id == ResourceIds17.Id.flash_mode) {
            mPresenter.toggleFlashMode();
        } else if(id == ResourceIds17.Id.take_photo) {
            // The shutter goes to the preview directly. The presenter sees the photo only through
            // the status listener set in setupViews.
            mCameraPreview.takePicture();
        }
    }

    @Override
    public void setSwitchCameraVisibility(boolean visible) {
        if(visible) {
            mSwitchCameraView.setVisibility(View.VISIBLE);
        } else {
            mSwitchCameraView.setVisibility(View.GONE);
        }
    }

    @Override
    public void useFrontCamera() {
        mCameraPreview.setCameraFront(true);
        // After a camera change the flash modes are read again from the camera now in use, since
        // front and back cameras can support different modes.
        mPresenter.setupFlashModes(mCameraPreview.getCamera());
    }

    @Override
    public void useBackCamera() {
        mCameraPreview.setCameraFront(false);
        mPresenter.setupFlashModes(mCameraPreview.getCamera());
    }

    @Override
    public void setSwitchFlashVisibility(boolean visible) {
        if(visible) {
            mFlashModeView.setVisibility(View.VISIBLE);
        } else {
            mFlashModeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFlashAuto() {
        // Each flash setter changes the icon and the preview's mode together, keeping the button
        // in step with the camera.
        mFlashModeView.setImageResource(ResourceIds17.Drawable2.tm_fun_camera_auto_flash_icon);
        mCameraPreview.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
    }

    @Override
    public void setFlashAlwaysOpen() {
        mFlashModeView.setImageResource(ResourceIds17.Drawable2.tm_fun_camera_with_flash_icon);
        mCameraPreview.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
    }

    @Override
    public void setFlashAlwaysClose() {
        mFlashModeView.setImageResource(ResourceIds17.Drawable2.tm_fun_camera_without_flash_icon);
        mCameraPreview.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    @Override
    public void setDefaultFront(boolean isFront) {
        // Opens the starting camera, then reads its flash modes, so the flash button matches it
        // from the start.
        mCameraPreview.setDefaultCamera(isFront);
        mPresenter.setupFlashModes(mCameraPreview.getCamera());
    }

    @Override
    public void takePhotoSuccess(Intent data) {
        // Passes back the presenter's intent, whose data is the saved file's Uri, as this screen's
        // result.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void takePhotoFailed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void jumpToNextPage(Intent data) {
        // The routed intent comes from the presenter, and its result returns through
        // onActivityResult.
        startActivityForResult(data, REQ_CODE_IMAGE_EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit closes this screen, with RESULT_OK and the edit page's data. Any
        // other result leaves the camera open for another shot.
        if(resultCode == RESULT_OK && requestCode == REQ_CODE_IMAGE_EDIT) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
