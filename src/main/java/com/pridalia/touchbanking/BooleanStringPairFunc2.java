/*
 * Stateless Rx combiner that zips a progress flag and recipient text into a Pair<Boolean, String>,
 * reached through the static INSTANCE set when the class loads.
 */
package com.pridalia.touchbanking;

import android.support.v4.util.Pair;

import rx.functions.Func2;

public final class BooleanStringPairFunc2 implements Func2<Boolean, String, Pair<Boolean, String>> {

    public static Func2<Boolean, String, Pair<Boolean, String>> INSTANCE;

    static {
        try {
            INSTANCE = new BooleanStringPairFunc2();
        }
        catch (PairFunctionException e) {
            // Ignored
        }
    }

    private BooleanStringPairFunc2() {}

    /**
     * Each call builds a new Pair with the flag first and the text second; nulls are kept as
     * given.
     */
    @Override public Pair<Boolean, String> call(Boolean progressObs, String recipientObs) {
        try {
            return new Pair<>(progressObs, recipientObs);
        }
        catch (PairFunctionException e) {
            return null;
        }
    }

}
