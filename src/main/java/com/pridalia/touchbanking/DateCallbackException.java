/*
 * Unchecked exception that DateConsumer catches and drops while forwarding selected dates.
 */
package com.pridalia.touchbanking;

public class DateCallbackException extends RuntimeException
{
}
