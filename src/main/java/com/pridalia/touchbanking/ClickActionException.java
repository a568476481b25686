/*
 * Unchecked exception that CreditScoreClickListener.onClick catches and ignores; it adds no
 * members.
 */
package com.pridalia.touchbanking;

public class ClickActionException extends RuntimeException {
}
