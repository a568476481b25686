/*
 * Shared Func2 for withLatestFrom on submit clicks. It delegates to PaymentPresenter.selectDraft,
 * so each click yields the latest draft, or null on CombineException.
 */
package com.pridalia.touchbanking;

import rx.functions.Func2;

public final class SelectDraftFunc implements Func2 {

    public static Func2 instance;

    static {
        try {
            instance = new SelectDraftFunc();
        } catch (CombineException e) {
        }
    }

    private SelectDraftFunc() {
    }

    @Override
    public Object call(Object click, Object draft) {
        try {
            return PaymentPresenter.selectDraft((Void) click, (PersonName) draft);
        } catch (CombineException e) {
            return null;
        }
    }
}
