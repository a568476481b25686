/*
 * Unchecked exception with no message or cause, caught by AmountPresenterImpl.
 */
package com.pridalia.touchbanking;

public class AmountPresenterException extends RuntimeException {
    public AmountPresenterException() {
        super();
    }
}
