/*
 * Stand-in for the library maker's native OCR library (check boundaries, MICR reading, licence
 * validation), which can't be had. Without it no frame yields a check and no licence key is valid.
 */
package com.zenrivik.micr;

import org.opencv.core.Rect;

public class MobiCHECKOCR {

    /**
     * @param orientation 1 for a landscape document (width above height), else portrait.
     * @return A copy of the rect with its sides in the document's orientation.
     */
    public static Rect convertRectToCorrectAspectRatio(Rect rect, int orientation) {
        boolean landscape = rect.width >= rect.height;
        if (landscape == (orientation == 1)) {
            return new Rect(rect.x, rect.y, rect.width, rect.height);
        }
        return new Rect(rect.x, rect.y, rect.height, rect.width);
    }

    /**
     * Looks for the check's bounding box in an NV21 preview frame.
     *
     * @return The bounding box, or null when no check is found.
     */
    public GenericBoundingBoxResult findBoundingBox(byte[] frame, int width, int height) {
        return null;
    }

    public boolean isLicenseValid(String licenseKey, String packageName) {
        return false;
    }
}
