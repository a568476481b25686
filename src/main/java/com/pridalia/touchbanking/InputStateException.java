/*
 * Unchecked exception with no members beyond the default constructor.
 */
package com.pridalia.touchbanking;

public class InputStateException extends RuntimeException {
}
