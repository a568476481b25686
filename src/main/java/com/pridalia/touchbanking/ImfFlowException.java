/*
 * Unchecked exception that the immediate-funds fragment's callbacks catch and silently ignore.
 */
package com.pridalia.touchbanking;

public class ImfFlowException extends RuntimeException {
}
