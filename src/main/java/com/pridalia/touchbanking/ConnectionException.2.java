package com.pridalia.touchbanking;

/**
 * Bodiless unchecked exception; message and cause are always null.
 */
public class ConnectionException extends RuntimeException {
}
