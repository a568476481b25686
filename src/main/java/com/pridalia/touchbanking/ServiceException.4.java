package com.pridalia.touchbanking;

/**
 * Bodiless RuntimeException subclass; message and cause stay null.
 */
public class ServiceException extends RuntimeException {
}
