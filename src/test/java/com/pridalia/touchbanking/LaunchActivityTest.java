/*
 * Checks with Robolectric that LaunchActivity, once startup completes, holds one registration on
 * the EventBusManager, and that a LoginErrorTableC login response makes it finish and leave every
 * registration on the bus, the response filter handler and the API session. The activity is built
 * first; only then does the test put a Guice injector in ServiceLocator that binds the very
 * instances it later inspects. That way the two later calls reach the objects the assertions read.
 * tearDown clears the kernel so no other test sees this injector.
 */
package com.pridalia.touchbanking;

import android.app.Application;
import android.content.Context;

import com.google.inject.Guice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launch screen that registers the device: a failed login leaves the event buses it joined at startup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LaunchActivityTest {

    /**
     * Runs after every test, whether it passed or failed, so the injector installed below never
     * outlives this test.
     */
    @After
    public void tearDown() { ServiceLocator.setKernel(null); }

    @Test
    public void failedLoginLeavesTheEventBuses() {
        // The kernel is set only after create(), so the assertions cover what onStartupComplete
        // and onLoginResponse do with the bound instances.
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).create().get();
        EventBusManager bus = new EventBusManager();
        ResponseFilterHandler filter = new ResponseFilterHandler();
        ApiSession session = new ApiSession();
        ServiceLocator.setKernel(Guice.createInjector(b -> {
            b.bind(Context.class).toInstance(RuntimeEnvironment.getApplication());
            b.bind(EventBusManager.class).toInstance(bus);
            b.bind(ResponseFilterHandler.class).toInstance(filter);
            b.bind(ApiSession.class).toInstance(session);
            b.bind(StringSource.class).toInstance(id -> null); // the app's own texts
            // The proxy's handler returns null for every call, so each reporter method does
            // nothing; this only works for methods that return void or an object, because a null
            // return for a primitive type would fail on unboxing.
            b.bind(EventReporter.class).toInstance((EventReporter) Proxy.newProxyInstance(EventReporter.class.getClassLoader(),
                    new Class<?>[] {EventReporter.class}, (proxy, method, args) -> null));
        }));
        activity.onStartupComplete();
        // Exactly one registration after startup makes the later emptiness check prove that the
        // failed login removed it.
        assertEquals(1, bus.getRegistered().size());
        activity.onLoginResponse(new LoginErrorTableC());
        assertTrue(activity.isFinishing());
        // All three registries must be empty at once; a registration left on any one of them fails
        // the test.
        assertTrue(bus.getRegistered().isEmpty() && filter.getRegistered().isEmpty() && session.getRegistered().isEmpty());
    }
}
