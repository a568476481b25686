/*
 * Unchecked exception type with no members, caught and discarded by session timer code.
 */
package com.pridalia.touchbanking;

public class IgnoredRuntimeException extends RuntimeException {
}
