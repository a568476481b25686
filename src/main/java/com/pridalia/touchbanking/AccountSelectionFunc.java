/*
 * Five-input Rx combiner that builds a PaymentRequest from the amount, type, account, contact and
 * endpoint by delegating to PaymentPresenter2.createTransfer; it holds no state, so one static
 * INSTANCE can be shared.
 */
package com.pridalia.touchbanking;

import com.pridalia.accounts.models.Account;

import rx.functions.Func5;

public final class AccountSelectionFunc implements Func5<String, String, Account, ContactRecord, Endpoint2, PaymentRequest> {

    public static Func5<String, String, Account, ContactRecord, Endpoint2, PaymentRequest> INSTANCE;

    static {
        try {
            INSTANCE = new AccountSelectionFunc();
        }
        catch (SelectionException e) {
            // Ignored
        }
    }

    private AccountSelectionFunc() {}

    /**
     * Arguments keep the Func5 type-parameter order and are passed through unchanged.
     */
    @Override
    public PaymentRequest call(String amountObs, String typeObs, Account accountObs, ContactRecord contactObs, Endpoint2 endpointObs) {
        return PaymentPresenter2.createTransfer(amountObs, typeObs, accountObs, contactObs, endpointObs);
    }
}
