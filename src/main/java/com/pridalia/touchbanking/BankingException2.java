/*
 * Unchecked exception type that adds no fields, constructors or methods.
 */
package com.pridalia.touchbanking;

public class BankingException2 extends RuntimeException {
}
