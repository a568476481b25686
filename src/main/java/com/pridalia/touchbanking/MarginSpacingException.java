/*
 * Unchecked exception with no members, caught by MarginSpacingConfig's setters.
 */
package com.pridalia.touchbanking;

public class MarginSpacingException extends RuntimeException {
}
