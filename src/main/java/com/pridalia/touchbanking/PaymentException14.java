/*
 * Unchecked exception; only the implicit no-argument constructor exists, so no message.
 */
package com.pridalia.touchbanking;

public class PaymentException14 extends RuntimeException {


}
