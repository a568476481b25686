/*
 * Unchecked exception with no members; ProgressDialogHolder catches it when a dialog is cancelled.
 */
package com.pridalia.touchbanking;

public class CancelFlowException extends RuntimeException { }
