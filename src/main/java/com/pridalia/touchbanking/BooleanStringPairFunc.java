/*
 * Stateless shared combiner that packs a Boolean validity and a String reason into an android
 * support Pair, with validity first; null inputs stay null.
 */
package com.pridalia.touchbanking;

import android.support.v4.util.Pair;

import rx.functions.Func2;

public final class BooleanStringPairFunc implements Func2 {
    public static final Func2 INSTANCE = new BooleanStringPairFunc();

    private BooleanStringPairFunc() {}

    @Override
    public Object call(Object validity, Object validReason) {
        try {
            return new Pair<>((Boolean) validity, (String) validReason);
        } catch (BooleanStringPairFuncException e) {
            return null;
        }
    }
}
