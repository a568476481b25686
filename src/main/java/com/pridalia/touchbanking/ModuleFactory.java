/*
 * Assembles the Guice modules for the application. Each call builds a fresh ArrayList holding a
 * new instance of every module, in the fixed order written below. AppModule is the only entry that
 * receives the application object; all the others are built with no arguments. SafeModuleFactory
 * overrides createModules and delegates here.
 */
package com.pridalia.touchbanking;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.toolkit.ui.branding.BrandingModule;

public class ModuleFactory  {

    /**
     * Returns a new mutable list on each call, so a caller may add or remove modules without
     * affecting later calls. An exception thrown by any module constructor propagates before a
     * list is returned.
     */
    public  List<com.google.inject.Module> createModules(MobilitiApplication application) {
        List<com.google.inject.Module> modules = new ArrayList<>();
        modules.add(new BankingModule());
        modules.add(new TouchBankingModule5());
        // The caller's application is passed straight through, with no null check here.
        modules.add(new AppModule(application));
        modules.add(new TouchBankingModule6());
        modules.add(new TouchBankingModule());
        modules.add(new PopMoneyModule());
        modules.add(new ServiceBindingModule2());
        modules.add(new BrandingModule());
        modules.add(new ServiceModule5());
        modules.add(new InstantBalanceServiceModule());
        modules.add(new ServiceModule4());
        modules.add(new RestServiceModule());
        modules.add(new CardControlsApiModule());
        modules.add(new ServiceBindingModule());
        modules.add(new ServiceModule3());
        modules.add(new PaymentsGuiceModule());
        modules.add(new ServiceBindingModule3());
        modules.add(new MessagingModule());
        modules.add(new ServiceModule7());
        modules.add(new ReportModule());
        modules.add(new TransferServiceModule());
        modules.add(new ServiceModule());
        modules.add(new ApiServiceModule());
        modules.add(new TouchBankingModule3());
        modules.add(new ServiceModule6());
        modules.add(new ServiceApiModule());
        modules.add(new CardControlsServiceModule());
        modules.add(new LocationsModule());
        modules.add(new DepositApiModule());
        modules.add(new ServiceApiModule2());
        modules.add(new DeviceAuthServiceModule());
        modules.add(new PaymentsApiModule());
        modules.add(new PrimaryApiModule());
        modules.add(new InterfaceBindingModule());
        modules.add(new SsoApiModule());
        modules.add(new ServiceModule2());
        modules.add(new TouchBankingModule2());
        modules.add(new StatementsModule());
        modules.add(new ValidationModule());
        return modules;
    }
}
