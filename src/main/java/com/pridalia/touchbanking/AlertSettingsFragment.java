/*
 * Lists the alert thresholds set up for the current account and lets the user add or delete one.
 * onCreateView builds the list from SubscriptionManager for alertsManager's current account, and a
 * row click opens a confirmation dialog carrying the row position. A PositionHolder arriving on
 * EventBusManager disables that account's setting on a copy of the stored alert group and sends
 * the update. The reply arrives on PushBus as an UpdateSubscriptionsRequest, and only on success
 * is the copy stored and the row removed, using the selectedPosition and selectedAlert that
 * onAlertSelected left behind.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridalia.notifi.R;
import com.google.inject.Inject;

import java.io.Serializable;
import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class AlertSettingsFragment extends BaseToolbarFragment implements AlertAdapter.OnAlertClickListener {

    @Inject
    private SubscriptionManager accountRepository;

    @Inject
    private SelectedItemHolder alertStore;

    @Inject
    private NotifiApi alertService;

    @Inject
    private CurrentItemHolder alertsManager;

    /**
     * Held in its own object so the PositionHolder subscription is registered on EventBusManager
     * while the fragment's onAlertDeleted goes on PushBus.
     */
    private final SelectionListener selectionListener = new SelectionListener();

    /**
     * Edited copy of the stored group, written back to alertStore only after the server accepts
     * the change.
     */
    private AccountAlertGroup selectedAlert;

    private List<AccountThreshold> alerts;

    private int selectedPosition;

    private AlertAdapter alertsAdapter;

    @Override
    public void onItemClick(int position) {
        // Only asks for confirmation; the clicked position travels with the dialog as a
        // PositionHolder extra.
        ClickToCallDialogFragment.Builder builder = new ClickToCallDialogFragment.Builder(getString(R.string.notifi_deleteAlertConfirmationText), getString(R.string.shared_btnOk));
        builder = builder.setExtra(new PositionHolder(position)).setTag(getString(R.string.shared_dialog_confirm_title)).setTitle(getString(R.string.shared_btnCancel));
        ServiceLocator.getInstance(DialogController.class).getDialogTag(builder.build());
    }


    @Subscribe
    public void onAlertDeleted(UpdateSubscriptionsRequest deleteAlertRequest) {
        ActivityHelper.hide(getActivity());

        if (deleteAlertRequest.isSuccessful()) {
            // The edited copy replaces the stored group, then the row is removed from the list the
            // adapter was built with before the adapter is told about that position.
            alertStore.setSelected(selectedAlert);
            alerts.remove(selectedPosition);
            alertsAdapter.notifyItemRemoved(selectedPosition);
        } else {
            deleteAlertRequest.notifyResult();
        }

    }

    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> visibilities) {
        super.onVisibilitiesChanged(visibilities);
        visibilities.add(new Pair<Integer, Boolean>(R.id.shrinkable_account_alert_container, Boolean.TRUE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.notifi_account_alerts_fragment, container, false);

        setupBasicToolbar(rootView, true);
        setTitleText(alertsManager.getCurrent().getName());

        AlertAccountData subscriptions = accountRepository.getSubscriptions();

        // The list kept here is indexed by row position in both event handlers, so it must stay in
        // step with the adapter's rows.
        alerts = SubscriptionManager.findAccountMatches(subscriptions,
                alertsManager.getCurrent(), true);
        alertsAdapter = new AlertAdapter(alerts, getContext(), this);
        RecyclerView alertsList = (RecyclerView) rootView.findViewById(R.id.account_alerts_list);
        alertsList.setAdapter(alertsAdapter);
        alertsList.setLayoutManager(new LinearLayoutManager(getContext()));

        rootView.findViewById(R.id.add_new_alert_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding an alert replaces the main content with the alert type screen under its
                // tag.
                FragmentNavigator.replaceFragmentWithTag(getFragmentManager(), AlertTypeFragment.newInstance(), R.id.notifi_main_content, AlertTypeFragment.TAG2);
            }
        });

        return rootView;
    }

    private static final class PositionHolder implements Serializable {
        private int value;

        public PositionHolder(int position) {
            value = position;
        }

        public static int getValue(PositionHolder holder) {
            return holder.value;
        }
    }

    public static AlertSettingsFragment newInstance() {
        return new AlertSettingsFragment();
    }


    @Override
    public void onStart() {
        super.onStart();
        ServiceLocator.getInstance(PushBus.class).register(this);
        ServiceLocator.getInstance(EventBusManager.class).register(selectionListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        ServiceLocator.getInstance(PushBus.class).unregister(this);
        ServiceLocator.getInstance(EventBusManager.class).unregister(selectionListener);
    }

    private class SelectionListener {
        @Subscribe
        public void onAlertSelected(PositionHolder holder) {
            selectedPosition = PositionHolder.getValue(holder);
            AccountAlertGroup original = (AccountAlertGroup) alertStore.getSelected();
            // The edit is made on a deep copy so the stored group stays unchanged if the update
            // fails.
            selectedAlert = DeepCopy.deepCopy(original);
            AccountType accountType = selectedAlert
                    .findAccountType(alerts.get(PositionHolder.getValue(holder)).getAccountType().getName());
            AccountSettings setting = accountType.findSetting(alertsManager.getCurrent().getAccountIndex());
            setting.setEnabled(false);
            ActivityHelper.show(getActivity());
            // The update is built from the category of the stored group and the edited copy's account type
            alertService.updateSubscriptions(SubscriptionManager.fromAccountType(original.getName(), accountType));
        }
    }
}
