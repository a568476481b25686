/*
 * Unchecked exception with no members, caught by the payment screen handlers.
 */
package com.pridalia.popmoney.fragment;

public class PaymentRuntimeException extends RuntimeException {
}
