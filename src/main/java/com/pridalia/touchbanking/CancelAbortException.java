/*
 * Unchecked exception that CancelButtonListener catches and ignores around cancel handling.
 */
package com.pridalia.touchbanking;

public class CancelAbortException extends RuntimeException {
}
