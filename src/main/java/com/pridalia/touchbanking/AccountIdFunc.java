/*
 * Stateless four-input Rx combiner that reports whether the endpoint, account, amount and schedule
 * values make a complete form, leaving the whole test to PaymentPresenter2.isFormComplete.
 */
package com.pridalia.touchbanking;

import com.pridalia.accounts.models.Account;

import rx.functions.Func4;

public final class AccountIdFunc implements Func4<Endpoint2, Account, String, String, Boolean> {

    /**
     * Shared instance built in the static block below; it stays null if construction throws
     * AccountFunctionException.
     */
    public static Func4<Endpoint2, Account, String, String, Boolean> INSTANCE;

    static {
        try {
            INSTANCE = new AccountIdFunc();
        }
        catch (AccountFunctionException ignored) {}
    }

    private AccountIdFunc() {}

    @Override
    public Boolean call(Endpoint2 endpointObs, Account accountObs, String amountObs, String schedObs) {
        return PaymentPresenter2.isFormComplete(endpointObs, accountObs, amountObs, schedObs);
    }

}
