/*
 * Unchecked exception carrying no message or cause; only a no-argument constructor.
 */
package com.pridalia.touchbanking;

public class ProviderFailure extends RuntimeException {

    public ProviderFailure() {
    }
}
