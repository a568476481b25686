package com.pridalia.touchbanking;

/**
 * RuntimeException subclass without members; callers need not declare it.
 */
public class NetworkException extends RuntimeException {
}
