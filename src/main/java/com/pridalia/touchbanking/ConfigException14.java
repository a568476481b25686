/*
 * Declares an unchecked exception type that carries no message or cause.
 */
package com.pridalia.touchbanking;

public class ConfigException14 extends RuntimeException {

    public ConfigException14() {
        // do nothing
    }
}
