/*
 * Keeps one shared manager for a legacy android.hardware.Camera session. It opens and configures
 * the camera, starts and stops preview, and routes preview frames to either the preview callback
 * or a card scanner. Still pictures are taken only after an autofocus pass, and the image bytes or
 * a file path are sent to a Handler as a Message. It also judges whether a detected document
 * rectangle sits in the expected place and chooses the user hint, using either static position and
 * size bands or a count of consecutive stable frames. init must run before getInstance, a driver
 * open must precede startPreview, and capture requests proceed only while state is PREVIEW.
 */
package com.zenrivik.controllers.imageanalyze;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;

import com.zenrivik.Common;
import com.zenrivik.R;
import com.zenrivik.camera.CameraConfigurationManagerNew;
import com.zenrivik.camera.OpenCamera;
import com.zenrivik.camera.OpenCameraInterface;
import com.zenrivik.credit.CardScanner;
import com.zenrivik.data.SessionResultParams;
import com.zenrivik.intent.CaptureIntent;
import com.zenrivik.micr.MobiCHECKOCR;
import com.zenrivik.micr.OCRCommon;
import com.zenrivik.util.FileUtils;
import com.zenrivik.util.Logger;
import com.zenrivik.util.StringUtils;

import java.io.IOException;

import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.imgproc.Imgproc;

public final class CameraSessionManager {
    /**
     * Log tag shared by every Logger call in this class and its inner classes.
     */
    private static final String TAG = Logger.makeLogTag("CameraSessionManager");
    public CameraConfigurationManager configManager;
    public final PreviewCallback previewCallback;
    /**
     * Process-wide singleton; it is built by the first init call and dropped by
     * clearCameraSessionManager.
     */
    private static CameraSessionManager instance;
    private OpenCamera cameraInstance;
    /**
     * Legacy camera handle; null until openCamera or openDriver sets it, and reset to null by
     * closeCamera.
     */
    private Camera camera;
    private final Context context;
    private final PeriodicAutoFocusCallback periodicAutoFocusCallback;
    private final ErrorCallback errorCallback;
    /**
     * Cached full-frame rectangle built lazily by getVideoRect and cleared on closeCamera, so it
     * is rebuilt from the current video resolution after reopening.
     */
    private Rect videoRect;
    private boolean initialized;
    /**
     * True between a legacy startPreview and stopPreview; startPreview does nothing on the legacy
     * path while it is set.
     */
    private boolean previewing;
    /**
     * Preview buffer size handed to the preview callback and card scanner: preview width times
     * height times the format's bits per pixel, e.g. 640x480 at 12 bits gives 3,686,400.
     */
    private int bufferSize;
    boolean isFlashOn = false;
    /**
     * Session state gate: capture requests return early unless this is PREVIEW, and takePicture
     * switches it to CAPTURING_IMAGE.
     */
    private State state = State.NONE;
    /**
     * Cleared before every still capture and read by isCheckInPlace once a rectangle is judged in
     * place.
     */
    public static boolean hasFocus;
    private CardScanner previewCallbackCreditCard;
    private CheckBoundaries validCheckBoundariesRect;
    public Rect rectTocompare;
    private boolean isDebug;
    private static TISDynamicCaptureSettings dynamicCaptureSettings;
    private static TISStaticCaptureSettings staticCaptureSettings;
    /**
     * Number of consecutive stable frames seen by the dynamic capture test; it is reset on any
     * mismatch, on capture requests and when a picture arrives.
     */
    private int matchRectsCounter = 0;
    /**
     * Counts autofocus failures during still capture; it only grows in this class, so just the
     * first failed focus is reported instead of capturing.
     */
    private int autoFocusFailures = 0;
    /**
     * Exclusive height/width ratio bounds used by the static in-place test, for example 0.4 to 0.6
     * accepts a 1000x500 rectangle (ratio 0.5).
     */
    private float maxRatioHeightWidth;
    private float minimumRatioHeightWidth;
    /**
     * Passed to OpenCameraInterface.open by openDriver.
     */
    private int requestedCameraId = -1;
    private final CameraConfigurationManagerNew configManagerNew;
    /**
     * Public holder for a cropped video frame; nothing in this class reads or writes it.
     */
    public Mat currCroppedVideoMat;
    float DEFALUT_WIDTH_AR = 1.15F;
    float DEFALUT_HEIGHT_AR = 1.15F;

    /**
     * Pi in double precision, used to convert the atan2 result from radians to degrees.
     */
    static double M_PI = 3.14159265358979323846;
    

    /**
     * Capture session states; NONE is the start value and capture requests need PREVIEW.
     */
    public static enum State {
        NONE,
        PREVIEW,
        CAPTURING_IMAGE,
        SUCCESS,
        DONE
    }

    /**
     * Private so that instances come only from init; the legacy configuration manager and the
     * newer one are both built here, and the preview callback shares the legacy one.
     */
    private CameraSessionManager(Activity context, CheckBoundaries validCheckBoundariesRect, float minimumRatioHeightWidth, float maxRatioHeightWidth) {
        this.context = context;
        this.configManager = new CameraConfigurationManager(context);
        this.validCheckBoundariesRect = validCheckBoundariesRect;
        this.isDebug = CameraManagerController.isDebug;
        this.previewCallback = new PreviewCallback(this.configManager);
        this.periodicAutoFocusCallback = new PeriodicAutoFocusCallback();
        this.errorCallback = new ErrorCallback();
        this.minimumRatioHeightWidth = minimumRatioHeightWidth;
        this.maxRatioHeightWidth = maxRatioHeightWidth;
        this.configManagerNew = new CameraConfigurationManagerNew(context);
    }

    /**
     * Builds the singleton only on the first call, so later calls keep the first activity,
     * boundaries and ratio bounds. Every call still re-enables tap-to-focus and rebuilds both
     * settings objects, which rewrites their static thresholds from the current controller flags.
     */
    public static void init(Activity context, CheckBoundaries validCheckBoundariesRect, float minimumRatioHeightWidth, float maxRatioHeightWidth) {
        if (instance == null) {
            instance = new CameraSessionManager(context, validCheckBoundariesRect, minimumRatioHeightWidth, maxRatioHeightWidth);
        }
        allowTapToFocus = true;
        dynamicCaptureSettings = new TISDynamicCaptureSettings();
        staticCaptureSettings = new TISStaticCaptureSettings();
    }

    public static CameraSessionManager getInstance() {
        return instance;
    }

    /**
     * After this, getInstance returns null until init runs again.
     */
    public static void clearCameraSessionManager() {
        instance = null;
    }

    /**
     * Turned off when a still capture is requested and turned back on whenever the dynamic test
     * finds the document out of place.
     */
    public static boolean allowTapToFocus = true;

