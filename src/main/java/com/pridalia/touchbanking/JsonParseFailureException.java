/*
 * Unchecked exception with no message; JsonHelper.fromJson2 catches it and returns null.
 */
package com.pridalia.touchbanking;

@SuppressWarnings("serial")public class JsonParseFailureException extends RuntimeException
{
	public JsonParseFailureException()
	{
		
	}
}
