/*
 * Builds the Intent that starts the capture activity CameraManagerController for a result, and
 * unpacks that result. A caller creates a CaptureIntent from an Activity or from a fragment-like
 * object, gets a params object from getCaptureParams or an inner params class, sets its license,
 * and calls captureDocument. captureDocument copies the params into Intent extras under the string
 * keys declared here and clamps a few ranges. It also writes the document type, dynamic strings
 * and a restored flag into static fields of CameraManagerController before starting it with
 * MOBI_FLOW_REQUEST_CODE. The result returns through the host's onActivityResult and is read by
 * parseActivityResult; the enums convert between int codes and constants, and readFile loads a
 * whole file into memory.
 */
package com.zenrivik.intent;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.zenrivik.Common;
import com.zenrivik.MobiFlowException;
import com.zenrivik.controllers.imageanalyze.CameraManagerController;
import com.zenrivik.controllers.imageanalyze.CameraTypes;
import com.zenrivik.data.SessionResultParams;
import com.zenrivik.data.TISLicenseParameters;
import com.zenrivik.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * activity is assigned in both constructors, while fragment stays null unless the Object
 * constructor accepted a non-Activity; that choice decides whether captureDocument launches
 * directly or through reflection.
 */
public class CaptureIntent {
	private final Activity activity;
	private final Object fragment;
	/**
	 * True only when the Object constructor accepted something other than an Activity; then the
	 * launch must go through that object's own startActivityForResult so the result reaches it.
	 */
	private boolean isUsingFragment (){
		return this.fragment!=null;
	}
    /**
     * Set only by getCaptureParams. captureDocument derives the type from the params object
     * itself, not from this field. Being static, it is shared by every CaptureIntent instance.
     */
    public static TISDocumentType currentImageType;
    
    /**
     * Both launch paths use this request code; compare it in onActivityResult before calling
     * parseActivityResult, which does not look at the code.
     */
    public static final int MOBI_FLOW_REQUEST_CODE = 1024;

    /**
     * Set as the action of the launch Intent; because the Intent also names
     * CameraManagerController explicitly, Android resolves the target from the class, not from
     * this string.
     */
    private static final String ACTION_CAPTURE = "com.zenrivik.CAPTURE";
    /**
     * The string values, not the constant names, are the extra keys captureDocument writes;
     * changing a value changes the key the receiving activity has to read, while renaming a
     * constant does not.
     */
    public static final String IS_CUSTOM_VIEW = "IS_CUSTOM_VIEW";
    public static final String CURRENT_SESSION_PARAMS = "SESSION_PARAMETERS";
    public static final String CURRENT_INPUT_SESSION_PARAMS = "CURRENT_INPUT_SESSION_PARAMS";

    public static final String SHOW_COUNT_DOWN = "SHOW_COUNT_DOWN";

    public static final String INFO_SCREEN_INTERVAL = "INFO_SCREEN_INTERVAL";

    public static final String FRONT_IMAGE_RECT = "FRONT_IMAGE_RECT_ARRAY";

    public static final String GRAY_SCALE_SIZE = "GRAY_SCALE_SIZE";

    public static final String MOBIFLOW_ERROR_DETAILS = "MOBIFLOW_ERROR_DETAILS";
    /**
     * Holds the same string as INTENT_ISIQA_PASSED_BACK, so both constants address one extra.
     */
    public static final String TAKE = "INTENT_ISIQA_PASSED_BACK";

    public static final String SHOW_ERROR_MICR_OVER_SIGNATURE = "SHOW_ERROR_MICR_OVER_SIGNATURE";

    public static final String GRAY_SCALE = "GRAY_SCALE";

    public static final String TIS_SOFT_CAPTURE_THRESHOLD = "TIS_SOFT_CAPTURE_THRESHOLD";

    public static final String TIS_LICENSE_CLASS = "TIS_LICENSE_CLASS";

    public static final String IS_BLUR_ENABLED = "IS_BLUR_ENABLED";

    public static final String IS_BLUR_ENABLED_ON_BACK_SIDE = "IS_BLUR_ENABLED_ON_BACK_SIDE";

    public static final String ENABLE_PROCESSING_VIEW = "ENABLE_PROCESSING_VIEW";

    public static final String IS_PORTRIT_MODE = "IS_PORTRIT_MODE";

    public static final String MAX_VIDEO_FRAMES_TO_CAPTURE = "MAX_VIDEO_FRAMES_TO_CAPTURE";

    /**
     * These four keys are read by IntentBoolFlags, each defaulting to true when the Intent lacks
     * it.
     */
    public static final String INTENT_ISAUTO_FRONT = "INTENT_ISAUTO_FRONT";
    public static final String INTENT_ISAUTO_BACK = "INTENT_ISAUTO_BACK";
    public static final String INTENT_ISIQA_PASSED_FRONT = "INTENT_ISIQA_PASSED_FRONT";
    public static final String INTENT_ISIQA_PASSED_BACK = "INTENT_ISIQA_PASSED_BACK";
    public static final String INTENT_IQA_ENABLED = "INTENT_IQA_ENABLED";

    /**
     * These OCR keys are static but not final, so assigning one at runtime changes the key for
     * every user of the class in the process.
     */
    public static String INTENT_OCR_FRONT_IMAGE_PATH = "OCR_FRONT_IMAGE_PATH";
    public static String INTENT_OCR_FRONT_IMAGE_TIFF_PATH = "OCR_FRONT_IMAGE_TIFF_PATH";
    public static String INTENT_OCR_BACK_IMAGE_PATH = "OCR_BACK_IMAGE_PATH";
    public static String INTENT_OCR_BACK_IMAGE_TIFF_PATH = "OCR_BACK_IMAGE_TIFF_PATH";
    public static String INTENT_OCR_RAW_RESULT = "OCR_RAW_RESULT";
    public static String INTENT_OCR_RESULT = "OCR_RESULT";
    public static String INTENT_OCR_DIGITAL_ROW_LENGTH = "OCR_DIGITAL_ROW_LENGTH";
    public static String INTENT_OCR_SCORE_RESULT = "OCR_SCORE_RESULT";

    /**
     * Carry checkCaptureParams.minMICRLength and maxMICRLength; they are written only when the
     * resolved type is CHECK.
     */
    public static final String INTENT_TXT_VALID_FROM = "INTENT_TXT_VALID_FROM";
    public static final String INTENT_TXT_VALID_TO = "INTENT_TXT_VALID_TO";

