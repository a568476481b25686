/*
 * Works out how far the preview must turn to appear upright, then applies that after the legacy
 * manager's parameters. initFromCameraParameters must run first: it stores the clockwise angle
 * from the display to the camera. setDesiredCameraParameters only reads that stored angle, which
 * stays 0 until then.
 */
package com.zenrivik.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import com.zenrivik.controllers.imageanalyze.CameraConfigurationManager;

/**
 * Configures a camera opened through OpenCameraInterface: the legacy configuration plus the
 * display orientation that the sensor's mounting asks for.
 */
public final class CameraConfigurationManagerNew {

    private final Context context;
    private int cwRotationFromDisplayToCamera;

    public CameraConfigurationManagerNew(Context context) {
        this.context = context;
    }

    public void initFromCameraParameters(OpenCamera camera) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int displayRotation = manager.getDefaultDisplay().getRotation();
        int cwRotationFromNaturalToDisplay;
        switch (displayRotation) {
            case Surface.ROTATION_90:
                cwRotationFromNaturalToDisplay = 90;
                break;
            case Surface.ROTATION_180:
                cwRotationFromNaturalToDisplay = 180;
                break;
            case Surface.ROTATION_270:
                cwRotationFromNaturalToDisplay = 270;
                break;
            default:
                cwRotationFromNaturalToDisplay = 0;
                break;
        }
        int cwRotationFromNaturalToCamera = camera.getOrientation();
        if (camera.getFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // A front camera's image is mirrored, so its angle counts the other way: orientation
            // 270 becomes 90, and 0 stays 0 because of the modulo.
            cwRotationFromNaturalToCamera = (360 - cwRotationFromNaturalToCamera) % 360;
        }
        // Adding 360 keeps the result non-negative: a camera at 0 on a display at 270 gives (360 +
        // 0 - 270) % 360 = 90, and a rear camera at 90 on a display at 90 gives 0.
        cwRotationFromDisplayToCamera = (360 + cwRotationFromNaturalToCamera - cwRotationFromNaturalToDisplay) % 360;
    }

    /**
     * @param safeMode Set only the preview size, as after the camera rejected the full set.
     */
    public void setDesiredCameraParameters(OpenCamera camera, boolean safeMode, CameraConfigurationManager legacy) {
        Camera theCamera = camera.getCamera();
        legacy.initFromCameraParameters(theCamera);
        legacy.setDesiredCameraParameters(theCamera, safeMode);
        theCamera.setDisplayOrientation(cwRotationFromDisplayToCamera);
    }
}
