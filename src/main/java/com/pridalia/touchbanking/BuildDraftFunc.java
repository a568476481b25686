/*
 * Func3 that turns the latest first-name, last-name and endpoint strings into a draft by calling
 * the presenter's buildDraft. bindStreams feeds it through combineLatest.
 */
package com.pridalia.touchbanking;

import rx.functions.Func3;

public final class BuildDraftFunc implements Func3 {

    private final PaymentPresenter presenter;

    public BuildDraftFunc(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object first, Object last, Object endpoint) {
        PaymentPresenter presenter = this.presenter;
        int parseInt = Integer.parseInt("0");
        String firstName = null;
        String lastName;
        // Integer.parseInt of "0" is 0, so the else branch always runs, casting and keeping both
        // names.
        if (parseInt != 0) {
            lastName = null;
        } else {
            firstName = (String) first;
            lastName = (String) last;
        }
        return presenter.buildDraft(firstName, lastName, (String) endpoint);
    }
}
