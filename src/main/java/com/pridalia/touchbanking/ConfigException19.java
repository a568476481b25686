/*
 * Unchecked exception type declaring no members of its own.
 */
package com.pridalia.touchbanking;

public class ConfigException19 extends RuntimeException {
}
