/*
 * Unchecked exception with no fields, messages or constructors of its own.
 */
package com.pridalia.touchbanking;

public class CallbackException2 extends RuntimeException
{
}
