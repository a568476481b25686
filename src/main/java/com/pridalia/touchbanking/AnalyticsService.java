/*
 * Presenter for a list of incoming payments. attach stores the confirmation view, shows its
 * loading state and asks PopMoneyApi for up to 100 incoming payments. The result arrives later as
 * a RequestErrorConfig event at the @Subscribe method, which hides loading and shows the list, the
 * empty state or an error. onStart and onStop register and unregister the presenter with the
 * injected callback. The handler reads the view field, so attach must have run before a result
 * arrives.
 */
package com.pridalia.touchbanking;

import com.google.inject.Inject;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AnalyticsService implements ReceiveMoneyContract.ReviewPresenter {

    private PopMoneyApi popMoneyApi;
    private ServiceResponseCallback callback;
    private ReceiveMoneyContract.ConfirmationView view;

    @Inject
    public AnalyticsService(PopMoneyApi popMoneyApi, ServiceResponseCallback callback) {
        this.popMoneyApi = popMoneyApi;
        this.callback = callback;
    }

    @Override
    public void onStart() {
        try {
            callback.register(this);
        } catch (ReceiveMoneyException ignored) {
        }
    }

    @Subscribe
    public void onRequestCompleted(RequestErrorConfig event) {
        try {
            view.hideLoading();
            if (event.isSuccessful()) {
                final List<PaymentSummary> payments = event.getResult().getItems();
                // A null list and an empty list both show the empty state, yet showItems is still
                // called with that list in every successful case.
                if (payments == null || payments.size() <= 0)
                    view.showEmptyState();
                else
                    view.showList();
                view.showItems(payments);
            } else {
                view.showError(event.buildResult());
            }
        } catch (ReceiveMoneyException ignored) {
        }
    }


    @Override
    public void onPaymentSelected(PaymentSummary payment) {
        if (payment != null)
            view.showPayment(payment);
    }

    @Override
    public void attach(ReceiveMoneyContract.ConfirmationView view) {
        try {
            this.view = view;
            view.loadPayments();
            popMoneyApi.fetchIncomingPayments(100);
        } catch (ReceiveMoneyException ignored) {
        }
    }

    @Override
    public void onStop() {
        try {
            callback.unregister(this);
        } catch (ReceiveMoneyException ignored) {
        }
    }
}
