package com.pridalia.touchbanking;

/**
 * Unchecked and empty: no message, cause or extra state attached.
 */
public class ClickException extends RuntimeException {
}
