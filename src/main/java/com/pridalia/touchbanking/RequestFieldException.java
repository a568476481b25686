package com.pridalia.touchbanking;

/**
 * Runtime exception caught around the field accessors of {@link SecureNowRequest}.
 */
public class RequestFieldException extends RuntimeException {
}
