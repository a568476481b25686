/*
 * Unchecked exception with no message; FourthActionClickListener catches and discards it.
 */
package com.pridalia.touchbanking;

public class FourthActionException extends RuntimeException
{
    public FourthActionException() {}
}
