/*
 * Unchecked exception with no message; SecondActionClickListener catches and discards it.
 */
package com.pridalia.touchbanking;

public class SecondActionException extends RuntimeException
{
    public SecondActionException() {}
}
