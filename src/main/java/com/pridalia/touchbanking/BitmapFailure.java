/*
 * Unchecked exception with one empty constructor; it carries no message or cause.
 */
package com.pridalia.touchbanking;

public class BitmapFailure extends RuntimeException {

    public BitmapFailure() {
    }
}
