/*
 * Unchecked exception with an empty message and no cause attached.
 */
package com.pridalia.touchbanking;

public class LandingRenderException extends RuntimeException {
    public LandingRenderException()
    {
        super();
    }
}
