/*
 * Unchecked exception with no fields, message or cause of its own.
 */
package com.pridalia.touchbanking;

public class AuthException9 extends RuntimeException {
}
