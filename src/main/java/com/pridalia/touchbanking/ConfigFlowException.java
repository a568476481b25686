/*
 * Unchecked exception with no message or cause; CustomLinkManager catches it in several places.
 */
package com.pridalia.touchbanking;

public class ConfigFlowException extends RuntimeException
{
	public ConfigFlowException()
	{
	}
}
