/*
 * Presenter for the account list. It builds the listable accounts paired with their index and
 * opens a selected account through a credit card SSO link or an account sync. Saving an order
 * takes two steps. setAccounts sends the ids only when the order differs from the stored one, and
 * registers this object for @Subscribe events. onSsoResponse then unregisters it, refreshes the
 * view and, on success, writes the order read back from the view to the repository.
 * selectedSsoLink is state written by addAccount and reused by clearAccounts.
 */
package com.pridalia.touchbanking;

import android.support.v4.util.Pair;

import com.pridalia.accounts.AccountsRepository;
import com.pridalia.accounts.models.Account;
import com.pridalia.accounts.models.Capabilities;
import com.pridalia.sso.models.Type;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

/**
 * Set the accounts in order.
 */

public class AccountsPresenter implements BankingContracts.AccountsModel {

    /**
     * These fields are filled by the injector call in the constructor and stay null until that
     * call completes.
     */
    @Inject
    private AccountsRepository accountsRepository;
    @Inject
    private TouchBankingController ssoNavigator;
    @Inject
    private AccountsApi selectionStore;
    @Inject
    private UserSession accountSettings;
    @Inject
    private SsoLinkListPresenter ssoLaunchParams;

    private BankingContracts.AccountsView view;

    /**
     * Holds the credit card link last found by addAccount; it is null before that or when no such
     * link was found.
     */
    private ServiceItem selectedSsoLink;

    public AccountsPresenter(BankingContracts.AccountsView view) {
        this.view = view;
        // Injection runs after view is set, and no injected field can be used before this line.
        ServiceLocator.getKernel().injectMembers(this);
    }

    /**
     * Drops the index half of each pair and passes the accounts to the repository in list order.
     */
    private void saveAccountsOrder(List<Pair<Integer, Account>> accountsList) {
        List<Account> accountList = new ArrayList<>();
        for (Pair<Integer, Account> pair : accountsList) {
            accountList.add(pair.second);
        }
        accountsRepository.updateAccountsOrder(accountList);
    }

    /**
     * True only when the stored value equals the string made by XorStrings; any other value, or
     * null, gives false.
     */
    private boolean isSsoSupported() {
        String expectedValue = XorStrings.getChars(3, "Fjddkmm");
        return expectedValue.equals(accountSettings.getStoredValue());
    }

    /**
     * Compares ids case-insensitively, position by position, with the repository's current
     * listable accounts, and the first mismatch returns true. For example, [B, A] against [A, B]
     * differs at index 0 and returns true. Only the first newOrders.size() positions are checked,
     * so an empty list returns false.
     */
    private boolean hasOrderChanged(List<Pair<Integer, Account>> newOrders) {
        List<Account> currentList = accountsRepository.getAccountsThatHaveCapability(Capabilities.ACCOUNT_LIST);
        for (int i = 0; i < newOrders.size(); i++) {
            if (!newOrders.get(i).second.getId().equalsIgnoreCase(currentList.get(i).getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get the accounts that can be listed, each paired with its index.
     *
     * @return the ordered list.
     */
    @Override
    public ArrayList<Pair<Integer, Account>> getAccountList() {
        // The index is the account's position in the repository list; for example, accounts A and
        // B give the pairs (0, A) and (1, B), which the adapter uses as stable ids.
        ArrayList<Pair<Integer, Account>> gridAccountList = new ArrayList<>();
        List<Account> accountList = accountsRepository.getAccountsThatHaveCapability(Capabilities.ACCOUNT_LIST);
        for (int index = 0; index < accountList.size(); index++) {
            gridAccountList.add(new Pair(index, accountList.get(index)));
        }
        return gridAccountList;
    }

    /**
     * Opens the account's credit card SSO link if there is one,
     * else starts the account sync.
     *
     * @param selectedAccount the selected account.
     */
    @Override
    public void addAccount(final Account selectedAccount) {
        // A null account does nothing at all.
        if (selectedAccount != null) {
            // SSO is tried only when it is supported and the account has at least one link.
            if (isSsoSupported() && selectedAccount.getSsoLinks() != null && selectedAccount.getSsoLinks().size() > 0) {
                // Reset so that a link from an earlier account is not reused.
                selectedSsoLink = null;
                for (ServiceItem link : selectedAccount.getSsoLinks()) {
                    // The first CreditCard link is chosen and takes the account's display name
                    // before it is shown.
                    if (link.getType() == Type.CreditCard) {
                        selectedSsoLink = link;
                        selectedSsoLink.setDisplayName(selectedAccount.getDisplayAccountName());
                        break;
                    }
                }
                // Without a CreditCard link, control falls through to the account sync below, and
                // with one the method returns before any sync.
                if (selectedSsoLink != null) {
                    // A link blocked by its sensitivity flag only hides the loading indicator.
                    if (accountSettings.isLinkBlocked(selectedSsoLink.isSensitive())) {
                        view.hideLoading();
                    } else {
                        view.showResult(ssoLaunchParams, selectedSsoLink);
                    }

                    return;
                }
            }
            //no usable SSO link
            ssoNavigator.startAccountSync(selectedAccount);
        }
    }

    /**
     * Process the response to the order request.
     * Save the accounts order if successful.
     *
     * @param sSoResponse the response.
     */
    @Subscribe
    public void onSsoResponse(AccountsErrorMapper sSoResponse) {
        // Unregisters first, so the subscription made in setAccounts handles just one response.
        ServiceLocator.getInstance(TouchBankingBaseException.class).unregister(this);
        view.refreshAccounts();
        if (sSoResponse.isSuccessful()) {
            // The order saved is the one the view now reports, not the list sent in setAccounts.
            saveAccountsOrder(view.getSelectedAccounts());
            (view).setProgressVisible(false);
            view.showLoading();
        } else {
            // On failure the repository order is left unchanged.
            view.showError(sSoResponse.getError());
        }
    }

    /**
     * Sends the new accounts order if it has changed.
     *
     * @param orderList the accounts order.
     */
    @Override
    public void setAccounts(List<Pair<Integer, Account>> orderList) {
        // When the order is unchanged, progress is hidden and no request is sent.
        if (!hasOrderChanged(orderList)) {
            (view).setProgressVisible(false);
            return;
        }
        BankingContracts.AccountsView v = view;
        v.showEmptyState();

        // The request carries only the account ids, in the new order.
        ArrayList<String> accountIds = new ArrayList<>();
        for (Pair<Integer, Account> item : orderList) {
            accountIds.add(item.second.getId());
        }
        // Registers before placing the order, so the response event can reach onSsoResponse.
        ServiceLocator.getInstance(TouchBankingBaseException.class).register(this);
        selectionStore.placeAccountsOrder(accountIds);
    }

    @Override
    public void clearAccounts() {
        // Reuses the last link set by addAccount, which is null if none was found.
        view.showResult(ssoLaunchParams, selectedSsoLink);
    }
}
