/*
 * Unchecked exception that the timeout dialog code catches and ignores.
 */
package com.pridalia.touchbanking;

public class DialogException extends RuntimeException {
}
