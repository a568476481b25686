/*
 * Unchecked exception type that adds no fields, messages or constructors of its own.
 */
package com.pridalia.touchbanking;

public class AuthException2 extends RuntimeException {
}
