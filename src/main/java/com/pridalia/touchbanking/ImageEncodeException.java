/*
 * Unchecked exception with no message or cause, built by its no-argument constructor.
 */
package com.pridalia.touchbanking;

public class ImageEncodeException extends RuntimeException {
    public ImageEncodeException() {
        super();
    }
}
