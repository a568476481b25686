package com.zenrivik.controllers.imageanalyze;

import com.zenrivik.Common;
import com.zenrivik.credit.CardScanner;
import com.zenrivik.micr.OCRCommon;

/**
 * State of one capture session: the side being captured, the last analysis error and, for card
 * sessions, the card scanner.
 */
public class OCRAnalyzeSession {

    public CameraTypes.CaptureMode captureMode = CameraTypes.CaptureMode.FRONT;
    public OCRCommon.ErrorCode ocrErrorCode = OCRCommon.ErrorCode.ok;
    private final Common.OCRType ocrType;
    private CardScanner cardScanner;

    public OCRAnalyzeSession(Common.OCRType ocrType) {
        this.ocrType = ocrType;
    }

    public boolean isCreditCardSession() {
        return ocrType == Common.OCRType.CREDIT;
    }

    /**
     * @return The card scanner of a card session (made on first use), else null.
     */
    public CardScanner getCardScanner() {
        if (cardScanner == null && isCreditCardSession()) {
            cardScanner = new CardScanner();
        }
        return cardScanner;
    }
}
