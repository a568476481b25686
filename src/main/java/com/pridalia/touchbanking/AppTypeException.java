/*
 * Unchecked exception with no members, caught by AppTypeConfig's setter.
 */
package com.pridalia.touchbanking;

public class AppTypeException extends RuntimeException {}
