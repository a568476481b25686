/*
 * Unchecked exception that StringConsumer catches and discards when forwarding reference text.
 */
package com.pridalia.touchbanking;

public class AccountActionException extends RuntimeException
{
}
