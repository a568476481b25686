/*
 * Rx combiner that, for each Void trigger, returns whatever PaymentPresenter2.takeTransfer derives
 * from that trigger and the latest PaymentRequest. The static INSTANCE is shared by all callers.
 */
package com.pridalia.touchbanking;

import rx.functions.Func2;

public final class VoidAccountFunc implements Func2<java.lang.Void, PaymentRequest, PaymentRequest> {

    public static Func2<java.lang.Void, PaymentRequest, PaymentRequest> INSTANCE;

    static {
        try {
            INSTANCE = new VoidAccountFunc();
        }
        catch (VoidAccountException e) {
            // Ignored
        }
    }

    private VoidAccountFunc() {}

    /**
     * Returns null instead if takeTransfer throws VoidAccountException.
     */
    @Override public PaymentRequest call(java.lang.Void latestObs, PaymentRequest transferObs) {
        try {
            return PaymentPresenter2.takeTransfer(latestObs, transferObs);
        }
        catch (VoidAccountException e) {
            return null;
        }
    }

}
