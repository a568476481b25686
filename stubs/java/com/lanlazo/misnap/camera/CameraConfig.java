// Stand-in for a missing piece of the capture SDK in com.lanlazo.misnap, which no registry serves.
package com.lanlazo.misnap.camera;

/**
 * Camera settings of a capture session.
 */
public interface CameraConfig {
    int getCameraId();

    PreviewSize getHighResSize();

    PreviewSize getLowResSize();

    boolean hasFlash();

    boolean isAutoFocus();

    float getExposureOffset();

    int getFrameRate();
}
