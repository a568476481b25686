package com.pridalia.touchbanking;

/**
 * Unchecked and empty; only inherited RuntimeException behaviour applies.
 */
public class StateException extends RuntimeException {
}
