package com.zenrivik.controllers.imageanalyze;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;

import com.zenrivik.micr.GenericBoundingBoxResult;
import com.zenrivik.micr.MobiCHECKOCR;

import java.io.File;

/**
 * Analyses one preview frame at a time: the OCR library looks for the check, and the session's
 * placement rules decide whether it is in place. The verdict goes to the controller's handler
 * (MESSAGE_PROCESS_VALID, or MESSAGE_PROCESS_NOT_VALID with the hint).
 */
public final class PreviewCallback implements Camera.PreviewCallback {

    public static volatile boolean processingVideo;
    private static String imageFolder = "";

    private final CameraConfigurationManager configManager;
    private CameraController controller;
    private MobiCHECKOCR ocr;
    private Handler resultHandler;

    public PreviewCallback(CameraConfigurationManager configManager) {
        this.configManager = configManager;
    }

    /**
     * @param resultHandler Where verdicts go; null for the controller's handler.
     * @param bufferSize    Size of a preview frame in bits.
     */
    public void setActivity(CameraController controller, MobiCHECKOCR ocr, Handler resultHandler, int bufferSize) {
        this.controller = controller;
        this.ocr = ocr;
        this.resultHandler = resultHandler;
        imageFolder = controller.getCacheDir().getAbsolutePath();
    }

    public void release() {
        controller = null;
        ocr = null;
        resultHandler = null;
    }

    /**
     * @return Where the still of the given side is kept.
     */
    public static String getImagePath(boolean isFront) {
        return new File(imageFolder, isFront ? "front.jpg" : "back.jpg").getAbsolutePath();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Handler handler = resultHandler != null ? resultHandler
                : controller != null ? controller.getHandler() : null;
        if (handler == null || data == null) {
            return;
        }
        processingVideo = true;
        Camera.Size size = camera.getParameters().getPreviewSize();
        GenericBoundingBoxResult box = ocr == null ? null : ocr.findBoundingBox(data, size.width, size.height);
        int what = CameraTypes.MESSAGE_PROCESS_NOT_VALID;
        CameraTypes.HintIndicator hint = CameraTypes.HintIndicator.Align;
        if (box != null) {
            Point screen = configManager.getScreenResolution(true);
            CameraSessionManager.CheckInPLaceResult result = CameraSessionManager.getInstance()
                    .isCheckInPlace(box.getRect(), box.sizeIndicator, screen.x, screen.y);
            hint = result.hintIndicator;
            if (result.isInPlace) {
                what = CameraTypes.MESSAGE_PROCESS_VALID;
            }
        }
        processingVideo = false;
        handler.obtainMessage(what, hint).sendToTarget();
    }
}
