/*
 * Drives the first rear-facing camera through camera2. startCamera picks that camera and its
 * largest JPEG size, creates a one-image JPEG ImageReader and opens the device. When the device
 * opens, createSession configures a session over the preview surface and the reader and starts a
 * repeating preview request. takePicture sends one still request to the reader. The reader's
 * listener copies the JPEG bytes into SessionResultParams for the side held in the shared OCR
 * session and posts MESSAGE_PROCESS_CAPTURED_IMAGE with that side's path. Every failure is posted
 * to the handler as R.id.camera_preview_failed with a reason string.
 */
package com.zenrivik.controllers.imageanalyze;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;

import com.zenrivik.R;
import com.zenrivik.data.SessionResultParams;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The rear camera through the camera2 API, used when the session asks for it: a preview on the
 * given surface and JPEG stills, posted to the handler like the legacy captures.
 */
public class Camera2Session {

    private final Context context;
    private final Surface previewSurface;
    private final Handler handler;
    /**
     * Set in onOpened; null before the device opens and after closeSession.
     */
    private CameraDevice device;
    /**
     * Set in onConfigured; while it is null, takePicture does nothing.
     */
    private CameraCaptureSession session;
    /**
     * Created before the device opens, because its surface must be listed when the session is
     * configured.
     */
    private ImageReader reader;

    public Camera2Session(Context context, Surface previewSurface, Handler handler) {
        this.context = context;
        this.previewSurface = previewSurface;
        this.handler = handler;
    }

    /**
     * Opening is asynchronous: this returns before the session exists, and the preview starts
     * later from onOpened and onConfigured. No permission check is made here.
     */
    @SuppressLint("MissingPermission")
    public void startCamera() {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = null;
            // Takes the first id whose LENS_FACING is BACK; ids that report no facing value are
            // skipped.
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    cameraId = id;
                    break;
                }
            }
            if (cameraId == null) {
                failed("No rear camera");
                return;
            }
            StreamConfigurationMap map = manager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Fallback used when the stream map is missing or lists no JPEG sizes.
            Size largest = new Size(1920, 1080);
            if (map != null && map.getOutputSizes(ImageFormat.JPEG) != null
                    && map.getOutputSizes(ImageFormat.JPEG).length > 0) {
                // Keeps the size with the most pixels, and on a tie the earlier one. For example,
                // 4000x3000 (12,000,000 pixels) beats 4032x2268 (9,144,576 pixels).
                largest = map.getOutputSizes(ImageFormat.JPEG)[0];
                for (Size s : map.getOutputSizes(ImageFormat.JPEG)) {
                    if (s.getWidth() * s.getHeight() > largest.getWidth() * largest.getHeight()) {
                        largest = s;
                    }
                }
            }
            // maxImages is 1, so the reader holds a single image, and onImageAvailable must close
            // it before another still can be queued.
            reader = ImageReader.newInstance(largest.getWidth(), largest.getHeight(), ImageFormat.JPEG, 1);
            reader.setOnImageAvailableListener(this::onImageAvailable, handler);
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    device = camera;
                    // A session can only be created on an open device, so it is chained from here.
                    createSession();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // Releases device, session and reader but posts no failure, so the screen is
                    // not finished.
                    closeSession();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    closeSession();
                    failed("Camera error " + error);
                }
            }, handler);
        } catch (CameraAccessException e) {
            failed(e.getMessage());
        }
    }

    private void createSession() {
        try {
            // Both surfaces are declared at configuration time, because a request may only target
            // surfaces of its own session; takePicture needs the reader's surface later.
            device.createCaptureSession(Arrays.asList(previewSurface, reader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession captureSession) {
                            session = captureSession;
                            try {
                                CaptureRequest.Builder builder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                                // Only the preview surface is targeted, so the repeating request
                                // never fills the reader; stills come only from takePicture.
                                builder.addTarget(previewSurface);
                                session.setRepeatingRequest(builder.build(), null, handler);
                            } catch (CameraAccessException e) {
                                failed(e.getMessage());
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession captureSession) {
                            failed("Capture session not configured");
                        }
                    }, handler);
        } catch (CameraAccessException e) {
            failed(e.getMessage());
        }
    }

    public void takePicture() {
        // Before onConfigured, or after closeSession, the request is dropped without any message.
        if (session == null) {
            return;
        }
        try {
            CaptureRequest.Builder builder = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            // Targets the reader alone, so the JPEG arrives in onImageAvailable while the
            // repeating preview keeps running.
            builder.addTarget(reader.getSurface());
            session.capture(builder.build(), null, handler);
        } catch (CameraAccessException e) {
            failed(e.getMessage());
        }
    }

    /**
     * Closes the session before the device, and the device before the reader; each field is nulled
     * so a second call does nothing.
     */
    public void closeSession() {
        if (session != null) {
            session.close();
            session = null;
        }
        if (device != null) {
            device.close();
            device = null;
        }
        if (reader != null) {
            reader.close();
            reader = null;
        }
    }

    private void onImageAvailable(ImageReader imageReader) {
        // Returns null when no image is queued, and then nothing is posted.
        Image image = imageReader.acquireLatestImage();
        if (image == null) {
            return;
        }
        // A JPEG Image has one plane, which holds the whole compressed file.
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        // Closed right after the copy to free the reader's only slot.
        image.close();
        // The side is read when the image arrives, not when the still was requested.
        boolean isFront = CameraManagerController.getOcrAnalyzeSession(context).captureMode == CameraTypes.CaptureMode.FRONT;
        if (isFront) {
            SessionResultParams.originalFront = data;
        } else {
            SessionResultParams.originalBack = data;
        }
        handler.obtainMessage(CameraTypes.MESSAGE_PROCESS_CAPTURED_IMAGE, PreviewCallback.getImagePath(isFront)).sendToTarget();
    }

    private void failed(String reason) {
        // The reason travels as msg.obj; CameraController's handler finishes the screen with it as
        // the error.
        handler.obtainMessage(R.id.camera_preview_failed, reason).sendToTarget();
    }
}
