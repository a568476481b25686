/*
 * Unchecked exception that adds no fields, message or behaviour.
 */
package com.pridalia.touchbanking;

public class AuthException6 extends RuntimeException {}
