// Stand-in for the EsFaceAuth camera callbacks (com.valmeza.livingdetection.camera, vendor code not in this
// build), with the calls FaceAuthActivity implements.
package com.valmeza.livingdetection.camera;

import android.graphics.Bitmap;
import android.hardware.camera2.CameraDevice;
import android.util.Size;

import com.valmeza.livingdetection.jni.LDTResult;

public interface CameraListener {
    void onCameraOpened(CameraDevice cameraDevice, String cameraId, Size previewSize, int sensorOrientation, boolean isMirror);

    void onPreviewFrame(Bitmap bitmap);

    void onCameraClosed();

    void onCameraError(Exception exception);

    /** A detector result for the latest frames. */
    void onStatus(LDTResult ldtResult);
}
