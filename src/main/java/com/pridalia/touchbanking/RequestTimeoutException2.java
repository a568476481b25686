package com.pridalia.touchbanking;

/**
 * Unchecked exception carrying no extra state beyond RuntimeException.
 */
public class RequestTimeoutException2 extends RuntimeException {
}
