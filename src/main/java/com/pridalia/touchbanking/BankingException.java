/*
 * Unchecked exception type with no members beyond those RuntimeException already provides.
 */
package com.pridalia.touchbanking;

public class BankingException extends RuntimeException {
}
