/*
 * Unchecked exception type with no fields, constructors or methods.
 */
package com.pridalia.touchbanking;

public class PaymentDeclinedException3 extends RuntimeException {
}
