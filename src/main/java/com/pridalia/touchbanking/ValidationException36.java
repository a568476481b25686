/*
 * Unchecked exception type; it defines no fields, messages or constructors.
 */
package com.pridalia.touchbanking;

public class ValidationException36 extends RuntimeException {
}
