/*
 * Collects the keys and codes that screens pass between each other: Intent extra names, a
 * broadcast action, activity request codes, a permission request code and binarization mode
 * values. Every field is a compile-time constant, so its value is inlined wherever it is
 * referenced, and changing one needs all users recompiled.
 */
package com.zenrivik;

public class Constants {
	/**
	 * Each document type has three keys: one for its result, one for its result with delimiter,
	 * and one for its length.
	 */
	public final static String ID_CARD_OCR_RESULT = "ID_CARD_OCR_RESULT";
	public final static String ID_CARD_OCR_RESULT_WITH_DELIMETER = "ID_CARD_OCR_RESULT_WITH_DELIMETER";
	public final static String ID_CARD_OCR_RESULT_LENGTH = "ID_CARD_OCR_RESULT_LENGTH";

	public final static String PASSPORT_OCR_RESULT = "PASSPORT_OCR_RESULT";
	public final static String PASSPORT_OCR_RESULT_WITH_DELIMETER = "PASSPORT_OCR_RESULT_WITH_DELIMETER";
	public final static String PASSPORT_OCR_RESULT_LENGTH = "PASSPORT_OCR_RESULT_LENGTH";

	/**
	 * Only two binarization modes are defined, with values 0 and 1.
	 */
	public static final int TIS_GENERAL_BINARIZATION = 0;
	public static final int TIS_CHECK_BINARIZATION = 1;

	/**
	 * Request codes 10001, 10003, 10004, 10005, 10012 and 10013 are all distinct, so a result
	 * handler can switch on them, and a new code must avoid these.
	 */
	public static final int ZOOM_IMAGE_REQUEST_CODE = 10013;

	public static final int CAMERA_REQUEST_CODE = 10004;
	public static final int SETTINGS_REQUEST_CODE = 10001;

	/**
	 * This permission request code, 111, cannot collide with the activity request codes above
	 * 10000.
	 */
	public static final int CAMERA_PERMISSIONS_REQUEST = 111;

	public static final int CONFIRM_DEPOSIT_SEND_REQUEST_CODE = 10012;

	public static final int PRIVACY_POLICY_REQUEST_CODE = 10005;
	public static final int CAMERA_MANAGER_REQUEST_CODE = 10003;

	/**
	 * Broadcast action carrying the application id as prefix, which keeps it apart from actions of
	 * other packages.
	 */
	public static final String INTENT_UPDATE_CAMERA_UI_ACTION = "com.zenrivik.update_camera_ui";
	/**
	 * Extras are looked up by exact string, so sender and receiver must use the same constant, and
	 * each key here has a distinct value.
	 */
	public static final String INTENT_DEPOSIT = "deposit";
	public static final String INTENT_RESULT = "result";
	public static final String INTENT_BACK_IMAGE_PATH = "backImagePath";
	public static final String INTENT_FRONT_IMAGE_RECT = "frontImageRect";
	public static final String INTENT_BOUNDING_BOX_RESULT = "INTENT_BOUNDING_BOX_RESULT";
	public static final String INTENT_HINT_NAME = "hintName";
	public static final String INTENT_IS_IMMEDIATE = "isImmediate";
	public static final String INTENT_ORIENTATION = "orientation";
	public static final String INTENT_EXCEPTION_ERROR = "exceptionError";
	public static final String INTENT_UPDATE_TYPE = "updateType";
	public static final String INTENT_VIDEO_RECT = "videoRect";
	public static final String INTENT_COUNTER_DELAY = "counterDelay";
	public static final String INTENT_IS_SHOW_COUNTER = "isShowCounter";

	public static final String INTENT_IMAGE_PATH = "imagePath";
	public static final String INTENT_ERROR_CODE = "analyzeErrorCode";
	public static final String INTENT_OCR_ERROR_CODE = "OCRAnalyzeErrorCode";
	public static final String INTENT_FRONT_IMAGE_PATH = "frontImagePath";
	public static final String INTENT_CHECK_RECT = "checkRect";
	public static final String INTENT_PATH = "path";
	public static final String INTENT_CAPTURE_STILL_IMAGE = "captureStillImage";
	public static final String INTENT_PROCEED_WITH_PROCESSING = "proceedWithProcessing";
	public static final String INTENT_CAPTURE_MODE = "captureMode";
	public static final String INTENT_OCR_RESULT = "ocrResult";
	public static final String INTENT_OCR_RAW_RESULT = "ocrRawResult";
	public static final String INTENT_OCR_SCORE_RESULT = "scoreResult";
	public static final String INTENT_OCR_MEAN_DIGIT_HEIGHT = "meanDigitHeight";
	public static final String INTENT_OCR_DIGITAL_ROW = "digitalRowLength";
	public static final String INTENT_OCR_RESULT_DELIMITTED = "ocrResultWithDelimiter";
	public static final String INTENT_OCR_ERROR_COUNTER = "ocrErrorCounter";

	/**
	 * One key for each corner of the check quadrilateral.
	 */
	public static final String INTENT_CHECK_QUADS_TOP_LEFT = "INTENT_CHECK_QUADS_TOP_LEFT";
	public static final String INTENT_CHECK_QUADS_BOTTOM_LEFT = "INTENT_CHECK_QUADS_BOTTOM_LEFT";
	public static final String INTENT_CHECK_QUADS_TOP_RIGHT = "INTENT_CHECK_QUADS_TOP_RIGHT";
	public static final String INTENT_CHECK_QUADS_BOTTOM_RIGHT = "INTENT_CHECK_QUADS_BOTTOM_RIGHT";

	public static final String PROCESS_IMAGE_DYNAMIC_CAPTURE = "PROCESS_IMAGE_DYNAMIC_CAPTURE";

	/**
	 * Credit card and bar code results use their own keys without the INTENT_ prefix.
	 */
	public static final String CREDIT_CARD_EDGES = "creditCardEdges";
	public static final String CREDIT_CARD_DATA = "creditCardResult";

	public static final String BAR_CODE_TYPE = "barCodeType";
	public static final String BAR_CODE_DATA = "barCodeData";

}