    /**
     * Receives the path returned by FileUtils.getTestImagePath for the stored activity.
     */
    public static final String FOLDER_LOCATION = "FOLDER_LOCATION";

    public static final String SCAN_BARCODE_LOCATION = "SCAN_BARCODE_LOCATION";

    public static final String BARCODE_TYPES = "BARCODE_TYPES";

    public static final String MAX_FRAME_WIDTH_PERCENTAGE = "MAX_FRAME_WIDTH_PERCENTAGE";

    public static final String MAX_FRAME_HEIGHT_PERCENTAGE = "MAX_FRAME_HEIGHT_PERCENTAGE";

    public static final String INTENT_SHOW_MICR_OVERALY = "INTENT_SHOW_MICR_OVERALY";

    public static final String COLOR_IMAGE_COMPRESSION = "COLOR_IMAGE_COMPRESSION";

    public static final String GRAY_SCALE_IMAGE_COMPRESSION = "GRAY_SCALE_IMAGE_COMPRESSION";

    /**
     * The extra stores the OCRType constant's name as text, for example "OFF" by default or "MRZ"
     * for passports, not an enum or ordinal.
     */
    public static final String INTENT_OCR_TYPE = "MICR_TYPE";

    public static final String INTENT_MIN_RATIO_HEIGHT_WIDTH = "INTENT_MIN_RATIO_HEIGHT_WIDTH";

    public static final String INTENT_MAX_RATIO_HEIGHT_WIDTH = "INTENT_MAX_RATIO_HEIGHT_WIDTH";

    /**
     * captureDocument writes a fixed 1000 here; no params field controls it.
     */
    public static final String INTENT_MAX_NUMBER_OF_RETRIES = "INTENT_MAX_NUMBER_OF_RETRIES";

    public static final String INTENT_IQA_SETTINGS = "INTENT_IQA_SETTINGS";

    public static final String ENABLE_MULTI_CAPTURE = "ENABLE_MULTI_CAPTURE";

    public static final String OUTPUT_COLORED_IMAGE = "OUTPUT_COLORED_IMAGE";

    public static final String OUTPUT_BW_IMAGE = "OUTPUT_BW_IMAGE";

    public static final String SCAN_FRONT_ONLY = "SCAN_FRONT_ONLY";

    public static final String GUIDLINES_INDICATOR = "GUIDLINES_INDICATOR";

    public static final String SCAN_BACK_ONLY = "SCAN_BACK_ONLY";

    public static final String INTENT_IS_DEBUG = "IS_DEBUG";

    public static final String OUTPUT_ORIGINAL_IMAGE = "SAVE_ORIGINAL_IMAGE";

    public static final String IS_BINARIZE_BACK_SAME_AS_FRONT = "IS_BINARIZE_BACK_SAME_AS_FRONT";

    public static final String INFO_SCREEN_ENABLED = "INFO_SCREEN_ENABLED";

    /**
     * Receives binarizationThreshold, which no constructor in this class sets, so it stays 0
     * unless the caller assigns it.
     */
    public static final String BINARIZATION_TRASHOLD = "BINARIZATION_TRASHOLD";

    /**
     * Receives 0 or 1 from the binarization switch in captureDocument, matching the
     * TISBinarizationType ids.
     */
    public static final String BINARIZATION_TYPE = "BINARIZATION_TYPE";

    public static final String ENABLE_COUNTDOWN_SOUND = "ENABLE_COUNTDOWN_SOUND";

    public static final String ENABLE_VIDEO_MODE = "ENABLE_VIDEO_MODE";

    public static final String ENABLE_SOFT_CAPTURE = "ENABLE_SOFT_CAPTURE";

    public static final String USE_MAX_RESOLUTION_STILLS = "USE_MAX_RESOLUTION_STILLS";

    public static final String USE_CAMERA_API2 = "USE_CAMERA_API2";

    public static final String TAP_TO_FOCUS = "TAP_TO_FOCUS";

    public static final String INTENT_IS_MANUAL_CAPTURE = "INTENT_IS_MANUAL_CAPTURE";

    public static final String INTENT_USE_CROPPING_CONTROLLER = "INTENT_USE_CROPPING_CONTROLLER";

    public static final String ENABLE_TRANSIATION_BETWEEN_ANIMATION = "ENABLE_TRANSIATION_BETWEEN_ANIMATION";

    /**
     * Derived from uxType rather than from a boolean field: true only for LIVE.
     */
    public static final String ENABLE_DYNAMIC_CAPTURE = "ENABLE_DYNAMIC_CAPTURE";

    public static final String SHOW_GRID_IN_LIVE_PREVIEW = "SHOW_GRID_IN_LIVE_PREVIEW";

    //#region Enums

    public static final String VALID_LISENSE_KEY = "Valid License Key";
    public static final String INVALID_EXPERATION_DATE = "License has expired";
    public static final String INVALID_LISENSE = "Invalid license";
    public static final String INVALID_LISENSE_KEY = "Invalid License Key";
    public static final String INVALID_SDK_VERSION = "Invalid sdk version";

    /**
     * getValue returns the int given to each constant, 0 to 3, and getEnum maps such an int back.
     */
    public enum LevelerType
    {
        NONE(0),
        ONE_UNIT(1),
        TWO_UNITS(2),
        SCALE(3);


        private int type;

        LevelerType(int type) {
            this.type = type;
        }

        public int getValue() {
            return type;
        }

        public static LevelerType getEnum(int ExposureStatus)
        {
            // Out-of-range input falls back to ONE_UNIT, not NONE: getEnum(7) returns ONE_UNIT
            // while getEnum(0) returns NONE.
            LevelerType status = LevelerType.ONE_UNIT;
            switch (ExposureStatus)
            {

                case 0:
                    status = LevelerType.NONE;
                    break;
                case 1:
                    status = LevelerType.ONE_UNIT;
                    break;
                case 2:
                    status = LevelerType.TWO_UNITS;
                    break;
                case 3:
                    status = LevelerType.SCALE;
                    break;
            }
            return status;
        }
    }

    /**
     * Values of the static CameraManagerController.sessionType; this class assigns only PORTRAIT,
     * from the FullPageCaptureParams constructor and from card or custom captures that ask for
     * portrait.
     */
    public enum SessionType
    {
        NORMAL,
        TEST,
        PORTRAIT

    }
    public enum TISScanBarcodeLocation
    {
        BARCODE_FRONT(0),
        BARCODE_BACK(1),
        BARCODE_FRONT_AND_BACK(2),
        BARCODE_NONE(3);

