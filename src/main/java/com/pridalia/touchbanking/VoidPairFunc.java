/*
 * Shared combiner that returns the result of TransferPresenter.keepPair; since null is the only
 * Void value, the first argument must be null.
 */
package com.pridalia.touchbanking;

import android.support.v4.util.Pair;

import rx.functions.Func2;

public final class VoidPairFunc implements Func2 {
    public static final Func2 INSTANCE = new VoidPairFunc();

    private VoidPairFunc() {}

    @Override
    public Object call(Object view, Object pair) {
        try {
            return TransferPresenter.keepPair((Void) view, (Pair) pair);
        } catch (VoidPairFuncException e) {
            return null;
        }
    }
}
