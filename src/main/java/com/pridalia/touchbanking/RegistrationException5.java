/*
 * Unchecked exception with no message or cause, built by its no-argument constructor.
 */
package com.pridalia.touchbanking;

public class RegistrationException5 extends RuntimeException {
    public RegistrationException5() {
        super();
    }
}
