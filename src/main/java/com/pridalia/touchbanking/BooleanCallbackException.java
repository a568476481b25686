/*
 * Unchecked exception with no state; BooleanConsumer catches and drops it.
 */
package com.pridalia.touchbanking;

public class BooleanCallbackException extends RuntimeException {}
