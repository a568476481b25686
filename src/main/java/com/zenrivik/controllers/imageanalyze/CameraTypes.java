/*
 * Holds the shared constants and enums of the camera and image-analysis flow: which side is being
 * captured, which UI updates to run, which step comes next, error and message codes, and the hint
 * shown to the user. UpdateUiAction and TISBarcodeType carry integer values so that they can
 * travel as plain numbers. TISBarcodeType converts between those numbers and its constants, one at
 * a time or as lists. HintIndicator takes its display text from
 * CameraManagerController.indicatorString when the enum is first initialized, so that array must
 * be filled by then.
 */
package com.zenrivik.controllers.imageanalyze;

import java.util.ArrayList;
import java.util.List;

public class CameraTypes {

    public enum CaptureMode{

        FRONT ,
        BACK

    }

    /**
     * Most values are single bits, 0x01 through 0x80, one per action.
     */
    public enum UpdateUiAction
    {

        SHOW_ERROR_MESSAGE (0x01),
        SHOW_COUNTER (0x02),
        SHOW_ORIENTATION_LABEL (0x04),
        CAPTURE_STILL_IMAGE (0x08),
        /**
         * Unlike the others, this value sets three bits: 0x08 | 0x10 | 0x01 = 0x19, or 25. It
         * shares its bits with CAPTURE_STILL_IMAGE and SHOW_ERROR_MESSAGE, so a bit test for
         * either of those also matches this action.
         */
        PROCESS_CAPTURED_IMAGE (0x08 | 0x10 | 0x01),
        SHOW_HINT_INDICATOR (0x20),
        SHOW_BOUNDARIES_RECT (0x40),
        SHOW_BOUNDARIES (0x80);

        /**
         * Set once by the constructor and returned unchanged by getValue.
         */
        int _value;

        UpdateUiAction(int value)
        {
            _value = value;
        }

        public int getValue()
        {
            return _value;
        }
    }

    public enum NEXT_ACTION {
        CAPTURE_FRONT,
        CAPTURE_BACK,
        PROCESS_IMAGE_FOR_SERVER
    }


    public enum OCRAnalyzeErrorCode {

        NONE,
        FAILED_READING_OCR_GENERAL,
        FAILED_PREPARING_IMAGE,
        FAILED_PREPARING_IMAGE_GENERAL,
        ERROR_MICR_LENGTH,
        TISFlowErrorReadingCheckContrast,
        TISFlowErrorMaxRetries,
        TISFlowErrorMicrInterrupted,
        TISFlowErrorMicrOnBack
    }


    public enum HintIndicator{

        /**
         * Each text is read from indicatorString once, when HintIndicator is initialized. Later
         * changes to that array's elements do not reach these constants.
         */
        CheckToTop(0, CameraManagerController.indicatorString[0]),
        CheckToBottom(1, CameraManagerController.indicatorString[1]),
        CheckToLeft(2, CameraManagerController.indicatorString[2]),
        CheckToRight(3, CameraManagerController.indicatorString[3]),
        Hold(4, CameraManagerController.indicatorString[4]),
        Align(5, CameraManagerController.indicatorString[5]),
        RotateLeft(6, CameraManagerController.indicatorString[6]),
        RotateRight(7, CameraManagerController.indicatorString[7]),
        ZoomIn(8, CameraManagerController.indicatorString[8]),
        ZoomOut(9, CameraManagerController.indicatorString[9]),
        NoLight(10, CameraManagerController.indicatorString[10]),
        Blur(11, CameraManagerController.indicatorString[11]),
        /**
         * None has no entry in indicatorString and uses the empty string. From HoldFlat onward the
         * id is one more than the array index: HoldFlat has id 13 but reads index 12, and
         * invalidRotation has id 17 but reads index 16. The array therefore needs at least 17
         * entries, or initialization fails with an index error.
         */
        None(12, ""),
        HoldFlat(13, CameraManagerController.indicatorString[12]),
        MoveToBARCODE(14, CameraManagerController.indicatorString[13]),
        AspectRatioFailed(15, CameraManagerController.indicatorString[14]),
        AlignCreditBoundaries(16, CameraManagerController.indicatorString[15]),
        invalidRotation(17, CameraManagerController.indicatorString[16]);

        String text;
        int id;


        HintIndicator(int id, String text)
        {
            this.id = id;
            this.text = text;
        }

        /**
         * Ids run from 0 to 17 in declaration order, so here they equal ordinal().
         */
        public int getId()
        {
            return id;
        }

        /**
         * Returns the text captured at initialization, which is empty for None.
         */
        public String getText(){ return  this.text; }



    }

    /** Miscellaneous constants */
    public static final int
    MESSAGE_PROCESS_DATA = 1,
    MESSAGE_QUIT = 2, MESSAGE_AUTO_FOCUS = 3, MESSAGE_RESTART_PREVIEW = 4,
    MESSAGE_CAPTURE_STILL_IMAGE = 7, MESSAGE_PROCESS_CAPTURED_IMAGE = 8, MESSAGE_PROCESS_PRE_CAPTURED_IMAGE = 9, MESSAGE_PROCESS_CAPTURED_IMAGE_RESULT = 10, MESSAGE_SHOW_COUNTER = 11, MESSAGE_SHOW_PROCESSING_LABEL = 12,
    MESSAGE_HIDE_BOUNDARIES_RECT = 14, MESSAGE_HIDE_HINT_INDICATOR = 13, MESSAGE_INFO = 17, MESSAGE_PROCESS_NOT_VALID = 6, MESSAGE_TOGGLE_TORCH = 16, MESSAGE_HIDE_ERROR_MESSAGE = 15, MESSAGE_CONTINUE_ANYWAY = 19,
    MESSAGE_ERROR = 18,MESSAGE_BARCODE_ANIMATION_FINISHED = 21,MESSAGE_BARCODE_DETECTED = 20,
    CHECK_MICR_RESULT = 24,PASSPORT_RESULT = 22,PAN_CARD_RESULT = 23,ID_CARD_RESULT = 25,MESSAGE_CREDIT_CARD_RESULT = 26,
    MESSAGE_DISPLAY_CROPPING_CONTROLLER = 27, MESSAGE_FINISH_CROPPING_CONTROLLER = 28, MESSAGE_PROCESS_VALID = 29 ;



