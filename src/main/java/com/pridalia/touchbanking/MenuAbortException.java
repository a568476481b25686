/*
 * Unchecked exception that many DepositMenuFragment methods catch and ignore.
 */
package com.pridalia.touchbanking;

public class MenuAbortException extends RuntimeException {
}
