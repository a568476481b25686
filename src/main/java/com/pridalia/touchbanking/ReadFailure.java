/*
 * Unchecked exception with no message or cause and one empty constructor.
 */
package com.pridalia.touchbanking;

public class ReadFailure extends RuntimeException {

    public ReadFailure() {
    }
}