    /**
     * Relative tolerances for the static in-place test. The fields are static, so every
     * construction and every override in isCheckInPlace changes the values all users see.
     */
    public static class TISStaticCaptureSettings {

        /**
         * Restores the base tolerances before any soft-capture scaling, so repeated construction
         * does not compound earlier scaling.
         */
        void initDefaultValues() {
            DISTANCE_FROM_CENTER_SCREEN = 0.045f;
            MOVE_LEFT = 0.06f;
            MOVE_RIGHT = 0.06f;
            ZOOM_IN_AND_OUT = 0.06f;
            MOVE_BOTTOM_AND_TOP = 0.06f;
        }
        public static final float ZOOM_IN_AND_OUT_PORTRAIT = 0.3f;

        /**
         * Fraction of the expected center used as the allowed offset in the isMoveLeftAndRightOkay
         * and isMoveBottomTopOkay checks, and the band half-width in the size test.
         */
        public static float DISTANCE_FROM_CENTER_SCREEN = 0.045f;
        public static float MOVE_LEFT = 0.06f;
        public static float MOVE_RIGHT = 0.06f;
        public static float ZOOM_IN_AND_OUT = 0.06f;
        public static float MOVE_BOTTOM_AND_TOP = 0.06f;

        public static final float MAX_ZOOM_IN_AND_OUT_PORTRAIT = 0.4f;

        public static final float THRESHOLD_RATIO_MOVE_BOTTOM_AND_TOP_PORTRAIT = 0.4f;

        public static final float MAX_THRESHOLD_RATIO_LEFT = 0.1f;
        public static final float MAX_THRESHOLD_RATIO_RIGHT = 0.1f;

        public final static float MAX_THRESHOLD_RATIO_X_DISTANCE_FROM_CENTER_SCREEN = 0.1f;
        public static final float MAX_THRESHOLD_RATIO_Y_DISTANCE_FROM_CENTER_SCREEN = 0.1f;

        /**
         * With soft capture enabled, each base value is multiplied by 2.5 and then grows with
         * softCaptureThreshold. For a threshold of 0.5: DISTANCE becomes 0.045*2.5 + 0.05 + 0.05 =
         * 0.2125, MOVE_LEFT and MOVE_RIGHT 0.15 + 0.05 = 0.2, and MOVE_BOTTOM_AND_TOP and
         * ZOOM_IN_AND_OUT 0.15 + 0.2 = 0.35.
         */
        public TISStaticCaptureSettings() {
            initDefaultValues();
            if(CameraManagerController.enableSoftCaptureAndImageAligment) {
                // start factor
                DISTANCE_FROM_CENTER_SCREEN *= 2.5;
                MOVE_RIGHT *= 2.5;
                MOVE_LEFT *= 2.5;
                ZOOM_IN_AND_OUT *= 2.5;
                MOVE_BOTTOM_AND_TOP *= 2.5;
                // end factor
                // start addition
                DISTANCE_FROM_CENTER_SCREEN += CameraManagerController.softCaptureThreshold * MAX_THRESHOLD_RATIO_X_DISTANCE_FROM_CENTER_SCREEN;
                DISTANCE_FROM_CENTER_SCREEN += CameraManagerController.softCaptureThreshold * MAX_THRESHOLD_RATIO_Y_DISTANCE_FROM_CENTER_SCREEN;
                MOVE_RIGHT += CameraManagerController.softCaptureThreshold * MAX_THRESHOLD_RATIO_LEFT;
                MOVE_LEFT += CameraManagerController.softCaptureThreshold * MAX_THRESHOLD_RATIO_RIGHT;
                MOVE_BOTTOM_AND_TOP += CameraManagerController.softCaptureThreshold * THRESHOLD_RATIO_MOVE_BOTTOM_AND_TOP_PORTRAIT;
                ZOOM_IN_AND_OUT += CameraManagerController.softCaptureThreshold * MAX_ZOOM_IN_AND_OUT_PORTRAIT;
                // end addition
            }
        }
    }

    /**
     * Thresholds for the dynamic capture test, held in static fields that every construction
     * rewrites.
     */
    public static class TISDynamicCaptureSettings {
        /**
         * In video mode, the number of consecutive matching frames needed before a rectangle
         * counts as in place.
         */
        private static int NUM_OF_IDENTICAL_RECTANGLES = 3; // number of identical rectangle for take still capture
        private static int MAX_NUM_OF_IDENTICAL_RECTANGLES = 5;

        /**
         * Growth factor in compareRects between the current rectangle and the one from the
         * previous frame; larger values accept more movement.
         */
        private static float CURRENT_PREV_COMPARISON_THRESHOLD = 0.60F; // threshold between current location and previous location

        private static final float MAX_CURRENT_PREV_COMPARISON_THRESHOLD = 1.0f;
        /**
         * Growth factor in compareRects between the detected rectangle and the screen rectangle,
         * which controls how much of the screen the document must fill.
         */
        private static float HEIGHT_DISTANCE_THRESHOLD = 0.4f;

        private static float  MAX_HEIGHT_DISTANCE_THRESHOLD = 0.7f;

        /**
         * Without soft capture the values are 3, 0.40 and 0.60. With soft capture they start at
         * 0.50 and 0.70 and are scaled by 1 + softCaptureThreshold, so a threshold of 0.5 gives
         * 0.75 and 1.05.
         */
        TISDynamicCaptureSettings () {
            NUM_OF_IDENTICAL_RECTANGLES = 3; // number of identical rectangle for take still capture
            HEIGHT_DISTANCE_THRESHOLD = 0.40f; // threshold between screen and appearance of check
            CURRENT_PREV_COMPARISON_THRESHOLD = 0.60F; // threshold between current location and previous location

            if(CameraManagerController.enableSoftCaptureAndImageAligment) {
                NUM_OF_IDENTICAL_RECTANGLES = 3;
                HEIGHT_DISTANCE_THRESHOLD = 0.50f;
                CURRENT_PREV_COMPARISON_THRESHOLD = 0.70f;
                if(CameraManagerController.softCaptureThreshold > 0.0f) {
                    HEIGHT_DISTANCE_THRESHOLD += (CameraManagerController.softCaptureThreshold * HEIGHT_DISTANCE_THRESHOLD);
                    CURRENT_PREV_COMPARISON_THRESHOLD += (CameraManagerController.softCaptureThreshold * CURRENT_PREV_COMPARISON_THRESHOLD);
                }
            }
        }
    }

    /**
     * Decodes the width-comparison flag passed to isCheckInPlace: -1 smaller, 1 bigger, 0 match.
     */
    public static enum SizeIndicator {
        SMALLER(-1), BIGGER(1), MATCH(0);

        public int id;
        private SizeIndicator(int id) { this.id = id; }

