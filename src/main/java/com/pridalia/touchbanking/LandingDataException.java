/*
 * Unchecked exception type carrying neither a message nor a cause.
 */
package com.pridalia.touchbanking;

public class LandingDataException extends RuntimeException {
    public LandingDataException()
    {
        super();
    }
}
