/*
 * Unchecked exception with no message; ThirdActionClickListener catches and discards it.
 */
package com.pridalia.touchbanking;

public class ThirdActionException extends RuntimeException
{
    public ThirdActionException() {}
}
