/*
 * Unchecked exception with only a no-argument constructor, holding no message.
 */
package com.pridalia.touchbanking;

public class LandingLoadException extends RuntimeException {
    public LandingLoadException()
    {
        super();
    }
}
