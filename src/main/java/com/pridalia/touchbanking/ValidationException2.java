/*
 * RuntimeException subclass with no members; only the default constructor exists.
 */
package com.pridalia.touchbanking;

public class ValidationException2 extends RuntimeException {
}
