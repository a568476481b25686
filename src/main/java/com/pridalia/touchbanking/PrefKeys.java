package com.pridalia.touchbanking;

/** Keys of the encrypted preferences that bill-pay screens share. */
public final class PrefKeys {

    public static final String PAYMENT_ERROR_VALUE = "paymentErrorValue";

    private PrefKeys() {
    }
}
