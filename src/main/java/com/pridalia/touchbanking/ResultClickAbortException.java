/*
 * Unchecked exception with no state, caught by DepositResultViewAccountsListener around its click.
 */
package com.pridalia.touchbanking;

public class ResultClickAbortException extends RuntimeException {
}
