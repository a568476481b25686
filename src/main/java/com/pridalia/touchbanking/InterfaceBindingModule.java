/*
 * Guice module binding DepositContracts.DepositSubmitView to DepositSubmitPresenter. A
 * BindingException3 during binding is ignored.
 */
package com.pridalia.touchbanking;

import com.google.inject.AbstractModule;

public class InterfaceBindingModule extends AbstractModule {

    @Override
    public void configure() {
        try {
            bind(DepositContracts.DepositSubmitView.class).to(DepositSubmitPresenter.class);
        } catch (BindingException3 unused) {
        }
    }
}
