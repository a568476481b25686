/*
 * Unchecked exception that declares nothing beyond RuntimeException.
 */
package com.pridalia.touchbanking;

public class PaymentException7 extends RuntimeException {

}
