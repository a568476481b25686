/*
 * Runs the camera screen for one side of a session. onCreate reads the side, manual capture and
 * ratio limits from the intent, rebuilds the CameraSessionManager and, in test sessions, can start
 * RawImagesFlowManager on a folder. The camera starts in surfaceCreated, and again on each resume
 * while the surface exists. The session's frame analysis answers through CameraActivityHandler. A
 * not-valid result shows a hint and asks for the next frame, while a valid one starts a single
 * still. The captured-image message writes the side's JPEG bytes to the given path and finishes
 * with RESULT_OK. Failures finish with RESULT_CANCELED and an error text.
 */
package com.zenrivik.controllers.imageanalyze;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.zenrivik.Constants;
import com.zenrivik.R;
import com.zenrivik.data.SessionResultParams;
import com.zenrivik.intent.CaptureIntent;
import com.zenrivik.micr.MobiCHECKOCR;
import com.zenrivik.ui.CheckBounderiesView;
import com.zenrivik.util.FileUtils;
import com.zenrivik.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * The camera screen of one side of a capture session. Preview frames are analysed until the
 * document is in place (or the user presses capture), then a still is taken and its path is
 * returned under Constants.INTENT_IMAGE_PATH.
 */
public class CameraController extends Activity implements SurfaceHolder.Callback {

    /**
     * Once true, nextFrame stops requesting preview frames.
     */
    public static boolean backPressed;
    /**
     * Blocks a second still while one is pending; nextFrame clears it.
     */
    public static boolean captureStillStarted;
    public static boolean processStart;
    public static boolean dontShowActivityInfoScreen;
    /**
     * The most recently created screen; onDestroy and surfaceDestroyed only tear down shared state
     * for it, so late callbacks of an older screen do not close a newer screen's camera.
     */
    private static CameraController instance;

    /**
     * Set by startCamera on the camera2 path; releaseCameraAndResources checks it to decide
     * whether to stop the preview.
     */
    public Camera2Session camera2Instance;
    private final MobiCHECKOCR ocr = new MobiCHECKOCR();
    private CameraActivityHandler handler;
    private CameraTypes.CaptureMode captureMode;
    private SurfaceHolder holder;
    private boolean surfaceReady;
    /**
     * Starts true; only the manual capture button sets it false, and it is returned as the side's
     * auto-capture flag.
     */
    private boolean autoCaptured = true;
    private TextView indicator;
    private CheckBounderiesView boundariesView;

