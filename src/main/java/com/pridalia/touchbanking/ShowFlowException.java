/*
 * Unchecked exception with no message or cause; DowntimeActivity's callbacks catch it.
 */
package com.pridalia.touchbanking;

public class ShowFlowException extends RuntimeException
{
	public ShowFlowException()
	{
	}
}
