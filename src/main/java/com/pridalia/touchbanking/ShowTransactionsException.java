/*
 * Unchecked exception that ShowTransactionsRunnable catches and ignores around showing the
 * fragment.
 */
package com.pridalia.touchbanking;

public class ShowTransactionsException extends RuntimeException {
}
