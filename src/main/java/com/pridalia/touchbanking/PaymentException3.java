/*
 * Unchecked exception type with no members beyond those RuntimeException has.
 */
package com.pridalia.touchbanking;

public class PaymentException3 extends RuntimeException {
}
