/*
 * Opens a camera only through setCameraFront, and shows its preview once both a camera is open and
 * the surface exists, whichever comes last. Picture, focus and light calls act on the open camera
 * and return quietly, or false for the light, when none is open; results reach the listener
 * through the camera's callbacks.
 */
package com.tmall.wireless.fun.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * Camera preview on android.hardware.Camera: it opens the front or back camera, shows its preview,
 * focuses, switches the light, and takes a picture, handing the JPEG bytes to the listener.
 */
public class TMCameraPreviewView extends SurfaceView implements SurfaceHolder.Callback {
    public interface OnCameraStatusListener {
        void onCameraStopped(byte[] data);

        void onAutoFocus(boolean success);
    }

    private Camera camera;
    /**
     * The facing last asked for through setCameraFront; isFrontCamera reports this value.
     */
    private boolean front;
    private boolean surfaceReady;
    private OnCameraStatusListener listener;

    public TMCameraPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setOnCameraStatusListener(OnCameraStatusListener listener) {
        this.listener = listener;
    }

    public boolean isFrontCamera() {
        return front;
    }

    /** Opens the front or the back camera in place of the one open. */
    public void setCameraFront(boolean front) {
        this.front = front;
        // Releases the old camera first, so this view never holds two.
        release();
        int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        int id = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras() && id < 0; i++) {
            Camera.getCameraInfo(i, info);
            // id falls back to -1 on every non-matching camera and the loop stops on the first
            // match, so id ends as the first camera with the wanted facing, or -1.
            id = info.facing == facing ? i : -1;
        }
        try {
            // With no camera of that facing it falls back to Camera.open(), the default camera; if
            // opening throws, camera stays null and later calls do nothing.
            camera = id >= 0 ? Camera.open(id) : Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        startPreview();
    }

    private void startPreview() {
        // Before the surface exists this does nothing; surfaceCreated calls it again.
        if (camera != null && surfaceReady) {
            try {
                camera.setPreviewDisplay(getHolder());
                // The preview is always turned 90 degrees, whichever camera is open.
                camera.setDisplayOrientation(90);
                camera.startPreview();
            } catch (IOException e) {
                release();
            }
        }
    }

    public void takePicture() {
        if (camera != null) {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                public void onPictureTaken(byte[] data, Camera c) {
                    // The preview stays stopped after the shot; it restarts only through
                    // setCameraFront or a new surface.
                    c.stopPreview();
                    if (listener != null) {
                        listener.onCameraStopped(data);
                    }
                }
            });
        }
    }

    public void autoFocus() {
        if (camera != null) {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                public void onAutoFocus(boolean success, Camera c) {
                    if (listener != null) {
                        listener.onAutoFocus(success);
                    }
                }
            });
        }
    }

    private String lightMode() {
        List<String> modes = camera == null ? null : camera.getParameters().getSupportedFlashModes();
        if (modes == null) {
            return null;
        }
        // Torch is preferred over on; with neither supported there is no light mode, and hasFlash
        // and turnLightOn report false.
        return modes.contains(Camera.Parameters.FLASH_MODE_TORCH) ? Camera.Parameters.FLASH_MODE_TORCH
                : modes.contains(Camera.Parameters.FLASH_MODE_ON) ? Camera.Parameters.FLASH_MODE_ON : null;
    }

    public boolean hasFlash() {
        return lightMode() != null;
    }

    /** True when the light is on. */
    public boolean turnLightOn() {
        return setFlash(lightMode());
    }

    /** True when the light is off. */
    public boolean turnLightOff() {
        return setFlash(Camera.Parameters.FLASH_MODE_OFF);
    }

    private boolean setFlash(String mode) {
        if (camera == null || mode == null) {
            return false;
        }
        Camera.Parameters p = camera.getParameters();
        p.setFlashMode(mode);
        camera.setParameters(p);
        return true;
    }

    private void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // After this the camera is null and surfaceCreated does not reopen it; setCameraFront must
        // be called again.
        release();
    }
}
