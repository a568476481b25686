/*
 * Unchecked exception type that adds no fields, message or behaviour.
 */
package com.pridalia.touchbanking;

public class AuthCredentialsException extends RuntimeException {}
