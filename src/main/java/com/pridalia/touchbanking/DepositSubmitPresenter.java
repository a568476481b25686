/*
 * Accepts an immediate fund offer and reports progress to a ScanStateListener.
 * setDepositAndAccount stores the request and response, and setView stores the listener; both must
 * be called before onSubmitResult. A result of 0 shows the error state and sends an accept request
 * built from the stored pair; any other value shows the done state. The accept response arrives as
 * a DepositErrorLoader bus event in onPaymentResult, which only reaches the presenter between
 * onStart2 and onPrimary.
 */
package com.pridalia.touchbanking;

import com.google.inject.Inject;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter for the deposit submit callbacks.
 */
public class DepositSubmitPresenter implements DepositContracts.DepositSubmitView {
    private final DepositApi depositApi;
    private DepositRequest depositRequestCopy;
    private DepositResponse2 depositResponseCopy;
    private DepositContracts.ScanStateListener scanViewCopy;

    @Inject
    public DepositSubmitPresenter(DepositApi depositApi) {
        this.depositApi = depositApi;
    }

    /**
     * Builds the request from the response's deposit id, a false flag, the immediate fund offer's
     * fee amount, and the request's account id. A response with no offer or fee throws
     * NullPointerException, which this catch does not handle.
     */
    private final DepositAcceptRequest buildRequest(DepositRequest copy, DepositResponse2 depositResponse) {
        try {
            return new DepositAcceptRequest(depositResponse.getDepositId(),
                    false,
                    new MonetaryAmount(depositResponse.getImmediateFundOffer().getFee().getAmount()),
                    copy.getAccountId()
            );
        } catch (PresenterException3 e) {
            // A null result here is passed on unchanged to acceptDepositOffer.
            return null;
        }
    }

    /**
     * Registers this presenter for bus events.
     */
    @Override
    public void onStart2() {
        try {
            ServiceLocator.getInstance(ObserverRegistry.class).register(this);
        } catch (PresenterException3 e) {
            // Intentionally left blank.
        }
    }

    @Override
    public void onSubmitResult(int result) {
        // Only exactly 0 sends the accept request; every other value shows the done state.
        if (result == 0) {
            this.scanViewCopy.showError();
            depositApi.acceptDepositOffer(buildRequest(this.depositRequestCopy, this.depositResponseCopy));
        } else {
            this.scanViewCopy.showDone();
        }
    }

    /**
     * Handles the response to the accept request.
     */
    @Subscribe
    public void onPaymentResult(DepositErrorLoader av) {
        try {
            // The view is reset before either outcome state is shown.
            this.scanViewCopy.reset();
            if (av.isSuccessful()) {
                this.scanViewCopy.showFocusing();
            } else {
                // On failure, the view gets a frame built from the failed result.
                this.scanViewCopy.displayFrame(av.buildResult());
            }
        } catch (PresenterException3 e) {
            // Intentionally left blank.
        }
    }

    @Override
    public void setDepositAndAccount(DepositRequest depositRequest, DepositResponse2 depositResponse) {
        try {
            this.depositRequestCopy = depositRequest;
            this.depositResponseCopy = depositResponse;
        } catch (PresenterException3 e) {
            // Intentionally left blank.
        }
    }

    @Override
    public void setView(DepositContracts.ScanStateListener scanView) {
        try {
            this.scanViewCopy = scanView;
        } catch (PresenterException3 e) {
            // Intentionally left blank.
        }
    }

    /**
     * Unregisters this presenter from bus events.
     */
    @Override
    public void onPrimary() {
        try {
            ServiceLocator.getInstance(ObserverRegistry.class).unregister(this);
        } catch (PresenterException3 e) {
            // Intentionally left blank.
        }
    }
}