        private int type;

        TISScanBarcodeLocation(int type) {
            this.type = type;
        }

        public int getValue() {
            return type;
        }

        public static TISScanBarcodeLocation getEnum(int ExposureStatus) {

            // Unknown codes resolve to BARCODE_NONE, the same as code 3 and the base params
            // default, so getEnum(-1) equals getEnum(3).
            TISScanBarcodeLocation status = BARCODE_NONE;
            switch (ExposureStatus) {

                case 0:
                    status = BARCODE_FRONT;
                    break;
                case 1:
                    status = BARCODE_BACK;
                    break;
                case 2:
                    status = BARCODE_FRONT_AND_BACK;
                    break;
                case 3:
                    status = BARCODE_NONE;
                    break;
            }
            return status;
        }
    }

    /**
     * captureDocument turns this into the ENABLE_DYNAMIC_CAPTURE boolean; the int ids are used
     * only by getId and getEnum.
     */
    public enum TISFlowUXType
    {
        STATIC(0),
        LIVE(1);

        private int id;
        TISFlowUXType(int type){
            this.id = type;
        }

        public int getId(){
            return this.id;
        }
        public static TISFlowUXType getEnum(int enumKey) {

            // Any code other than 1 yields STATIC.
            TISFlowUXType status = STATIC;
            switch (enumKey) {

                case 0:
                    status = STATIC;
                    break;
                case 1:
                    status = LIVE;
                    break;
            }
            return status;
        }
    }

    public enum TISDocumentType
    {
        CHECK(0),
        PAYMENT(1),
        FULL_PAGE(2),
        PASSPORT(3),
        CARD(4),
        CUSTOM(5);

        private int id;
        TISDocumentType(int type){
            this.id = type;
        }

        public int getId(){
            return this.id;
        }

        public static TISDocumentType getEnum(int ExposureStatus) {
//CHECK = 0, PAYMENT = 1, FULL_PAGE = 2, PASSPORT =3
            TISDocumentType status = CUSTOM;
            // Unknown codes such as 9 or -1 fall through to CUSTOM, which is also the result for
            // 5.
            switch (ExposureStatus) {

                case 0:
                    status = CHECK;
                    break;
                case 1:
                    status = PAYMENT;
                    break;
                case 2:
                    status = FULL_PAGE;
                    break;
                case 3:
                    status = PASSPORT;
                    break;
                case 4:
                    status = CARD;
                    break;
                case 5:
                    status = CUSTOM;
                    break;
            }
            return status;
        }


    }

    public enum TISBinarizationType
    {
        TIS_GENERAL_BINARIZATION(0),
        TIS_CHECK_BINARIZATION(1);

        private int id;
        TISBinarizationType(int type){
            this.id = type;
        }

        public int getId(){
            return this.id;
        }

        public static TISBinarizationType getEnum(int enumKey) {
//TIS_GENERAL_BINARIZATION = 0, TIS_CHECK_BINARIZATION = 1
            TISBinarizationType status  = TIS_GENERAL_BINARIZATION;
            // Codes other than 1 give TIS_GENERAL_BINARIZATION.
            switch (enumKey) {

                case 0:
                    status = TIS_GENERAL_BINARIZATION;
                    break;
                case 1:
                    status = TIS_CHECK_BINARIZATION;
                    break;
            }
            return status;
        }
    }

    //#endregion

    //#region Parameters Classes

    public class baseCaptureParams{
        /**
         * Non-static inner class, so every instance belongs to a CaptureIntent; code outside
         * reaches it through getCaptureParams or outer.new. The ratio bounds are sent as
         * INTENT_MIN_RATIO_HEIGHT_WIDTH and INTENT_MAX_RATIO_HEIGHT_WIDTH.
         */
        public float maxHeightWidthAspectRatio;
        public float minHeightWidthAspectRatio;
        /**
         * resolveImageType reads this only for FULL_PAGE and PASSPORT; any other value on an
         * object that is not a check, card or custom subclass resolves to PAYMENT.
         */
        public TISDocumentType documnetType;
        public boolean debugMode;
        public boolean scanFrontOnly;
        public boolean scanBackOnly;
        public boolean showInfoScreen;
        /**
         * Sent unchanged as a long under INFO_SCREEN_INTERVAL; the constructor sets 10000.
         */
        public long infoScreenInterval;

        /**
         * No constructor here sets it, so it starts at 0; captureDocument lowers values above 1 to
         * 1 and writes that back into this object.
         */
        public float softCaptureThreshold;
        /**
         * Must be set before captureDocument; null makes it show a toast and return false without
         * launching.
         */
        public TISLicenseParameters license;
        /**
         * Sent as the Bundle from toBundle under INTENT_IQA_SETTINGS; captureDocument calls
         * toBundle on it, so it must not be null.
         */
        public IQASettingsIntent IQASettings;
        public boolean enableIQA;
        public boolean showGuidelinesIndicators;
        public boolean enableBlurDetection;
        public boolean enableBlurDetectionOnBackSide;
        public float binarizationThreshold;
        public boolean binarizeBackSameAsFront;
        public boolean outputGrayscaleImage;
        public boolean outputOriginalImage;
        public boolean outputColorImage;
        public boolean outputBinarizedImage;
        public boolean enableCountdownSound;
        public boolean customView;
        public boolean showDefaultProcessingView;
        public boolean multiPageCapture;
        /**
         * Sent as its int from getValue, so it must not be null either.
         */
        public TISScanBarcodeLocation scanBarcodeLocation;
        /**
         * Converted with CameraTypes.TISBarcodeType.getIntegerArrayListFromEnumList before
         * sending; the constructor leaves it null.
         */
        public ArrayList<CameraTypes.TISBarcodeType> barcodeTypes;
        /**
         * Not sent as an extra: captureDocument stores this same map reference in the static
         * CameraManagerController.dynamicStrings, so later edits to the map show there too.
         */
        public HashMap<String, String> dynamicStrings;
        public int[] grayScaleSize;
        /**
         * Sent by name(), so it must not be null.
         */
        public Common.OCRType ocrType;
        public boolean videoFeedProcessing;
        public boolean showCountDown;
        public boolean enableSoftCapture;
        public int[] frontImageSize;
        public int maxVideoFramesToCapture;
        /**
         * Only LIVE enables dynamic capture; STATIC or null send false.
         */
        public TISFlowUXType uxType;
        public boolean showGridInLivePreview;
        /**
         * captureDocument switches on this value, so it must not be null.
         */
        public TISBinarizationType binarizationType;
        public float colorImageCompression;
        public float grayscaleImageCompression;
        public boolean useMaxResolution;
        public boolean useCameraAPI2;
        public boolean tapToFocus;
        public boolean enableManualCapture;
        public boolean enableCropController;
        public boolean animateTransitionInLivePreview;
        /**
         * Fractions sent under MAX_FRAME_HEIGHT_PERCENTAGE and MAX_FRAME_WIDTH_PERCENTAGE after
         * captureDocument clamps them.
         */
        public float maxFrameHeight; //used to crop the overlay in uneven way
        public float maxFrameWidth; //used to crop the overlay in uneven way

