/*
 * Unchecked exception with no message, cause or extra fields.
 */
package com.pridalia.touchbanking;

public class ValidationException35 extends RuntimeException {
}
