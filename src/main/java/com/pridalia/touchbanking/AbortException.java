/*
 * Unchecked exception with no message and no extra state.
 */
package com.pridalia.touchbanking;

public class AbortException extends RuntimeException {
}
