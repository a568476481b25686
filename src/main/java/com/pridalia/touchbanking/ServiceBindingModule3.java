/*
 * Binds FeatureHandler to NotifiFeature as a singleton, so every injection point shares one
 * instance.
 */
package com.pridalia.touchbanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

public class ServiceBindingModule3 extends AbstractModule {

    @Override
    public void configure() {
        bind(FeatureHandler.class).to(NotifiFeature.class).in(Singleton.class);
    }

}
