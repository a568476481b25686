/*
 * Unchecked exception with no fields or behaviour of its own.
 */
package com.pridalia.touchbanking;

public class ValidationException32 extends RuntimeException {
}
