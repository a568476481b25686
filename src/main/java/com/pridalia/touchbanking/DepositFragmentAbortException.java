/*
 * Unchecked exception type with no fields or methods beyond those of RuntimeException.
 */
package com.pridalia.touchbanking;

public class DepositFragmentAbortException extends RuntimeException {
}
