/*
 * Unchecked exception with no state of its own, caught by DepositConfirmBackListener around the
 * back click.
 */
package com.pridalia.touchbanking;

public class DepositConfirmBackAbortException extends RuntimeException {
}
