/*
 * Unchecked exception with one empty constructor; it holds no message or cause.
 */
package com.pridalia.touchbanking;

public class KeyFailure extends RuntimeException {

    public KeyFailure() {
    }
}
