package com.pridalia.touchbanking;

/**
 * Unchecked exception declaring no members, so only a no-argument constructor exists.
 */
public class BillerUnavailableException extends RuntimeException {
}
