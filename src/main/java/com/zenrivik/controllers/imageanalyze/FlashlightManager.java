/*
 * Turns the torch off on the camera of the session singleton and then clears the session's flash
 * flag, doing nothing when there is no session or camera.
 */
package com.zenrivik.controllers.imageanalyze;

import android.hardware.Camera;

/**
 * Torch control on the session's legacy camera.
 */
final class FlashlightManager {

    private FlashlightManager() {
    }

    static void disableFlashlight() {
        CameraSessionManager session = CameraSessionManager.getInstance();
        Camera camera = session == null ? null : session.getCamera();
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        // The supported-modes list can be null on a camera without a flash, so it is checked
        // before contains.
        if (params.getSupportedFlashModes() != null
                && params.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_OFF)) {
            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(params);
        }
        session.isFlashOn = false;
    }
}
