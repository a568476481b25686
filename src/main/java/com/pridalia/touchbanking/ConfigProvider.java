/*
 * Presenter that keeps the navigation callbacks given to attach. It turns the view-accounts click
 * into showAccounts and the new-deposit click into closeScreen. attach must run before either
 * click method, because both use the stored callbacks.
 */
package com.pridalia.touchbanking;

public class ConfigProvider implements ReceiveMoneyContract.ReceiveMoneyPresenter {

    private ReceiveMoneyContract.NavigationCallbacks navigation;

    @Override
    public void onStart() {
    }

    @Override
    public void attach(ReceiveMoneyContract.NavigationCallbacks view) {
        try {
            this.navigation = view;
        } catch (ConfigProviderException ignored) {
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onViewAccountsClicked() {
        try {
            navigation.showAccounts();
        } catch (ConfigProviderException ignored) {
        }
    }

    @Override
    public void onNewDepositClicked() {
        try {
            navigation.closeScreen();
        } catch (ConfigProviderException ignored) {
        }
    }
}
