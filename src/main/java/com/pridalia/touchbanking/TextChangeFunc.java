package com.pridalia.touchbanking;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Func1;

public final class TextChangeFunc implements Func1 {
    private final SendMoneyFragment presenter;

    public TextChangeFunc(SendMoneyFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object event) {
        try {
            return this.presenter.getAmount((TextViewAfterTextChangeEvent)event);
        } catch (TextChangeException e) {
            return null;
        }
    }
}
