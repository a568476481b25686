/*
 * Unchecked exception with no fields, message or extra constructors.
 */
package com.pridalia.touchbanking;

public class LoginSessionException extends RuntimeException {
}
