/*
 * Unchecked exception with no members beyond RuntimeException's own.
 */
package com.pridalia.touchbanking;

public class ConfigException8 extends RuntimeException {
}
