package com.pridalia.touchbanking;

/**
 * Unchecked marker exception; declares no constructors, fields or methods.
 */
public class InvalidStateException extends RuntimeException {
}
