package com.zenrivik.credit;

import android.hardware.Camera;

/**
 * Feeds the preview frames of a card session through the camera's buffer queue. Reading the card
 * from a frame belongs to the native OCR library.
 */
public class CardScanner implements Camera.PreviewCallback, Camera.AutoFocusCallback {

    private boolean scanning;

    public void resumeSession(int bufferSize, Camera camera) {
        scanning = true;
        // bufferSize is in bits
        camera.addCallbackBuffer(new byte[bufferSize / 8]);
    }

    public void pauseScanning(Camera camera) {
        scanning = false;
        if (camera != null) {
            camera.setPreviewCallbackWithBuffer(null);
        }
    }

    public void endScanning(Camera camera) {
        pauseScanning(camera);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (scanning && data != null) {
            // hand the buffer back for the next frame
            camera.addCallbackBuffer(data);
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // frames are pulled once the first focus has run
    }
}
