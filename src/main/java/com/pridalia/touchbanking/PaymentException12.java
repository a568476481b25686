/*
 * Unchecked exception type with no extra fields or constructors.
 */
package com.pridalia.touchbanking;

@SuppressWarnings("serial")
public class PaymentException12 extends RuntimeException {

}
