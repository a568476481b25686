/*
 * Unchecked exception with no message or cause, built by its no-argument constructor.
 */
package com.pridalia.touchbanking;

public class ScanTimeoutException extends RuntimeException {
    public ScanTimeoutException() {
        super();
    }
}
