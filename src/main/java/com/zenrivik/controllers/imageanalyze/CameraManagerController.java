/*
 * Coordinates a whole front and back session. onCreate copies the intent's options into static
 * fields read across the capture code and fills the hint texts. On a fresh start it creates a new
 * OCRAnalyzeSession, checks the licence and launches CameraController for the first side. Each
 * camera result arrives in onActivityResult, which stores the path and auto-capture flag for the
 * side held in the OCR session. It then launches the back side after the front unless front-only
 * was requested, and otherwise finishes. The result survives recreation through
 * onSaveInstanceState.
 */
package com.zenrivik.controllers.imageanalyze;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenrivik.Common;
import com.zenrivik.Constants;
import com.zenrivik.data.SessionResultParams;
import com.zenrivik.data.TISLicenseParameters;
import com.zenrivik.intent.CaptureIntent;
import com.zenrivik.micr.MobiCHECKOCR;
import com.zenrivik.util.FileUtils;
import com.zenrivik.util.StringUtils;

import java.util.Arrays;
import java.util.HashMap;

/**
 * The capture session that CaptureIntent.captureDocument starts: it takes the session's settings
 * from the intent, checks the licence, runs the camera screen for the front and then the back, and
 * returns a SessionResultParams under CaptureIntent.CURRENT_SESSION_PARAMS.
 */
public class CameraManagerController extends Activity {

    /** Hint texts in CameraTypes.HintIndicator order (None takes no slot). */
    public static final String[] indicatorString = new String[17];
    /**
     * Loaded in this order into indicatorString; the duplicated align key fills two slots with the
     * same text.
     */
    private static final String[] INDICATOR_KEYS = {
            "TISFlowIndicatorTop", "TISFlowIndicatorDown", "TISFlowIndicatorLeft", "TISFlowIndicatorRight",
            "TISFlowIndicatorHold", "TISFlowIndicatorAlign", "TISFlowIndicatorRotateLeft",
            "TISFlowIndicatorRotateRight", "TISFlowIndicatorZoomIn", "TISFlowIindicatorZoomOut",
            "TISFlowIndicatorLight", "ic_indicator_blur", "TISFlowIndicatorAlignFlat",
            "TISFlowIndicatorScanBarcode", "TISFlowIndicatorAlign", "TISFlowIndicatorScanCreditCard",
            "TISFlowInvalidRotation"};

    static {
        // Empty strings until onCreate runs, so a hint read earlier shows nothing.
        Arrays.fill(indicatorString, "");
    }

    public static boolean isDebug;
    public static boolean countDownSound;
    public static boolean enableSoftCaptureAndImageAligment;
    public static float softCaptureThreshold;
    public static boolean isBlurEnabled;
    public static boolean isDynamicCapture;
    /**
     * True unless the intent enables video mode; onCreate sets it as the inverse of that flag.
     */
    public static boolean isStillMode = true;
    public static boolean useCameraAPI2;
    public static boolean sessionRestored;
    public static String deviceName = "";
    /**
     * Consulted by text before the string resources; when null, only resources are used.
     */
    public static HashMap<String, String> dynamicStrings;
    public static CaptureIntent.TISDocumentType imageType = CaptureIntent.TISDocumentType.CHECK;
    public static CaptureIntent.SessionType sessionType = CaptureIntent.SessionType.NORMAL;
    public static Common.OCRType ocrType = Common.OCRType.OFF;
    /**
     * Created lazily by getOcrAnalyzeSession and replaced on each fresh start; it carries the
     * current side between this activity, the camera screen and Camera2Session.
     */
    private static OCRAnalyzeSession ocrAnalyzeSession;

    private static final String STATE_RESULT = "sessionResult";
    private SessionResultParams result = new SessionResultParams();
    private boolean scanFrontOnly;

