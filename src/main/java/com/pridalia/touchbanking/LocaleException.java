/*
 * Unchecked exception subclass that adds no fields, constructors or methods.
 */
package com.pridalia.touchbanking;

public class LocaleException extends RuntimeException { }
