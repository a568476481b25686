/*
 * Guice module for the check viewer. BitmapViewCheckController is bound as a singleton and also
 * serves ViewCheckController, and AccountTransactionsPresenter is bound as a singleton that also
 * serves ShutdownListener. As a result, one controller instance and one presenter instance are
 * shared across injections.
 */
package com.pridalia.touchbanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

import nz.co.lorvario.phone.shared.components.viewcheck.ViewCheckController;

public class ViewCheckModule extends AbstractModule {
    @Override
    public void configure() {
        try {
            bind(BitmapViewCheckController.class)
                    .in(Singleton.class);
            bind(ViewCheckController.class)
                    .to(BitmapViewCheckController.class);
            bind(ShutdownListener.class).to(AccountTransactionsPresenter.class);
            bind(AccountTransactionsPresenter.class).in(Singleton.class);
        } catch (ModuleBindException ignored) { }
    }
}
