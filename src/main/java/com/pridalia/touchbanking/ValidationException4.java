/*
 * Unchecked exception that declares no fields, messages or constructors of its own.
 */
package com.pridalia.touchbanking;

@SuppressWarnings("serial")
public class ValidationException4 extends RuntimeException
{
}
