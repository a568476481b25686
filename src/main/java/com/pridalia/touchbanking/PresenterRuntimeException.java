/*
 * Unchecked exception; RecurringTransferPresenter catches and ignores it in most methods.
 */
package com.pridalia.touchbanking;

public class PresenterRuntimeException extends RuntimeException {
}
