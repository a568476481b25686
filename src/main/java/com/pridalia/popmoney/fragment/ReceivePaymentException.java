/*
 * Unchecked exception with no members, caught around the receive-payment fragment's calls.
 */
package com.pridalia.popmoney.fragment;

public class ReceivePaymentException extends RuntimeException {
}
