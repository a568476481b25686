/*
 * Guice module that scopes the data adapter and keyboard watcher as singletons and picks the
 * BankingHelper implementation by platform level: ResourceBankingHelper on Marshmallow or later,
 * LegacyOverrideSource otherwise.
 */
package com.pridalia.touchbanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;
import nz.co.lorvario.toolkit.core.MobilitiKeyboardWatcher;

/**
 * Guice module binding the banking services.
 */
public class BankingModule extends AbstractModule {
	@Override
	public void configure() {
		bind(MobilitiDataAdapter.class).in(Singleton.class);
		if (VersionAwareParser.isMarshmallowOrLater()) {
			bind(BankingHelper.class).to(ResourceBankingHelper.class);
		} else {
			bind(BankingHelper.class).to(LegacyOverrideSource.class);
		}
		bind(MobilitiKeyboardWatcher.class).in(Singleton.class);
	}
}