        /**
         * Defaults shared by every document type; each subclass calls super() first and then
         * overrides only the fields that differ.
         */
        public baseCaptureParams()
        {
            maxHeightWidthAspectRatio = 0.52f;
            minHeightWidthAspectRatio = 0.35f;
            documnetType = TISDocumentType.PAYMENT;
            debugMode = false;
            scanFrontOnly = false;
            scanBackOnly = false;
            showInfoScreen = true;
            infoScreenInterval = 10000;
            IQASettings = new IQASettingsIntent();
            enableIQA = false;
            showGuidelinesIndicators=true;
            enableBlurDetection=false;
            enableBlurDetectionOnBackSide=false;
            outputGrayscaleImage=true;
            outputOriginalImage = true;
            outputColorImage=true;
            outputBinarizedImage=true;
            enableCountdownSound=false;
            videoFeedProcessing=false;
            customView = false;
            showDefaultProcessingView=true;
            multiPageCapture = false;
            scanBarcodeLocation = TISScanBarcodeLocation.BARCODE_NONE;
            barcodeTypes=null;
            dynamicStrings = null;
            grayScaleSize=null;
            ocrType = Common.OCRType.OFF;
            videoFeedProcessing=false;
            showCountDown=false;
            frontImageSize=null;
            maxVideoFramesToCapture=7;
            uxType= TISFlowUXType.LIVE;
            showGridInLivePreview=true;
            binarizationType=TISBinarizationType.TIS_GENERAL_BINARIZATION;
            colorImageCompression=1f;
            grayscaleImageCompression=1f;
            useMaxResolution=false;
            useCameraAPI2=false;
            tapToFocus=true;
            enableManualCapture=false;
            enableCropController=false;
            animateTransitionInLivePreview = true;
            maxFrameHeight=0.75f;
            maxFrameWidth=0.99f;
        }
    }

    /**
     * Differs from the base defaults only by enabling blur detection; the ratio bounds and the
     * PAYMENT type repeat the base values.
     */
    public class paymentCaptureParams extends baseCaptureParams{

        public paymentCaptureParams()
        {
            super();
            enableBlurDetection=true;
            maxHeightWidthAspectRatio=0.52f;
            minHeightWidthAspectRatio=0.35f;
            documnetType = TISDocumentType.PAYMENT;
        }


    }

    /**
     * Uses ratio bounds of 1.35 to 1.45 and a taller frame height of 0.86, and turns IQA off.
     */
    public class FullPageCaptureParams extends baseCaptureParams{

        public FullPageCaptureParams()
        {
            super();
            enableBlurDetection=true;
            minHeightWidthAspectRatio=1.35f;
            maxHeightWidthAspectRatio=1.45f;
            maxFrameHeight=0.86f;
            maxFrameWidth=0.99f;
            enableIQA=false;
            documnetType= TISDocumentType.FULL_PAGE;
            // Side effect at construction: creating this object sets
            // CameraManagerController.sessionType to PORTRAIT even if it is never passed to
            // captureDocument, and nothing in this class sets it back.
            CameraManagerController.sessionType=SessionType.PORTRAIT;
        }


    }


    /**
     * Sets MRZ OCR, which captureDocument sends by name, and ratio bounds of 0.65 to 0.8;
     * resolveImageType reads PASSPORT from documnetType.
     */
    public class passportParams extends baseCaptureParams{

        public passportParams()
        {
            super();
            enableBlurDetection=true;
            maxHeightWidthAspectRatio=0.8f;
            minHeightWidthAspectRatio=0.65f;
            documnetType= TISDocumentType.PASSPORT;
            ocrType = Common.OCRType.MRZ;
        }


    }


    /**
     * resolveImageType maps every instance to CHECK, which makes captureDocument cast to this
     * class and send the three extra fields below.
     */
    public class checkCaptureParams extends baseCaptureParams
    {
        public int minMICRLength;
        public int maxMICRLength;
        public boolean showErrorSignatureOverCMC7;


        public checkCaptureParams()
        {
            super();
            ocrType = Common.OCRType.E_138B;
            enableBlurDetection=false;
            // Turns on video feed processing, sent under ENABLE_VIDEO_MODE, and check
            // binarization, sent as 1.
            videoFeedProcessing=true;
            documnetType=TISDocumentType.CHECK;
            binarizationType=TISBinarizationType.TIS_CHECK_BINARIZATION;
            // Sent as INTENT_TXT_VALID_FROM and INTENT_TXT_VALID_TO; defaults 15 and 50.
            this.minMICRLength=15;
            this.maxMICRLength=50;
            this.showErrorSignatureOverCMC7=true;

        }


    }

    public class CardParams extends baseCaptureParams
    {
        /**
         * When true, captureDocument sends IS_PORTRIT_MODE true and sets the static sessionType to
         * PORTRAIT; ratio bounds are 0.6342 to 0.7752.
         */
        public boolean portraitCapture;

        public CardParams()
        {
            super();
            portraitCapture = false;
            enableBlurDetection=false;
            maxHeightWidthAspectRatio=0.7752f;
            minHeightWidthAspectRatio=0.6342f;
            documnetType=TISDocumentType.CARD;
        }
    }

    public class customCaptureParams extends baseCaptureParams
    {
        /**
         * Handled like CardParams.portraitCapture, through the CUSTOM case in captureDocument.
         */
        public boolean portraitCapture;

