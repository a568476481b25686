/*
 * Unchecked exception with no message or cause; MobileRegistrationTask's callbacks catch and
 * ignore it.
 */
package com.pridalia.touchbanking;

@SuppressWarnings("serial")public class AsyncTaskException extends RuntimeException
{
	public AsyncTaskException()
	{
	}
}
