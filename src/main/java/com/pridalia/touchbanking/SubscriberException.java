/*
 * Unchecked exception that TokenSuccessListener swallows while it handles a token result.
 */
package com.pridalia.touchbanking;

public class SubscriberException extends RuntimeException {
}
