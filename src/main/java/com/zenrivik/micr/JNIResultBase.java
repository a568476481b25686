package com.zenrivik.micr;

/**
 * Base of the results that the OCR library fills in.
 */
public class JNIResultBase {

    /** An OCRCommon.ErrorCode id; 0 is ok. */
    public int errorCode;

    @Override
    public String toString() {
        return "errorCode=" + errorCode;
    }
}
