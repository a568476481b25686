/*
 * Sets up the Guice bindings for the touch banking feature. The loading-view manager, the dialog
 * controller and IdleTimer are singletons, and three controller interfaces resolve to
 * TouchBankingController. The session and idle-timeout listener interfaces resolve to
 * MobilitiApplication.
 */
package com.pridalia.touchbanking;

import com.pridalia.coremodule.ui.components.loadingview.LoadingViewManager;
import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

import nz.co.lorvario.phone.MobilitiApplication;

/**
 * Guice module for configuring banking-related dependencies
 */
public class TouchBankingModule5 extends AbstractModule {
    @Override
    public void configure() {
        bind(LoadingViewManager.class).to(DefaultLoadingViewManager.class).in(Singleton.class);
        bind(DialogController.class).to(DialogManager.class).in(Singleton.class);
        // These three bindings have no scope, and TouchBankingController has no scope annotation,
        // so each injection builds a separate controller with its own registered flag and bus
        // registration.
        bind(RatingCallback.class).to(TouchBankingController.class);
        bind(RatingAction.class).to(TouchBankingController.class);
        bind(FragmentIntentFactory.class).to(TouchBankingController.class);
        bind(Condition.class).to(NetworkStatusChecker.class);
        
        bind(SessionService.SessionListener.class).to(MobilitiApplication.class);
        bind(IdleTimeoutService.TimeoutListener.class).to(MobilitiApplication.class);
        bind(IdleTimer.class).in(Singleton.class);
    }
}
