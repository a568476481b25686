/*
 * Works out the legacy camera's sizes and publishes them in static fields that the rest of the
 * capture code reads. initFromCameraParameters runs first: it records the screen size, chooses the
 * preview size whose aspect ratio is nearest the screen's, and derives the screen-to-video scale
 * on each axis. setDesiredCameraParameters then applies that preview size, optionally the largest
 * picture size and auto focus, and records the picture size the camera kept. The screen getters
 * return new Points, with the sides swapped to landscape order when asked.
 */
package com.zenrivik.controllers.imageanalyze;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Display;
import android.view.WindowManager;

import com.zenrivik.util.Logger;

import java.util.List;

import org.opencv.core.Rect;

/**
 * Chooses the legacy camera's preview and picture sizes and keeps the screen and video
 * resolutions that the frame analysis works in.
 */
public final class CameraConfigurationManager {

    private static final String TAG = Logger.makeLogTag("CameraConfigurationManager");

    /** Delay between two focus requests, in milliseconds. */
    public static final long AUTOFOCUS_INTERVAL = 1500L;
    /** Pause between a finished focus and the still capture, in milliseconds. */
    public static final long TAKE_PICTURE_INTERVAL = 200L;

    /**
     * Replaced on each initFromCameraParameters; (0,0) until the first call.
     */
    public static Point screenResolution = new Point();
    /**
     * Zero until a preview size is chosen; while the width is zero, setDesiredCameraParameters
     * leaves the camera's preview size unchanged.
     */
    public static int videoResolutionWidth;
    public static int videoResolutionHeight;
    /**
     * Screen pixels per video pixel on each axis; these stay 1 if no preview size was found. For
     * example, a 2160x1080 screen over a 1920x1080 preview gives 1.125 and 1.0.
     */
    public static float screenAndVideoRatioWidth = 1f;
    public static float screenAndVideoRatioHeight = 1f;
    /**
     * Picture size read back from the camera after setParameters; (0,0) until then.
     */
    private static Point captureResolution = new Point();

    private final Context context;

    public CameraConfigurationManager(Context context) {
        this.context = context;
    }

    /**
     * Reads the screen size and picks the preview size closest to the screen's aspect ratio.
     */
    public void initFromCameraParameters(Camera camera) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        // The size follows the display's current rotation, so x and y swap when the device is
        // turned.
        display.getSize(size);
        screenResolution = size;
        Camera.Size preview = bestSize(camera.getParameters().getSupportedPreviewSizes(), size);
        if (preview != null) {
            videoResolutionWidth = preview.width;
            videoResolutionHeight = preview.height;
            screenAndVideoRatioWidth = (float) size.x / preview.width;
            screenAndVideoRatioHeight = (float) size.y / preview.height;
        }
        Logger.i(TAG, "screen " + size + " video " + videoResolutionWidth + "x" + videoResolutionHeight);
    }

    /**
     * @param removeParamsCheck Set only the preview size (safe mode); otherwise also the largest
     *                          picture size and auto focus where supported.
     */
    public void setDesiredCameraParameters(Camera camera, boolean removeParamsCheck) {
        Camera.Parameters params = camera.getParameters();
        // A zero width means no preview size was chosen, so setPreviewSize is skipped.
        if (videoResolutionWidth > 0) {
            params.setPreviewSize(videoResolutionWidth, videoResolutionHeight);
        }
        if (!removeParamsCheck) {
            Camera.Size picture = largest(params.getSupportedPictureSizes());
            if (picture != null) {
                params.setPictureSize(picture.width, picture.height);
            }
            List<String> focusModes = params.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        camera.setParameters(params);
        // Read back from the camera rather than from params, so the stored size is the one the
        // driver kept.
        Camera.Size picture = camera.getParameters().getPictureSize();
        if (picture != null) {
            captureResolution = new Point(picture.width, picture.height);
        }
    }

    public static Point getCameraCaptureResolution() {
        return captureResolution;
    }

    /**
     * @param shouldSwitchByOrientation Give the sides in landscape order (width the longer one).
     */
    public static Point getScreenResolution(boolean shouldSwitchByOrientation) {
        // For example, a portrait 1080x2160 screen comes back as 2160x1080; a screen already in
        // landscape order is returned unchanged.
        if (shouldSwitchByOrientation && screenResolution.y > screenResolution.x) {
            return new Point(screenResolution.y, screenResolution.x);
        }
        return new Point(screenResolution.x, screenResolution.y);
    }

    public static Rect getScreenRect(boolean shouldSwitchByOrientation) {
        Point screen = getScreenResolution(shouldSwitchByOrientation);
        // An OpenCV Rect at the origin covering the whole screen, in the order chosen above.
        return new Rect(0, 0, screen.x, screen.y);
    }

    private static Camera.Size bestSize(List<Camera.Size> sizes, Point screen) {
        if (sizes == null) {
            return null;
        }
        // Long side over short side, so the ratio is at least 1 in either orientation; max(1, ...)
        // avoids division by zero for a (0,0) screen.
        float screenRatio = (float) Math.max(screen.x, screen.y) / Math.max(1, Math.min(screen.x, screen.y));
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size s : sizes) {
            float diff = Math.abs((float) s.width / s.height - screenRatio);
            // The smallest ratio difference wins, and on equal difference the wider size wins. For
            // a screen ratio of 2.0, 1920x1080 (1.778, difference 0.222) beats 1280x960 (1.333,
            // difference 0.667).
            if (best == null || diff < bestDiff || (diff == bestDiff && s.width > best.width)) {
                best = s;
                bestDiff = diff;
            }
        }
        return best;
    }

    private static Camera.Size largest(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size s : sizes) {
                // Largest area wins and the earlier size keeps a tie; a null or empty list gives
                // null, so no picture size is set.
                if (best == null || s.width * s.height > best.width * best.height) {
                    best = s;
                }
            }
        }
        return best;
    }
}
