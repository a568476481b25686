/*
 * Unchecked exception with a single empty constructor and no message or cause.
 */
package com.pridalia.touchbanking;

public class ConfigFailure2 extends RuntimeException {

    public ConfigFailure2() {
    }
}
