/*
 * Unchecked exception caught by stripPrefix, which then returns null.
 */
package com.pridalia.touchbanking;

public class SubstringException extends RuntimeException {
}
