/*
 * Unchecked exception with no state, extending RuntimeException directly.
 */
package com.pridalia.touchbanking;

public class AlertException extends RuntimeException {
}
