/*
 * Unchecked exception that SubscriptionAdapter and its holders catch, falling back to defaults or
 * doing nothing.
 */
package com.pridalia.touchbanking;

public class SubscriptionStateException extends RuntimeException {

}
