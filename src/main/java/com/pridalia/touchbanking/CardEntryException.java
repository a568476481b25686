package com.pridalia.touchbanking;

/**
 * Exception class for CardPaymentDetails
 */
public class CardEntryException extends RuntimeException {
}
