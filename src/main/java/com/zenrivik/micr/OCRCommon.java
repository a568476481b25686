/*
 * Pairs each numeric status code of the OCR flow with an Android string resource, in two enums:
 * ErrorCode for the outcomes of image checks and reading, and OCRDetectorStatus for progress
 * stages. Code holding a raw int turns it back into a constant with instanceOf, then uses
 * getResourceId to find the message to show. Each instanceOf walks a fixed chain of comparisons
 * and returns null for an id it does not find.
 */
package com.zenrivik.micr;

import com.zenrivik.R;

public class OCRCommon {

    /**
     * Declaration order does not follow the ids, so ordinal() and getId() differ:
     * errorIQAPiggyBack is the twelfth constant (ordinal 11) but carries id 23. Anything that
     * stores or sends a code should use getId(), not the ordinal.
     */
    public enum ErrorCode {
        ok(0, R.string.TISFlowOK),
        /**
         * detectableColor shares its message resource with errorIQANumSpots, and five reading
         * errors share TISFlowErrorReadingOCRMessage, so a resource id cannot be mapped back to a
         * single constant.
         */
        detectableColor(1, R.string.TISFlowErrorIQANumSpots),
        notValidBoundaries(2, R.string.TISErrorNotValidBoundaries),
        emptyImage(3, R.string.TISFlowErrorNotValidImageSize),
        errorMinImageSizeInBytes(4, R.string.TISCheckErrorMinImageSizeInBytes),
        errorMinImageDimensions(5, R.string.TISFlowErrorMinImageDimensions),
        errorIQACornerData(6, R.string.TISFlowErrorIQACornerData),
        errorIQAEdgeData(7, R.string.TISFlowErrorIQAEdgeData),
        errorIQASkew(8, R.string.TISFlowErrorIQASkew),
        errorIQADarkness(9, R.string.TISFlowErrorIQADarkness),
        errorIQANumSpots(10, R.string.TISFlowErrorIQANumSpots),
        errorIQAPiggyBack(23, R.string.TISFlowErrorPiggyBack),
        errorIQAHorizontalStreak(20, R.string.TISFlowErrorHorizontalStreaks),
        errorIQACarbonStrip(22, R.string.TISFlowErrorCarbonStrip),

        errorNoValidBoundingBox(11, R.string.TISFlowErrorNoValidBoundingBox),
        errorNotValidImageSize(12, R.string.TISFlowErrorNotValidImageSize),
        errorFileTooSmall(13, R.string.TISFlowErrorFileTooSmall),
        errorUnknown(14, R.string.TISFlowErrorUnknown),
        errorBlurDetectionFailed(15, R.string.TISErrorBlurFail),
        errorMicrInterrupted(16, R.string.TISFlowMicrInterrupted),
        errorMICRDetectedOnCheckBack(19, R.string.TISFlowWarningMICRDetectedOnCheckBack),
        errorPassportNotFound(17, R.string.TISFlowErrorReadingOCRMessage),
        errorPanNotFound(18, R.string.TISFlowErrorReadingOCRMessage),
        errorInializeOCR(21, R.string.TISFlowErrorReadingOCRMessage),
        error_deviceMemory(22, R.string.TISErrorDeviceMemory),
        errorOcrReading(23, R.string.TISFlowErrorReadingOCRMessage),
        errorBarcodeNotFound(24, R.string.TISFlowErrorReadingOCRMessage),
        errorMicrLength(25, R.string.TISFlowErrorMicrLength);


        /**
         * Numeric code set once by the constructor; this is the value instanceOf compares against.
         */
        int id;
        /**
         * Holds an R.string id, not the text itself; it must be resolved through a Context's
         * resources to get a displayable string.
         */
        int resourceId;

        ErrorCode(int _id, int resId) {
            id = _id;
            resourceId = resId;
        }

        public int getId() {
            return id;
        }

        public int getResourceId() {
            return resourceId;
        }

