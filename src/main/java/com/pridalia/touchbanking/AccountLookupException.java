/*
 * Unchecked exception type that adds no fields, constructors or methods to RuntimeException.
 */
package com.pridalia.touchbanking;

public class AccountLookupException extends RuntimeException {
}
