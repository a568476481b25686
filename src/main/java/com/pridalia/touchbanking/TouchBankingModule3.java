/*
 * Guice module that binds ViewContract to one shared CreditScoreTilePresenter instance per
 * injector.
 */
package com.pridalia.touchbanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

public class TouchBankingModule3 extends AbstractModule {
    @Override
    public void configure() {
        bind(ViewContract.class).to(CreditScoreTilePresenter.class).in(Singleton.class);
    }
}
