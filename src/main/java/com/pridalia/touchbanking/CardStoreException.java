/*
 * Unchecked exception that CardControlsManager catches, returning null or nothing instead.
 */
package com.pridalia.touchbanking;

public class CardStoreException extends RuntimeException {
}
