/*
 * Ties the camera to the surface's lifecycle. surfaceCreated calls start(), which opens the camera
 * onto this surface's holder and begins the preview. takePicture works only while previewing and
 * clears that flag at once. surfaceDestroyed releases the camera, so the next start() opens it
 * again. The focus view is visible while previewing and hidden when a shot arrives.
 */
package com.norravex.widget.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;

/**
 * The back camera's preview; takePicture hands the JPEG bytes to the listener and stops the
 * preview, start() opens it again.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public interface OnCameraStatusListener {
        void onCameraStopped(byte[] data);
    }

    private Camera camera;
    private OnCameraStatusListener listener;
    private View focusView;
    /**
     * True from a started preview until the next takePicture, which blocks a second shot while one
     * is pending.
     */
    private boolean previewing;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setOnCameraStatusListener(OnCameraStatusListener listener) {
        this.listener = listener;
    }

    public void setFocusView(View focusView) {
        this.focusView = focusView;
    }

    public void start() {
        if (camera == null) {
            open();
        }
        // open() leaves camera null when it could not open a camera, and then nothing is started.
        if (camera != null) {
            camera.startPreview();
            previewing = true;
            if (focusView != null) {
                focusView.setVisibility(VISIBLE);
            }
        }
    }

    public void takePicture() {
        if (camera == null || !previewing) return;
        previewing = false;
        // Only the JPEG callback is supplied. After it runs, the preview stays stopped until
        // start() is called again.
        camera.takePicture(null, null, (data, cam) -> {
            cam.stopPreview();
            if (focusView != null) {
                focusView.setVisibility(GONE);
            }
            if (listener != null) {
                listener.onCameraStopped(data);
            }
        });
    }

    private void open() {
        try {
            // Camera.open() with no argument opens the first back-facing camera and returns null
            // when there is none.
            camera = Camera.open();
            if (camera != null) {
                camera.setPreviewDisplay(getHolder());
            }
        } catch (IOException | RuntimeException e) {
            // If setup fails, a camera that did open is released so it is not left locked.
            if (camera != null) {
                camera.release();
            }
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
