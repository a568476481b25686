/*
 * Unchecked exception type caught in CurrentItemHolder's setIndex and clear methods.
 */
package com.pridalia.touchbanking;

public class ItemHolderException extends RuntimeException {
}
