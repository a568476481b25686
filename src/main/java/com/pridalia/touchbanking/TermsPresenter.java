/*
 * Drives the terms screen: accepting shows a loading state, then calls TermsService. The answer
 * arrives later as a bus event handled by onAcceptResult. The presenter listens on the bus only
 * between onViewStart and onViewStop, so the screen must call both.
 */
package com.pridalia.touchbanking;

import com.google.inject.Inject;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

/**
 * Sends the acceptance of the terms and closes the screen with the user's answer.
 * Responses of {@link TermsService} arrive on the {@link AppBaseException} bus.
 */
public class TermsPresenter implements TermsContract.PresenterCallbacks {

    @Inject
    private TermsService termsService;

    private final TermsContract.HomeView view;

    public TermsPresenter(TermsContract.HomeView view) {
        this.view = view;
        // Fills the injected termsService; it must run before onAccept can be called.
        ServiceLocator.getKernel().injectMembers(this);
    }

    @Override
    public void onViewStart() {
        ServiceLocator.getInstance(AppBaseException.class).register(this);
    }

    @Override
    public void onViewStop() {
        // After this, a response that arrives while the screen is stopped is not delivered to this
        // presenter.
        ServiceLocator.getInstance(AppBaseException.class).unregister(this);
    }

    @Override
    public void onAccept() {
        view.showLoading();
        termsService.acceptTerms();
    }

    @Subscribe
    public void onAcceptResult(LoginErrorsHandler response) {
        view.hideLoading();
        if (response.isSuccessful()) {
            // The pending flag is cleared before the session refresh and the close, so both see
            // the terms as accepted.
            ServiceLocator.getInstance(UserSession.class).setTermsPending(false);
            view.refreshSession();
            view.finishAccepted();
        } else {
            view.showDialog(response.buildResult());
        }
    }

    @Override
    public void onDecline() {
        // Declining shows the error and closes the screen; onDismiss closes it without the error.
        view.showDeclinedError();
        view.finishDeclined();
    }

    @Override
    public void onDismiss() {
        view.finishDeclined();
    }

    @Override
    public void onBackPressed() {
        // The back key does not leave the screen; it asks the user again to accept.
        view.acceptTermsRequest();
    }
}
