/*
 * Unchecked exception without a message; it has only a no-argument constructor.
 */
package com.pridalia.touchbanking;

public class ValidationException17 extends RuntimeException {
    public ValidationException17() {
    }
}
