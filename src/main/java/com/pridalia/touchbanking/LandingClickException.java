/*
 * Unchecked exception type that is created only without arguments.
 */
package com.pridalia.touchbanking;

public class LandingClickException extends RuntimeException {
    public LandingClickException()
    {
        super();
    }
}
