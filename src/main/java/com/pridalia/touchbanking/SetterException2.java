/*
 * Unchecked exception that the BalanceInfo setters catch and discard around assignment.
 */
package com.pridalia.touchbanking;

public class SetterException2 extends RuntimeException {
}
