/*
 * Unchecked exception that adds no members to RuntimeException.
 */
package com.pridalia.touchbanking;

public class BankException extends RuntimeException {
}