        /**
         * Any id other than -1, 0 or 1 falls back to SMALLER, which leads to a ZoomIn hint in the
         * static test.
         */
        public static SizeIndicator instanceOf(int id) {
            if (SMALLER.id == id) { return SMALLER; }
            if (BIGGER.id == id) { return BIGGER; }
            if (MATCH.id == id) { return MATCH; }

            return SMALLER;
        }
    }

    /**
     * Grows the first rectangle by (1 + THRESHOLD) in size and position and reports whether it
     * exceeds the second in width or height. When the second rectangle has a nonzero x and y, the
     * grown x and y must also be at least the second's x and y. Example: previous 100x50 at
     * (10,20) with 0.6 becomes 160x80 at (16,32), which matches a 150x90 current rectangle at
     * (15,30).
     */
    private boolean compareRects(Rect rectPreviousFrame, Rect rectCurrFrame, float THRESHOLD) {
        boolean fResult = false;

        // A null second rectangle, such as the first frame with no rectTocompare yet, never
        // matches.
        if (rectCurrFrame == null)
        {
            return false;
        }

        // In portrait or full-page sessions the second rectangle is turned upright by swapping its
        // width and height in place, which also changes the caller's object.
        if ((CameraManagerController.sessionType == CaptureIntent.SessionType.PORTRAIT || CameraManagerController.imageType == CaptureIntent.TISDocumentType.FULL_PAGE)  && (rectCurrFrame.width > rectCurrFrame.height))
        {
            int temp = rectCurrFrame.width;
            rectCurrFrame.width = rectCurrFrame.height;
            rectCurrFrame.height = temp;
        }

        float width1 = rectPreviousFrame.width;
        float height1 = rectPreviousFrame.height;
        float x1 = rectPreviousFrame.x;
        float y1 = rectPreviousFrame.y;

        width1 *= (1 + THRESHOLD);
        height1 *= (1 + THRESHOLD);
        x1 *= (1 + THRESHOLD);
        y1 *= (1 + THRESHOLD);

        if (width1 > rectCurrFrame.size().width || height1 > rectCurrFrame.size().height)
        {
            // The position test runs only when the second rectangle has both a nonzero x and a
            // nonzero y.
            if ((rectCurrFrame.x != 0) && (rectCurrFrame.y != 0))
            {
                // Rejects the pairing of a landscape-shaped previous rectangle in portrait or
                // full-page sessions with a grown origin that lies above and left of the current
                // one.
                if (!((CameraManagerController.sessionType == CaptureIntent.SessionType.PORTRAIT || CameraManagerController.imageType == CaptureIntent.TISDocumentType.FULL_PAGE) && (rectPreviousFrame.width > rectPreviousFrame.height)
                        && ((x1 < rectCurrFrame.x) && (y1 < rectCurrFrame.y))))
                {
                    if ((x1 >= rectCurrFrame.x) && (y1 >= rectCurrFrame.y))
                    {
                        fResult = true;
                    }
                }
            }
            else
            {
                // no position to compare against, the size match is enough
                fResult = true;
            }
        }

        return fResult;
    }

    public CheckBoundaries getCheckBoundariesRect() {
        return validCheckBoundariesRect;
    }

    /**
     * Replaces the validation rectangle inside the shared boundaries object, which isCheckInPlace
     * reads as the expected rectangle.
     */
    public void setCheckBoundariesRect(Rect previewRect) {
        this.validCheckBoundariesRect.setValidationRect(previewRect);
    }

    public void resetRectComapreCounter()
    {
        matchRectsCounter = 0;
    }

    public int getMatchRectsCounter()
    {
        return matchRectsCounter;
    }

    /**
     * Opens the default camera if none is held, attaches the preview surface and applies the
     * legacy configuration. Every exception, including the IOException thrown for a null camera,
     * is caught and only logged, so the caller must check getCamera afterwards.
     */
    public void openCamera(SurfaceHolder holder, boolean removeParamsCheck) throws IOException  {
        try {
            if (camera == null)
            {
                Logger.i(TAG, "openCamera Camera was null");
                camera = Camera.open();

                if (camera == null) {
                    throw new IOException();
                }
            }
            else
            {
                Logger.i(TAG, "openCamera Camera not null dont open");
            }

            camera.setPreviewDisplay(holder);
            initialized = true;
            // Camera parameters must be read before the desired ones are set, because
            // setDesiredCameraParameters works from the values gathered here.
            configManager.initFromCameraParameters(camera);
            configManager.setDesiredCameraParameters(camera, removeParamsCheck);

            // Re-read after configuration so that the buffer size reflects the preview size and
            // format that were actually applied.
            Camera.Parameters params = camera.getParameters();

            bufferSize = params.getPreviewSize().width * params.getPreviewSize().height;
            bufferSize *= ImageFormat.getBitsPerPixel(params.getPreviewFormat());
        } catch (Exception e){
            Logger.e(TAG, "Failed open camera");
        }

    }

    /**
     * Reconfigures whatever camera is already held, without opening or attaching a surface.
     */
    public void openCamera2Api(boolean removeParamsCheck)
    {
        initialized = true;
        configManager.initFromCameraParameters(camera);
        configManager.setDesiredCameraParameters(camera, removeParamsCheck);
    }
    /**
     * Opens the camera driver and initializes the hardware parameters.
     *
     * @param holder The surface object which the camera will draw preview frames into.
     * @throws IOException Indicates the camera driver failed to open.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {

        Logger.i(TAG, "openDriver for camera");

        // The camera is chosen by requestedCameraId, and a null result is turned into an
        // IOException for the caller.
        cameraInstance = OpenCameraInterface.open(requestedCameraId);

        if (cameraInstance == null) {

            throw new IOException("Camera.open() failed to return object from driver");
        }

        camera = cameraInstance.getCamera();

        // Capabilities are read only on the first open; reopening keeps the values already
        // gathered.
        if (!initialized) {
            initialized = true;
            configManagerNew.initFromCameraParameters(cameraInstance);
        }

        Camera theCamera = cameraInstance.getCamera();

        Camera.Parameters parameters = theCamera.getParameters();
        // Snapshot of the driver's parameters before configuration, so that they can be restored
        // if the desired parameters are rejected.
        String parametersFlattened = parameters == null ? null : parameters.flatten(); // Save
        // these,
        // temporarily
        try {
            configManagerNew.setDesiredCameraParameters(cameraInstance, false, configManager);
        } catch (RuntimeException re) {
            // Reset:

            Log.w(TAG, "Camera rejected parameters. Setting only minimal safe-mode parameters");
            Log.i(TAG, "Resetting to saved camera params: " + parametersFlattened);
            // Restores the snapshot and retries in safe mode (the true flag); a second rejection
            // leaves the camera with the restored parameters.
            if (parametersFlattened != null) {
                parameters = theCamera.getParameters();
                parameters.unflatten(parametersFlattened);
                try {
                    theCamera.setParameters(parameters);
                    configManagerNew.setDesiredCameraParameters(cameraInstance, true, configManager);
                } catch (RuntimeException re2) {
                    // Give up
                    Log.w(TAG, "Camera rejected even safe-mode parameters! No configuration");
                }
            }
        }
        theCamera.setPreviewDisplay(holder);

        // Computed from the parameters object read before configuration, or from the restored
        // copy, not from a fresh read after setDesiredCameraParameters.
        bufferSize = parameters.getPreviewSize().width * parameters.getPreviewSize().height;
        bufferSize *= ImageFormat.getBitsPerPixel(parameters.getPreviewFormat());
    }

    /**
     * Shuts down in this order: card scanning, flashlight, pending autofocus, then the camera
     * itself. The preview callback is released even if no camera was open.
     */
    public void closeCamera() {
        Logger.i(TAG, "closeCamera");
        if (camera != null) {
            releaseCreditCardPreview();
            FlashlightManager.disableFlashlight();
            try {
                // Cancelling autofocus can throw on some drivers, so failures are only logged and
                // the camera is still released.
                this.camera.cancelAutoFocus();
            } catch (Exception e) {
                Logger.e(TAG, e.getMessage());
            }

            camera.release();
            camera = null;
            videoRect = null;
        }
        if (previewCallback != null) {
            previewCallback.release();
        }
    }

