/*
 * Guice module that binds FeatureNavigator in singleton scope, so injections share one instance.
 * An InjectionException2 raised while binding ends configure quietly.
 */
package com.pridalia.touchbanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

public class ServiceModule4 extends AbstractModule {
    @Override
    public void configure() {
        try {
            bind(FeatureNavigator.class).in(Singleton.class);
        } catch (InjectionException2 e) {
            return;
        }

    }
}
