/*
 * Unchecked exception with no state beyond what RuntimeException itself provides.
 */
package com.pridalia.touchbanking;

@SuppressWarnings("serial")
public class BalanceException extends RuntimeException {
}
