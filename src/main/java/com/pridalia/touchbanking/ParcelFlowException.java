/*
 * Unchecked exception with no message or cause; OpenLinkEvent's CREATOR catches it.
 */
package com.pridalia.touchbanking;

public class ParcelFlowException extends RuntimeException
{
	public ParcelFlowException()
	{
	}
}
