/*
 * Unchecked exception type adding no fields, messages or constructors.
 */
package com.pridalia.touchbanking;

public class DepositRetryException extends RuntimeException
{
}
