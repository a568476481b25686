/*
 * Unchecked exception with no message, caught and discarded by LandingAdapter's guarded accessors.
 */
package com.pridalia.touchbanking;

public class AdapterAccessException extends RuntimeException {
    public AdapterAccessException() {
        super();
    }
}
