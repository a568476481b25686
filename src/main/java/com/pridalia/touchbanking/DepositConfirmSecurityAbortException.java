package com.pridalia.touchbanking;

/**
 * Unchecked exception that the confirm button handler catches and drops to end a click.
 */
public class DepositConfirmSecurityAbortException extends RuntimeException {
}
