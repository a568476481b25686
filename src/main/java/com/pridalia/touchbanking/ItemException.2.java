package com.pridalia.touchbanking;

/**
 * Unchecked exception; only the implicit no-arg constructor exists, so no message.
 */
public class ItemException extends RuntimeException {
}
