/*
 * Unchecked exception type that adds no fields or constructors of its own.
 */
package com.pridalia.touchbanking;

public class BaseException extends RuntimeException
{}
