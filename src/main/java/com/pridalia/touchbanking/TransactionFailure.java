/*
 * Unchecked exception with no state; FragmentTransactionAction returns null on it.
 */
package com.pridalia.touchbanking;

public class TransactionFailure extends RuntimeException
{
}
