/*
 * Unchecked exception built through super() with no message or cause.
 */
package com.pridalia.touchbanking;

public class ValidationException5 extends RuntimeException {
    public ValidationException5() {
        super();
    }
}
