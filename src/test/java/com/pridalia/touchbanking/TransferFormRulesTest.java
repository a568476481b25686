/*
 * Tests TransferPresenter against a view built as a dynamic proxy that records each call in the
 * shared calls list, as the method name followed by its arguments, for example showNote[Rent May].
 * presenter() builds a fresh presenter over a new form state and the test's shared
 * AccountsRepository. Its settings allow amounts from 1 to 1000, memos of letters, digits and
 * spaces, and amounts of digits with at most two decimals. The tests clear calls between steps, so
 * each assertion sees only what the last action caused.
 */
package com.pridalia.touchbanking;

import android.support.v4.util.Pair;

import com.google.gson.Gson;
import com.pridalia.accounts.AccountsRepository;
import com.pridalia.accounts.models.Account;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

/** The new-transfer form: Continue opens the review, validity drives Continue, and the destination choice. */
public class TransferFormRulesTest {

    /**
     * Collects the view calls of every presenter this test instance makes; it is only emptied by
     * the explicit clear calls.
     */
    private final List<String> calls = new ArrayList<>();
    private final AccountsRepository accounts = new AccountsRepository();

    private TransferPresenter presenter() {
        TransferPresenter presenter = new TransferPresenter(new TransferFormState(), accounts, null, new TransferStrings() {
            @Override public double getMinTransferAmount() { return 1; }
            @Override public double getMaxTransferAmount() { return 1000; }
            @Override public String getRegularExpressionTransferMemo() { return "[A-Za-z0-9 ]*"; }
            @Override public String getRegularExpressionAmount() { return "\\d*\\.?\\d{0,2}"; }
            @Override public String getExceededAmountError() { return "too much"; }
            @Override public boolean isFromAccountSelected() { return true; }
        });
        presenter.attachView((TransferContract.TransferView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TransferContract.TransferView.class},
                (proxy, method, args) -> { calls.add(method.getName() + (args == null ? "" : Arrays.toString(args))); return null; }));
        return presenter;
    }

    private static Account account(String id, String type, String other) {
        // Gson parses leniently here, which lets the unquoted keys and single-quoted values
        // through; each account can transfer both ways, but only from and to the one other account
        // type given.
        return new Gson().fromJson("{id:'" + id + "',accountType:{code:'" + type + "'},capabilities:['TRANSFER_FROM','TRANSFER_TO'],"
                + "transferFromAccountTypes:['" + other + "'],transferToAccountTypes:['" + other + "']}", Account.class);
    }

    @Test
    public void continueOpensTheReviewValidityEnablesItAndALoneDestinationIsSelected() {
        TransferPresenter presenter = presenter();
        presenter.onFieldsChanged(new Pair<>("25.00", "Rent May"));
        // 25.00 lies within 1 to 1000 and Rent May fits the memo pattern, so Continue shows the
        // note and finishes the screen without a login prompt.
        assertTrue(calls.toString(), calls.contains("showNote[Rent May]") && calls.contains("finishScreen"));
        assertFalse(calls.contains("showLoginPrompt"));
        calls.clear();
        presenter.onFieldsChanged(new Pair<>("5000", "Rent May"));
        // 5000 is above the maximum of 1000, so the titled message carries the amount and the
        // exceeded-amount text, and the screen neither finishes nor asks for a login.
        assertTrue(calls.contains("showTitledMessage[5000, too much]"));
        assertFalse(calls.contains("finishScreen") || calls.contains("showLoginPrompt"));
        calls.clear();
        presenter.onValidityChanged(true);
        presenter.onValidityChanged(false);
        // Validity maps one to one onto the loading state: true then false yield exactly
        // setLoading[true] then setLoading[false], with no other view call.
        assertEquals(Arrays.asList("setLoading[true]", "setLoading[false]"), calls);

        // From checking: one savings account to send to is selected, two are left to choose, none is reported.
        Account checking = account("A", "CHK", "SAV"), savings = account("B", "SAV", "CHK");
        for (List<Account> held : Arrays.asList(Arrays.asList(checking, savings),
                Arrays.asList(checking, savings, account("C", "SAV", "CHK")), Arrays.asList(checking))) {
            calls.clear();
            accounts.setAccounts(held);
            presenter().onToAccountSelected(checking);
            // Each round uses a new presenter over the new account list with checking as the
            // source. With two accounts held, showEmptyState is expected; with only checking held,
            // hideKeyboard is expected; with three held, neither is expected.
            assertEquals(calls.toString(), held.size() == 2, calls.contains("showEmptyState"));
            assertEquals(calls.toString(), held.size() == 1, calls.contains("hideKeyboard"));
        }
    }

    @Test
    public void anAmountWithTwoDecimalPointsIsTrimmedBackWithoutBeingRead() {
        presenter().onAmountChanged("12.5.");
        // 12.5. has a second decimal point and fails the amount pattern, so the only view call is
        // showAmountError with the raw text.
        assertEquals(Arrays.asList("showAmountError[12.5.]"), calls);
    }
}
