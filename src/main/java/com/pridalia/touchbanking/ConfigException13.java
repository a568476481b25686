/*
 * Unchecked exception with nothing beyond RuntimeException, so callers need not declare it.
 */
package com.pridalia.touchbanking;

public class ConfigException13 extends RuntimeException {
}
