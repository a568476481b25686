/*
 * Unchecked exception with no message or cause, created by one empty constructor.
 */
package com.pridalia.touchbanking;

public class DateFailure2 extends RuntimeException {

    public DateFailure2() {
    }
}
