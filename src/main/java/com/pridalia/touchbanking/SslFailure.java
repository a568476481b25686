/*
 * Unchecked exception with no message or cause; one empty constructor.
 */
package com.pridalia.touchbanking;

public class SslFailure extends RuntimeException {

    public SslFailure() {
    }
}
