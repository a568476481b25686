/*
 * Unchecked exception caught around ImagePreviewPresenter's register and unregister calls.
 */
package com.pridalia.touchbanking;

public class SubscriptionException extends RuntimeException {}
