/*
 * Unchecked exception type with no message or cause supplied.
 */
package com.pridalia.touchbanking;

public class LandingBindException extends RuntimeException {
    public LandingBindException() {
        super();
    }
}
