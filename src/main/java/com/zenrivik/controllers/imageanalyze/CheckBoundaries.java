package com.zenrivik.controllers.imageanalyze;

import org.opencv.core.Rect;

/**
 * The rectangle, in video coordinates, where the check is expected to lie.
 */
public class CheckBoundaries {

    private Rect validationRect;

    public CheckBoundaries(Rect validationRect) {
        this.validationRect = validationRect;
    }

    public Rect getValidationRect() {
        return validationRect;
    }

    public void setValidationRect(Rect validationRect) {
        this.validationRect = validationRect;
    }
}
