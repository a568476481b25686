/*
 * Pairs the add-contact form's view callbacks with the presenter that PaymentPresenter implements.
 * attachView must supply the View2 before bindStreams, since every validation result and progress
 * change is written to it.
 */
package com.pridalia.touchbanking;

import rx.Observable;

public interface ContactContract {

    interface View2 {
        void showProgress();
        void hideProgress();
        void showDetails(String title, String message);
        void showNameError(String error);
        void showLastNameError(String error);
        void showEndpointError(String error);
        void showSummary(String firstName, String lastName, String endpoint);
        void showPayee(ContactRecord payee, Endpoint2 selectedEndpoint);
        void showError(ItemInfo error);
        void showSuccess();
        void setSubmitEnabled(Boolean enabled);
    }

    interface Presenter extends PresenterBase{
        void attachView(View2 view);
        /**
         * Takes any preselected record and endpoint, plus text, focus and submit-click streams for
         * the three fields. PaymentPresenter validates each field when it loses focus and submits
         * the latest draft on each click.
         */
        void bindStreams(ContactRecord selectedRecord, Endpoint2 selectedEndpoint, Observable<String> firstName, Observable<Boolean> firstNameOnFocus, Observable<String> lastName, Observable<Boolean> lastNameOnFocus, Observable<String> endpoint, Observable<Boolean> endpointOnFocus, Observable<Void> submitActionClicks);
        void onContactResult(PopMoneyErrorsLoader contactResult);
    }
}
