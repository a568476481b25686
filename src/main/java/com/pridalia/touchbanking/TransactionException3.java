/*
 * Unchecked exception with no members; only its type carries meaning.
 */
package com.pridalia.touchbanking;

public class TransactionException3 extends RuntimeException
{
}
