/*
 * Unchecked exception with no state; AccountConsumer catches and drops it.
 */
package com.pridalia.touchbanking;

public class AccountCallbackException extends RuntimeException {}
