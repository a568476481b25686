/*
 * Unchecked exception type with no members beyond those of RuntimeException.
 */
package com.pridalia.touchbanking;

public class ConfigException6 extends RuntimeException {
}