    public enum TISFlowGeneralMessages {
        CAPTURE_BACK,
        MULTI_CAPTURE,
        BACK_PRESSED,
        PAN_CARD_OCR_RESULT,
        PASSPORT_OCR_RESULT,
        CHECK_OCR_RESULT,
        ID_CARD_OCR_RESULT,
        CREDIT_CARD_OCR_RESULT
    }

    public enum TISFlowUIMessages {
        INIT_LAYOUT,
        BEFORE_PROCESSING,
        AFTER_PROCESSING,
        HINT_CHANGED,
        INSTRUCTION_CHANGED
    }

    public enum TISFlowInputMessages {
        CANCEL_SESSION,
        CONTINUE_MOBI_FLOW,
        CONTINUE_MOBI_FLOW_CUSTOM_UI,
        OCR_RESULT_FAILED,
        CONTINUE_CURRENT_SESSION,
        OCR_RESULT_OK
    }


    public enum TISFlowErrorMessage {
        ERROR_GENERAL_FAIL,
        ERROR_MAX_RETRIES,
        ERROR_MICR_READING_CHECK,
        ERROR_IMAGE_CONTRAST,
        ERROR_NO_VALID_BOUNDING_BOX,
        // ERROR TYPES RETURN FROM IQA
        ERROR_IQA_CORNER_DATA,
        ERROR_IQA_EDGE_DATA,
        ERROR_IQA_SKEW,
        ERROR_IQA_DARKNESS,
        ERROR_IQA_NUM_SPOTS,
        ERROR_IQA_PIGGY_BACK,
        ERROR_IQA_HORIZONTAL_STREAK,
        ERROR_IQA_CARBON_STRIP,
        ERROR_BLUR_DETECTED,
        // ERROR TYPES RETURN FROM MICR
        ERROR_MICR_LENGHT,
        UNSUPPORTED_CAMERA,
        UNSPORTTED_AUTO_FOCUS,
        UNSPORTTED_CPU,

        ERROR_OCR_READING,
        ERROR_MICR_INTERUPPTED,
        ERROR_MICR_ON_BACK,
        ERROR_IQA_IMAGE_DIMENTIONS
    }


    /**
     * Values run from 1 to 13 in declaration order. getValue gives the number and getEnum maps it
     * back.
     */
    public enum TISBarcodeType {
        UPCE_CODE(1),
        CODE_39_CODE(2),
        CODE_39_MOD_43_CODE(3),
        EAN_13_CODE(4),
        EAN_8_CODE(5),
        CODE_93_CODE(6),
        CODE_128_CODE(7),
        PDF_417_CODE(8),
        QR_CODE(9),
        AZTEC_CODE(10),
        INTERLEAVED_2_OF_5_CODE(11),
        ITF_14_CODE(12),
        DATA_MATRIX_CODE(13);

        private int value;

        TISBarcodeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * This is the reverse of getValue. A value from 1 to 13 gives its constant, so 9 gives
         * QR_CODE. Any other value, such as 0 or 14, falls to default and returns null.
         */
        public static TISBarcodeType getEnum(int type) {

            switch (type) {
                case 1:
                    return UPCE_CODE;
                case 2:
                    return CODE_39_CODE;
                case 3:
                    return CODE_39_MOD_43_CODE;
                case 4:
                    return EAN_13_CODE;
                case 5:
                    return EAN_8_CODE;
                case 6:
                    return CODE_93_CODE;
                case 7:
                    return CODE_128_CODE;
                case 8:
                    return PDF_417_CODE;
                case 9:
                    return QR_CODE;
                case 10:
                    return AZTEC_CODE;
                case 11:
                    return INTERLEAVED_2_OF_5_CODE;
                case 12:
                    return ITF_14_CODE;
                case 13:
                    return DATA_MATRIX_CODE;
                default:
                    break;
            }

            return null;

        }

        /**
         * A null list gives null, not an empty list. Order and size are kept, and an unknown
         * number becomes a null entry through getEnum, so [9, 99] gives [QR_CODE, null]. A null
         * element throws NullPointerException when it is unboxed into the int loop variable.
         */
        public static ArrayList<TISBarcodeType> getEnumArrayListFromIntegerList(List<Integer> barcodeTypes) {
            if (barcodeTypes == null) {
                return null;
            }

            ArrayList<TISBarcodeType> barcodeSettings = new ArrayList<>();

            for (int barcode : barcodeTypes) {
                barcodeSettings.add(getEnum(barcode));
            }
            return barcodeSettings;
        }

        /**
         * For known values this reverses the method above. A null list gives null, and each
         * constant becomes its getValue number in the same order, so [QR_CODE, UPCE_CODE] gives
         * [9, 1]. A null element throws NullPointerException at getValue.
         */
        public static ArrayList<Integer> getIntegerArrayListFromEnumList(List<TISBarcodeType> barcodeTypes) {

            if (barcodeTypes == null) {
                return null;
            }

            ArrayList<Integer> barcodeSettings = new ArrayList<>();

            for (TISBarcodeType barcode : barcodeTypes) {
                barcodeSettings.add(barcode.getValue());
            }

            return barcodeSettings;
        }
    }


}