        /**
         * documnetType keeps the PAYMENT default from the base class. Only its class routes
         * this object to the CUSTOM case in captureDocument.
         */
        public customCaptureParams()
        {
            super();
            portraitCapture = false;
            enableBlurDetection=true;
        }
    }
    //#endregion

    //#region Constructors

    /**
     * @param activity Use the class for activities
     */
    public CaptureIntent(final Activity activity) {
    	// With fragment null, captureDocument calls activity.startActivityForResult directly.
    	this.activity = activity;
    	this.fragment = null;
    }

    /**
     * @param fragment Use this class for fragments.
     */
    public CaptureIntent(final Object fragment) throws MobiFlowException {
    	// An Activity passed as Object is accepted here and behaves like the Activity constructor;
    	// Java picks this overload whenever the argument's static type is not Activity.
    	if (fragment instanceof Activity){
    		this.activity = (Activity)fragment;
    		this.fragment = null;
    		return;
    	}
    	Activity activity;
    	try {
    		// Any failure in this block becomes the declared exception: a null argument (getClass
    		// throws), a missing getActivity or startActivityForResult(Intent, int), or a
    		// getActivity result that is not an Activity.
    		Class<?> fragmentClass = fragment.getClass();
    		Method getActivity = fragmentClass.getMethod("getActivity");
    		// Looked up only to prove the method exists; the result is discarded and the method is
    		// found again at launch time.
    		fragmentClass.getMethod("startActivityForResult", 
			    		new Class[]{
			    		Intent.class,
			    		int.class
		    	});
			// The activity is read once, here; whatever getActivity returns now, including null,
			// is what captureDocument later uses as the Intent context and for the toast.
			activity = (Activity) getActivity.invoke(fragment);
		} catch (Exception e) {
			throw new MobiFlowException("Not a valid fragment");
		}
		this.fragment = fragment;
		this.activity = activity;
    }
    
