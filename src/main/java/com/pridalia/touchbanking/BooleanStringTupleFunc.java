/*
 * Rx combiner that pairs a refresh flag with contact text into a Pair<Boolean, String>, shared
 * through one INSTANCE created at class load.
 */
package com.pridalia.touchbanking;

import android.support.v4.util.Pair;

import rx.functions.Func2;

public final class BooleanStringTupleFunc implements Func2<Boolean, String, Pair<Boolean, String>> {

    public static Func2<Boolean, String, Pair<Boolean,String>> INSTANCE;

    static {
        try {
            INSTANCE = new BooleanStringTupleFunc();
        }
        catch (PairTupleException e) {
            // Ignored
        }
    }

    private BooleanStringTupleFunc() {}

    /**
     * Returns a fresh Pair per call; returns null only if PairTupleException is thrown.
     */
    @Override public Pair<Boolean,String> call(Boolean refreshObs, String contactObs) {
        try {
            return new Pair<>(refreshObs, contactObs);
        }
        catch (PairTupleException e) {
            return null;
        }
    }

}
