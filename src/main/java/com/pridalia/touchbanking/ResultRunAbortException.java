/*
 * Unchecked exception with no state, caught by DepositResultRunnable when it runs.
 */
package com.pridalia.touchbanking;

public class ResultRunAbortException extends RuntimeException {
}
