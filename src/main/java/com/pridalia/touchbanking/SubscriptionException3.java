/*
 * Unchecked exception, a bare RuntimeException subclass with only the default constructor.
 */
package com.pridalia.touchbanking;

public class SubscriptionException3 extends RuntimeException {
}
