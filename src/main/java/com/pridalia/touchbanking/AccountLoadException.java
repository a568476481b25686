/*
 * Unchecked exception that adds no fields, message or behaviour.
 */
package com.pridalia.touchbanking;

public class AccountLoadException extends RuntimeException {}
