/*
 * Holds the image quality limits of a capture as public fields with defaults, and toBundle copies
 * each field into a new Bundle under its CaptureIntent.IQAIntentKeys key. Fields must be set
 * before toBundle is called, because the bundle takes their values at that moment.
 */
package com.zenrivik.intent;

import android.os.Bundle;

/**
 * Image quality settings of a capture session, sent under CaptureIntent.INTENT_IQA_SETTINGS.
 */
public class IQASettingsIntent {

    public boolean isIQAMode = false;
    public float maxSkew = 3.0f;
    /**
     * Widths and heights are in inches, so the defaults accept a document from 5.5 by 2.25 up to
     * 9.25 by 4.25.
     */
    public float minImageWidthInInch = 5.5f;
    public float maxImageWidthInInch = 9.25f;
    public float minImageHeightInInch = 2.25f;
    public float maxImageHeightInInch = 4.25f;

    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putBoolean(CaptureIntent.IQAIntentKeys.IS_IQA_MODE, isIQAMode);
        b.putFloat(CaptureIntent.IQAIntentKeys.MAX_SKEW_KEY, maxSkew);
        b.putFloat(CaptureIntent.IQAIntentKeys.MIN_IMAGE_WIDTH_IN_INCH, minImageWidthInInch);
        b.putFloat(CaptureIntent.IQAIntentKeys.MAX_IMAGE_WIDTH_IN_INCH, maxImageWidthInInch);
        b.putFloat(CaptureIntent.IQAIntentKeys.MIN_IMAGE_HEIGHT_IN_INCH, minImageHeightInInch);
        b.putFloat(CaptureIntent.IQAIntentKeys.MAX_IMAGE_HEIGHT_IN_INCH, maxImageHeightInInch);
        return b;
    }
}