    /**
     * With Camera2 enabled and a camera2 instance present, this only resumes frame processing and
     * starts that camera. Otherwise the legacy preview starts once per previewing cycle, with the
     * torch switched on or off as requested, and takingPicture is cleared.
     */
    public void startPreview(boolean isFlashlightNeeded) {
        Logger.i(TAG, "startPreview");
        if(CameraManagerController.useCameraAPI2){
            if (CameraController.getInstance().camera2Instance!= null) {
                PreviewCallback.processingVideo = false;
                CameraController.getInstance().camera2Instance.startCamera();
                return;
            }
        }
        if (camera != null && !previewing) {
            state = State.PREVIEW;

            if (isFlashlightNeeded) {
                Camera.Parameters params = camera.getParameters();
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(params);
                isFlashOn = true;
            }

            else if (!isFlashlightNeeded)
            {
                // The torch is switched off only if this manager turned it on, which avoids a
                // parameter write on cameras that never used it.
                if (isFlashOn) {
                    Camera.Parameters params = camera.getParameters();
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(params);
                }
            }

            if (camera != null) {
                // started preview
                camera.startPreview();
            }
            previewing = true;
            takingPicture = false;
        }

        // In raw-image load mode, no camera preview is needed, but state must be PREVIEW so that
        // capture requests are accepted.
        if (RawImagesFlowManager.isLoadMode()) {
            state = State.PREVIEW;
        }
    }

    /**
     * The legacy path detaches the preview and autofocus consumers before clearing previewing, so
     * the next startPreview can restart. The preview callback is released again, and card scanning
     * is paused, even when no preview was running.
     */
    public void stopPreview() {
        if(CameraManagerController.useCameraAPI2) {
            CameraController.getInstance().camera2Instance.closeSession();
        }else {
            Logger.i(TAG, "stopPreview");
            if (camera != null && previewing) {
                camera.stopPreview();
                previewCallback.release();
                periodicAutoFocusCallback.setHandler(null, 0);
                previewing = false;
            }
            previewCallback.release();
            pauseCreditCardPreview();
        }
    }

    /**
     * Stops only the camera stream. previewing stays true and callbacks stay attached, so a later
     * legacy startPreview will not restart the stream until stopPreview clears the flag.
     */
    public void stopPreviewOnly() {
        if(CameraManagerController.useCameraAPI2) {
            CameraController.getInstance().camera2Instance.closeSession();
        }
        else{
                if (camera != null && previewing) {
                    camera.stopPreview();
                }
        }
    }

    /**
     * Detaches the frame and autofocus consumers but leaves the stream and the previewing flag
     * running.
     */
    public void stopPreviewCallbackOnly()
    {
        Logger.i(TAG, "stopPreviewCallbackOnly");
        if (camera != null)
        {
            camera.setPreviewCallback(null);
        }
        if (periodicAutoFocusCallback != null)
        {
            periodicAutoFocusCallback.setHandler(null, 0);
        }

        pauseCreditCardPreview();
    }

    public void setState(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }

    /**
     * Hands frames to the session's card scanner. Autofocus is requested first with the scanner as
     * its callback, and then the buffered preview callback is attached, so frames flow only when a
     * camera is open and previewing.
     */
    public void resumePreviewForCreditCard(CameraController cameraController) {
        if (cameraController == null)
            return;
        OCRAnalyzeSession ocrAnalyzeSession = CameraManagerController.getOcrAnalyzeSession(cameraController.getApplicationContext());
        if (ocrAnalyzeSession != null) {
            CardScanner cardScanner = ocrAnalyzeSession.getCardScanner();
            if (cardScanner != null) {
                state = State.PREVIEW;

                if (camera != null && previewing) {
                    previewCallbackCreditCard = ocrAnalyzeSession.getCardScanner();
                    errorCallback.setHandler(cameraController.getHandler(), R.id.camera_preview_failed);
                    // The scanner is sized with bufferSize, so this must follow an open that
                    // computed it.
                    previewCallbackCreditCard .resumeSession(bufferSize, camera);
                    try {
                        camera.autoFocus(previewCallbackCreditCard);
                    } catch (Exception e) {
                        Logger.i(TAG, "could not trigger auto-focus");
                    }

                    // Now (after the first auto-focus) we can start pulling data
                    camera.setPreviewCallbackWithBuffer(previewCallbackCreditCard);
                }
            }
        }
    }

    /**
     * Both helpers do nothing when no card scanner is attached; release also drops the reference
     * so that stopPreview no longer pauses it.
     */
    void pauseCreditCardPreview() {
        if (previewCallbackCreditCard != null) {
            previewCallbackCreditCard.pauseScanning(camera);
        }
    }

    void releaseCreditCardPreview()
    {
        if (previewCallbackCreditCard != null) {
            previewCallbackCreditCard.endScanning(camera);
        }
        previewCallbackCreditCard = null;
    }

