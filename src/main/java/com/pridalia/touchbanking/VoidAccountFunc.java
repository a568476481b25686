package com.pridalia.touchbanking;

import rx.functions.Func2;

public final class VoidAccountFunc implements Func2<java.lang.Void, PaymentRequest, TransferRequest> {

    public static Func2<java.lang.Void, PaymentRequest, TransferRequest> INSTANCE;

    static {
        try {
            INSTANCE = new VoidAccountFunc();
        }
        catch (VoidAccountException e) {
            // Ignored
        }
    }

    private VoidAccountFunc() {}

    @Override public TransferRequest call(java.lang.Void latestObs, PaymentRequest transferObs) {
        try {
            return PaymentPresenter2.latestTransfer(latestObs, transferObs);
        }
        catch (VoidAccountException e) {
            return null;
        }
    }

}
