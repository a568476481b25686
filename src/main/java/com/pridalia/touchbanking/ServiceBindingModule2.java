/*
 * Guice module scoping UserSession, SavedLocationStore and CustomLinkManager as singletons, so
 * each injector shares one instance of each.
 */
package com.pridalia.touchbanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

public class ServiceBindingModule2 extends AbstractModule {

	@Override
	public void configure() {
		bind(UserSession.class).in(Singleton.class);
		bind(SavedLocationStore.class).in(Singleton.class);
		bind(CustomLinkManager.class).in(Singleton.class);
	}

}
