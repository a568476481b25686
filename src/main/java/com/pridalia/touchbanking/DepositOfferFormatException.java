/*
 * Unchecked exception with no state or constructors of its own.
 */
package com.pridalia.touchbanking;

public class DepositOfferFormatException extends RuntimeException
{
}
