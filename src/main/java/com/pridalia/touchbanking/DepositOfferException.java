/*
 * Unchecked exception declaring nothing beyond what RuntimeException already provides.
 */
package com.pridalia.touchbanking;

public class DepositOfferException extends RuntimeException
{
}
