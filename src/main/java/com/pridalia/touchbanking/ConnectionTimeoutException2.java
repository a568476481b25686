package com.pridalia.touchbanking;

/**
 * Unchecked exception declaring no members, so only a no-argument constructor exists.
 */
public class ConnectionTimeoutException2 extends RuntimeException {
}
