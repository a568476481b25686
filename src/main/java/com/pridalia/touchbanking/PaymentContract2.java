/*
 * Declares the view callbacks and presenter operations for a screen that lists contacts, their
 * endpoints and a selection. The presenter receives its view through attachView, the selected
 * contact as an Observable, and primary and secondary click streams. Lifecycle comes from
 * PresenterBase plus onStop.
 */
package com.pridalia.touchbanking;

import java.util.ArrayList;

import rx.Observable;

public interface PaymentContract2 {

    interface View2 {
        void showProgress();
        void hideProgress();
        void showError(ItemInfo error);
        void clearError();
        void showContacts(ArrayList<ContactRecord> contacts);
        void showContact(ContactRecord selected, Endpoint2 endpoint);
        void showEndpoints(ContactRecord selected, ArrayList<Endpoint2> endpoints);
        void showSelectedContact(ContactRecord selected, Endpoint2 endpoint);
        void showSuccess();
    }

    interface Presenter extends PresenterBase{
        void attachView(View2 view);
        void bindContacts(Observable<ContactRecord> selected);
        void bindSelection(ContactRecord selected, Endpoint2 endpoint);
        void bindActions(Observable<Void> primaryActionClicks, Observable<Void> secondaryActionClicks);
        void onStop();
    }
}
