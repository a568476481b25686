/*
 * Keeps the user's accounts in memory in a LinkedHashMap keyed by account id, so iteration follows
 * insertion order. setAccounts replaces the whole map, updateAccount and updateAccounts add or
 * replace entries by id, and updateAccountsOrder rebuilds the map to impose a new order. Readers
 * can look up an account by id or by original account number, copy all values into a list, or
 * filter by capability. The two transfer filters work on a list the caller passes in, not on the
 * map.
 */
package com.pridalia.accounts;

import android.text.TextUtils;

import com.pridalia.accounts.models.Account;
import com.pridalia.accounts.models.Capabilities;
import com.pridalia.touchbanking.GenericAppException2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AccountsRepository {
    /**
     * Insertion order of this map is the order getAccounts returns. Putting an existing id
     * replaces the value but keeps its position.
     */
    private LinkedHashMap<String, Account> mAccountsMap;

    public AccountsRepository() {
        this.mAccountsMap = new LinkedHashMap<>();
    }

    private final void putAccountsIntoMap(List<Account> accountsList) {
        for (Account account : accountsList) {
            this.mAccountsMap.put(account.getId(), account);
        }
    }

    public List<Account> filterAccountsListByAccountsThatCanTransferFromSelectedAccount(Account selectedAccount, List<Account> accountList) {
        List<Account> arrayList = new ArrayList<>();
        for (Account next : accountList) {
            // Keeps accounts that accept transfers from the selected account's type code. Ids are
            // compared so the selected account itself is dropped even when it is a different
            // instance.
            if (next.canTransferFromAccountType(selectedAccount.getAccountType().getCode()) && !next.getId().equals(selectedAccount.getId())) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    public List<Account> filterAccountsListByAccountsThatSelectedAccountCanTransferTo(Account selectedAccount, List<Account> accountList) {
        List<Account> arrayList = new ArrayList<>();
        for (Account next : accountList) {
            // The direction is reversed here: the selected account is asked whether it can send to
            // each candidate's type code.
            if (selectedAccount.canTransferToAccountType(next.getAccountType().getCode()) && !next.getId().equals(selectedAccount.getId())) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    public Account getAccountByAccountId(String accountId) {
        try {
            return this.mAccountsMap.get(accountId);
        } catch (GenericAppException2 unused) {
            return null;
        }
    }

    public Account getAccountByOriginalAccountNumber(String originalAccountNumber) {
        try {
            if (TextUtils.isEmpty(originalAccountNumber)) {
                return null;
            }
            // This is a linear scan in map order. The first account whose original id matches is
            // returned, and no match gives null.
            for (Account account : this.mAccountsMap.values()) {
                if (account.getOriginalAccountId().equals(originalAccountNumber)) {
                    return account;
                }
            }
            return null;
        } catch (GenericAppException2 unused) {
            return null;
        }
    }

    public List<Account> getAccounts() {
        try {
            // Returns a fresh list, so callers can change it without touching the map.
            return new ArrayList<>(this.mAccountsMap.values());
        } catch (GenericAppException2 unused) {
            return null;
        }
    }

    public List<Account> getAccountsThatHaveCapability(Capabilities capabilities) {
        List<Account> arrayList = new ArrayList<>();
        for (Account account : getAccounts()) {
            if (account.getCapabilities().contains(capabilities.toString())) {
                arrayList.add(account);
            }
        }
        return arrayList;
    }

    public int getNumberOfAccounts() {
        try {
            return this.mAccountsMap.size();
        } catch (GenericAppException2 unused) {
            return 0;
        }
    }

    public void setAccounts(List<Account> accounts) {
        try {
            // A new map is built rather than the old one cleared, so accounts missing from the
            // list are dropped and order follows the list. On a duplicate id, the later account
            // replaces the earlier one but keeps the earlier position.
            this.mAccountsMap = new LinkedHashMap<>();
            putAccountsIntoMap(accounts);
        } catch (GenericAppException2 unused) {
        }
    }

    public void updateAccount(Account account) {
        try {
            this.mAccountsMap.put(account.getId(), account);
        } catch (GenericAppException2 unused) {
        }
    }

    public void updateAccounts(List<Account> accountsList) {
        try {
            for (Account account : accountsList) {
                this.mAccountsMap.put(account.getId(), account);
            }
        } catch (GenericAppException2 unused) {
        }
    }

    public void updateAccountsOrder(List<Account> accountList) {
        // Accounts that are not part of the account list are kept after the reordered ones.
        List<Account> arrayList = new ArrayList<>();
        // Example: a map holding A and B (both with ACCOUNT_LIST) and C (without it), given
        // accountList [B, A], ends as B, A, C. An account with ACCOUNT_LIST that is not in
        // accountList is removed.
        for (Account account : getAccounts()) {
            if (!account.getCapabilities().contains(Capabilities.ACCOUNT_LIST.toString())) {
                arrayList.add(account);
            }
        }
        this.mAccountsMap.clear();
        for (Account account : accountList) {
            this.mAccountsMap.put(account.getId(), account);
        }
        for (Account account : arrayList) {
            this.mAccountsMap.put(account.getId(), account);
        }
    }
}
