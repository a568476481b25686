/*
 * An unchecked exception type with no members of its own, caught and ignored by
 * SendMoneyFailure.initControls.
 */
package com.pridalia.popmoney.fragment;

public class SendMoneyFailure$NullPointerException extends RuntimeException
{
}
