/*
 * Unchecked exception that DepositEditorActionListener turns into a not-handled result.
 */
package com.pridalia.touchbanking;

public class EditorAbortException extends RuntimeException {
}
