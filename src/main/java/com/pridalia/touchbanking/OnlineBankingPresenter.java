/*
 * Confirms a deposit. loadDeposit must come first because it stores the view and the deposit
 * request that every other method uses. onStart2 registers this presenter with the observer
 * registry so its @Subscribe handlers receive results, and onPrimary unregisters it.
 * setAccountSelected either accepts an immediate-fund offer built from the response's fee or
 * creates a plain deposit. Both handlers end with view.onSecondary, except the challenge path in
 * onLoginResult, which returns first. Most entry points catch PresenterException2 and ignore it.
 */
package com.pridalia.touchbanking;

import com.pridalia.accounts.AccountsRepository;
import com.pridalia.restclient.Endpoint;
import com.google.android.gms.common.util.ArrayUtils;
import com.google.inject.Inject;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

/**
 * OnlineBankingPresenter is responsible to update the Account model and call the {@link DepositApi}
 */
public class OnlineBankingPresenter implements DepositContracts.ConfirmationPresenter {

    private final DepositApi service;
    /**
     * Set only by loadDeposit. It is null before that, yet every handler dereferences it.
     */
    private DepositContracts.DepositStatusView view;
    private DepositRequest account;

    private AccountsRepository mRepository;

    @Inject
    public OnlineBankingPresenter(DepositApi DepositApi, AccountsRepository accountsRepository) {
        service = DepositApi;
        mRepository = accountsRepository;
    }

    /**
     * Registration is what lets onAccountUpdated and onLoginResult receive events; onPrimary
     * undoes it.
     */
    @Override
    public void onStart2() {
        try {
            ServiceLocator.getInstance(ObserverRegistry.class).register(this);
        } catch (PresenterException2 e) {

        }
    }

    /**
     * On success, the deposit account from the result replaces the repository copy, then the
     * request stored by loadDeposit is shown.
     */
    @Subscribe
    public void onAccountUpdated(DepositErrorLoader result) {
        if (result.isSuccessful()) {
            // update the account
            mRepository.updateAccount(result.getResult().getDepositAccount());
            view.showDeposit(account);
        } else {
            // show an error
            view.showImage(result.getError());
        }
        // Runs for both success and failure.
        view.onSecondary();
    }

    /**
     * Success shows the offer screen only when the user's role matches a fixed role, ignoring
     * case, and the immediate-fund offer is non-null. Any other success shows the fee screen with
     * the limits.
     */
    @Subscribe
    public void onLoginResult(DepositErrorsLoaderA result) {
        if (result.isSuccessful()) {
            final UserSession user = ServiceLocator.getInstance(UserSession.class);
            DepositOffer depositOffer = result.getResult().getImmediateFundOffer();
            if (user.getUserRole().equalsIgnoreCase(XorStrings.getChars(17, "T|rvyss")) && (depositOffer != null)) {
                view.showDepositAccount(account, result.getResult());
            } else {
                view.showDepositWithFee(account, result.getResult().getLimits());
            }
        } else if (SessionResponses.hasErrorInfo(result)) {
            AuthChallenge errorInfo = SessionResponses.parseErrorBody(result);
            if (SessionResponses.isValidResponse(errorInfo)) {
                Endpoint endpoint = ServiceLocator.getInstance(Endpoint.class);
                view.showMessage(SessionResponses.removeAndTrim(Integer.parseInt("0") != 0 ? null : result.getRawHttpResponse().request().url().toString(), endpoint.url()), errorInfo);
                return;
            }
            view.showImage(result.getError());
        } else {
            ErrorResponse errorResponse = result.parseErrorResponse();
            // Only codes 3505, 3504, 3503, 3531 and 3530 get the dedicated error view. For
            // example, code 3530 calls showError, while code 3500 or a null body falls back to
            // showImage.
            int[] errorCodes = new int[5];
            errorCodes[1] = 3504;
            errorCodes[2] = 3503;
            errorCodes[3]=3531;
            errorCodes[4]=3530;
            errorCodes[0] = 3505;
            if (errorResponse != null && ArrayUtils.contains(errorCodes, errorResponse.getCode())) {
                view.showError(errorResponse);
            } else {
                view.showImage(result.getError());
            }
        }
        view.onSecondary();
    }

    /**
     * Combines the response's deposit id, the flag true, the offer fee as a MonetaryAmount and the
     * stored request's account id. The response needs an immediate-fund offer with a fee.
     */
    private DepositAcceptRequest createAccountModel(DepositRequest instantFundAccount, DepositResponse2 account) {
        try {
            return new DepositAcceptRequest(account.getDepositId(), true, new MonetaryAmount(account.getImmediateFundOffer().getFee().getValue()), instantFundAccount.getAccountId());
        } catch (PresenterException2 e) {
            return null;
        }
    }

    /**
     * Must run before any result event arrives, since both handlers use view and account.
     */
    @Override
    public void loadDeposit(DepositContracts.DepositStatusView view, DepositRequest account) {
        try {
            this.view = view;
            this.account = account;
        } catch (PresenterException2 e) {

        }
    }

    /**
     * Passes the URL and challenge on to the service's MFA-authorized request.
     */
    @Override
    public void showMessage(String url, AuthChallenge errorInfo) {
        try {
            service.postMfaAuthorizedRequest(url, errorInfo);
        } catch (PresenterException2 e) {

        }
    }

    /**
     * Calls view.onPrimary first. The offer path depends on account having been set by
     * loadDeposit.
     */
    @Override
    public void setAccountSelected(boolean isInstantFundSelected, DepositResponse2 response) {
        try {
            view.onPrimary();
            if (isInstantFundSelected) {
                service.acceptDepositOffer(createAccountModel(account, response));
            } else {
                service.createDeposit(account);
            }
        } catch (PresenterException2 e) {

        }
    }

    @Override
    public void onBack() {
        try {
            view.dismiss();
        } catch (PresenterException2 e) {

        }
    }

    /**
     * Pairs with onStart2; after it, no results reach the subscribers.
     */
    @Override
    public void onPrimary() {
        try {
            ServiceLocator.getInstance(ObserverRegistry.class).unregister(this);
        } catch (PresenterException2 e) {

        }
    }

}