    public static CameraController getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // These static flags outlive the activity, so each new screen resets them.
        backPressed = false;
        captureStillStarted = false;
        processStart = false;
        setContentView(R.layout.mbck_camera_layout);
        String mode = getIntent().getStringExtra(Constants.INTENT_CAPTURE_MODE);
        // A missing mode means front; a name that is not a CaptureMode makes valueOf throw.
        captureMode = mode == null ? CameraTypes.CaptureMode.FRONT : CameraTypes.CaptureMode.valueOf(mode);
        // Stored in the shared OCR session so Camera2Session and the analysis read the same side.
        CameraManagerController.getOcrAnalyzeSession(this).captureMode = captureMode;
        handler = new CameraActivityHandler(this);
        indicator = findViewById(R.id.txtIndicator);
        boundariesView = findViewById(R.id.checkBounderiesView);
        findViewById(R.id.btnCancel).setOnClickListener(v -> onBackPressed());
        View capture = findViewById(R.id.btnCapture);
        // The capture button is shown only when the intent asks for manual capture; otherwise only
        // automatic capture can start a still.
        capture.setVisibility(getIntent().getBooleanExtra(CaptureIntent.INTENT_IS_MANUAL_CAPTURE, false) ? View.VISIBLE : View.GONE);
        capture.setOnClickListener(v -> {
            autoCaptured = false;
            captureStill();
        });
        // Height-to-width limits for the document, defaulting to 0.35 and 0.52; guideRect reads
        // the same extras and defaults.
        float min = getIntent().getFloatExtra(CaptureIntent.INTENT_MIN_RATIO_HEIGHT_WIDTH, 0.35f);
        float max = getIntent().getFloatExtra(CaptureIntent.INTENT_MAX_RATIO_HEIGHT_WIDTH, 0.52f);
        // The previous manager is cleared before init, so state from an earlier screen is not
        // carried over.
        CameraSessionManager.clearCameraSessionManager();
        CameraSessionManager.init(this, new CheckBoundaries(null), min, max);
        CameraSessionManager.getInstance().previewCallback.setActivity(this, ocr, null, 0);
        if (CameraManagerController.sessionType == CaptureIntent.SessionType.TEST) {
            String folder = getIntent().getStringExtra(CaptureIntent.FOLDER_LOCATION);
            if (folder != null) {
                RawImagesFlowManager.start(new File(folder), handler);
            }
        }
        holder = ((SurfaceView) findViewById(R.id.CameraView)).getHolder();
        // The camera waits for surfaceCreated, because the preview needs a ready surface.
        holder.addCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the camera released in onPause, but only if the surface survived; otherwise
        // surfaceCreated will start it.
        if (surfaceReady) {
            startCamera();
        }
    }

    @Override
    protected void onPause() {
        // The camera is released whenever the screen leaves the foreground.
        releaseCameraAndResources();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            RawImagesFlowManager.stop();
            CameraSessionManager.clearCameraSessionManager();
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Set before leaving, so any frame result still queued does not request another frame.
        backPressed = true;
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        surfaceReady = true;
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        surfaceReady = false;
        // Releases only for the current instance, so a newer screen's camera is left open.
        if (instance == this) {
            releaseCameraAndResources();
        }
    }

    public CameraActivityHandler getHandler() {
        return handler;
    }

    public void releaseCameraAndResources() {
        CameraSessionManager session = CameraSessionManager.getInstance();
        if (session != null) {
            // On the camera2 path stopPreview runs only while a Camera2Session exists; once a
            // first release has cleared it, a second release only calls closeCamera.
            if (!CameraManagerController.useCameraAPI2 || camera2Instance != null) {
                session.stopPreview();
            }
            session.closeCamera();
        }
        camera2Instance = null;
    }

    private void startCamera() {
        CameraSessionManager session = CameraSessionManager.getInstance();
        if (CameraManagerController.useCameraAPI2) {
            // On the camera2 path the legacy driver is not opened; in raw-image load mode neither
            // camera is opened.
            camera2Instance = new Camera2Session(this, holder.getSurface(), handler);
        } else if (!RawImagesFlowManager.isLoadMode()) {
            try {
                session.openDriver(holder);
            } catch (IOException e) {
                handler.obtainMessage(R.id.camera_preview_failed, e.getMessage()).sendToTarget();
                // Returning skips every preview step, and the posted failure finishes the screen.
                return;
            }
        }
        session.setCheckBoundariesRect(guideRect());
        showGuide(session);
        // Order matters here: preview first, then the auto-focus loop that MESSAGE_AUTO_FOCUS
        // keeps alive, then the first frame request for analysis.
        session.startPreview(false);
        session.requestAutoFocus(handler, CameraTypes.MESSAGE_AUTO_FOCUS);
        session.requestPreviewFrame(this, ocr);
    }

    /**
     * The frame the document must fill, in video coordinates: centred, as wide as the session
     * allows, with the document's mean aspect ratio.
     */
    private org.opencv.core.Rect guideRect() {
        int videoWidth = CameraConfigurationManager.videoResolutionWidth;
        int videoHeight = CameraConfigurationManager.videoResolutionHeight;
        float widthShare = getIntent().getFloatExtra(CaptureIntent.MAX_FRAME_WIDTH_PERCENTAGE, 0.99f);
        float heightShare = getIntent().getFloatExtra(CaptureIntent.MAX_FRAME_HEIGHT_PERCENTAGE, 0.75f);
        float ratio = (getIntent().getFloatExtra(CaptureIntent.INTENT_MIN_RATIO_HEIGHT_WIDTH, 0.35f)
                + getIntent().getFloatExtra(CaptureIntent.INTENT_MAX_RATIO_HEIGHT_WIDTH, 0.52f)) / 2;
        int width = (int) (videoWidth * widthShare);
        // Width is a share of the video width, and height follows the mean ratio, capped by a
        // share of the video height. With 1920x1080 video and the defaults, the ratio is 0.435,
        // width is 1900, and height is min(826, 810) = 810, giving a rect at (10, 135).
        int height = Math.min((int) (width * ratio), (int) (videoHeight * heightShare));
        return new org.opencv.core.Rect((videoWidth - width) / 2, (videoHeight - height) / 2, width, height);
    }

    private void showGuide(CameraSessionManager session) {
        // The rect set in startCamera is read back from the session and scaled from video to
        // screen pixels on each axis; x = 10 with a ratio of 1.125 becomes 11.
        org.opencv.core.Rect guide = session.getCheckBoundariesRect().getValidationRect();
        float sx = CameraConfigurationManager.screenAndVideoRatioWidth;
        float sy = CameraConfigurationManager.screenAndVideoRatioHeight;
        // android.graphics.Rect takes left, top, right and bottom, hence x + width and y + height.
        boundariesView.setGuideRect(new Rect((int) (guide.x * sx), (int) (guide.y * sy),
                (int) ((guide.x + guide.width) * sx), (int) ((guide.y + guide.height) * sy)));
        boundariesView.showBounderies(true, false);
    }

    private void captureStill() {
        if (captureStillStarted) {
            return;
        }
        captureStillStarted = true;
        boundariesView.showBounderies(true, true);
        // The finished still comes back as MESSAGE_PROCESS_CAPTURED_IMAGE with the path as
        // msg.obj.
        CameraSessionManager.getInstance().requestCaptureStillImage(handler, CameraTypes.MESSAGE_PROCESS_CAPTURED_IMAGE, captureMode);
    }

    private void showHint(Object hint) {
        // A HintIndicator shows its own text; any other object falls back to the OCR session's
        // current error code.
        if (hint instanceof CameraTypes.HintIndicator) {
            indicator.setText(((CameraTypes.HintIndicator) hint).getText());
        } else {
            indicator.setText(CameraManagerController.getOcrAnalyzeSession(this).ocrErrorCode.getResourceId());
        }
        boundariesView.showBounderies(true, false);
    }

    private void nextFrame() {
        // A new still becomes possible again, since analysis restarts here.
        captureStillStarted = false;
        CameraSessionManager session = CameraSessionManager.getInstance();
        if (session != null && !backPressed) {
            session.requestPreviewFrame(this, ocr);
        }
    }

    /**
     * Writes the side's still to the path and returns it to the session.
     */
    private void onImageCaptured(String path) {
        boolean isFront = captureMode == CameraTypes.CaptureMode.FRONT;
        byte[] data = isFront ? SessionResultParams.originalFront : SessionResultParams.originalBack;
        // With no stored bytes for the side, nothing is written, but the path is still returned as
        // a success.
        if (data != null) {
            // try-with-resources closes the stream; a failed write finishes with the exception's
            // message instead of a result.
            try (FileOutputStream out = new FileOutputStream(path)) {
                out.write(data);
            } catch (IOException e) {
                finishWithError(e.getMessage());
                return;
            }
        }
        Intent result = new Intent();
        result.putExtra(Constants.INTENT_IMAGE_PATH, path);
        result.putExtra(Constants.INTENT_CAPTURE_MODE, captureMode.name());
        // The flag goes under the front or back key to match the side; CameraManagerController
        // reads it with a default of true.
        result.putExtra(isFront ? CaptureIntent.INTENT_ISAUTO_FRONT : CaptureIntent.INTENT_ISAUTO_BACK, autoCaptured);
        setResult(RESULT_OK, result);
        finish();
    }

    private void finishWithError(String error) {
        if (CameraManagerController.isDebug) {
            FileUtils.addToLogFile("capture failed", String.valueOf(error), this);
        }
        Intent result = new Intent();
        result.putExtra(Constants.INTENT_EXCEPTION_ERROR,
                error != null ? error : StringUtils.dynamicString(this, "TISFlowFailedToOpenCamera"));
        setResult(RESULT_CANCELED, result);
        finish();
    }

    /**
     * Receives the camera, focus and analysis messages on the main thread.
     */
    public static class CameraActivityHandler extends Handler {

        /**
         * A weak reference lets queued messages outlive the screen without keeping it in memory.
         */
        private final WeakReference<CameraController> controller;

        CameraActivityHandler(CameraController controller) {
            this.controller = new WeakReference<>(controller);
        }

        /**
         * Goes on analysing frames when a focus request could not be made.
         */
        public void proceedWithProcessing() {
            CameraController c = controller.get();
            if (c != null) {
                c.nextFrame();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            CameraController c = controller.get();
            CameraSessionManager session = CameraSessionManager.getInstance();
            // Messages that arrive after finishing, or after the manager was cleared, are dropped.
            if (c == null || c.isFinishing() || session == null) {
                return;
            }
            if (msg.what == CameraTypes.MESSAGE_AUTO_FOCUS) {
                // Each focus message requests the next focus, which posts this message again and
                // keeps the loop running.
                session.requestAutoFocus(this, CameraTypes.MESSAGE_AUTO_FOCUS);
            } else if (msg.what == CameraTypes.MESSAGE_PROCESS_VALID) {
                c.captureStill();
            } else if (msg.what == CameraTypes.MESSAGE_PROCESS_NOT_VALID) {
                c.showHint(msg.obj);
                c.nextFrame();
            } else if (msg.what == CameraTypes.MESSAGE_PROCESS_CAPTURED_IMAGE || msg.what == R.id.restart_preview) {
                c.onImageCaptured((String) msg.obj);
            } else if (msg.what == R.id.camera_preview_failed) {
                c.finishWithError((String) msg.obj);
            }
        }
    }
}
