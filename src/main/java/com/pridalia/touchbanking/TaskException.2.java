package com.pridalia.touchbanking;

/**
 * Bodiless unchecked exception; only the implicit constructor exists.
 */
public class TaskException extends RuntimeException {
}
