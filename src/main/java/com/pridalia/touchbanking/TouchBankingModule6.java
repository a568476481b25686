/*
 * Guice module registering two singleton-scoped bindings for injection.
 */
package com.pridalia.touchbanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

import nz.co.lorvario.toolkit.ui.branding.ErrorPromptMapper;

public class TouchBankingModule6 extends AbstractModule{
    @Override
    public void configure() {
        // Guice builds it through its @Inject constructor, passing Resources and settings.
        bind(PatternValidator.class).in(Singleton.class);
        // Requests for ErrorPromptMapper receive one ErrorPromptLoader per injector.
        bind(ErrorPromptMapper.class).to(ErrorPromptLoader.class).in(Singleton.class);
    }
}
