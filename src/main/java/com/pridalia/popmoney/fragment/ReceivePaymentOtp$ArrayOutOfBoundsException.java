/*
 * Unchecked exception with no members that the fragment's click and text listeners catch and
 * ignore.
 */
package com.pridalia.popmoney.fragment;

public class ReceivePaymentOtp$ArrayOutOfBoundsException extends RuntimeException {

}
