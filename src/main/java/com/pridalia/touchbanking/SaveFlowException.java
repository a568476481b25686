/*
 * Unchecked exception with no message or cause and only a default constructor.
 */
package com.pridalia.touchbanking;

public class SaveFlowException extends RuntimeException
{
	public SaveFlowException()
	{
	}
}
