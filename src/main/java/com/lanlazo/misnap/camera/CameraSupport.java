package com.lanlazo.misnap.camera;

import android.content.Context;
import android.hardware.Camera;

import com.pridalia.touchbanking.XorStrings;

import java.util.List;

/**
 * Methods to determine what features of Camera API are available and what is not.
 */
public final class CameraSupport {

    public static Flags defaultFlags;

    static {
        try {
            defaultFlags = new Flags(false, false, false, false, false);
        } catch (CameraException e) {
        }
    }

    /**
     * The application context.
     */
    public Context appContext;

    /**
     * Obtain a CameraSupport object for querying the camera.
     *
     * @param context A context whose application context is kept by this object.
     */
    public CameraSupport(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Returns true if the supported flash modes contain the expected mode.
     *
     * @param parameters the parameters object to query the camera with
     * @return True if the flash mode is supported
     */
    public static boolean supportsFlashMode(Camera.Parameters parameters) {
        try {
            List<String> flashModes = parameters.getSupportedFlashModes();

            for (String m : flashModes) {
                if (XorStrings.getChars(5, "").equals(m)) {
                    return true;
                }
            }
        } catch (NullPointerException e) {
            return false;
        }
        return false;
    }

    /**
     * Returns true if the given android device supports exactly the passed in preview size.
     *
     * @param camera      The interface to the android camera device
     * @param previewSize The dimension desired for preview
     * @return True if the preview size is supported
     */
    public static boolean supportsPreviewSize(Camera camera, PreviewSize previewSize) {
        List<Camera.Size> sizes;

        try {
            Camera.Parameters parameters = camera.getParameters();
            if ((parameters == null) || (sizes = parameters.getSupportedPreviewSizes()) == null
                    || sizes.size() == 0) {
                return false;
            }

            // Look for an exact match
            return sizes.contains(camera.new Size(previewSize.width, previewSize.height));
        } catch (CameraException e) {
            return false;
        }
    }

    /**
     * A struct class for passing all of the boolean flags at once.
     */
    static final class Flags {

        /**
         * The flag values, in constructor order.
         */
        public boolean[] flags = new boolean[5];

        /**
         * Constructor to populate the five flags in this struct.
         *
         * @param supportsPreviewCallback first flag
         * @param supportsFlashMode       second flag
         * @param supportsFocusMode       third flag
         * @param smoothZoom              fourth flag
         * @param supportsPreviewSize     fifth flag
         */
        public Flags(boolean supportsPreviewCallback, boolean supportsFlashMode,
              boolean supportsFocusMode,
              boolean smoothZoom,
              boolean supportsPreviewSize) {

            this.flags[0] = supportsPreviewCallback;
            this.flags[1] = supportsFlashMode;
            this.flags[2] = supportsFocusMode;
            this.flags[3] = smoothZoom;
            this.flags[4] = supportsPreviewSize;
        }
    }
}
