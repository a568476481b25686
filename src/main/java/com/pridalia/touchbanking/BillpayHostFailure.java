/*
 * Unchecked exception with no state; KbaQuestionAdapter.getCount returns zero on it.
 */
package com.pridalia.touchbanking;

public class BillpayHostFailure extends RuntimeException
{
}
