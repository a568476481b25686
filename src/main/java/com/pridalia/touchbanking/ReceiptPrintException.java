/*
 * Unchecked exception type adding nothing to RuntimeException.
 */
package com.pridalia.touchbanking;

public class ReceiptPrintException extends RuntimeException {
}
