/*
 * Drives the home screen by reacting to event-bus events and turning view actions into service
 * calls found through ServiceLocator. The constructor stores the view and injects the TermsService
 * field. attach registers this presenter with three services so its @Subscribe handlers receive
 * events, and detach unregisters it from the same three. Handlers switch the progress indicator
 * and pass results to the view. lastResult keeps the latest response so retry can decide whether
 * to offer a retry.
 */
package com.pridalia.touchbanking;

import com.google.inject.Inject;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter for the home view screen.
 */
public class HomePresenter implements Contracts.PresenterCallbacks {

    @Inject
    private TermsService screenHelper;

    private Contracts.HomeView view;

    /**
     * Null until onConfig runs or onErrorResponse fails; retry checks this object's type and HTTP
     * status.
     */
    private ApiResponse2 lastResult;

    public HomePresenter(Contracts.HomeView view) {
        this.view = view;
        // Injection runs here, so screenHelper is ready as soon as construction returns.
        ServiceLocator.getKernel().injectMembers(this);
    }

    @Subscribe
    public void onConfig(ResponseHolder response) {
        try {

            view.hideProgress();
            // Stored before it is shown, so a later retry sees this response.
            lastResult = response.getResponse();
            view.showError(lastResult.buildResult());

        } catch (ScreenException2 e){
            // ignore
        }
    }

    @Subscribe
    public void onErrorResponse(LoginErrorsHandler response) {
        view.hideProgress();
        // On success the progress indicator comes back straight after being hidden, because a
        // branding download starts next; a failure is kept for retry.
        if (response.isSuccessful()){
            view.showProgress();
            ServiceLocator.getInstance(BrandingLoadPresenter.class).startBrandingDownload();
        } else {
            lastResult = response;
            view.showError(response.buildResult());
        }
    }

    @Subscribe
    public void onLogout(LoginHelper event) {
        view.showLoggedOut();
        ServiceLocator.getInstance(BrandingLoadPresenter.class).checkForUpdate();
    }

    @Subscribe
    public void onTimeout(ToggleState event) {
        try {
            view.showTimeout();

        } catch (ScreenException2 e){
            // ignore
        }
    }

    @Subscribe
    public void onRefresh(EmptyHolder event) {
        try {

            view.hideProgress();
            view.refresh();

        } catch (ScreenException2 e){
            // ignore
        }
    }

    @Subscribe
    public void onConnectivity(BooleanHolder event) {
        try {

            // True shows the progress indicator, false hides it.
            if (event.getValue()){
                view.showProgress();
            } else {
                view.hideProgress();
            }

        } catch (ScreenException2 e){
            // ignore
        }
    }

    @Override
    public void retry() {
        // Only a LoginErrorsHandler result is filtered by status: 401, 404 or 500 shows retry,
        // while any other code (for example 503) or a missing raw response shows nothing. Any
        // other type, including a null lastResult, always shows retry.
        if (lastResult instanceof LoginErrorsHandler){
            Response response = lastResult.getRawHttpResponse();
            if (response != null &&
                    (response.code() == 401 || response.code() == 404 || response.code() == 500)){
                view.showRetry();
            }
        } else {
            view.showRetry();
        }
    }

    @Override
    public boolean requestRating() {
        try {
            // Returns true when the rating callback completes, false when it throws
            // ScreenException2.
            ServiceLocator.getInstance(RatingCallback.class).onComplete();
            return true;
        } catch (ScreenException2 e) {
            return false;
        }
    }

    @Override
    public void attach() {
        try {
            // If one registration throws ScreenException2, the registrations after it are skipped.
            ServiceLocator.getInstance(EventBusManager.class).register2(this);
            ServiceLocator.getInstance(AppBaseException.class).register(this);
            ServiceLocator.getInstance(ResponseFilterHandler.class).register(this);
        } catch (ScreenException2 e){
            // ignore
        }
    }

    @Override
    public void detach() {
        // Unlike attach, this method catches nothing, so any exception reaches the caller.
        ServiceLocator.getInstance(EventBusManager.class).unregister2(this);
        ServiceLocator.getInstance(AppBaseException.class).unregister(this);
        ServiceLocator.getInstance(ResponseFilterHandler.class).unregister(this);
    }

    @Override
    public void acceptTerms() {
        view.showProgress();
        screenHelper.acceptTerms();
        // The session is marked as no longer needing terms right after the acceptance call; this
        // method does not hide the progress indicator it showed.
        ServiceLocator.getInstance(UserSession.class).setTermsRequired(false);
    }

    @Override
    public void proceed() {
        try {
            view.showNext();
        } catch (ScreenException2 e){
            // ignore
        }
    }
}
