/*
 * Unchecked exception caught by the reflection and session-parameter helpers.
 */
package com.pridalia.touchbanking;

public class ReflectionException extends RuntimeException {
}
