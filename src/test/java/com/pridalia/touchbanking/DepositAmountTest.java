/*
 * Drives AmountPresenterImpl with limits that AmountLimitProvider reads from the Robolectric
 * application, and with a DepositApi proxy that records each call. It then checks submitAmount
 * against those limits. The view records each showAmountError argument, so one non-null message
 * per submission means the amount was rejected, and one null means the error was cleared. Rejected
 * input must reach no API method. The minimum and maximum themselves must reach validateDeposit
 * carrying the request's account id and amount.
 */
package com.pridalia.touchbanking;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** The deposit amount's limits: outside them an error shows and nothing is sent; at them the amount goes to validation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DepositAmountTest {

    private final List<Object> sent = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    @Test
    public void amountIsCheckedAgainstTheConfiguredLimits() {
        AmountLimitProvider limits = new AmountLimitProvider(RuntimeEnvironment.getApplication());
        DepositApi api = (DepositApi) Proxy.newProxyInstance(DepositApi.class.getClassLoader(),
                new Class<?>[]{DepositApi.class}, (proxy, method, args) -> {
                    // For validateDeposit the request body is kept so its fields can be checked.
                    // Any other API method is kept by its name, so the isEmpty check still catches
                    // it.
                    sent.add(method.getName().equals("validateDeposit") ? args[0] : method.getName());
                    return null;
                });
        AmountPresenterImpl presenter = new AmountPresenterImpl(api, limits);
        presenter.setView(new DepositContracts.AmountInputView() {
            public void showAmountError(String s) { errors.add(s); }
            public void showError(ErrorResponse e) { }
            public void hideProgress() { }
            public void onPrimary() { }
            public void onSecondary() { }
        });
        double min = limits.getMinDepositAmount(), max = limits.getMaxDepositAmount();
        // Checks empty text, a lone dot, one cent below the minimum and one cent above the
        // maximum. Each must give exactly one non-null error.
        for (String bad : new String[]{"", ".", String.valueOf(min - 0.01), String.valueOf(max + 0.01)}) {
            errors.clear();
            presenter.submitAmount(bad, new DepositRequest());
            assertEquals(bad, 1, errors.size());
            assertNotNull(bad, errors.get(0));
        }
        assertTrue(sent.isEmpty());

        for (double edge : new double[]{min, max}) {
            errors.clear();
            // Both lists are cleared for each limit, so each edge is judged only by its own
            // submission.
            sent.clear();
            DepositRequest request = new DepositRequest();
            request.setAccountId("acc-1");
            request.setAmount(edge);
            presenter.submitAmount(String.valueOf(edge), request);
            assertEquals(1, errors.size());
            assertNull(errors.get(0));
            assertEquals(1, sent.size());
            DepositValidationRequest body = (DepositValidationRequest) sent.get(0);
            assertEquals("acc-1", body.getAccountId());
            // The delta is 0 because the body's amount must be exactly the double that was
            // submitted.
            assertEquals(edge, body.getAmount().getAmount(), 0.0);
        }
    }
}
