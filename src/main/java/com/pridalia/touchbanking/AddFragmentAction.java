/*
 * Adapts a step that adds a TnSsoFragment into a Kotlin function from transaction to transaction,
 * delegating the work to the host's addFragmentToTransaction.
 */
package com.pridalia.touchbanking;

import android.support.v4.app.FragmentTransaction;

import kotlin.jvm.functions.Function1;

public final class AddFragmentAction implements Function1<FragmentTransaction, FragmentTransaction> {
    private final PaymentsPluginFragment host;
    private final TnSsoFragment fragment;

    public AddFragmentAction(PaymentsPluginFragment host, TnSsoFragment fragment) {
        this.host = host;
        this.fragment = fragment;
    }

    @Override
    public final FragmentTransaction invoke(FragmentTransaction it) {
        return host.addFragmentToTransaction(fragment, it);
    }
}
