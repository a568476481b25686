/*
 * Supplies fixed camera settings through CameraConfig: the back-facing camera, 1920x1080 and
 * 1280x720 as the high- and low-resolution preview sizes, no flash, autofocus on, zero exposure
 * offset and 14 frames per second.
 */
package com.lanlazo.misnap.camera;

import android.hardware.Camera;

/**
 * Default camera settings.
 */
public final class DefaultCameraConfig implements CameraConfig {
    @Override
    public final int getCameraId() {
        return Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    @Override
    public final PreviewSize getHighResSize() {
        try {
            return new PreviewSize(1920, 1080);
        } catch (PreviewSizeException e) {
            // A PreviewSizeException from the constructor yields null here and in the
            // low-resolution getter, so callers must allow for a null size.
            return null;
        }
    }

    @Override
    public final PreviewSize getLowResSize() {
        try {
            return new PreviewSize(1280, 720);
        } catch (PreviewSizeException e) {
            return null;
        }
    }

    @Override
    public final boolean hasFlash() {
        return false;
    }

    @Override
    public final boolean isAutoFocus() {
        return true;
    }

    @Override
    public final float getExposureOffset() {
        return 0f;
    }

    @Override
    public final int getFrameRate() {
        return 14;
    }
}
