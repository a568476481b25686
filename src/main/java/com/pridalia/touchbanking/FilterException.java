/*
 * Unchecked exception type with only a no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class FilterException extends RuntimeException
{
    public FilterException() {}
}
