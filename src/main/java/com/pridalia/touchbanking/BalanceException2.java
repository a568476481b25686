/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package com.pridalia.touchbanking;

public class BalanceException2 extends RuntimeException {
}