    public static OCRAnalyzeSession getOcrAnalyzeSession(Context context) {
        if (ocrAnalyzeSession == null) {
            ocrAnalyzeSession = new OCRAnalyzeSession(ocrType);
        }
        return ocrAnalyzeSession;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        sessionRestored = savedInstanceState != null;
        isDebug = intent.getBooleanExtra(CaptureIntent.INTENT_IS_DEBUG, false);
        countDownSound = intent.getBooleanExtra(CaptureIntent.ENABLE_COUNTDOWN_SOUND, false);
        enableSoftCaptureAndImageAligment = intent.getBooleanExtra(CaptureIntent.ENABLE_SOFT_CAPTURE, false);
        softCaptureThreshold = intent.getFloatExtra(CaptureIntent.TIS_SOFT_CAPTURE_THRESHOLD, 0f);
        isBlurEnabled = intent.getBooleanExtra(CaptureIntent.IS_BLUR_ENABLED, false);
        isDynamicCapture = intent.getBooleanExtra(CaptureIntent.ENABLE_DYNAMIC_CAPTURE, false);
        isStillMode = !intent.getBooleanExtra(CaptureIntent.ENABLE_VIDEO_MODE, false);
        useCameraAPI2 = intent.getBooleanExtra(CaptureIntent.USE_CAMERA_API2, false);
        String ocr = intent.getStringExtra(CaptureIntent.INTENT_OCR_TYPE);
        // A missing type means OFF; a name that is not an OCRType makes valueOf throw.
        ocrType = ocr == null ? Common.OCRType.OFF : Common.OCRType.valueOf(ocr);
        deviceName = FileUtils.getDeviceName();
        scanFrontOnly = intent.getBooleanExtra(CaptureIntent.SCAN_FRONT_ONLY, false);
        // Refilled on every create, including a restore, so the texts follow the current
        // dynamicStrings.
        for (int i = 0; i < INDICATOR_KEYS.length; i++) {
            indicatorString[i] = text(INDICATOR_KEYS[i]);
        }
        // On recreation only the saved result is restored: no new capture is started and the
        // licence is not rechecked.
        if (savedInstanceState != null) {
            result = savedInstanceState.getParcelable(STATE_RESULT);
            return;
        }
        // A fresh OCR session is created here, so the side and error code of an earlier session do
        // not carry over.
        ocrAnalyzeSession = new OCRAnalyzeSession(ocrType);
        Bundle licenseBundle = intent.getBundleExtra("tisLicenseBundle");
        // A missing bundle or licence gives INVALID_LISENSE.
        String status = checkLicense(licenseBundle == null ? null : (TISLicenseParameters) licenseBundle.getParcelable("tisLicense"));
        // Any status other than valid cancels the session and returns that status as the error
        // text.
        if (!CaptureIntent.VALID_LISENSE_KEY.equals(status)) {
            finishSession(RESULT_CANCELED, status);
            return;
        }
        startCapture(intent.getBooleanExtra(CaptureIntent.SCAN_BACK_ONLY, false)
                ? CameraTypes.CaptureMode.BACK : CameraTypes.CaptureMode.FRONT);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_RESULT, result);
    }

    private String checkLicense(TISLicenseParameters license) {
        // Checks run in order: missing key, then expiry, then key validity for this package name.
        // The first failing check decides the status.
        if (license == null || license.licenseKey == null) {
            return CaptureIntent.INVALID_LISENSE;
        }
        if (license.isExpired()) {
            return CaptureIntent.INVALID_EXPERATION_DATE;
        }
        if (!new MobiCHECKOCR().isLicenseValid(license.licenseKey, getPackageName())) {
            return CaptureIntent.INVALID_LISENSE_KEY;
        }
        return CaptureIntent.VALID_LISENSE_KEY;
    }

    private void startCapture(CameraTypes.CaptureMode mode) {
        // The side is recorded before launch; onActivityResult reads it back to know which side
        // returned.
        getOcrAnalyzeSession(this).captureMode = mode;
        Intent camera = new Intent(this, CameraController.class);
        // All caller extras are forwarded, so the camera screen sees the same options; the mode
        // extra then overrides the side.
        camera.putExtras(getIntent());
        camera.putExtra(Constants.INTENT_CAPTURE_MODE, mode.name());
        startActivityForResult(camera, Constants.CAMERA_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != Constants.CAMERA_REQUEST_CODE) {
            return;
        }
        // A cancel or missing data ends the whole session, passing on the camera screen's error
        // text when it has one.
        if (resultCode != RESULT_OK || data == null) {
            finishSession(RESULT_CANCELED, data == null ? null : data.getStringExtra(Constants.INTENT_EXCEPTION_ERROR));
            return;
        }
        String path = data.getStringExtra(Constants.INTENT_IMAGE_PATH);
        if (getOcrAnalyzeSession(this).captureMode == CameraTypes.CaptureMode.FRONT) {
            result.frontImagePath = path;
            // Defaults to true when the camera screen sent no flag.
            result.isAutoCaptureFront = data.getBooleanExtra(CaptureIntent.INTENT_ISAUTO_FRONT, true);
            if (!scanFrontOnly) {
                startCapture(CameraTypes.CaptureMode.BACK);
                return;
            }
        } else {
            result.backImagePath = path;
            result.isAutoCaptureBack = data.getBooleanExtra(CaptureIntent.INTENT_ISAUTO_BACK, true);
        }
        // Reached after the back side, or after the front side when only the front is scanned.
        finishSession(RESULT_OK, null);
    }

    private void finishSession(int resultCode, String error) {
        result.errorDetails = error;
        Intent data = new Intent();
        // The full result, the error text and both auto-capture flags are sent for success and for
        // failure alike.
        data.putExtra(CaptureIntent.CURRENT_SESSION_PARAMS, result);
        data.putExtra(CaptureIntent.MOBIFLOW_ERROR_DETAILS, error);
        data.putExtra(CaptureIntent.INTENT_ISAUTO_FRONT, result.isAutoCaptureFront);
        data.putExtra(CaptureIntent.INTENT_ISAUTO_BACK, result.isAutoCaptureBack);
        setResult(resultCode, data);
        finish();
    }

    /**
     * A text of the session: the caller's dynamic string for the key, else the string resource.
     */
    private String text(String key) {
        // containsKey is used, so a key mapped to null returns null instead of the resource
        // string.
        if (dynamicStrings != null && dynamicStrings.containsKey(key)) {
            return dynamicStrings.get(key);
        }
        return StringUtils.dynamicString(this, key);
    }
}
