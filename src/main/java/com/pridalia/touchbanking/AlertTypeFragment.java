/*
 * Lists the alert types for the current account and acts on the one chosen. onCreateView fills the
 * alerts field from findAccountMatches with the flag false and shows a placeholder when nothing
 * matches. Clicking an ALERT_GROUP type enables its setting on a deep copy of the selected group
 * and sends the change through NotifiApi. The reply arrives in onAlertsUpdated, which is
 * registered on PushBus between onStart and onStop. Amount, category and default types open
 * AccountAlertAmountFragment instead.
 */
package com.pridalia.touchbanking;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridalia.notifi.R;
import com.google.inject.Inject;

import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class AlertTypeFragment extends BaseToolbarFragment implements AlertTypeAdapter.OnAlertTypeClickListener {

    /**
     * Equals "AlertTypeFragment", the class's simple name.
     */
    public static final String TAG2 = AlertTypeFragment.class.getSimpleName();

    @Inject
    private CurrentItemHolder accountSelector;
    @Inject
    private SelectedItemHolder accountStore;
    @Inject
    private NotifiApi alertPublisher;
    @Inject
    private SubscriptionManager alertHelper;
    /**
     * Set in onCreateView and indexed by onItemClick, so adapter positions refer to this list.
     */
    private List<AccountThreshold> alerts;
    /**
     * Written in onItemClick and read in onAlertsUpdated, so an ALERT_GROUP click must come before
     * its reply.
     */
    private AccountAlertGroup selectedAccount;

    public static AlertTypeFragment newInstance() {

        try {
            return new AlertTypeFragment();
        } catch (AlertTypeException s) {
            return null;
        }
    }

    @Override
    public void onItemClick(int index) {
        AccountType accountType = alerts.get(index).getAccountType();
        AccountType.Kind kind = accountType.getKind();
        if (kind == AccountType.Kind.ALERT_GROUP) {
            // The change is made on a copy, which is stored only once the update succeeds
            AccountAlertGroup group = (AccountAlertGroup) accountStore.getSelected();
            selectedAccount = DeepCopy.deepCopy(group);
            // Looked up by name in the copy, so the setting enabled below leaves the stored group
            // unchanged.
            AccountType groupType = selectedAccount.findAccountType(accountType.getName());
            // Only the setting for the current account's index is changed.
            AccountSettings accountSetting = groupType.getSetting(accountSelector.getCurrent().getAccountIndex());
            accountSetting.setEnabled(true);
            // Stays shown until onAlertsUpdated hides it, whether the update succeeds or fails.
            LoadingViewHelper.show(getActivity());
            // The request pairs the original group's name with the changed type from the copy.
            alertPublisher.updateSubscriptions(SubscriptionManager.fromAccountType(group.getName(), groupType));
            return;
        }
        // Any other kind matches neither branch, and the click does nothing.
        if (kind == AccountType.Kind.AMOUNT || kind == AccountType.Kind.CATEGORY || kind == AccountType.Kind.DEFAULT) {
            FragmentNavigator.replaceFragmentWithTag(getFragmentManager(), AccountAlertAmountFragment.newInstance(accountType.getName()),
                    R.id.notifi_main_content, AlertEditorFragment.TAG4);
        }
    }

    @Subscribe
    public void onAlertsUpdated(UpdateSubscriptionsRequest response) {
        LoadingViewHelper.hide(getActivity());
        // On success the copy replaces the selected item and popping the back stack returns to the
        // previous screen. On failure the response reports its own result and this screen stays.
        if (response.isSuccessful()) {
            accountStore.setSelected(selectedAccount);
            FragmentManager fragmentManager = getFragmentManager();
            fragmentManager.popBackStack();
        } else {
            response.notifyResult();
        }
    }

    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> visibilities) {

        try {
            super.onVisibilitiesChanged(visibilities);
            visibilities.add(new Pair(R.id.shrinkable_alert_type_container, true));
        } catch (AlertTypeException s) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notifi_select_account_alert_type_fragment, container, false);
        setupBasicToolbar(view, true);
        Resources resources = getResources();
        setTitleText(resources.getString(R.string.notifi_selectAlertType));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.alert_types_list);
        TextView instructionsView = (TextView) view.findViewById(R.id.select_account_alert_instructions_text);
        AlertAccountData alertAccountData = alertHelper.getSubscriptions();
        Account3 account = accountSelector.getCurrent();
        alerts = SubscriptionManager.findAccountMatches(alertAccountData, account, false);

        // With no matches the list and instructions are hidden and no adapter is set, so
        // onItemClick cannot run.
        if (alerts.size() == 0) {
            View noAlertsView = view.findViewById(R.id.no_more_alerts_available);
            noAlertsView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            instructionsView.setVisibility(View.GONE);
            return view;
        }
        recyclerView.setAdapter(new AlertTypeAdapter(alerts, this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onStart() {

        try {
            super.onStart();
            // Paired with unregister in onStop, so onAlertsUpdated is subscribed only while the
            // fragment is started.
            ServiceLocator.getInstance(PushBus.class).register(this);
        } catch (AlertTypeException s) {
        }
    }

    @Override
    public void onStop() {

        try {
            super.onStop();
            ServiceLocator.getInstance(PushBus.class).unregister(this);
        } catch (AlertTypeException s) {

        }
    }
}
