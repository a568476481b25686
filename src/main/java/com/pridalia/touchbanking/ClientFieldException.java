package com.pridalia.touchbanking;

/**
 * Runtime exception caught around the field setters of {@link ApplicationInfo2}.
 */
public class ClientFieldException extends RuntimeException {
}
