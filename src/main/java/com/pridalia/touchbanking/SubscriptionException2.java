/*
 * Unchecked exception with no members; SubscriptionManager catches it in several methods.
 */
package com.pridalia.touchbanking;

public class SubscriptionException2 extends RuntimeException {
}