    /**
     * Returns true once the start call has been made and false when the license is missing or the
     * reflective start throws. Besides writing extras, it changes the given params (soft threshold
     * and frame clamps) and static CameraManagerController fields.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public boolean captureDocument(baseCaptureParams captureParams)
    {
       Intent intent = new Intent(activity, CameraManagerController.class);
       intent.setAction(ACTION_CAPTURE);
       // CLEAR_TOP closes the activities above an instance of CameraManagerController already in
       // the task instead of stacking a second one.
       intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
       intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
       intent.putExtra(INTENT_MAX_NUMBER_OF_RETRIES,1000);
       intent.putExtra(INTENT_MIN_RATIO_HEIGHT_WIDTH,captureParams.minHeightWidthAspectRatio);
       intent.putExtra(INTENT_MAX_RATIO_HEIGHT_WIDTH,captureParams.maxHeightWidthAspectRatio);
       intent.putExtra(INTENT_IS_DEBUG,captureParams.debugMode);
       intent.putExtra(INFO_SCREEN_ENABLED,captureParams.showInfoScreen);
       intent.putExtra(SCAN_FRONT_ONLY,captureParams.scanFrontOnly);
       intent.putExtra(SCAN_BACK_ONLY,captureParams.scanBackOnly);
       intent.putExtra(SHOW_COUNT_DOWN,captureParams.showCountDown);


       // Checked after the first extras are added but before any static field is touched, so a
       // false return leaves CameraManagerController as it was.
       if(captureParams.license == null)
       {
           Toast.makeText(activity, "Please init TISLicenseParameters Class", Toast.LENGTH_SHORT).show();
           return false;
       }

       // The license travels nested: a Bundle under "tisLicenseBundle" holds the Parcelable under
       // "tisLicense", so a reader has to unwrap both levels.
       Bundle tisLicBundle = new Bundle();

       tisLicBundle.putParcelable("tisLicense", captureParams.license);
       intent.putExtra("tisLicenseBundle", tisLicBundle);

       // Only the upper bound is enforced: 1.5 becomes 1 and is written back to the caller's
       // object, while 0.5 or the default 0 pass unchanged.
       if (captureParams.softCaptureThreshold > 1) { captureParams.softCaptureThreshold = 1; }
       intent.putExtra(TIS_SOFT_CAPTURE_THRESHOLD,captureParams.softCaptureThreshold);
       intent.putExtra(IS_BLUR_ENABLED,captureParams.enableBlurDetection);
       intent.putExtra(IS_BLUR_ENABLED_ON_BACK_SIDE,captureParams.enableBlurDetectionOnBackSide);
       intent.putExtra(MAX_VIDEO_FRAMES_TO_CAPTURE,captureParams.maxVideoFramesToCapture);
       intent.putExtra(GUIDLINES_INDICATOR,captureParams.showGuidelinesIndicators);
       intent.putExtra(ENABLE_COUNTDOWN_SOUND,captureParams.enableCountdownSound);
       intent.putExtra(ENABLE_VIDEO_MODE,captureParams.videoFeedProcessing);
       intent.putExtra(INTENT_IQA_ENABLED,captureParams.enableIQA);
       intent.putExtra(GRAY_SCALE,captureParams.outputGrayscaleImage);
       intent.putExtra(OUTPUT_ORIGINAL_IMAGE,captureParams.outputOriginalImage);
       intent.putExtra(OUTPUT_COLORED_IMAGE,captureParams.outputColorImage);
       intent.putExtra(OUTPUT_BW_IMAGE,captureParams.outputBinarizedImage);
       intent.putExtra(IS_CUSTOM_VIEW,captureParams.customView);
       intent.putExtra(ENABLE_PROCESSING_VIEW,captureParams.showDefaultProcessingView);
       intent.putExtra(ENABLE_MULTI_CAPTURE,captureParams.multiPageCapture);
       // getValue on a null scanBarcodeLocation, or toBundle on a null IQASettings, throws
       // NullPointerException here, after the license check has passed.
       intent.putExtra(SCAN_BARCODE_LOCATION, captureParams.scanBarcodeLocation.getValue());
       intent.putExtra(BARCODE_TYPES, CameraTypes.TISBarcodeType.getIntegerArrayListFromEnumList((captureParams.barcodeTypes)));
       intent.putExtra(INTENT_IQA_SETTINGS, captureParams.IQASettings.toBundle());
       intent.putExtra(FRONT_IMAGE_RECT,captureParams.frontImageSize);
       intent.putExtra(SHOW_COUNT_DOWN,captureParams.showCountDown);
       intent.putExtra(ENABLE_SOFT_CAPTURE,captureParams.enableSoftCapture);
       intent.putExtra(INFO_SCREEN_INTERVAL,captureParams.infoScreenInterval);
       intent.putExtra(COLOR_IMAGE_COMPRESSION,captureParams.colorImageCompression);
       intent.putExtra(GRAY_SCALE_IMAGE_COMPRESSION,captureParams.grayscaleImageCompression);
       intent.putExtra(USE_MAX_RESOLUTION_STILLS, captureParams.useMaxResolution);
       intent.putExtra(USE_CAMERA_API2, captureParams.useCameraAPI2);
       intent.putExtra(TAP_TO_FOCUS, captureParams.tapToFocus);
       intent.putExtra(INTENT_IS_MANUAL_CAPTURE, captureParams.enableManualCapture);
       intent.putExtra(INTENT_USE_CROPPING_CONTROLLER, captureParams.enableCropController);
       intent.putExtra(ENABLE_TRANSIATION_BETWEEN_ANIMATION, captureParams.animateTransitionInLivePreview);

       //Sanitize the max widht and height
       if(captureParams.maxFrameWidth >1) {captureParams.maxFrameWidth=1;}
       // Each bound is clamped into [0.2, 1] and written back: 0.1 becomes 0.2, 1.3 becomes 1, and
       // the full-page height 0.86 stays.
       if(captureParams.maxFrameWidth <0.2) {captureParams.maxFrameWidth=0.2f;}

       intent.putExtra(MAX_FRAME_WIDTH_PERCENTAGE, captureParams.maxFrameWidth);

       if(captureParams.maxFrameHeight >1) {captureParams.maxFrameHeight=1;}
       if(captureParams.maxFrameHeight <0.2) {captureParams.maxFrameHeight=0.2f;}

       intent.putExtra(MAX_FRAME_HEIGHT_PERCENTAGE, captureParams.maxFrameHeight);


       // Compared by identity, so a null uxType takes the else branch and sends false.
       if(captureParams.uxType == TISFlowUXType.LIVE){
           intent.putExtra(ENABLE_DYNAMIC_CAPTURE, true);
       }
       else{
           intent.putExtra(ENABLE_DYNAMIC_CAPTURE, false);
       }
       intent.putExtra(SHOW_GRID_IN_LIVE_PREVIEW, captureParams.showGridInLivePreview);

        // Cleared before every launch, so a value left by an earlier session does not carry over.
        CameraManagerController.sessionRestored=false;

       // Derived from the activity stored at construction; for a fragment host, that is what
       // getActivity returned then.
       intent.putExtra(FOLDER_LOCATION, FileUtils.getTestImagePath(activity));
       // The type is stored in the static CameraManagerController.imageType rather than sent as an
       // extra.
       TISDocumentType imageType = resolveImageType(captureParams);
       CameraManagerController.imageType=imageType;
        //Set dynamic strings

        CameraManagerController.dynamicStrings=null;
       // The static was cleared just above, so a launch without dynamic strings does not inherit
       // the map from an earlier launch.
       if(captureParams.dynamicStrings!=null)
       {
           CameraManagerController.dynamicStrings =captureParams.dynamicStrings;
       }
       //Binarization type
        switch (captureParams.binarizationType){
            // A null binarizationType throws NullPointerException at the switch; the two cases
            // cover both constants, so a non-null value always sends 0 or 1.
            case TIS_GENERAL_BINARIZATION:
                intent.putExtra(BINARIZATION_TYPE,0);
                break;
            case TIS_CHECK_BINARIZATION:
                intent.putExtra(BINARIZATION_TYPE,1);
                break;
        }

        intent.putExtra(BINARIZATION_TRASHOLD,captureParams.binarizationThreshold);
        // name() throws on a null ocrType; check params send "E_138B".
        intent.putExtra(INTENT_OCR_TYPE,captureParams.ocrType.name());

        //Process specific data
        switch (imageType) {


            // These casts cannot fail: resolveImageType returns CHECK, CARD or CUSTOM only for
            // instances of the matching class, so a plain baseCaptureParams whose documnetType is
            // CHECK resolves to PAYMENT and skips these cases.
            case CHECK:
                checkCaptureParams checkCaptureParams = (checkCaptureParams) captureParams;
                intent.putExtra(INTENT_TXT_VALID_FROM,checkCaptureParams.minMICRLength);
                intent.putExtra(INTENT_TXT_VALID_TO,checkCaptureParams.maxMICRLength);
                intent.putExtra(SHOW_ERROR_MICR_OVER_SIGNATURE,checkCaptureParams.showErrorSignatureOverCMC7);
                break;
            case CARD:
                CardParams cardParams = (CardParams) captureParams;
                intent.putExtra(IS_PORTRIT_MODE,cardParams.portraitCapture);
                // Portrait is only ever switched on here; a card with portraitCapture false keeps
                // whatever sessionType an earlier capture or a FullPageCaptureParams constructor
                // left.
                if(cardParams.portraitCapture) {
                    CameraManagerController.sessionType = SessionType.PORTRAIT;
                }
                break;
            case CUSTOM:
                customCaptureParams customParams = (customCaptureParams) captureParams;
                intent.putExtra(IS_PORTRIT_MODE,customParams.portraitCapture);
                if(customParams.portraitCapture) {
                    CameraManagerController.sessionType = SessionType.PORTRAIT;
                }
                break;
        }

        // A fragment host launches through its own startActivityForResult so the result is
        // delivered to it; any exception from lookup or invocation becomes a false return.
        if (isUsingFragment()){
        	try{
        		tryReflectionStartActivity(intent);
        	}catch (Exception e) {
        		return false;
			}
        	
        } else{
        	activity.startActivityForResult(intent, MOBI_FLOW_REQUEST_CODE);
        }
        // True means the start request was issued, not that a capture succeeded; the outcome
        // arrives later in onActivityResult.
        return true;
        
    	
    }
    
    /**
     * The method is found again from the stored object's class; invoke wraps anything the
     * fragment's method throws in InvocationTargetException, which captureDocument catches.
     */
    private void tryReflectionStartActivity(Intent intent) throws Exception{
    	Method startActivity = fragment.getClass().getMethod("startActivityForResult",
    		new Class[]{
    			Intent.class,
    			int.class
    	});
    	startActivity.invoke(fragment, intent, CaptureIntent.MOBI_FLOW_REQUEST_CODE);
    }

