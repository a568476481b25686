/*
 * Unchecked exception with no members; DismissDialogListener catches it and returns quietly.
 */
package com.pridalia.touchbanking;

public class DismissDialogException extends RuntimeException {}
