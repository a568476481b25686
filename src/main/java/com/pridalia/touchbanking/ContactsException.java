/*
 * Unchecked exception type with no members beyond RuntimeException.
 */
package com.pridalia.touchbanking;

public class ContactsException extends RuntimeException {}
