/*
 * Builds the app's own Guice modules, replacing only the Context and PopMoneyApi bindings. It then
 * attaches a SendMoneyHistoryFragment to a created activity and checks that hideLoading leaves the
 * LoadingViewManager from the kernel with no overlay. This is checked both when nothing was
 * showing and after an overlay was shown. The kernel is global, so tearDown resets it.
 */
package com.pridalia.popmoney.ui.sendmoney;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.inject.Guice;
import com.google.inject.util.Modules;
import com.pridalia.coremodule.ui.components.loadingview.LoadingViewManager;
import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.pridalia.touchbanking.ModuleFactory;
import com.pridalia.touchbanking.PopMoneyApi;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The sent-money history hides the loading overlay when its presenter asks it to, and never shows one then. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SendMoneyHistoryLoadingTest {

    @After
    public void tearDown() {
        ServiceLocator.setKernel(null);
    }

    @Test
    public void hideLoadingLeavesNoOverlayShowing() {
        // The app's own modules, with the test's application as the context and a plain REST client (no pinned one).
        PopMoneyApi api = new RestClientAdapter().createService(PopMoneyApi.class, new ServiceApiCallHandler.Configuration());
        // Modules.override lets the two bindings below replace the same keys from ModuleFactory's
        // modules instead of failing as duplicate bindings.
        ServiceLocator.setKernel(Guice.createInjector(Modules.override(new ModuleFactory().createModules(new MobilitiApplication()))
                .with(b -> {
                    b.bind(Context.class).toInstance(RuntimeEnvironment.getApplication());
                    b.bind(PopMoneyApi.class).toInstance(api);
                })));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        SendMoneyHistoryFragment fragment = new SendMoneyHistoryFragment();
        // The fragment is added by tag with no container id, so it takes no place in the
        // activity's layout.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "history").commitNow();
        // The manager is fetched after the fragment is attached; both assertions read the overlay
        // state from this instance.
        LoadingViewManager loading = ServiceLocator.getInstance(LoadingViewManager.class);

        // Hiding when nothing is shown must leave no overlay.
        fragment.hideLoading();
        assertFalse(loading.isLoadingShowing(activity));

        // tryShowLoading returning true confirms an overlay is up before the second hide.
        assertTrue(loading.tryShowLoading(activity));
        fragment.hideLoading();
        assertFalse(loading.isLoadingShowing(activity));
    }
}
