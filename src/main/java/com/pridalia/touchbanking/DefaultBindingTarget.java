package com.pridalia.touchbanking;

import com.google.inject.Inject;
import com.pridalia.accounts.AccountsRepository;
import com.pridalia.accounts.models.Account;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * Presenter of the instant balance settings screen. The selection being edited is kept in the
 * singleton holder's primary slot, the settings last read from the server in its secondary slot.
 */
public class DefaultBindingTarget implements BindingTarget {

    /**
     * The settings screen, told when the data changes and when a settings request comes back.
     */
    public interface InstantBalanceCallbacks {
        /** Turning instant balance off came back: the response's result is shown. */
        void onInstantBalanceLoaded(RestResponseHandler2 restResponseHandler);

        void onInstantBalanceError(RestResponseHandler2 restResponseHandler);

        void onDataChanged();

        /** The selection was saved. */
        void openMainFragment();
    }

    private final DualSlotHolder holder;
    private InstantBalanceCallbacks callbacks;
    // True while the pending post is a save; false while it only turns instant balance off.
    private boolean saving;

    @Inject
    public DefaultBindingTarget(DualSlotHolder holder) {
        this.holder = holder;
    }

    @Override
    public void register() {
        ServiceLocator.getInstance(InstantBalanceModule.class).register(this);
    }

    /** Subscribes to the responses and reads the saved settings. */
    public void start() {
        register();
        ServiceLocator.getInstance(InstantBalanceService.class).getInstantBalanceSettings();
    }

    public void stop() {
        ServiceLocator.getInstance(InstantBalanceModule.class).unregister(this);
    }

    public void attach(InstantBalanceCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void detach() {
        this.callbacks = null;
    }

    public InstantBalanceSettings getSelectionState() {
        return holder.getPrimary();
    }

    public void setSelectionState(InstantBalanceSettings settings) {
        holder.setPrimary(settings);
    }

    public List<Account> getAccounts() {
        return ServiceLocator.getInstance(AccountsRepository.class).getAccounts();
    }

    public boolean isEnabled() {
        InstantBalanceSettings state = getSelectionState();
        return state != null && state.isEnabled();
    }

    /**
     * Turning on shows the account selection; turning off is posted to the server at once.
     */
    public void setEnabled(boolean enabled) {
        InstantBalanceSettings state = getSelectionState();
        if (state == null) {
            state = new InstantBalanceSettings(enabled, new ArrayList<String>());
            setSelectionState(state);
        }
        state.setEnabled(enabled);
        if (enabled) {
            notifyDataChanged();
            return;
        }
        saving = false;
        ServiceLocator.getInstance(InstantBalanceService.class).postInstantBalanceSettings(new InstantBalanceSettings(false, new ArrayList<String>()));
    }

    public List<String> getSelectedAccountIds() {
        InstantBalanceSettings state = getSelectionState();
        return state == null ? new ArrayList<String>() : state.getAccounts();
    }

    public boolean isAccountSelected(Account account) {
        return getSelectedAccountIds().contains(account.getOriginalAccountId());
    }

    /**
     * Row click: flips the account's selection and returns whether it was selected before.
     */
    public boolean isAccountSelected(String accountId) {
        List<String> selected = getSelectedAccountIds();
        if (selected.remove(accountId)) {
            return true;
        }
        if (getSelectionState() != null) {
            selected.add(accountId);
        }
        return false;
    }

    public boolean isSelectionValid(int minimum, int maximum) {
        int count = getSelectedAccountIds().size();
        return count >= minimum && count <= maximum;
    }

    public void save() {
        saving = true;
        ServiceLocator.getInstance(InstantBalanceService.class).postInstantBalanceSettings(getSelectionState());
    }

    @Subscribe
    public void onSettingsLoaded(InstantBalanceSettingsResponse<InstantBalanceSettings> response) {
        if (response.isSuccessful() && response.getResult() != null) {
            holder.setSecondary(response.getResult());
            if (getSelectionState() == null) {
                setSelectionState(copyOf(response.getResult()));
            }
        }
        notifyDataChanged();
    }

    @Subscribe
    public void onSettingsPosted(InstantBalanceErrorRequest<?> response) {
        if (callbacks == null) {
            return;
        }
        if (!response.isSuccessful()) {
            callbacks.onInstantBalanceError(response);
        } else if (saving) {
            holder.setSecondary(copyOf(getSelectionState()));
            callbacks.openMainFragment();
        } else {
            holder.setSecondary(copyOf(getSelectionState()));
            callbacks.onInstantBalanceLoaded(response);
        }
    }

    private static InstantBalanceSettings copyOf(InstantBalanceSettings settings) {
        return new InstantBalanceSettings(settings.isEnabled(), new ArrayList<String>(settings.getAccounts()));
    }

    private void notifyDataChanged() {
        if (callbacks != null) {
            callbacks.onDataChanged();
        }
    }
}
