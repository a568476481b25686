/*
 * Unchecked exception with no message, fields or constructors of its own.
 */
package com.pridalia.touchbanking;

public class RequestTimeoutException3  extends RuntimeException
{
}
