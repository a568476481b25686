/*
 * Guice module that binds CardControlsCallback2 to AccountListLoader as a singleton, ignoring any
 * BindingAbortException raised while binding.
 */
package com.pridalia.touchbanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

public class ServiceBindingModule
        extends AbstractModule {
    @Override
    public void configure() {
        try {
            bind(CardControlsCallback2.class).to(
                    AccountListLoader.class).
                    in(Singleton.class);
        } catch (BindingAbortException ignored) { }
    }
}
