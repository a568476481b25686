/*
 * Checks a typed deposit amount against the limits from AmountLimitProvider and shows or clears an
 * error on the view. If the amount passes, it calls the view's onPrimary and asks DepositApi to
 * validate the deposit. The reply arrives later as a DepositErrorsLoaderB bus event in
 * onFeeResult. That event only reaches the presenter while it is registered with ObserverRegistry,
 * between onStart2 and onPrimary. setView must be called before submitAmount or any event, because
 * the view is used without a null check.
 */
package com.pridalia.touchbanking;

import com.google.android.gms.common.util.ArrayUtils;
import com.google.inject.Inject;

import nz.co.lorvario.toolkit.core.TextUtils;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter for the deposit amount callbacks.
 */
public class AmountPresenterImpl implements DepositContracts.AmountPresenter {
    private DepositContracts.AmountInputView view;
    private AmountLimitProvider limitProvider;
    private DepositApi api;

    @Inject
    public AmountPresenterImpl(DepositApi api, AmountLimitProvider limitProvider) {
        this.api = api;
        this.limitProvider = limitProvider;
    }

    /**
     * The view is updated before the request is sent; the result comes back only through the bus,
     * in onFeeResult.
     */
    private final void showReceipt(DepositRequest requestedDeposit) {
        this.view.onPrimary();
        api.validateDeposit(requestedDeposit.toValidationRequest());
    }

    /**
     * Checks run in order: empty, then below the minimum, then above the maximum. With min 10 and
     * max 5000, "5" gives the low error, "6000" gives the high error, and "250" clears the error
     * and returns true.
     */
    private final boolean validateAmount(String amount) {
        double minDepositAmount = limitProvider.getMinDepositAmount();
        double maxDepositAmount = limitProvider.getMaxDepositAmount();
        String errorMessage;

        // An empty string or a lone "." is caught before parsing, because parseDouble would throw
        // on either.
        if (TextUtils.isEmpty(amount) || amount.equals(".")) {
            errorMessage = limitProvider.getInvalidAmountError();
            this.view.showAmountError(errorMessage);
            return false;
        } else if (Double.parseDouble(amount) < minDepositAmount) {
            errorMessage = limitProvider.getLowAmountError();
            this.view.showAmountError(errorMessage);
            return false;
        } else if (Double.parseDouble(amount) > maxDepositAmount) {
            errorMessage = limitProvider.getHighAmountError();
            this.view.showAmountError(errorMessage);
            return false;
        }

        // Passing null clears any error left from an earlier failed attempt.
        this.view.showAmountError(null);
        return true;
    }

    /**
     * Registers this presenter for bus events.
     */
    @Override
    public void onStart2() {
        try {
            ServiceLocator.getInstance(ObserverRegistry.class).register(this);
        } catch (AmountPresenterException e) {
            // Intentionally left blank.
        }
    }

    /**
     * Handles the response to the deposit request.
     */
    @Subscribe
    public void onFeeResult(DepositErrorsLoaderB av) {
        // The view's onSecondary runs first on every result, whether it succeeded or failed.
        this.view.onSecondary();
        if (av.isSuccessful()) {
            this.view.hideProgress();
        } else {
            // parseErrorResponse may return null; the null check below then sends the result to
            // notifyResult.
            ErrorResponse errorResponse = av.parseErrorResponse();
            // Error codes that the view shows itself.
            int[] codes = {
                3505,
                3504,
                3503,
                3531,
                3530
            };
            // Only these listed codes go to the view's own error display; any other code, or no
            // parsed response, falls through to notifyResult.
            if (errorResponse != null && ArrayUtils.contains(codes, errorResponse.getCode())) {
                this.view.showError(errorResponse);
            } else {
                av.notifyResult();
            }
        }
    }

    /**
     * Sets the view implementation.
     *
     * @param view The view to use.
     */
    @Override
    public void setView(DepositContracts.AmountInputView view) {
        try {
            this.view = view;
        } catch (AmountPresenterException e) {
            // Intentionally left blank.
        }
    }

    @Override
    public void submitAmount(String amount, DepositRequest requestedDeposit) {
        if (validateAmount(amount)) {
            showReceipt(requestedDeposit);
        }
    }

    /**
     * Unregisters this presenter from bus events.
     */
    @Override
    public void onPrimary() {
        try {
            ServiceLocator.getInstance(ObserverRegistry.class).unregister(this);
        } catch (AmountPresenterException e) {
            // Intentionally left blank.
        }
    }
}
