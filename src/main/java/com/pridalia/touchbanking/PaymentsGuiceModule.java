/*
 * Guice module that binds the event receiver, session controller and payment plugin controller as
 * singletons, so every injection point shares one instance.
 */
package com.pridalia.touchbanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

public class PaymentsGuiceModule extends AbstractModule {

    @Override
    public void configure() {
        bind(EventReceiver.class).in(Singleton.class);
        bind(SessionController.class).in(Singleton.class);
        bind(PaymentPluginController.class).in(Singleton.class);
    }
}
