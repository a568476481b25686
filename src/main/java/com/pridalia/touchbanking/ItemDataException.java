/*
 * Unchecked exception with no message, caught and discarded inside LandingItemData.
 */
package com.pridalia.touchbanking;

public class ItemDataException extends RuntimeException {
    public ItemDataException() {
        super();
    }
}
