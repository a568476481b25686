/*
 * Unchecked exception type with no message, built by a no-argument constructor.
 */
package com.pridalia.touchbanking;

public class ParseFailure extends RuntimeException {

    public ParseFailure() {
    }
}
