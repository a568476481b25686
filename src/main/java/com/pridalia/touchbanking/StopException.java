package com.pridalia.touchbanking;

/**
 * Unchecked exception type that declares no fields, constructors or methods.
 */
public class StopException extends RuntimeException {
}
