/*
 * Stateless Rx combiner that pairs a Void trigger with the current ContactRecord, producing the
 * Pair<Void, ContactRecord> that PairInputConsumer casts to.
 */
package com.pridalia.touchbanking;

import android.support.v4.util.Pair;

import rx.functions.Func2;

public final class VoidPaymentPairFunc implements Func2<Void, ContactRecord, Pair<Void, ContactRecord>> {

    public static Func2<Void, ContactRecord, Pair<Void, ContactRecord>> INSTANCE;

    static {
        try {
            INSTANCE = new VoidPaymentPairFunc();
        }
        catch (VoidPairException e) {
            // Ignored
        }
    }

    private VoidPaymentPairFunc() {}

    /**
     * The first slot is always null because Void has no instances, so only the contact carries
     * data.
     */
    @Override public Pair<Void, ContactRecord> call(Void nullsObs, ContactRecord paymentObs) {
        try {
            return new Pair<>(nullsObs, paymentObs);
        }
        catch (VoidPairException e) {
            return null;
        }
    }

}
