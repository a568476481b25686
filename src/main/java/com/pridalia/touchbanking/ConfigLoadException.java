/*
 * Unchecked exception type with no fields, constructors or methods of its own.
 */
package com.pridalia.touchbanking;

public class ConfigLoadException extends RuntimeException {
}
