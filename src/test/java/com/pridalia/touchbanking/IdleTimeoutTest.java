/*
 * Builds MobilitiApplication over the Robolectric application and installs its Guice modules in
 * ServiceLocator, with certificate pinning left empty. It starts a FragmentActivity, reports it
 * resumed to the app, and counts each TimeoutDialogFragment attached to that activity. Time moves
 * on by idling the main looper, so the idle timer's delayed tasks run as if minutes had passed.
 * The first two tests check when the warning appears after restartSession, with the default length
 * and with a server-set length. The third checks that going to the background starts
 * SessionService and coming back stops it.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.util.Modules;
import com.pridalia.restclient.RestSSLPinningConfiguration;
import java.time.Duration;
import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.phone.shared.components.views.UserInteractionInterceptorLayout;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The idle timer as the app joins it (and the background session timeout): MobilitiApplication.restartSession arms IdleTimer (server session less a minute, or 4 minutes), a touch on
 * UserInteractionInterceptorLayout restarts it, and when it runs out the TimeoutDialogFragment is shown once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IdleTimeoutTest {
    private Injector previous;
    private MobilitiApplication app;
    private ActivityController<FragmentActivity> screen;
    /**
     * Counts warning dialogs attached to the activity; the lifecycle callback increments it and
     * the tests assert on it.
     */
    private final int[] warnings = {0};

    @Before public void startInjector() { // the app's modules, as in BlankLoginInputTest
        previous = ServiceLocator.getKernel();
        app = new MobilitiApplication();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, app, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
        ServiceLocator.setKernel(Guice.createInjector(Modules.override(new ModuleFactory().createModules(app)).with(b -> b
                .bind(RestSSLPinningConfiguration.class).toInstance(new CertificatePinningConfiguration(null, null)))));
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Reported by hand because the running Application is the plain android.app.Application,
        // not this MobilitiApplication object.
        app.onActivityResumed(screen.get());
        // With false, only fragments of the activity's own manager are counted, not nested child
        // fragments.
        screen.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                if (f instanceof TimeoutDialogs.TimeoutDialogFragment) warnings[0]++;
            }
        }, false);
    }

    /**
     * Puts back whatever injector was set before the test, so later tests see the same
     * ServiceLocator state.
     */
    @After public void restoreInjector() { ServiceLocator.setKernel(previous); }

    /**
     * idleFor advances the main looper's clock by the given minutes and runs every task that falls
     * due within that time.
     */
    private void idleMinutes(int minutes) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes)); }

    private void touch(UserInteractionInterceptorLayout layout, int action) {
        // Both the down time and the event time are now, at point (1, 1), with no meta state.
        layout.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1f, 1f, 0));
    }

    @Test public void touchRestartsTheCountdownAndTheWarningComesOnceWithoutOne() {
        UserInteractionInterceptorLayout layout = new UserInteractionInterceptorLayout(screen.get());
        app.restartSession(); // no session length from the server: 4 minutes
        // Three of the four minutes pass. The down touch next restarts them, so three minutes
        // later the timer still has one minute left.
        idleMinutes(3);
        touch(layout, MotionEvent.ACTION_DOWN);
        idleMinutes(3); // 6 minutes since login, 3 since the touch
        assertEquals(0, warnings[0]);
        touch(layout, MotionEvent.ACTION_MOVE); // a drag is not counted as interaction
        // One more minute makes four since the down touch, so the warning is shown exactly once.
        idleMinutes(1);
        assertEquals(1, warnings[0]);
        screen.pause(); // stops the warning's own minute, whose end writes settings under hidden keys
        // Twelve more minutes with the activity paused bring no second warning.
        idleMinutes(12);
        assertEquals(1, warnings[0]);
    }

    @Test public void serverSessionLengthSetsTheIdleTimeMinusAMinute() {
        // 600 seconds is 10 minutes; less one minute leaves 9. So there is no warning after 8
        // minutes and one after the 9th.
        ServiceLocator.getInstance(UserSession.class).setSessionTimeout(10 * 60); // seconds
        app.restartSession();
        idleMinutes(8);
        assertEquals(0, warnings[0]);
        idleMinutes(1);
        assertEquals(1, warnings[0]);
    }

    @Test public void theSessionTimeoutRunsOnlyWhileTheAppIsInTheBackground() {
        org.robolectric.shadows.ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        app.restartSession();
        app.onActivityStarted(screen.get());
        // While the activity is started, the app starts no service.
        assertNull(shadowApp.getNextStartedService()); // in use: no session timeout
        app.onActivityStopped(screen.get());
        // Stopping the activity sends the app to the background, which starts SessionService.
        assertEquals(SessionService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        app.onActivityStarted(screen.get()); // back within the time: the timeout service is stopped
        assertEquals(SessionService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
    }
}
