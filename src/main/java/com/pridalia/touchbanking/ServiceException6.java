/*
 * Unchecked exception type with no members of its own.
 */
package com.pridalia.touchbanking;

public class ServiceException6 extends RuntimeException {}
