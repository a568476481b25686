/*
 * Unchecked exception that ReloadTransactionsRunnable catches and ignores around showError.
 */
package com.pridalia.touchbanking;

public class TransactionsAbortException extends RuntimeException {
}
