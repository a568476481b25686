/*
 * Unchecked exception type with no fields or constructors.
 */
package com.pridalia.touchbanking;

public class ServiceException4 extends RuntimeException {}
