/*
 * Unchecked exception type that declares no fields and no constructors.
 */
package com.pridalia.touchbanking;

public class DepositFetchException extends RuntimeException
{
}
