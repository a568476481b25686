/*
 * Unchecked exception with no members of its own; PatternValidator's try blocks catch it.
 */
package com.pridalia.touchbanking;

public class PatternException extends RuntimeException {
}
