/*
 * A Kotlin Function1 that takes a FragmentTransaction and returns it after
 * BillpayHostFragment.replaceWithBackStack has queued the stored fragment, or null on
 * TransactionFailure.
 */
package com.pridalia.touchbanking;

import android.support.v4.app.FragmentTransaction;

import kotlin.jvm.functions.Function1;

public final class FragmentTransactionAction implements Function1
{
    private final BillpayFragment2 fragment;

    public FragmentTransactionAction(BillpayFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o)
    {
        try
        {
            return BillpayHostFragment.replaceWithBackStack(fragment, (FragmentTransaction) o);
        }
        catch (TransactionFailure ignored)
        {
            return null;
        }
    }
}
