/*
 * Unchecked exception with no members; FullScreenAlertFragment catches it and returns without
 * acting.
 */
package com.pridalia.touchbanking;

public class AlertFragmentException extends RuntimeException {}
