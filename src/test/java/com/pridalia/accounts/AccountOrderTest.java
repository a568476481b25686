package com.pridalia.accounts;

import com.google.gson.Gson;
import com.pridalia.accounts.models.Account;
import com.pridalia.accounts.models.Capabilities;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The accounts list's order: the Accounts tab lists the ACCOUNT_LIST accounts in the stored order, and a saved
 * reorder (AccountsPresenter after POST api/accounts/order) puts the listed accounts first in their new order
 * and keeps the accounts that are not listed on the tab after them.
 */
public class AccountOrderTest {

    private static Account account(String id, String... capabilities) {
        String json = "{\"id\":\"" + id + "\",\"capabilities\":" + new Gson().toJson(capabilities) + "}";
        return new Gson().fromJson(json, Account.class);
    }

    private static List<String> ids(List<Account> accounts) {
        List<String> ids = new ArrayList<>();
        for (Account account : accounts) {
            ids.add(account.getId());
        }
        return ids;
    }

    @Test
    public void reorderPutsTheListedAccountsFirstAndKeepsTheUnlistedOnes() {
        AccountsRepository repository = new AccountsRepository();
        Account checking = account("chk", "ACCOUNT_LIST", "TRANSFER_FROM");
        Account loan = account("loan", "TRANSFER_TO");
        Account savings = account("sav", "ACCOUNT_LIST");
        Account card = account("card", "ACCOUNT_LIST", "BILL_PAY");
        repository.setAccounts(Arrays.asList(checking, loan, savings, card));

        assertEquals(Arrays.asList("chk", "sav", "card"),
                ids(repository.getAccountsThatHaveCapability(Capabilities.ACCOUNT_LIST)));

        repository.updateAccountsOrder(Arrays.asList(card, checking, savings));

        assertEquals(Arrays.asList("card", "chk", "sav"),
                ids(repository.getAccountsThatHaveCapability(Capabilities.ACCOUNT_LIST)));
        assertEquals(Arrays.asList("card", "chk", "sav", "loan"), ids(repository.getAccounts()));
        assertEquals(Arrays.asList("card"), ids(repository.getAccountsThatHaveCapability(Capabilities.BILL_PAY)));
    }
}
