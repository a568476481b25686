/*
 * Tests OobaVerifyCodePresenter with each collaborator replaced by a stub() proxy that logs the
 * method name and first argument. presenter() installs a fresh injector binding Context,
 * VerificationApi and DialogService, then creates the presenter with a stub view. View calls land
 * in shown and dialog calls in dialogs, so the tests read both lists after a reply is handled.
 * tearDown clears the kernel after each test.
 */
package com.pridalia.touchbanking;

import android.app.Application;
import android.content.Context;

import com.google.inject.Guice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The OOBA verify-code step: a phone list reply with no body shows an empty list of phones; a failed verification shows its error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OobaVerifyCodeTest {

    /**
     * shown collects the view's calls and dialogs collects DialogService calls.
     */
    private final List<String> shown = new ArrayList<>();
    private final List<String> dialogs = new ArrayList<>();

    /**
     * Each call is logged as its name plus a space and its first argument only, for example
     * "showPhonesWithResult []"; it returns null for every method.
     */
    private static <T> T stub(Class<T> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : " " + args[0]));
            return null;
        }));
    }

    private OobaVerifyCodePresenter presenter() {
        // The kernel is set before the presenter is constructed, so the presenter's lookups reach
        // these stubs.
        ServiceLocator.setKernel(Guice.createInjector(b -> {
            b.bind(Context.class).toInstance(RuntimeEnvironment.getApplication());
            // The API stub logs into a list that is thrown away, since neither test inspects the
            // requests made.
            b.bind(VerificationApi.class).toInstance(stub(VerificationApi.class, new ArrayList<>()));
            b.bind(DialogService.class).toInstance(stub(DialogService.class, dialogs));
        }));
        return new OobaVerifyCodePresenter(stub(PhoneSelectContract.View2.class, shown));
    }

    @After
    public void tearDown() { ServiceLocator.setKernel(null); }

    @Test
    public void phoneListWithoutBodyShowsNoPhones() {
        OobaVerifyCodePresenter presenter = presenter();
        presenter.showResponse(new AuthChallenge());
        PhoneListOfListResource reply = new PhoneListOfListResource();
        // The reply has a 200 status but no result was set, so there is no body to read phones
        // from.
        reply.setRawHttpResponse(new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").build());
        presenter.onListResult(reply);
        // Only the last view call is checked, so calls made during showResponse do not matter;
        // "[]" is the empty list's text.
        assertEquals("showPhonesWithResult []", shown.get(shown.size() - 1));
    }

    @Test
    public void failedVerificationShowsTheError() {
        OobaVerifyCodePresenter presenter = presenter();
        OobaErrorInfoResource reply = new OobaErrorInfoResource();
        // The reply carries only a ConnectException and no HTTP response.
        reply.setException(new ConnectException());
        presenter.onCodeVerified(reply);
        // Exactly one dialog is shown, and it is the error dialog.
        assertEquals(1, dialogs.size());
        assertTrue(dialogs.get(0).startsWith("showErrorDialog"));
    }
}
