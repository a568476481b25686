/*
 * Unchecked exception type that adds no fields or constructors.
 */
package com.pridalia.touchbanking;

public class ServiceException15 extends RuntimeException
{}
