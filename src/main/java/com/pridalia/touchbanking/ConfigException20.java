/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package com.pridalia.touchbanking;

public class ConfigException20 extends RuntimeException {
}
