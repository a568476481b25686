/*
 * Unchecked exception holding no state of its own.
 */
package com.pridalia.touchbanking;

public class ConflictException extends RuntimeException {
}
