/*
 * Unchecked exception with no members; SubscriberItemListener catches it around construction and
 * onNext.
 */
package com.pridalia.touchbanking;

public class BridgeException extends RuntimeException {
}
