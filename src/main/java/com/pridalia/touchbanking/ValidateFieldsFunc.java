/*
 * Shared Func3 that bindStreams combines with the three text streams. It returns allFieldsFilled
 * for the latest first name, last name and endpoint, or null on ValidationException14.
 */
package com.pridalia.touchbanking;

import rx.functions.Func3;

public final class ValidateFieldsFunc implements Func3 {

    public static Func3 instance;

    static {
        try {
            instance = new ValidateFieldsFunc();
        } catch (ValidationException14 e) {
        }
    }

    private ValidateFieldsFunc() {
    }

    @Override
    public Object call(Object first, Object last, Object endpoint) {
        try {
            return PaymentPresenter.allFieldsFilled((String) first, (String) last, (String) endpoint);
        } catch (ValidationException14 e) {
            return null;
        }
    }
}
