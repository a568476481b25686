/*
 * Unchecked exception with no state, caught by DepositResultDepositListener around its click.
 */
package com.pridalia.touchbanking;

public class ResultRetryAbortException extends RuntimeException {
}
