/*
 * Unchecked exception that DepositClickListener swallows around opening the affiliation
 * disclosure.
 */
package com.pridalia.touchbanking;

public class DepositAbortException extends RuntimeException {
}
