/*
 * Unchecked exception type with no members beyond those inherited from RuntimeException.
 */
package com.pridalia.touchbanking;

public class IntentRunnableException extends RuntimeException {}
