/*
 * Unchecked exception with no message; FirstActionClickListener catches and discards it.
 */
package com.pridalia.touchbanking;

public class FirstActionException extends RuntimeException
{
    public FirstActionException() {}
}
