package com.pridalia.touchbanking;

/**
 * Unchecked exception; only the no-arg constructor, so no detail message.
 */
public class LoadException extends RuntimeException {
}
