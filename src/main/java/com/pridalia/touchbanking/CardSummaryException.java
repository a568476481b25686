package com.pridalia.touchbanking;

/**
 * Exception class for CardSummary
 */
public class CardSummaryException extends RuntimeException {
}
