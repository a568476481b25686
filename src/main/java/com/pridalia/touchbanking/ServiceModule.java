/*
 * Guice module that binds each presenter interface to its concrete class and scopes TransferList
 * as a singleton, so every injection shares one list.
 */
package com.pridalia.touchbanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

public class ServiceModule extends AbstractModule {

    //bind each contract to its presenter
    @Override
    public void configure() {


        // These bindings are unscoped, so each injection receives a new presenter instance.
        bind(TransferContract.TransferPresenter.class).to(TransferPresenter.class);
        bind(TransferContract2.TransferPresenter.class).to(TransferScreenPresenter.class);
        bind(ReviewContract.ReviewPresenter.class).to(ReviewScreenPresenter.class);
        bind(TransferList.class).in(Singleton.class);



    }
}
