/*
 * Unchecked exception with no fields; OnlineBankingPresenter catches and ignores it.
 */
package com.pridalia.touchbanking;

public class PresenterException2 extends RuntimeException {
}
