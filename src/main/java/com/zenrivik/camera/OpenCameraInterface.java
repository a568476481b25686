package com.zenrivik.camera;

import android.hardware.Camera;

import com.zenrivik.util.Logger;

/**
 * Opens a legacy camera by index, or the first rear camera.
 */
public final class OpenCameraInterface {

    private static final String TAG = Logger.makeLogTag("OpenCameraInterface");

    private OpenCameraInterface() {
    }

    /**
     * @param cameraId The camera's index, or -1 for the first rear camera (the first camera if
     *                 there is no rear one).
     * @return The opened camera, or null if there is none or it could not be opened.
     */
    public static OpenCamera open(int cameraId) {
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            Logger.e(TAG, "No cameras");
            return null;
        }
        int index = cameraId;
        Camera.CameraInfo info = new Camera.CameraInfo();
        if (index < 0) {
            index = 0;
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    index = i;
                    break;
                }
            }
        }
        if (index >= count) {
            Logger.e(TAG, "Requested camera does not exist: " + cameraId);
            return null;
        }
        Camera.getCameraInfo(index, info);
        Camera camera = Camera.open(index);
        if (camera == null) {
            return null;
        }
        return new OpenCamera(index, camera, info.facing, info.orientation);
    }
}
