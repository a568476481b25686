/*
 * Declares an unchecked exception type built without any message or cause.
 */
package com.pridalia.touchbanking;

public class MerchantLimitUiException extends RuntimeException {
    public MerchantLimitUiException() {
        super();
    }
}
