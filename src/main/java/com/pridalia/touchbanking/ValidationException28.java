/*
 * Unchecked exception type with no fields and the default constructor only.
 */
package com.pridalia.touchbanking;

public class ValidationException28 extends RuntimeException {
}
