package com.pridalia.touchbanking;

/**
 * Unchecked. RecurringModelAdapter catches it around its list reads and holder updates.
 */
public class RecurringAdapterException extends RuntimeException {
}
