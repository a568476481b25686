/*
 * Unchecked exception that only inherits RuntimeException's behaviour and default constructor.
 */
package com.pridalia.touchbanking;

public class DepositStatusException extends RuntimeException
{
}
