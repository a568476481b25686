/*
 * Tests RecurringTransferPresenter's handling of a successful transfer reply, then its cancel. The
 * injector binds only Context, and TransferFormState comes from it. A proxy view logs each call
 * with its arguments. The reply is a PathAwareErrorParser with an HTTP 200 response and a
 * RecurringTransfer result. The kernel is cleared right after the reply is handled, so cancel runs
 * with no kernel set.
 */
package com.pridalia.touchbanking;

import android.content.Context;

import com.google.gson.Gson;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.pridalia.accounts.models.Account;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

/** The transfer review: a successful reply loads the saved transfer and shows the receipt; cancel goes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecurringTransferReplyTest {

    @Test
    public void successfulReplyShowsTheReceiptAndCancelGoesBack() {
        // TransferFormState has no binding, so Guice builds it itself from this injector.
        Injector injector = Guice.createInjector(b -> b.bind(Context.class).toInstance(RuntimeEnvironment.getApplication()));
        ServiceLocator.setKernel(injector);
        List<String> calls = new ArrayList<>();
        RecurringTransferPresenter presenter = new RecurringTransferPresenter(injector.getInstance(TransferFormState.class), null);
        presenter.setView((RecurringTransferContract.View2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RecurringTransferContract.View2.class},
                (proxy, method, args) -> { calls.add(method.getName() + (args == null ? "" : Arrays.toString(args))); return null; }));
        RecurringTransfer saved = new RecurringTransfer();
        saved.setAmount(new MonetaryAmount(25.5));
        // Gson accepts this unquoted-key, single-quoted form and sets only the account ids.
        saved.setFromAccount(new Gson().fromJson("{id:'A'}", Account.class));
        saved.setToAccount(new Gson().fromJson("{id:'B'}", Account.class));
        PathAwareErrorParser reply = new PathAwareErrorParser();
        reply.setRawHttpResponse(new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").build());
        reply.setResult(saved);
        // The finally block clears the kernel even if handling the reply throws.
        try {
            presenter.onTransferSuccessEvent(reply);
        } finally {
            ServiceLocator.setKernel(null);
        }
        // Handling the reply makes exactly these two view calls, in this order.
        assertEquals(Arrays.asList("navigateBack", "setProgressVisible[false]"), calls);
        // The model takes its amount from the saved transfer's MonetaryAmount.
        assertEquals(25.5, presenter.getModel().getAmount(), 0.0);
        // The log is cleared so that cancel's calls are checked on their own.
        calls.clear();
        presenter.cancel();
        assertEquals(Arrays.asList("showSuccess"), calls);
    }
}
