// Stand-in for the EsFaceAuth camera helper (com.valmeza.livingdetection.camera.CameraHelper, vendor code not in
// this build), which runs the camera2 preview and feeds its frames to the native liveness library. Neither the
// camera nor the library is here: isCameraAvailable asks the platform's CameraManager, and start() reports a
// camera error to the listener instead of a preview.
package com.valmeza.livingdetection.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.camera2.CameraManager;
import android.view.TextureView;

import java.util.Arrays;

public class CameraHelper {
    private CameraListener listener;
    private String cameraId;
    private boolean paused;
    private int extraFlashes;

    public static boolean isCameraAvailable(Context context, String cameraId) {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            return manager != null && Arrays.asList(manager.getCameraIdList()).contains(cameraId);
        } catch (Exception e) {
            return false;
        }
    }

    public void start() {
        if (listener != null) {
            listener.onCameraError(new IllegalStateException("camera " + cameraId + " and liveness library not available"));
        }
    }

    public void stop() {
        if (listener != null) listener.onCameraClosed();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void startColorFlash() {
        extraFlashes = 0;
    }

    public void extendColorFlash(int count) {
        extraFlashes += count;
    }

    public void stopColorFlash() {
        extraFlashes = 0;
    }

    /** Milliseconds between two colours of the flash sequence. */
    public int getFlashInterval() {
        return 250;
    }

    public static class Builder {
        private final CameraHelper helper = new CameraHelper();

        public Builder listener(CameraListener listener) {
            helper.listener = listener;
            return this;
        }

        public Builder cameraId(String cameraId) {
            helper.cameraId = cameraId;
            return this;
        }

        public Builder context(Context context) {
            return this;
        }

        public Builder previewView(TextureView view) {
            return this;
        }

        public Builder previewSize(Point size) {
            return this;
        }

        public Builder rotation(int rotation) {
            return this;
        }

        public CameraHelper build() {
            return helper;
        }
    }
}
