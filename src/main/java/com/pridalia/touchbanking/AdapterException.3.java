package com.pridalia.touchbanking;

/**
 * Unchecked, with no body: it can carry no message or cause.
 */
public class AdapterException extends RuntimeException {
}
