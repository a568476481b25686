/*
 * Unchecked exception type with no members beyond those RuntimeException provides.
 */
package com.pridalia.touchbanking;

public class ShrinkableException extends RuntimeException {
}
