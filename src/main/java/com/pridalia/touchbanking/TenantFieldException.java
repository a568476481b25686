package com.pridalia.touchbanking;

/**
 * Runtime exception caught around the field setters of {@link TenantInfo}.
 */
public class TenantFieldException extends RuntimeException {
}
