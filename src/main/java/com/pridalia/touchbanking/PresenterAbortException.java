/*
 * Unchecked exception caught and ignored throughout AccountTransactionsPresenter's methods.
 */
package com.pridalia.touchbanking;

public class PresenterAbortException extends RuntimeException {
}
