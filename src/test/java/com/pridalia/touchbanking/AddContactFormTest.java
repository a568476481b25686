/*
 * Tests the add-contact flow through PaymentPresenter, ContactNameFragment and MessageDialog.
 * presenter() installs a kernel that binds only the application Context. It builds a presenter
 * over a plain REST-backed PopMoneyApi and attaches a view that writes each call it gets as a
 * short string into shown, so assertions compare the exact sequence of view calls. The binding
 * test feeds Rx subjects, and the contact-result test hands over a 200 reply holding a parsed
 * contact. The error test passes the name step a Volley ServerError with an HTML body. The dialog
 * test marks the name step as the current fragment while a MessageDialog is built. tearDown clears
 * the global kernel.
 */
package com.pridalia.touchbanking;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.ServerError;

import com.google.gson.Gson;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.ServiceApiCallHandler;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import rx.subjects.PublishSubject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The add-contact form: binding shows its texts and the chosen contact and enables submit once all fields are filled; a created contact becomes the payee;
 * a server error whose body the name step can't read shows the error dialog; the name step's two-button dialog offers Continue and Cancel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddContactFormTest {

    /**
     * Ordered record of view calls; JUnit creates a new test instance for each method, so every
     * test starts with an empty list.
     */
    private final List<String> shown = new ArrayList<>();

    private PaymentPresenter presenter() {
        // The same kernel goes to ServiceLocator and supplies PopMoneyMessages, so lookups inside
        // the presenter resolve against the same bindings.
        Injector kernel = Guice.createInjector(b -> b.bind(Context.class).toInstance(RuntimeEnvironment.getApplication()));
        ServiceLocator.setKernel(kernel);
        PaymentPresenter presenter = new PaymentPresenter(new ServiceResponseCallback(), kernel.getInstance(PopMoneyMessages.class),
                new RestClientAdapter().createService(PopMoneyApi.class, new ServiceApiCallHandler.Configuration()));
        presenter.attachView(new ContactContract.View2() {
            public void showProgress() { }
            public void hideProgress() { }
            // showDetails and showSummary join their arguments, as title|message and as first last
            // endpoint.
            public void showDetails(String title, String message) { shown.add(title + "|" + message); }
            public void showNameError(String error) { shown.add("name error"); }
            public void showLastNameError(String error) { shown.add("last name error"); }
            public void showEndpointError(String error) { shown.add("endpoint error"); }
            public void showSummary(String first, String last, String endpoint) { shown.add(first + " " + last + " " + endpoint); }
            public void showPayee(ContactRecord p, Endpoint2 e) { shown.add(p.getContactId() + " " + p.getFirstName() + " " + p.getLastName() + " " + e.getEndpointText()); }
            public void showError(ItemInfo error) { shown.add("error"); }
            public void showSuccess() { shown.add("success"); }
            // The boolean is appended as is, giving submit true or submit false.
            public void setSubmitEnabled(Boolean enabled) { shown.add("submit " + enabled); }
        });
        return presenter;
    }

    @After
    public void tearDown() {
        ServiceLocator.setKernel(null);
    }

    @Test
    public void bindingShowsTextsAndChosenContactAndEnablesSubmitWhenAllFilled() {
        ContactRecord chosen = new ContactRecord();
        chosen.setFirstName("Ann");
        chosen.setLastName("Lee");
        // A PublishSubject delivers only values emitted after subscription, so the field values
        // are pushed only after bindStreams has subscribed.
        PublishSubject<String> first = PublishSubject.create(), last = PublishSubject.create(), endpoint = PublishSubject.create();
        // The Boolean and Void subjects are never fed; only the three text streams are driven.
        presenter().bindStreams(chosen, new Endpoint2(Endpoint2.EMAIL_TYPE, "e1", "a@b.co"), first, PublishSubject.<Boolean>create(),
                last, PublishSubject.<Boolean>create(), endpoint, PublishSubject.<Boolean>create(), PublishSubject.<Void>create());
        first.onNext("Ann");
        last.onNext("Lee");
        // An empty endpoint first gives submit false, then a filled one gives submit true; before
        // them come the details texts and the chosen contact's summary.
        endpoint.onNext("");
        endpoint.onNext("a@b.co");
        assertEquals(Arrays.asList("Popmoney lbl add new contact send money|Popmoney msg add contact", "Ann Lee a@b.co",
                "submit false", "submit true"), shown);
    }

    @Test
    public void createdContactBecomesThePayee() {
        PaymentPresenter presenter = presenter();
        PopMoneyErrorsLoader reply = new PopMoneyErrorsLoader();
        // The reply carries a raw 200 response as well as the parsed body set below.
        reply.setRawHttpResponse(new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").build());
        reply.setResult(new Gson().fromJson("{\"contactId\":\"c7\",\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"endpoints\":"
                + "[{\"endpointType\":\"Email\",\"endpointId\":\"e1\",\"endpointText\":\"a@b.co\"},{\"endpointText\":\"555\"}]}", ContactDetails.class));
        presenter.onContactResult(reply);
        // success is reported before the payee line.
        assertEquals(Arrays.asList("success", "c7 Ann Lee a@b.co"), shown);
    }

    @Test
    public void unreadableServerErrorOnTheNameStepShowsTheErrorDialog() {
        // The name step is attached while a kernel binding the Context is in place.
        ServiceLocator.setKernel(Guice.createInjector(b -> b.bind(Context.class).toInstance(RuntimeEnvironment.getApplication())));
        // created, not started: the step's own view reads settings kept under hidden names
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        ContactNameFragment nameStep = new ContactNameFragment();
        // Added with no container and no tag, so the step takes no place in the layout.
        activity.getSupportFragmentManager().beginTransaction().add(nameStep, null).commitNow();
        // A 500 reply whose HTML body can't be read as an error reply must still end in a showing
        // dialog.
        nameStep.onErrorResponse(new ServerError(new NetworkResponse(500, "<html>Service Unavailable</html>".getBytes(),
                false, 0, Collections.<Header>emptyList())));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void twoButtonDialogOnTheNameStepOffersContinueAndCancel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        // The name step is current only while the dialog is built and shown; it is cleared before
        // the asserts, so the buttons are fixed at build time.
        ScreenManager.getInstance(activity).setCurrentFragment(new ContactNameFragment());
        new MessageDialog(activity, true, true, "Account on hold", "Send a paper check?", true).show();
        ScreenManager.getInstance(activity).setCurrentFragment(null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Continue must be on the positive button and Cancel on the negative one.
        assertEquals(activity.getString(com.pridalia.fsvframework.R.string.BP_Common_Continue), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(activity.getString(com.pridalia.fsvframework.R.string.Common_Cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }
}
