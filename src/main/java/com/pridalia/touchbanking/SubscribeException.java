/*
 * Unchecked exception with no members; SubscribeAction catches it around subscribeDeposits.
 */
package com.pridalia.touchbanking;

public class SubscribeException extends RuntimeException {
}
