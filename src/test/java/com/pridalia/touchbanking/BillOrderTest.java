/*
 * Feeds BillListPresenter a bill event holding three companies' unpaid bills, and checks the order
 * in which the presenter hands them to its view. A Guice injector bound to the Robolectric
 * application is set in ServiceLocator before the presenter is built and cleared afterwards. The
 * view records each company with its first bill's id, then every bill's id from the flat list. The
 * test polls the main looper until the view has shown something, because the presenter may deliver
 * its result later.
 */
package com.pridalia.touchbanking;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.inject.Guice;
import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.ServiceApiCallHandler;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.*;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Unpaid bills: companies A to Z whatever the case, each company's bills by due date, all bills by date then company. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillOrderTest {

    /**
     * Filled by showPayees: one "name:firstBillId" entry per company, then one id per bill in the
     * combined list.
     */
    private final List<String> shown = new ArrayList<>();

    /**
     * Builds one company's bills, one bill per given day of January 2030, all with an amount of
     * 10. Each id is the name's first letter plus the day, for example "Z9" for Zeta Power on the
     * 9th.
     */
    private static PayeeBills bills(String payeeName, int... days) {
        Payee2 payee = new Payee2(payeeName, payeeName, "x");
        List<BillPayment> list = new ArrayList<>();
        for (int day : days) {
            MonetaryAmount due = new MonetaryAmount(10);
            Date date = new GregorianCalendar(2030, 0, day).getTime();
            list.add(new BillPayment(payeeName.charAt(0) + "" + day, "", "", "", due, due, due, date, "", date, "", "", payee));
        }
        return new PayeeBills(payee, list);
    }

    @Test
    public void companiesByNameAndBillsByDueDateThenCompany() throws Exception {
        ServiceLocator.setKernel(Guice.createInjector(b -> b.bind(Context.class).toInstance(RuntimeEnvironment.getApplication())));
        PaymentListDescriptor event = new PaymentListDescriptor();
        event.setRawHttpResponse(new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").build());
        // The companies are given out of name order and with mixed case, and Zeta Power's bills
        // come 9th before 5th. The expected result can therefore only come from sorting, not from
        // the input order.
        event.setResult(Arrays.asList(bills("Zeta Power", 9, 5), bills("beta gas", 5), bills("Acme Water", 2)));
        BillListPresenter presenter = new BillListPresenter(new RestClientAdapter()
                .createService(BillInteractor.class, new ServiceApiCallHandler.Configuration()));
        presenter.attachView(new PayeeContract.PayeeView() {
            public void showProgress() { }
            public void hideProgress() { }
            public void showError(ItemInfo errorInfo) { }
            public void showPayees(List<PayeeBills> groups, List<BillPayment> all) {
                for (PayeeBills group : groups) shown.add(group.getPayee().getName() + ":" + group.getBills().get(0).getId());
                for (BillPayment bill : all) shown.add(bill.getId());
            }
        });
        presenter.onBillsEvent(event);
        // Polls up to 500 times, 10 ms apart (about 5 seconds), running pending main-looper tasks
        // each round. It stops as soon as the view has recorded anything.
        for (int i = 0; i < 500 && shown.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The injector is cleared before the assertion, so a failing check does not leave it set
        // for later tests.
        ServiceLocator.setKernel(null);
        // "beta gas" falls between "Acme Water" and "Zeta Power" only when case is ignored. In the
        // flat list A2 (2 January) leads, b5 and Z5 share 5 January and are ordered by company,
        // and Z9 comes last.
        assertEquals(Arrays.asList("Acme Water:A2", "beta gas:b5", "Zeta Power:Z5", "A2", "b5", "Z5", "Z9"), shown);
    }
}
