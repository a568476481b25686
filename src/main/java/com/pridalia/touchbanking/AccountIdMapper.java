/*
 * Raw RxJava mapping function that resolves an Integer account id to a source account through the
 * fragment, and emits null instead of failing on AccountIdMappingException.
 */
package com.pridalia.touchbanking;

import rx.functions.Func1;

public final class AccountIdMapper implements Func1 {

    private final NewTransferFragment fragment;

    public AccountIdMapper(final NewTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(final Object accountId) {
        try {
            return fragment.getFromAccount((Integer) accountId);
        } catch (AccountIdMappingException ignored) {
            return null;
        }
    }
}
