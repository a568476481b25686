/*
 * Unchecked exception with no members; AccountAlertAmountFragment catches it around several calls.
 */
package com.pridalia.touchbanking;

public class AmountValidationException extends RuntimeException {
}
