/*
 * Unchecked exception with no message or cause and only a default constructor.
 */
package com.pridalia.touchbanking;

public class StopFlowException extends RuntimeException
{
    public StopFlowException()
    {
    }
}
