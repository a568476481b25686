/*
 * Unchecked exception, a plain RuntimeException subclass with no added fields or methods.
 */
package com.pridalia.touchbanking;

public class PaymentException4 extends RuntimeException {
}
