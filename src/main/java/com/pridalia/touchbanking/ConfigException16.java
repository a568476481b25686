/*
 * Unchecked exception type with only the default constructor and no extra state.
 */
package com.pridalia.touchbanking;

public class ConfigException16 extends RuntimeException {
}
