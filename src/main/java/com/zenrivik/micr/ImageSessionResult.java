/*
 * Holds the outcome of one image session: file path, image Mat, TIFF size, detection flags, OCR
 * strings, score and digit-row measurements. Only five fields go through a Bundle:
 * digitalRowLength, both OCR strings, scoreResult and meanDigitHeight. toBundle writes them and
 * the Bundle constructor reads them back, and toString prints the same five. Every other field
 * keeps its Java default after rebuilding from a Bundle.
 */
package com.zenrivik.micr;

import android.os.Bundle;

import org.opencv.core.Mat;

public class ImageSessionResult extends JNIResultBase {

    public String   filePath;
    public boolean  imageResult;
    /**
     * Not put in the Bundle, so an instance rebuilt from one has a null mat.
     */
    public Mat      mat;

    public int      tiffHeight;
    public int      tiffWidth;
    public int      signatureOverMicrDetected;

    public String   scoreResult;
    public String ocrResultWithDelimiter;
    public String ocrRawResult;

    public int      digitalRowLength;

    public int      x;
    public int      y;

    public int      height;
    public int      width;
    public int      meanDigitHeight;

    public ImageSessionResult() {
        super();
    }

    /**
     * Keys must match those in toBundle; a missing int key reads as 0 and a missing string key
     * reads as null.
     */
    public ImageSessionResult(android.os.Bundle bundle) {
        this.digitalRowLength = bundle.getInt("digitalRowLength");
        this.ocrResultWithDelimiter = bundle.getString("ocrResultWithDelimiter");
        this.ocrRawResult = bundle.getString("ocrRawResult");
        this.scoreResult = bundle.getString("scoreResult");
        this.meanDigitHeight = bundle.getInt("meanDigitHeight");
    }

    @Override
    public String toString() {
        return "OCRResult [digitalRowLength=" + digitalRowLength + ", ocrResultWithDelimiter=" + ocrResultWithDelimiter + ", ocrRawResult=" + ocrRawResult + ", scoreResult=" + scoreResult + ", meanDigitHeight=" + meanDigitHeight + "]";
    }

    public android.os.Bundle toBundle() {
        android.os.Bundle b = new android.os.Bundle();
        b.putInt("digitalRowLength", this.digitalRowLength);
        b.putString("ocrResultWithDelimiter", this.ocrResultWithDelimiter);
        b.putString("ocrRawResult", this.ocrRawResult);
        b.putString("scoreResult", this.scoreResult);
        b.putInt("meanDigitHeight", this.meanDigitHeight);
        return b;
    }


}
