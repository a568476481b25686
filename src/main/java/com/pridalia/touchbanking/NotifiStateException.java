/*
 * Unchecked exception with no members; SubscriptionsFragment catches it.
 */
package com.pridalia.touchbanking;

public class NotifiStateException extends RuntimeException {
}