    /**
     * The params class decides first: a customCaptureParams still holding the PAYMENT default
     * resolves to CUSTOM. Otherwise FULL_PAGE and PASSPORT come from the field and every other
     * value becomes PAYMENT, so a plain object with documnetType CARD gives PAYMENT. The three
     * classes are siblings, so the order of the instanceof tests does not change the result.
     */
    private static TISDocumentType resolveImageType(baseCaptureParams captureParams) {
        if (captureParams instanceof checkCaptureParams) return TISDocumentType.CHECK;
        if (captureParams instanceof CardParams) return TISDocumentType.CARD;
        if (captureParams instanceof customCaptureParams) return TISDocumentType.CUSTOM;
        TISDocumentType type = captureParams.documnetType;
        if (type == TISDocumentType.FULL_PAGE || type == TISDocumentType.PASSPORT) return type;
        return TISDocumentType.PAYMENT;
    }

    /**
     * Sets the static currentImageType as a side effect; a null documentType falls back to
     * PAYMENT. captureDocument takes the type from the params object it is given, not from this
     * field.
     */
    public baseCaptureParams getCaptureParams(TISDocumentType documentType)
    {

        if (documentType == null) CaptureIntent.currentImageType = TISDocumentType.PAYMENT;
        else CaptureIntent.currentImageType = documentType;

        // Each call builds a new object, so changes to one returned params object do not affect
        // later calls.
        switch (currentImageType) {
            case CHECK:
                return new checkCaptureParams();
            case PAYMENT:
                return new paymentCaptureParams();
            // Constructing this object also sets CameraManagerController.sessionType to PORTRAIT.
            case FULL_PAGE:
                return new FullPageCaptureParams();

            case PASSPORT:
                return new passportParams();
            case CARD:
                return new CardParams();
            case CUSTOM:
                return new customCaptureParams();
            default:
                return new baseCaptureParams();
        }
    }

    /**
     * Static method to parse Intent results
     * @param requestCode not used
     * @param resultCode not used
     * @param data data from onActivityResult Intent object
     * @return MobiFlow result data object
     */
    public static SessionResultParams parseActivityResult(int requestCode, int resultCode, Intent data)
    {
        // data must be non-null, and a missing CURRENT_SESSION_PARAMS extra yields null rather
        // than an exception; check the request and result codes before calling.
        return (SessionResultParams) data.getParcelableExtra(CaptureIntent.CURRENT_SESSION_PARAMS);
    }

    /**
     * A class for static keys of IQA extra values
     *
     */
    public static class IQAIntentKeys {
        /**
         * The string values are the bundle keys, and some names differ from their values:
         * PIGGY_BACK_LOCATION_THRESHOLD is stored under "PIGGY_BACK_MAX_AR", so look keys up by
         * constant, not by the name's spelling.
         */
        public static final String MIN_IMAGE_SIZE_FRONT_KEY = "MIN_IMAGE_SIZE_FRONT";
        public static final String MAX_IMAGE_SIZE_FRONT_KEY = "MAX_IMAGE_SIZE_FRONT";
        public static final String MIN_DARNESS_FRONT_KEY = "MIN_DARNESS_FRONT_KEY";
        public static final String MAX_DARNESS_FRONT_KEY = "MAX_DARNESS_FRONT_KEY";
        public static final String MAX_SPOTS_FRONT_KEY = "MAX_SPOTS_FRONT_KEY";
        public static final String MIN_IMAGE_SIZE_BACK_KEY = "MIN_IMAGE_SIZE_BACK";
        public static final String MAX_IMAGE_SIZE_BACK_KEY = "MAX_IMAGE_SIZE_BACK";
        public static final String MIN_DARNESS_BACK_KEY = "MIN_DARNESS_BACK_KEY";
        public static final String MAX_DARNESS_BACK_KEY = "MAX_DARNESS_BACK_KEY";
        public static final String MAX_SKEW_KEY = "MAX_SKEW_KEY";
        public static final String MAX_SPOTS_BACK_KEY = "MAX_SPOTS_BACK_KEY";
        public static final String PIGGY_BACK_LOCATION_THRESHOLD = "PIGGY_BACK_MAX_AR";
        public static final String PIGGY_BACK_WIDTH_THRESHOLD = "PIGGY_BACK_WIDTH_THRESHOLD";
        public static final String CARBON_STRIP_LINE_WIDTH = "CARBON_STRIP_LINE_WIDTH";
        public static final String HORIZONTAL_STREAK_LINE_WIDTH = "HORIZONTAL_STREAK_LINE_WIDTH";
        public static final String CARBON_STRIP_NUM_LINES = "CARBON_STRIP_NUM_LINES";
        public static final String CARBON_STRIP_SUM_BLACK_PIXELS = "CARBON_STRIP_SUM_BLACK_PIXELS";
        public static final String HORIZONTAL_STREAK_NUM_LINES = "HORIZONTAL_STREAK_NUM_LINES";
        public static final String HORIZONTAL_STREAK_SUM_BLACK_PIXELS = "HORIZONTAL_STREAK_SUM_BLACK_PIXELS";

        public static final String EDGE_KEY = "EDGE_KEY";
        public static final String CORNERDATA_FRONT_KEY = "CORNERDATA_FRONT_KEY";
        public static final String CORNERDATA_BACK_KEY = "CORNERDATA_BACK_KEY";

        /**
         * Edge keys form a grid of sides T, B, L and R, each with W, H and A entries, twelve in
         * all.
         */
        public static final String EDGE_DATA_T_W_KEY = "EDGE_DATA_T_W_KEY";
        public static final String EDGE_DATA_T_H_KEY = "EDGE_DATA_T_H_KEY";
        public static final String EDGE_DATA_T_A_KEY = "EDGE_DATA_T_A_KEY";
        public static final String EDGE_DATA_B_W_KEY = "EDGE_DATA_B_W_KEY";
        public static final String EDGE_DATA_B_H_KEY = "EDGE_DATA_B_H_KEY";
        public static final String EDGE_DATA_B_A_KEY = "EDGE_DATA_B_A_KEY";
        public static final String EDGE_DATA_L_W_KEY = "EDGE_DATA_L_W_KEY";
        public static final String EDGE_DATA_L_H_KEY = "EDGE_DATA_L_H_KEY";
        public static final String EDGE_DATA_L_A_KEY = "EDGE_DATA_L_A_KEY";
        public static final String EDGE_DATA_R_W_KEY = "EDGE_DATA_R_W_KEY";
        public static final String EDGE_DATA_R_H_KEY = "EDGE_DATA_R_H_KEY";
        public static final String EDGE_DATA_R_A_KEY = "EDGE_DATA_R_A_KEY";

