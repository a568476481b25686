/*
 * Unchecked exception with no state; PaymentSpeedFragment swallows it in several callbacks.
 */
package com.pridalia.touchbanking;

public class PaymentSpeedFailure extends RuntimeException
{
}
