/*
 * Unchecked exception type declared with no fields or constructors.
 */
package com.pridalia.touchbanking;

public class PaymentException9 extends RuntimeException {
}
