/*
 * Unchecked exception with no message; TransactionClickListener catches and discards it.
 */
package com.pridalia.touchbanking;

public class TransactionClickException extends RuntimeException
{
    public TransactionClickException() {}
}
