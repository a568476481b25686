/*
 * Checked exception with empty, message and cause constructors; NOT_VALID_FRAGMENT is a message
 * string for the message form.
 */
package com.zenrivik;

public class MobiFlowException extends Exception {

    public MobiFlowException() {
        super();
    }

    public MobiFlowException(String message) {
        super(message);
    }


    public MobiFlowException(Throwable throwable) {
        super(throwable);
    }

    public static final String NOT_VALID_FRAGMENT = "Not a valid fragment";
}
