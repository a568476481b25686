/*
 * Unchecked exception that AccountPresenter catches and ignores around bus, view and service
 * calls.
 */
package com.pridalia.touchbanking;

public class PresenterAbortException2 extends RuntimeException {
}
