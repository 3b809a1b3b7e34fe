/*
 * Keeps at most one Camera open and ties its lifetime to the surface: surfaceCreated marks the
 * surface ready and opens the camera for the remembered facing, surfaceDestroyed releases it, and
 * open starts the preview at once only when the surface is ready. setDefaultCamera and
 * setCameraFront choose the facing; setFlashMode and takePicture act on whatever camera is open
 * and do nothing when none is.
 */
package com.tmall.wireless.fun.sendpost_v2.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * The camera's preview. It opens the back or front camera, shows its preview on this surface,
 * applies a flash mode, and hands a taken picture (JPEG bytes and the rotation that makes it
 * upright) to its listener.
 */
public class TMFunCameraPreviewView extends SurfaceView implements SurfaceHolder.Callback {

    public interface OnCameraStatusListener {
        void onPictureTaken(byte[] bytes, int rotateDegree);
    }

    private Camera camera;
    /**
     * Index of the last opened camera, read by takePicture for the rotation; -1 until a camera
     * opens, and it keeps its value after release.
     */
    private int cameraId = -1;
    private boolean front;
    private boolean surfaceReady;
    private OnCameraStatusListener listener;

    public TMFunCameraPreviewView(Context context) {
        this(context, null);
    }

    public TMFunCameraPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setOnCameraStatusListener(OnCameraStatusListener listener) {
        this.listener = listener;
    }

    public Camera getCamera() {
        return camera;
    }

    /** The camera to open first. */
    public void setDefaultCamera(boolean isFront) {
        front = isFront;
        // When a camera is already open, the search loop in open does not run, so this call then
        // only restarts the preview on that camera.
        open();
    }

    /** Switches to the front or back camera. */
    public void setCameraFront(boolean isFront) {
        // Also reopens when no camera is open, so asking again for the current facing retries
        // after a failed open.
        if (isFront != front || camera == null) {
            front = isFront;
            release();
            open();
        }
    }

    public void setFlashMode(String mode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        }
    }

    public void takePicture() {
        if (camera == null) {
            return;
        }
        final Camera.CameraInfo info = new Camera.CameraInfo();
        // The info is read when the shot is requested, so the rotation handed out belongs to the
        // camera that took it, e.g. 90 for a back sensor mounted at 90 degrees.
        Camera.getCameraInfo(cameraId, info);
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera taken) {
                if (listener != null) {
                    listener.onPictureTaken(data, info.orientation);
                }
                if (camera != null) {
                    // The camera stops its preview after taking a picture, so it is restarted
                    // here; the field is checked because the surface may have been destroyed
                    // meanwhile.
                    camera.startPreview();
                }
            }
        });
    }

    private void open() {
        int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Stops at the first camera with the wanted facing; if opening it throws, camera stays
        // null and no other camera is tried.
        for (int i = 0; camera == null && i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                try {
                    camera = Camera.open(i);
                    cameraId = i;
                    // The front image is mirrored, so its sensor angle is turned the other way: a
                    // front sensor at 270 gives (360 - 270) % 360 = 90, while a back sensor at 90
                    // is used as is.
                    camera.setDisplayOrientation(front ? (360 - info.orientation) % 360 : info.orientation);
                } catch (RuntimeException e) {
                    camera = null;
                }
                break;
            }
        }
        if (surfaceReady) {
            startPreview(getHolder());
        }
    }

    private void startPreview(SurfaceHolder holder) {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (IOException e) {
            }
        }
    }

    private void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Set before open so that open also starts the preview on this holder.
        surfaceReady = true;
        open();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        release();
    }
}
