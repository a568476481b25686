package com.pridalia.touchbanking;

/**
 * Unchecked exception that the deposit confirm screen catches and drops to end an action.
 */
public class DepositConfirmAbortException extends RuntimeException {
}
