/*
 * Unchecked exception type; its only constructor takes no arguments.
 */
package com.pridalia.touchbanking;

public class LandingStateException extends RuntimeException {
    public LandingStateException()
    {
        super();
    }
}
