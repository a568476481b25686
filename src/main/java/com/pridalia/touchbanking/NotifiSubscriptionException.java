/*
 * Unchecked exception with no members, used only by its type.
 */
package com.pridalia.touchbanking;

public class NotifiSubscriptionException extends RuntimeException {
}