        /**
         * Corner keys repeat the same three suffixes for TL, TR, BL and BR, once for front and
         * once for back, twenty-four in all.
         */
        public static final String CORNERDATA_FRONT_TL_W_KEY = "CORNERDATA_FRONT_TL_W_KEY";
        public static final String CORNERDATA_FRONT_TL_H_KEY = "CORNERDATA_FRONT_TL_H_KEY";
        public static final String CORNERDATA_FRONT_TL_A_KEY = "CORNERDATA_FRONT_TL_A_KEY";

        public static final String CORNERDATA_FRONT_TR_W_KEY = "CORNERDATA_FRONT_TR_W_KEY";
        public static final String CORNERDATA_FRONT_TR_H_KEY = "CORNERDATA_FRONT_TR_H_KEY";
        public static final String CORNERDATA_FRONT_TR_A_KEY = "CORNERDATA_FRONT_TR_A_KEY";

        public static final String CORNERDATA_FRONT_BL_W_KEY = "CORNERDATA_FRONT_BL_W_KEY";
        public static final String CORNERDATA_FRONT_BL_H_KEY = "CORNERDATA_FRONT_BL_H_KEY";
        public static final String CORNERDATA_FRONT_BL_A_KEY = "CORNERDATA_FRONT_BL_A_KEY";

        public static final String CORNERDATA_FRONT_BR_W_KEY = "CORNERDATA_FRONT_BR_W_KEY";
        public static final String CORNERDATA_FRONT_BR_H_KEY = "CORNERDATA_FRONT_BR_H_KEY";
        public static final String CORNERDATA_FRONT_BR_A_KEY = "CORNERDATA_FRONT_BR_A_KEY";

        public static final String CORNERDATA_BACK_TL_W_KEY = "CORNERDATA_BACK_TL_W_KEY";
        public static final String CORNERDATA_BACK_TL_H_KEY = "CORNERDATA_BACK_TL_H_KEY";
        public static final String CORNERDATA_BACK_TL_A_KEY = "CORNERDATA_BACK_TL_A_KEY";

        public static final String CORNERDATA_BACK_TR_W_KEY = "CORNERDATA_BACK_TR_W_KEY";
        public static final String CORNERDATA_BACK_TR_H_KEY = "CORNERDATA_BACK_TR_H_KEY";
        public static final String CORNERDATA_BACK_TR_A_KEY = "CORNERDATA_BACK_TR_A_KEY";

        public static final String CORNERDATA_BACK_BL_W_KEY = "CORNERDATA_BACK_BL_W_KEY";
        public static final String CORNERDATA_BACK_BL_H_KEY = "CORNERDATA_BACK_BL_H_KEY";
        public static final String CORNERDATA_BACK_BL_A_KEY = "CORNERDATA_BACK_BL_A_KEY";

        public static final String CORNERDATA_BACK_BR_W_KEY = "CORNERDATA_BACK_BR_W_KEY";
        public static final String CORNERDATA_BACK_BR_H_KEY = "CORNERDATA_BACK_BR_H_KEY";
        public static final String CORNERDATA_BACK_BR_A_KEY = "CORNERDATA_BACK_BR_A_KEY";


        public static final String MIN_IMAGE_HEIGHT_IN_INCH = "MIN_IMAGE_HEIGHT_IN_INCH";
        public static final String MAX_IMAGE_HEIGHT_IN_INCH = "MAX_IMAGE_HEIGHT_IN_INCH";
        public static final String MIN_IMAGE_WIDTH_IN_INCH = "MIN_IMAGE_WIDTH_IN_INCH";
        public static final String MAX_IMAGE_WIDTH_IN_INCH = "MAX_IMAGE_WIDTH_IN_INCH";
        public static final String IS_IQA_MODE = "IS_IQA_MODE";
    }

    /**
     * Copies four flags out of an Intent once, at construction; the public fields are not re-read
     * from the Intent afterwards.
     */
    public static class IntentBoolFlags{


        public boolean isAutoCaptureFront;
        public boolean isAutoCaptureBack;
        public boolean isIQAPassedFront;
        public boolean isIQAPassedBack;

        /**
         * Package-private, so only code in this package can build one. Each flag defaults to true,
         * so an Intent without these extras reads as true on both sides.
         */
        IntentBoolFlags(Intent intent){

            isAutoCaptureFront=intent.getBooleanExtra(INTENT_ISAUTO_FRONT,true);
            isAutoCaptureBack=intent.getBooleanExtra(INTENT_ISAUTO_BACK,true);
            isIQAPassedFront=intent.getBooleanExtra(INTENT_ISIQA_PASSED_FRONT,true);
            isIQAPassedBack=intent.getBooleanExtra(INTENT_ISIQA_PASSED_BACK,true);


        }
    }

    //#endregion

    //#region Callbacks

    public interface callbackReturnMessage {
        /**
         * Implementations get the parsed messages on success; onMessageReturnFailed carries no
         * detail about the cause.
         */
        void onMessageReturn(CameraTypes.TISFlowInputMessages inputMessages);
        void onMessageReturnFailed();
    }

    //#endregion
    
    //#region Helper Methods


    public static byte[] readFile(File file) throws IOException {
        // Open file
        RandomAccessFile f = new RandomAccessFile(file, "r");
        // The file is opened before the try, so an open failure propagates directly, while every
        // later failure still closes it in finally.
        try {
            // Get and check length
            long longlength = f.length();
            // Narrowing to int truncates large lengths: a 3,000,000,000-byte file casts to a
            // negative int, the comparison with the long fails, and an IOException is thrown
            // before any array is allocated.
            int length = (int) longlength;
            if (length != longlength)
                throw new IOException("File size >= 2 GB");
            // Read file and return data
            byte[] data = new byte[length];
            // readFully fills the whole array or throws EOFException if the file got shorter after
            // its length was read.
            f.readFully(data);
            return data;
        } finally {
            f.close();
        }
    }
    //#endregion

}
