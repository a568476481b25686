/*
 * Merges a picked PaymentSpeed and a PaymentRequest into one request through
 * PaymentPresenterImpl.buildPayment. As the withLatestFrom combiner, arg1 is the speed and arg2
 * the request.
 */
package com.pridalia.touchbanking;

import rx.functions.Func2;

public final class PaymentCombiner implements Func2 {
    public static final Func2 COMBINER = new PaymentCombiner();

    private PaymentCombiner() {
    }

    @Override
    public Object call(Object arg1, Object arg2) {
        try {
            PaymentSpeed speed = (PaymentSpeed) arg1;
            PaymentRequest payment = (PaymentRequest) arg2;
            return PaymentPresenterImpl.buildPayment(speed, payment);
        } catch (PaymentCombinerException e) {
            return null;
        }
    }
}
