/*
 * Unchecked exception with no message or cause, built by its no-argument constructor.
 */
package com.pridalia.touchbanking;

public class ValidationException23 extends RuntimeException {
    public ValidationException23() {
        super();
    }
}
