/*
 * Tests the login and terms flow against the application's own Guice modules, with only the
 * certificate-pinning binding replaced. The UserSession from that injector is the shared state:
 * each test sets its terms flags or enrollment records between calls, and the presenters under
 * test read them. Screens are dynamic proxies from screen() that log each call's name and
 * arguments into calls, so each test asserts the exact order of view calls. startInjector saves
 * the current kernel before each test, and restoreInjector puts it back afterwards.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import com.android.volley.R$1;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.util.Modules;
import com.pridalia.restclient.RestSSLPinningConfiguration;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

/** A login finishes only when no challenge is shown and UserSession's terms gate is clear; fetched terms are kept and go to the gate's screen,
 * whose accept and decline buttons give those answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginTermsGateTest {
    /**
     * Ordered log of every proxied call, such as "navigateTo[home]" or "hideProgress", written in
     * the form that screen() builds.
     */
    private final List<String> calls = new ArrayList<>();
    private Injector previous;
    private UserSession session;

    /**
     * Methods returning boolean get false and every other method gets null, so an interface method
     * returning another primitive would fail on unboxing; arguments are shown with
     * Arrays.toString.
     */
    private <T> T screen(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        }));
    }

    @Before public void startInjector() { // the app's modules, as in BlankLoginInputTest
        // Saved even when it is null, so restoreInjector returns the locator to exactly its
        // earlier state.
        previous = ServiceLocator.getKernel();
        MobilitiApplication app = new MobilitiApplication();
        // attachBaseContext is protected on ContextWrapper; calling it through reflection gives
        // the new MobilitiApplication the Robolectric application as its base context, which the
        // app's modules receive.
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, app, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
        // Modules.override swaps only the RestSSLPinningConfiguration binding and keeps every
        // other binding from createModules.
        ServiceLocator.setKernel(Guice.createInjector(Modules.override(new ModuleFactory().createModules(app)).with(b -> b
                .bind(RestSSLPinningConfiguration.class).toInstance(new CertificatePinningConfiguration(null, null)))));
        // The tests change this instance and expect the presenters to react, which holds only if
        // the injector hands out this same UserSession to them.
        session = ServiceLocator.getInstance(UserSession.class);
    }

    @After public void restoreInjector() { ServiceLocator.setKernel(previous); }

    @Test public void loginFinishesOnlyWithoutChallengeOrPendingTerms() {
        // Each completeLogin logs trackSecureNowLogin; only the fourth call, made with both terms
        // flags false, adds finishLogin.
        LoginPresenterImpl presenter = new LoginPresenterImpl(screen(LoginContract.LoginView2.class));
        presenter.showChallengeError(null, "mfa");
        presenter.completeLogin();
        session.setMustAcceptTCs(true); presenter.completeLogin();
        session.setMustAcceptTCs(false); session.setTCsUpdated(true);
        presenter.completeLogin();
        session.setTCsUpdated(false); // the gate is clear
        presenter.completeLogin();
        // Four tracking entries show tracking runs on every completeLogin, whatever the terms
        // flags.
        assertEquals(Arrays.asList("showSecurityQuestion[null, mfa]", "trackSecureNowLogin", "trackSecureNowLogin",
                "trackSecureNowLogin", "trackSecureNowLogin", "finishLogin"), calls);
    }

    @Test public void fetchedTermsGoToTheScreenThatTheGateNames() {
        LoginPresenter logic = new LoginPresenter(screen(LoginContract.CredentialsView.class));
        TermsErrorsHandler terms = new TermsErrorsHandler();
        // The reply gets an HTTP 200 response alongside its result, the form a successful profile
        // reply takes here.
        terms.setRawHttpResponse(new Response.Builder().request(new Request.Builder().url("https://bank.test/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").build());
        terms.setResult("terms text");
        // Traced against the list below: must-accept gives navigateTo[selectAccount] then
        // hideProgress, updated terms give navigateTo[home] then hideProgress, and a clear gate
        // gives only hideProgress.
        session.setMustAcceptTCs(true); logic.onProfileResult(terms);
        session.setMustAcceptTCs(false); session.setTCsUpdated(true);
        logic.onProfileResult(terms);
        session.setTCsUpdated(false); // the gate is clear
        logic.onProfileResult(terms);
        assertEquals(Arrays.asList("navigateTo[selectAccount]", "hideProgress", "navigateTo[home]", "hideProgress",
                "hideProgress"), calls);
        // The result text of the reply is kept on the session, whatever the gate decided.
        assertEquals("terms text", session.getTermsContent());
    }

    @Test public void instantBalanceButtonFollowsTheEnrollmentRecord() { // LoginPresenter.updateMode on refresh
        LoginPresenterImpl presenter = new LoginPresenterImpl(screen(LoginContract.LoginView2.class));
        session.setTenantEnrollmentRecord(new EnrollmentRecord(XorStrings.getChars(35, ""), // the enabled value updateMode reads
                null, null, null, null, true, null, null, null, null));
        presenter.refresh();
        session.setEnrollmentRecord(new EnrollmentRecord(null, null, null, null, null, true, null, null, null, null));
        presenter.refresh(); // the user's own record (not enabled) comes before the tenant's
        // refresh makes other view calls as well, so only the instant-balance calls are kept for
        // comparison.
        calls.removeIf(c -> !c.startsWith("setInstantBalanceVisible"));
        // With only the tenant record set the button shows; once the user's own record is set, it
        // hides.
        assertEquals(Arrays.asList("setInstantBalanceVisible[true]", "setInstantBalanceVisible[false]"), calls);
    }

    @Test public void theTermsButtonsGiveTheirOwnAnswers() { // the buttons TermsAndConditionsFragment.onCreateView wires
        TermsAndConditionsFragment terms = new TermsAndConditionsFragment();
        // termsPresenter is set directly, so the listeners reach the recording proxy without the
        // fragment's view being created.
        ReflectionHelpers.setField(terms, "termsPresenter", screen(TermsContract.PresenterCallbacks.class));
        // The listeners ignore the clicked view, so passing null is enough.
        new AcceptClickListener(terms).onClick(null);
        new DeclineClickListener(terms).onClick(null);
        assertEquals(Arrays.asList("onAccept", "onDecline"), calls);
    }

    @Test public void updatedTermsAreTitledAsUpdated() { // the flag LoginActivity.launchForResult passes
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        TermsAndConditionsFragment terms = new TermsAndConditionsFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(R$1.toString("", 294 / 89), true);
        terms.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(terms, TermsAndConditionsFragment.TAG).commitNow();
        // With the flag set to true, attaching the fragment sets the host activity's title to the
        // updated-terms title string.
        assertEquals(host.getString(R.string.login_titleUpdatedTerms), host.getTitle().toString());
    }

    @Test public void startupDialogsOnAFreshInstallDoNotCrash() { // LoginActivity and ChooseFIActivity ask on resume; nothing stored yet
        // There is no assertion: the test passes as long as showStartupDialogs returns without
        // throwing.
        ServiceLocator.getInstance(TouchBankingController.class).showStartupDialogs(RuntimeEnvironment.getApplication());
    }
}