        /**
         * Tests id against each constant's getId() in the order written here and returns the first
         * match. Where two constants share an id, that order decides: 23 returns errorIQAPiggyBack
         * because it is tested before errorOcrReading, and 22 returns errorIQACarbonStrip. An id
         * with no branch, such as 26 or -1, falls through to null, so the result must be checked
         * before use.
         */
        public static ErrorCode instanceOf(int id) {
            if (id == ok.getId())
                return ok;
            else if (id == errorInializeOCR.getId())
                return errorInializeOCR;
            else if (id == detectableColor.getId())
                return detectableColor;
            else if (id == notValidBoundaries.getId())
                return notValidBoundaries;
            else if (id == emptyImage.getId())
                return emptyImage;
            else if (id == errorMinImageSizeInBytes.getId())
                return errorMinImageSizeInBytes;
            else if (id == errorMinImageDimensions.getId())
                return errorMinImageDimensions;
            else if (id == errorIQACornerData.getId())
                return errorIQACornerData;
            else if (id == errorIQAEdgeData.getId())
                return errorIQAEdgeData;
            else if (id == errorIQASkew.getId())
                return errorIQASkew;
            else if (id == errorIQADarkness.getId())
                return errorIQADarkness;
            else if (id == errorIQANumSpots.getId())
                return errorIQANumSpots;
            else if (id == errorIQANumSpots.getId())
                return errorIQANumSpots;
            else if (id == errorIQACarbonStrip.getId())
                return errorIQACarbonStrip;
            else if (id == errorIQAHorizontalStreak.getId())
                return errorIQAHorizontalStreak;
            else if (id == errorIQAPiggyBack.getId())
                return errorIQAPiggyBack;
            else if (id == errorFileTooSmall.getId())
                return errorFileTooSmall;
            else if (id == errorNotValidImageSize.getId())
                return errorNotValidImageSize;
            else if (id == errorNoValidBoundingBox.getId())
                return errorNoValidBoundingBox;
            else if (id == errorUnknown.getId())
                return errorUnknown;
            else if (id == errorBlurDetectionFailed.getId())
                return errorBlurDetectionFailed;
            else if (id == errorOcrReading.getId())
                return errorOcrReading;
            else if (id == errorMicrLength.getId())
                return errorMicrLength;
            else if (id == errorMicrInterrupted.getId())
                return errorMicrInterrupted;
            else if (id == errorPanNotFound.getId())
                return errorPanNotFound;
            else if (id == errorPassportNotFound.getId())
                return errorPassportNotFound;
            else if (id == errorMICRDetectedOnCheckBack.getId())
                return errorMICRDetectedOnCheckBack;
            else if (id == errorBarcodeNotFound.getId())
                return errorBarcodeNotFound;
            // Reached only when no branch above matched.
            return null;
        }
    }

    /**
     * Progress stages of the detector, with ids 0 to 5 in declaration order, so here id and
     * ordinal agree.
     */
    public enum OCRDetectorStatus {
        OCRDetectorStatusPreparing(0, R.string.TISFlowPreparingImage),
        OCRDetectorStatusValidating(1, R.string.TISFlowValidatingImage),
        OCRDetectorStatusPerforming(2, R.string.TISFlowPerformingOCR),
        OCRDetectorStatusLocatingBounderies(3, R.string.TISFlowPreparingForServerLocatingBoundaries),
        OCRDetectorStatusImageCropping(4, R.string.TISFlowPreparingForServerCropping),
        OCRDetectorStatusImageBinarazing(5, R.string.TISFlowPreparingForServerBinarizing);

        int id;
        int resourceId;

        OCRDetectorStatus(int _id, int resId) {
            id = _id;
            resourceId = resId;
        }

        public int getId() {
            return id;
        }

        public int getResourceId() {
            return resourceId;
        }

        /**
         * Same lookup scheme as ErrorCode.instanceOf; any id outside 0 to 5 returns null.
         */
        public static OCRDetectorStatus instanceOf(int id) {
            if (id == OCRDetectorStatusPreparing.getId())
                return OCRDetectorStatusPreparing;
            else if (id == OCRDetectorStatusValidating.getId())
                return OCRDetectorStatusValidating;
            else if (id == OCRDetectorStatusPerforming.getId())
                return OCRDetectorStatusPerforming;
            else if (id == OCRDetectorStatusLocatingBounderies.getId())
                return OCRDetectorStatusLocatingBounderies;
            else if (id == OCRDetectorStatusImageCropping.getId())
                return OCRDetectorStatusImageCropping;
            else if (id == OCRDetectorStatusImageBinarazing.getId())
                return OCRDetectorStatusImageBinarazing;

            return null;
        }
    }


}
