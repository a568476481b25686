/*
 * Unchecked exception with no message or cause, built by its no-argument constructor.
 */
package com.pridalia.touchbanking;

public class SessionException13 extends RuntimeException {
    public SessionException13() {
        super();
    }
}
