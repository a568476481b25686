package com.zenrivik.controllers.imageanalyze;

import android.os.Handler;

import com.zenrivik.data.SessionResultParams;
import com.zenrivik.intent.CaptureIntent;
import com.zenrivik.util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * Load mode of test sessions: stored JPEG images stand in for the camera. Each requested frame
 * takes the next image, and a still request returns the current one as the capture.
 */
public final class RawImagesFlowManager {

    private static final String TAG = Logger.makeLogTag("RawImagesFlowManager");
    public static RawImagesFlowManager _instance;

    private final File[] images;
    private final Handler handler;
    private int index = -1;

    private RawImagesFlowManager(File[] images, Handler handler) {
        this.images = images;
        this.handler = handler;
    }

    /**
     * Enters load mode when the folder holds JPEG images.
     */
    public static void start(File folder, Handler handler) {
        File[] files = folder.listFiles((dir, name) -> name.toLowerCase().endsWith(".jpg"));
        if (files != null && files.length > 0) {
            Arrays.sort(files);
            _instance = new RawImagesFlowManager(files, handler);
        }
    }

    public static void stop() {
        _instance = null;
    }

    public static boolean isLoadMode() {
        return _instance != null;
    }

    public void loadNextImage() {
        index = (index + 1) % images.length;
        // a stored image is taken as a document in place
        handler.obtainMessage(CameraTypes.MESSAGE_PROCESS_VALID, CameraTypes.HintIndicator.Hold).sendToTarget();
    }

    public void waitForStillImage() {
        File image = images[Math.max(index, 0)];
        try {
            byte[] data = CaptureIntent.readFile(image);
            boolean isFront = CameraManagerController.getOcrAnalyzeSession(null).captureMode == CameraTypes.CaptureMode.FRONT;
            if (isFront) {
                SessionResultParams.originalFront = data;
            } else {
                SessionResultParams.originalBack = data;
            }
            handler.obtainMessage(CameraTypes.MESSAGE_PROCESS_CAPTURED_IMAGE, PreviewCallback.getImagePath(isFront)).sendToTarget();
        } catch (IOException e) {
            Logger.e(TAG, "Could not read " + image, e);
            handler.obtainMessage(com.zenrivik.R.id.camera_preview_failed, e.getMessage()).sendToTarget();
        }
    }
}
