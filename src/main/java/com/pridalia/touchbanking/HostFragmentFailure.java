/*
 * Unchecked exception with no state; BillpayHostFragment returns null on it.
 */
package com.pridalia.touchbanking;

public class HostFragmentFailure extends RuntimeException
{
}
