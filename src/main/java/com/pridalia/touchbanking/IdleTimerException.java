/*
 * Unchecked exception that IdleTimer catches and ignores around its timer calls.
 */
package com.pridalia.touchbanking;

public class IdleTimerException extends RuntimeException {
}
