/*
 * Unchecked exception with no message or cause; BackStackListener catches it.
 */
package com.pridalia.touchbanking;

public class BackStackFlowException extends RuntimeException
{
	public BackStackFlowException()
	{
	}
}
