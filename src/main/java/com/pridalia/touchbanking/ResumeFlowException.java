/*
 * Unchecked exception with no message or cause and only a default constructor.
 */
package com.pridalia.touchbanking;

public class ResumeFlowException extends RuntimeException
{
    public ResumeFlowException()
    {
    }
}
