/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class ValidationException37 extends RuntimeException {
    public ValidationException37(){}
}
