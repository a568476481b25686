/*
 * Guice module that binds ViewCheckController, AccountImagePresenter, BindingTarget and the
 * deposit history presenter. configure applies each scope to the builder from the previous bind
 * before it starts the next one. The Class variable builder4 is reused to carry Singleton.class
 * into those calls.
 */
package com.pridalia.touchbanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;
import com.google.inject.binder.AnnotatedBindingBuilder;
import com.google.inject.binder.ScopedBindingBuilder;

import nz.co.lorvario.phone.shared.components.viewcheck.ViewCheckController;

/**
 * Linked singletons: ViewCheckController and BitmapViewCheckController share one instance, and so do
 * BindingTarget and AccountImagePresenter.
 */
public class TouchBankingModule4 extends AbstractModule {

    @Override
    public void configure() {
        ScopedBindingBuilder builder;

        if (Integer.parseInt("0") != 0) {
            builder = null;
        } else {
            builder = bind(ViewCheckController.class).to(BitmapViewCheckController.class);
        }

        AnnotatedBindingBuilder<BitmapViewCheckController> builder2;
        Class<Singleton> builder4;

        if (Integer.parseInt("0") != 0) {
            builder2 = null;
            builder4 = null;
        } else {
            builder.in(Singleton.class);
            builder2 = bind(BitmapViewCheckController.class);
            builder4 = Singleton.class;
        }

        AnnotatedBindingBuilder<AccountImagePresenter> builder3;

        if (Integer.parseInt("0") != 0) {
            builder3 = null;
            builder4 = null;
        } else {
            builder2.in(builder4);
            builder3 = bind(AccountImagePresenter.class);
            builder4 = Singleton.class;
        }

        AnnotatedBindingBuilder<DepositContracts.HistoryPresenter> historyBuilder;

        if (Integer.parseInt("0") != 0) {
            historyBuilder = null;
            builder4 = null;

        } else {
            builder3.in(builder4);
            historyBuilder = bind(DepositContracts.HistoryPresenter.class);
        }

        AnnotatedBindingBuilder<BindingTarget> builder5;

        if (Integer.parseInt("0") != 0) {
            builder5 = null;
            builder4 = null;
        } else {
            // DepositContracts.HistoryPresenter is linked to StatusPresenter2, and no scope is
            // applied here.
            historyBuilder.to(StatusPresenter2.class);
            builder5 = bind(BindingTarget.class);
            builder4 = Singleton.class;
        }

        // AccountImagePresenter keeps the callback that loadImage sets and registers itself as an
        // observer. So the instance registered through BindingTarget must be the one whose
        // imageCallback gets set.
        builder5.to(AccountImagePresenter.class).in(builder4);
    }
}
