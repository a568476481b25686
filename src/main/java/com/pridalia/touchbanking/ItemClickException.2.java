package com.pridalia.touchbanking;

/**
 * Swallowed by IntentItemClickListener; unchecked and without any message.
 */
public class ItemClickException extends RuntimeException {
}