    /**
     * Requests a single analysis frame. Card sessions go to the scanner path. Otherwise the
     * one-shot callback delivers exactly one frame, so the frame consumer must call this again for
     * each next frame. In load mode the next stored image is loaded instead.
     */
    public void requestPreviewFrame(CameraController cameraController, MobiCHECKOCR ocrdll) {
        OCRAnalyzeSession ocrAnalyzeSession = CameraManagerController.getOcrAnalyzeSession(context);
        if (ocrAnalyzeSession != null && ocrAnalyzeSession.isCreditCardSession()) {
            resumePreviewForCreditCard(cameraController);
        }else {
            state = State.PREVIEW;
            if (camera != null && previewing)
            {
                if (previewCallback != null && errorCallback != null && cameraController != null)
                {
                    // The preview callback receives the controller, the OCR engine and bufferSize
                    // before registration, so the frame it gets can be processed at once.
                    previewCallback.setActivity(cameraController, ocrdll, null, bufferSize);
                    errorCallback.setHandler(cameraController.getHandler(), R.id.camera_preview_failed);
                    camera.setErrorCallback(errorCallback);
                    camera.setOneShotPreviewCallback(previewCallback);
                    camera.setErrorCallback(errorCallback);
                }
            }
            if (RawImagesFlowManager.isLoadMode()) {
                RawImagesFlowManager._instance.loadNextImage();
            }
        }
    }

