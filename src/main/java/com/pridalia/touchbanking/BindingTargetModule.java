/*
 * Guice bindings: requests for BindingTarget get a DefaultBindingTarget, and DualSlotHolder is one
 * shared instance per injector.
 */
package com.pridalia.touchbanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

/**
 * Module for dependency injection.
 */
public class BindingTargetModule extends AbstractModule {

    @Override
    public void configure() {
        bind(BindingTarget.class).to(DefaultBindingTarget.class);
        bind(DualSlotHolder.class).in(Singleton.class);
    }
}
