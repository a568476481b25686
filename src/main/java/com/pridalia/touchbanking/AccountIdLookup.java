/*
 * Raw RxJava mapping function that resolves an Integer account id to a destination account through
 * the fragment, and emits null instead of failing on AccountIdLookupException.
 */
package com.pridalia.touchbanking;

import rx.functions.Func1;

public final class AccountIdLookup implements Func1 {

    private final NewTransferFragment fragment;

    public AccountIdLookup(final NewTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(final Object accountId) {
        try {
            return fragment.getToAccount((Integer) accountId);
        } catch (AccountIdLookupException ignored) {
            return null;
        }
    }
}