    /**
     * Set while a still capture is pending, so that overlapping requests return early; it is
     * cleared in the autofocus callbacks or when startPreview restarts the legacy stream.
     */
    boolean takingPicture = false;
    /**
     * Captures after one autofocus pass whether or not focus succeeded. The check and set of
     * takingPicture happen under the lock so that two callers cannot both start a capture. Frame
     * analysis is stopped first by clearing processingVideo.
     */
    public void requestCaptureStillNoDelay(final Handler handler,
                                           final int message, final CameraTypes.CaptureMode capMode) {
        synchronized (this) {
            if (takingPicture || state != State.PREVIEW) {
                return;
            }

            takingPicture = true;
            PreviewCallback.processingVideo = false;
        }
        this.camera.cancelAutoFocus();
        try {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @SuppressLint("NewApi") @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    try {
                        Logger.i(TAG, "on Auto focus");
                        if (CameraManagerController.isDebug) {
                            FileUtils.addToLogFile("focus mode passed? ", (success) ? "PASS" : "FAIL", context);
                        }
                        hasFocus = false;
                        Logger.i(TAG, "taking stills");
                        takePicture(handler, message, capMode);
                    } catch (Exception e) {
                        String exceptionMessage = StringUtils.dynamicString(context, "failedToTakePicture");
                        Logger.e(TAG, exceptionMessage, e);
                        Message errorMessage = handler.obtainMessage(R.id.camera_preview_failed);
                        errorMessage.obj = exceptionMessage;
                        errorMessage.sendToTarget();
                    } finally {
                        // takingPicture is cleared here, when the focus request fails, or by
                        // startPreview when it actually starts the preview.
                        takingPicture = false;
                    }
                }
            });
        } catch (Exception e) {
           // If registering autofocus throws, the flag is cleared here because no callback will
           // run to clear it.
           Logger.e(TAG, e.toString());
           takingPicture = false;
        }
    }

    /**
     * Entry point for still capture. It disables tap-to-focus, resets the stability counter and
     * chooses raw-image load mode, Camera2 capture or the legacy autofocus-then-capture flow.
     */
    public void requestCaptureStillImage(final Handler handler, final int message, final CameraTypes.CaptureMode capMode) {
        try {
            allowTapToFocus = false;
            matchRectsCounter=0;

            if (RawImagesFlowManager.isLoadMode()) {
                RawImagesFlowManager._instance.waitForStillImage();
            }else if(CameraManagerController.useCameraAPI2){
                CameraController.getInstance().camera2Instance.takePicture();
            }else{
                synchronized (this) {
                    if (takingPicture || state != State.PREVIEW) {
                        return;
                    }
                    takingPicture = true;

                    camera.cancelAutoFocus();
                }
                // A back press after the lock was taken aborts before autofocus starts and frees
                // the flag for later requests.
                if(CameraController.backPressed){
                    takingPicture = false;
                    return;
                }
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @SuppressLint("NewApi") @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        // Ignores a late autofocus callback once a capture is already under way.
                        if (state == State.CAPTURING_IMAGE) {
                            return;
                        } // An additional fail safe.
                        Logger.i(TAG, "on Auto focus" + success);
                        if (CameraManagerController.isDebug) {
                            FileUtils.addToLogFile("focus mode passed? ", (success) ? "PASS" : "FAIL", context);
                        }

                        hasFocus = false;

                        Logger.i(TAG, "taking stills");
                        try {

                            // On the first failed focus, except on devices flagged by isSamsungS5
                            // or isSonyDevice, no picture is taken. The session gets
                            // errorNoValidBoundingBox and message 6 goes to the handler instead.
                            // Later failures fall through to capture.
                            if (!success && !(FileUtils.isSamsungS5()) && (autoFocusFailures < 1) && (!FileUtils.isSonyDevice())) {
                                autoFocusFailures++;
                                CameraManagerController.getOcrAnalyzeSession(context).ocrErrorCode = OCRCommon.ErrorCode.errorNoValidBoundingBox;
                                handler.obtainMessage(6).sendToTarget();
                            } else {
                                // Waits TAKE_PICTURE_INTERVAL milliseconds on the callback thread
                                // before capturing.
                                SystemClock.sleep(CameraConfigurationManager.TAKE_PICTURE_INTERVAL);
                                takePicture(handler, message, capMode);
                            }
                        } catch (Exception e) {
                            String exceptionMessage = StringUtils.dynamicString(context, "failedToTakePicture");
                            Logger.e(TAG, exceptionMessage, e);
                            Message errorMessage = handler.obtainMessage(R.id.camera_preview_failed);
                            errorMessage.obj = exceptionMessage;
                            errorMessage.sendToTarget();
                        } finally {
                            takingPicture = false;
                        }
                    }
                });
            }
        } catch (Exception e) {
            Logger.e(TAG, Log.getStackTraceString(e));
            if (CameraManagerController.isDebug) {
                FileUtils.addToLogFile("takePicture error", e.getMessage().toString(), context);
                FileUtils.addToLogFile("auto focus throws exception restarting camera!!", context);
            }

            // Any failure in starting the capture counts as a focus failure, and the camera and
            // its resources are released and resumed through the controller.
            autoFocusFailures++;

            CameraController.getInstance().releaseCameraAndResources();
            CameraController.getInstance().onResume();
        }
    }

    /* takes the still picture through the legacy camera API */
    private void takePicture(Handler handler, int message, CameraTypes.CaptureMode captureMode) {
        startPreview(false);
        state = State.CAPTURING_IMAGE;
        camera.setPreviewCallback(null);
        try {
            Logger.i(TAG, "takePicture");
            camera.takePicture(null, null, new PictureCallbackImpl(handler, message, captureMode));
        } catch (Exception e) {
            if ((FileUtils.getDeviceName().contains("WIKO"))) {
                // failures on WIKO devices are not reported
            }
            else {
                String exceptionMessage = StringUtils.dynamicString(context, "failedToTakePicture");
                Logger.e(TAG, exceptionMessage, e);
                Message errorMessage = handler.obtainMessage(R.id.camera_preview_failed);
                errorMessage.obj = exceptionMessage;
                errorMessage.sendToTarget();
            }
        }
    }

    /**
     * Receives JPEG bytes from takePicture and reports each capture to its handler once. The
     * handler is nulled after sending, so a repeated callback only logs.
     */
    class PictureCallbackImpl implements Camera.PictureCallback {
        private Handler handler;
        private int captureMessage;
        private CameraTypes.CaptureMode captureMode;
        private Point cameraResolution;

        public PictureCallbackImpl(Handler handler, int captureMessage, CameraTypes.CaptureMode captureMode) {
            this.handler = handler;
            this.captureMessage = captureMessage;
            this.captureMode = captureMode;
        }

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            Logger.i(TAG, "onPictureTaken");
            // Read when the picture arrives so that the TEST branch can report the capture
            // resolution.
            cameraResolution = CameraConfigurationManager.getCameraCaptureResolution();
            matchRectsCounter = 0;
            if (handler != null) {
                if (data != null) {
                    // TEST sessions write the bytes to a temp file in the background and report
                    // the file name. Other sessions keep the bytes in SessionResultParams as front
                    // or back and report the stored image path with the video resolution.
                    if (CameraManagerController.sessionType == CaptureIntent.SessionType.TEST) {
                        new StoreDataTask().execute(data);
                    } else {
                        boolean isFront = false;
                        Message message = handler.obtainMessage(this.captureMessage);
                        if (CameraManagerController.getOcrAnalyzeSession(context).captureMode == CameraTypes.CaptureMode.FRONT)
                        {
                            isFront = true;
                            SessionResultParams.originalFront = data;
                        }
                        else
                        {
                            SessionResultParams.originalBack = data;
                        }
                        message.obj = PreviewCallback.getImagePath(isFront);
                        message.arg1 = CameraConfigurationManager.videoResolutionWidth;
                        message.arg2 = CameraConfigurationManager.videoResolutionHeight;
                        message.sendToTarget();
                        handler = null;
                    }
                } else {
                    Logger.d(TAG, "In picture callback, received data is null");
                    handler = null;
                }
            } else {
                Logger.d(TAG, "In picture callback, handler is null");
            }
        }

        /**
         * Saves the picture off the UI thread; onPostExecute then sends the file name with the
         * capture resolution to the handler.
         */
        private class StoreDataTask extends AsyncTask<byte[], Void, String> {

            @Override
            protected String doInBackground(byte[]... params) {
                String fileName = FileUtils.storeByteArrayImageInTempFolder(context, params[0], "capturedImage_" + captureMode.name(), isDebug);
                return fileName;
            }

            @Override
            protected void onPostExecute(String fileName) {
                Message message = handler.obtainMessage(captureMessage);
                message.obj = fileName;
                message.arg1 = cameraResolution.x;
                message.arg2 = cameraResolution.y;
                message.sendToTarget();
                handler = null;
            }
        }
    }

    /**
     * Feeds a frame already in memory into the same result path as a still picture. It converts
     * the caller's Mat from BGR to RGB in place, encodes it as JPEG, stores the bytes as front or
     * back and posts restart_preview with the capture resolution. TEST sessions send nothing.
     */
    public void startStillsFlow(Mat videoMat) {
        Imgproc.cvtColor(videoMat, videoMat, Imgproc.COLOR_BGR2RGB);

        Logger.e(TAG, "onPictureTaken");
        Point cameraResolution = CameraConfigurationManager.getCameraCaptureResolution();
        byte[] byteArrayJPG = FileUtils.convertJpgMatToByte(videoMat, 1.0f);

        if (CameraController.getInstance().getHandler() != null) {
            if (byteArrayJPG != null) {
                if (CameraManagerController.sessionType != CaptureIntent.SessionType.TEST) {
                    boolean isFront = false;
                    Message message = CameraController.getInstance().getHandler().obtainMessage(R.id.restart_preview);
                    if (CameraManagerController.getOcrAnalyzeSession(context).captureMode == CameraTypes.CaptureMode.FRONT)
                    {
                        isFront = true;
                        SessionResultParams.originalFront = byteArrayJPG;
                    }
                    else
                    {
                        SessionResultParams.originalBack = byteArrayJPG;
                    }

                    message.obj = PreviewCallback.getImagePath(isFront);
                    message.arg1 = cameraResolution.x;
                    message.arg2 = cameraResolution.y;
                    message.sendToTarget();
                }
            } else {
                Logger.d(TAG, "In picture callback, received data is null");
            }
        } else {
            Logger.d(TAG, "In picture callback, handler is null");
        }
    }

    /**
     * Starts one periodic autofocus pass that reports to the handler. It is skipped during still
     * capture, load mode, after a back press, with no handler or when the legacy preview is not
     * running. If autofocus throws, processing proceeds without focus.
     */
    public void requestAutoFocus(Handler handler, int message) {
        if (CameraController.captureStillStarted || RawImagesFlowManager.isLoadMode() || CameraController.backPressed || handler == null || !CameraSessionManager.getInstance().previewing) {
            return;
        }

        try {
            periodicAutoFocusCallback.setHandler(handler, message);
            camera.autoFocus(periodicAutoFocusCallback);
        } catch (Exception e) {
            if(CameraManagerController.isDebug) {
                FileUtils.addToLogFile("requestAutoFocus Callback auto focus Error: ", e.getMessage().toString(), context);
            }
            Logger.e(TAG, "requestAutoFocus Callback auto focus Error");
            CameraController.getInstance().getHandler().proceedWithProcessing();
        }

        // When OCR, blur checking, still capture or processing is active, the callback's message
        // is reset to 0 right after registration.
        if (CameraManagerController.ocrType != Common.OCRType.OFF || CameraManagerController.isBlurEnabled || CameraController.captureStillStarted || CameraController.processStart) {
            periodicAutoFocusCallback.setHandler(handler, 0);
        }
    }

    /**
     * Covers the full video frame from the origin. Example: 1280x720 video gives a Rect of
     * (0,0,1280,720).
     */
    public Rect getVideoRect() {
        if (videoRect == null) {
            videoRect = new Rect(0, 0, CameraConfigurationManager.videoResolutionWidth, CameraConfigurationManager.videoResolutionHeight);
        }

        return videoRect;
    }

    public Point getScreenResolution(boolean shouldSwitchByOrientation) {
        return CameraConfigurationManager.getScreenResolution(shouldSwitchByOrientation);
    }

    public Camera getCamera()
    {
        return camera;
    }

    public boolean isDebug() {
        return isDebug;
    }

    /**
     * Measures the slope of the top and bottom edges in degrees. It returns Hold when both are
     * inside the limit, otherwise RotateLeft for a negative top angle and RotateRight for anything
     * else. Portrait sessions allow 1.3 times the limit, so 10 becomes 13.
     */
    public static CameraTypes.HintIndicator validateImageOreintation(float[] pointTopLeft, float[] pointBottomLeft, float[] pointTopRight, float[] pointBottomRight, float maxAngle) {
        double angleTopLine = calAngleBetweenPoints(pointTopLeft, pointTopRight);
        double angleBottomLine = calAngleBetweenPoints(pointBottomLeft, pointBottomRight);

        // for debug
        if (CameraManagerController.isDebug) {
            Logger.i(TAG, "angleTopLine is " + angleTopLine);
            Logger.i(TAG, "angleBottomLine is " + angleBottomLine);
        }

        float maxAngleLocal = maxAngle;

        if (CameraManagerController.sessionType == CaptureIntent.SessionType.PORTRAIT) {
            double fNewMax = maxAngleLocal * 1.3;
            maxAngleLocal = (float)fNewMax;
        }

        if (Math.abs(angleTopLine) <  maxAngleLocal && Math.abs(angleBottomLine) < maxAngleLocal) {
            return CameraTypes.HintIndicator.Hold;
        }
        else
        {
            if (angleTopLine < 0) {
                return CameraTypes.HintIndicator.RotateLeft;
            } else {
                return CameraTypes.HintIndicator.RotateRight;
            }
        }
    }

    /**
     * Angle of the line from the first point to the second, in degrees, from atan2 of dy and dx.
     * Example: (0,0) to (100,10) gives about 5.71; the range is -180 to 180.
     */
    public static double calAngleBetweenPoints(float[] pointOfLine1, float[] pointOfLine2) {
        double angle = (float) Math.atan2(pointOfLine2[1] - pointOfLine1[1], pointOfLine2[0] - pointOfLine1[0]) * 180.0 / M_PI;
        return angle;
    }

    /**
     * Result pair: whether capture may proceed and which hint to show.
     */
    public static class CheckInPLaceResult {

        boolean isInPlace;

        CameraTypes.HintIndicator hintIndicator;
    }

    /**
     * Decides in-place status and the hint. Dynamic capture needs the document to fill enough of
     * the screen and to stay stable across frames. The static test checks position, size and ratio
     * against the expected rectangle. Expected and found rectangles are logged first for both
     * paths.
     */
    public CheckInPLaceResult isCheckInPlace(Rect currentCheckRect, int widthComparisonFlag, int screenWidth, int screenHeight) {
        CheckInPLaceResult fResult = new CheckInPLaceResult();
        Rect expectedRect = this.validCheckBoundariesRect.getValidationRect();
        Logger.i(TAG, "Rect Found is  width " + currentCheckRect.width + " height " + currentCheckRect.height + " x " + currentCheckRect.x + " y " + currentCheckRect.y);
        Logger.i(TAG, "validCheckRect is  width " + expectedRect.width + " height " + expectedRect.height + " x " + expectedRect.x + " y " + expectedRect.y);
        // new dynamic capture approach
        boolean isInPlace = false;
        if(CameraManagerController.isDynamicCapture) {

            // dynamic capture approach goes from here
            Rect rectObtained = new Rect();
            // The detected rectangle is first normalized by convertRectToCorrectAspectRatio, and
            // the result is what gets compared and stored for the next frame.
            rectObtained = MobiCHECKOCR.convertRectToCorrectAspectRatio(currentCheckRect, 1);

            float THRESHOLD = dynamicCaptureSettings.CURRENT_PREV_COMPARISON_THRESHOLD;
            // Back-side captures cap the frame-to-frame tolerance at 0.7, so a soft-capture value
            // of 1.05 becomes 0.7.
            if ((CameraManagerController.getOcrAnalyzeSession(context).captureMode == CameraTypes.CaptureMode.BACK) && (THRESHOLD > 0.7f))
            {
                THRESHOLD = 0.7f;
            }

            // The detected rectangle, grown by HEIGHT_DISTANCE_THRESHOLD, must exceed the screen
            // rectangle in width or height. Example with 0.4: a 760-wide detection grows to 1064
            // and passes on a 1000-wide screen, while 700 grows only to 980 and gets ZoomIn.
            if (compareRects(rectObtained, CameraConfigurationManager.getScreenRect(true), dynamicCaptureSettings.HEIGHT_DISTANCE_THRESHOLD)) {

                if (compareRects(rectObtained, rectTocompare, THRESHOLD))
                {
                    // If enough rectangles are identical it's a good check
                    matchRectsCounter++;
                    Logger.i(TAG, "matchRectsCounter is" + matchRectsCounter);
                    fResult.hintIndicator = CameraTypes.HintIndicator.Hold;
                    CameraController.dontShowActivityInfoScreen = true;

                    isInPlace = true;

                    // Still mode accepts a single match; video mode needs
                    // NUM_OF_IDENTICAL_RECTANGLES consecutive matches (3 by default) before
                    // reporting in place, while still showing Hold.
                    if (!CameraManagerController.isStillMode && matchRectsCounter < dynamicCaptureSettings.NUM_OF_IDENTICAL_RECTANGLES)
                    {
                        isInPlace = false;
                    }
                }
                else
                {
                    fResult.hintIndicator = CameraTypes.HintIndicator.None;

                    isInPlace = false;
                    Logger.i(TAG, "matchRectsCounter is 0");
                    matchRectsCounter = 0;
                }

            } else {

                matchRectsCounter = 0;
                fResult.hintIndicator = CameraTypes.HintIndicator.ZoomIn;
                isInPlace = false;
            }

            fResult.isInPlace = isInPlace;

            if (!isInPlace)
            {
                // Any frame that is not in place re-enables tap-to-focus.
                allowTapToFocus = true;
            }

            // Always stored, matched or not, so the next frame is compared with this one.
            rectTocompare = rectObtained;
            return fResult;
        }// end of dynamic capture


        Logger.i(TAG, "validCheckRect is  width " + expectedRect.width + " height "
                + expectedRect.height + " x " + expectedRect.x + " y " + expectedRect.y);
        // From here on is the static test. The flag is decoded to a SizeIndicator, and only MATCH
        // avoids a zoom or align hint below.
        SizeIndicator sizeIndicator = SizeIndicator.instanceOf(widthComparisonFlag);
        boolean isSameFlag = sizeIndicator == SizeIndicator.MATCH;
        float width = currentCheckRect.width;
        float height = currentCheckRect.height;
        // Centers use (x + width) / 2 with integer division before the float conversion. Example:
        // x=101, width=800 gives 450, not 450.5.
        float centerX = (currentCheckRect.x + currentCheckRect.width) / 2;
        float centerY = (currentCheckRect.y + currentCheckRect.height) / 2;
        float realWidth = expectedRect.width;
        float realHeight = expectedRect.height;
        float realCenterX = (expectedRect.x + expectedRect.width) / 2;
        float realCenterY = (expectedRect.y + expectedRect.height) / 2;
        float ratioHeightWidth = height / width;

        float leftSide = 1 - staticCaptureSettings.DISTANCE_FROM_CENTER_SCREEN;
        float rightSide = 1 + staticCaptureSettings.DISTANCE_FROM_CENTER_SCREEN;

        Logger.i(TAG, "prev: centerX: |" + centerX + "-" + screenWidth / 2f + "|<"+ (screenWidth * staticCaptureSettings.DISTANCE_FROM_CENTER_SCREEN));
        // Example with expected rect x=100, y=200, width 800, height 400: realCenterX=450 and
        // realCenterY=300, so at the default 0.045 the found centers must stay below 470.25 and
        // 313.5.
        boolean isMoveLeftAndRightOkay = centerX < (realCenterX * (1 + staticCaptureSettings.DISTANCE_FROM_CENTER_SCREEN));
        Logger.i(TAG, "prev: centerY: |" + centerY + "-" + screenHeight / 2f + "|<" + (staticCaptureSettings.DISTANCE_FROM_CENTER_SCREEN * (expectedRect.x - expectedRect.width / 2)));
        boolean isMoveBottomTopOkay = centerY < (realCenterY * (1 + staticCaptureSettings.DISTANCE_FROM_CENTER_SCREEN));
        // Size passes if either the width or the height lies inside the band around the expected
        // value. With 0.045 and realWidth 800, a width between 765.6 and 836 passes, even if the
        // height is off.
        boolean isSizeOkay = (realWidth > width * leftSide && width < realWidth * rightSide) || (height > leftSide * realHeight && height < realHeight * rightSide);

        Logger.i(TAG, "prev: aspect: " + ratioHeightWidth + " [" + minimumRatioHeightWidth + "; " + maxRatioHeightWidth + "]");
        boolean isRatioOkay = (ratioHeightWidth > minimumRatioHeightWidth &&
                ratioHeightWidth < maxRatioHeightWidth);

        isInPlace = isMoveLeftAndRightOkay && isMoveBottomTopOkay && isSizeOkay && isRatioOkay;

        Logger.i(TAG, "prev: isInPlace=" + isInPlace);

        CameraTypes.HintIndicator hintIndicator = CameraTypes.HintIndicator.None;

        // Without MATCH, a zero center gives Align, BIGGER gives ZoomOut and anything else ZoomIn.
        // Position and size checks below can still replace this hint.
        if (!isSameFlag) {
            if (centerX == 0 && centerY == 0) {
                hintIndicator = CameraTypes.HintIndicator.Align;
            } else {
                if (sizeIndicator == SizeIndicator.BIGGER) {
                    hintIndicator = CameraTypes.HintIndicator.ZoomOut;
                } else {
                    hintIndicator = CameraTypes.HintIndicator.ZoomIn;
                }
            }
        }
        boolean shouldCheckSize = true;

        // These overrides write the shared static fields, so they also apply to later calls until
        // init rebuilds the settings.
        if (CameraManagerController.imageType == CaptureIntent.TISDocumentType.CUSTOM)
        {
            staticCaptureSettings.MOVE_LEFT = 0.12f;
            staticCaptureSettings.MOVE_RIGHT = 0.12f;
        }

        if (CameraManagerController.deviceName.equals("LGE Nexus 4") || CameraManagerController.deviceName.equals("Samsung Nexus S")) {
            staticCaptureSettings.MOVE_LEFT = 0.17f;
            staticCaptureSettings.MOVE_RIGHT = 0.17f;
            staticCaptureSettings.ZOOM_IN_AND_OUT = staticCaptureSettings.MOVE_LEFT;
        }

        // Position hints are tested in a fixed order: right, left, top, bottom. The first one
        // raised wins and skips the size check. Example: realCenterX 450 with MOVE_RIGHT 0.06
        // gives CheckToRight above 477.
        if (centerY != 0 && centerX != 0) {
            if (centerX > (1 + staticCaptureSettings.MOVE_RIGHT) * realCenterX) {
                hintIndicator = CameraTypes.HintIndicator.CheckToRight;
                shouldCheckSize = false;
            } else if (centerX < (1 - staticCaptureSettings.MOVE_LEFT) * realCenterX) {
                hintIndicator = CameraTypes.HintIndicator.CheckToLeft;
                shouldCheckSize = false;
            } else if (centerY < (1 - staticCaptureSettings.MOVE_BOTTOM_AND_TOP) * realCenterY) {
                hintIndicator = CameraTypes.HintIndicator.CheckToTop;
                shouldCheckSize = false;
            } else if (centerY > (1 + staticCaptureSettings.MOVE_BOTTOM_AND_TOP) * realCenterY) {
                hintIndicator = CameraTypes.HintIndicator.CheckToBottom;
                shouldCheckSize = false;
            }

            if (shouldCheckSize) {
                // Runs only when the position is within bounds. With ZOOM_IN_AND_OUT 0.06 and
                // realWidth 800, widths below 752 give ZoomIn and above 848 give ZoomOut.
                if (width < (1 - staticCaptureSettings.ZOOM_IN_AND_OUT) * realWidth) {
                    hintIndicator = CameraTypes.HintIndicator.ZoomIn;
                    shouldCheckSize = false;
                } else if (width > (1 + staticCaptureSettings.ZOOM_IN_AND_OUT) * realWidth) {
                    hintIndicator = CameraTypes.HintIndicator.ZoomOut;
                    shouldCheckSize = false;
                }
            }
        } else {
            // no center found, the check can't be in place
            shouldCheckSize = false;
        }

        Logger.i(TAG, "sizeIndicator:" + isInPlace);

        fResult.hintIndicator = hintIndicator;
        // In place only when all four static checks passed and no position or size hint was
        // raised; a zero center always fails.
        fResult.isInPlace = isInPlace && shouldCheckSize;

        if (fResult.isInPlace && !hasFocus) {
            FileUtils.isSamsungS5();
        }

        return fResult;
    }

    /**
     * Rotation in degrees for camera frames: 180 on the one named device, plus 90 for full-page or
     * portrait, e.g. 180 + 90 = 270. The modulo keeps the result in 0 to 359.
     */
    int getRotationForCameraMat() {
        int nRotationIndex = 0;

        if (CameraManagerController.deviceName.equals("LGE Nexus 5X")) {
            nRotationIndex = 180;
        }

        if ((CameraManagerController.imageType == CaptureIntent.TISDocumentType.FULL_PAGE) || (CameraManagerController.sessionType == CaptureIntent.SessionType.PORTRAIT)) {
            nRotationIndex += 90;
        }

        nRotationIndex = nRotationIndex % 360;

        return nRotationIndex;
    }

}
