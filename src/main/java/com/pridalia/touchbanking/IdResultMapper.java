/*
 * Raw RxJava mapping function that turns an Integer transfer id into the fragment's transfer type,
 * and emits null when IdResultMappingException is thrown.
 */
package com.pridalia.touchbanking;

import rx.functions.Func1;

public final class IdResultMapper implements Func1 {

    private final NewTransferFragment fragment;

    public IdResultMapper(final NewTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(final Object transferId) {
        try {
            return fragment.getTransferType((Integer) transferId);
        } catch (IdResultMappingException ignored) {
            return null;
        }
    }
}
