package com.pridalia.touchbanking;

import rx.functions.Func1;

public final class IntegerMapFunc implements Func1 {
    private final SendMoneyFragment presenter;

    public IntegerMapFunc(SendMoneyFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object value) {
        try {
            return this.presenter.getAccount((Integer)value);
        } catch (TextMapException e) {
            return null;
        }
    }
}
