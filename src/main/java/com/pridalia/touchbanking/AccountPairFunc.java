/*
 * Rx combiner that packs the latest endpoint and amount into an android.support Pair, reached
 * through one shared INSTANCE created when the class loads.
 */
package com.pridalia.touchbanking;

import android.support.v4.util.Pair;

import rx.functions.Func2;

public final class AccountPairFunc implements Func2<Endpoint2, String, Pair<Endpoint2, String>> {

    public static Func2<Endpoint2, String, Pair<Endpoint2, String>> INSTANCE;

    static {
        try {
            INSTANCE = new AccountPairFunc();
        }
        catch (AccountPairException e) {
            // Ignored
        }
    }

    private AccountPairFunc() {}

    /**
     * Allocates a fresh Pair on every call; endpoint goes first, amount second, and null values
     * are stored as given.
     */
    @Override public Pair<Endpoint2, String> call(Endpoint2 endpointObs, String amountObs) {
        try {
            return new Pair<>(endpointObs, amountObs);
        }
        catch (AccountPairException e) {
            return null;
        }
    }

}
