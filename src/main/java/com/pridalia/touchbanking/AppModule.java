/*
 * Guice module that hands out the running MobilitiApplication and objects taken from it, and fixes
 * which implementations back StringSource and MenuHandler. TouchBankingController, the CacheImpl
 * behind MenuHandler and the EventBusManager are each created once per injector. The context,
 * activity and resources providers read the application on every injection, so the injected
 * activity is whichever one is current at that moment.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import nz.co.lorvario.phone.MobilitiApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

/**
 * Guice module for the application's components.
 */

public class AppModule extends AbstractModule {
    /**
     * Set once in the constructor and read by every provider below.
     */
    private MobilitiApplication application;

    public AppModule(MobilitiApplication application) {
        this.application = application;
    }

    @Override
    public void configure() {
        bind(StringSource.class).to( BrandingStringStore.class);
        bind(TouchBankingController.class).in(Singleton.class);
        bind(MenuHandler.class).to(CacheImpl.class).in(Singleton.class);
    }

    @Provides
    public final MobilitiApplication provideApplication() {
        return application;
    }

    /**
     * Returns null when the application throws AppModuleException, so an injected Context can be
     * null; the activity and resources providers follow the same rule.
     */
    @Provides
    public final Context provideContext() {
        try {
            return application.getApplicationContext();
        } catch (AppModuleException pe) {
            return null;
        }
    }

    @Provides
    public final FragmentActivity provideActivity() {
        try {
            return application.getCurrentActivity();
        } catch(AppModuleException e) {
            return null;
        }
    }

    @Provides
    public final Resources provideResources() {
        try {
            return application.getResources();
        } catch (AppModuleException e) {
            return null;
        }
    }

    /**
     * Not scoped, so each injection gets a fresh builder from EventBus.builder().
     */
    @Provides
    public final EventBusBuilder provideEventBusBuilder() {
        return EventBus.builder();
    }

    @Provides
    @Singleton
    public final EventBusManager provideService() {
        try {
            return new EventBusManager();
        } catch (AppModuleException e) {
            return null;
        }
    }
}
