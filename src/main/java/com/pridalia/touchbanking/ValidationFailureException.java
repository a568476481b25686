/*
 * Unchecked exception declaring no fields, messages or constructors.
 */
package com.pridalia.touchbanking;

public class ValidationFailureException extends RuntimeException
{
}
