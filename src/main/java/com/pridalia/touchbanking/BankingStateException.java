/*
 * Unchecked exception that carries no message, cause or extra state.
 */
package com.pridalia.touchbanking;

@SuppressWarnings("serial")public class BankingStateException extends RuntimeException
{
	public BankingStateException()
	{
		
	}
}
