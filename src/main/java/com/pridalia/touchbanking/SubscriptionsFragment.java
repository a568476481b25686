/*
 * Shows the main alerts screen: an enable toggle, a separator, and a list of subscription
 * categories taken from SubscriptionManager. Bus events are handled between onStart and onStop as
 * on the broadcast-only screen, and refreshState syncs the toggle, the separator and the list with
 * the stored enabled state. As the adapter's listener, it records the tapped row's index in
 * SelectedItemHolder before opening a detail, edit or history fragment. Switching a broadcast on a
 * row copies that category, changes one event type, and sends the update through NotifiApi; the
 * outcome comes back later on the bus as an UpdateSubscriptionsRequest handled by onUpdateResult.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridalia.coremodule.ui.components.Toggle;
import com.pridalia.notifi.R;
import com.google.inject.Inject;

import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class SubscriptionsFragment extends BaseFragment implements SubscriptionAdapter.SubscriptionListener {

    /**
     * Sends the subscription update; the outcome is not returned but posted on the bus to
     * onUpdateResult.
     */
    @Inject
    public NotifiApi subscriptionRepository;

    @Inject
    private AlertRegistrationHandler presenter;

    @Inject
    private SubscriptionManager subscriptionsManager;

    @Inject
    private FeatureHandler alertsHelper;

    private RecyclerView subscriptionsList;

    private SubscriptionAdapter subscriptionsAdapter;

    private View separatorView;

    private Toggle alertsToggle;

    /**
     * Shared with the fragments opened from here, which read the row index stored in it; a
     * successful update also stores the edited category in it.
     */
    @Inject
    private SelectedItemHolder selectionStore;

    /**
     * The edited copy sent by onBroadcastToggled, which onUpdateResult stores as selected once the
     * server accepts it.
     */
    private BroadcastAlertGroup currentSubscription;

    @Override
    public TrackingEvent getTrackingEvent() {
        try {
            return new TrackingEvent(getString(R.string.analytics_state_alerts_landing), null);
        } catch (NotifiStateException exception) {
            return null;
        }
    }

    /**
     * Both outcomes call refreshState, so the toggle and the list always end up matching the
     * stored state.
     */
    @Subscribe
    public void onAlertEvent(final NotificationVoidResponseEvent event) {
        try {
            presenter.handleSubscribeResult(getActivity(), event, new AlertRegistrationHandler.Callback2() {
                @Override
                public void onSuccess() {
                    try {
                        refreshState();
                    } catch (NotifiStateException exception) {}
                }

                @Override
                public void onFailure() {
                    try {
                        refreshState();
                    } catch (NotifiStateException exception) {}
                }
            });
        } catch (NotifiStateException exception) {}
    }

    /**
     * Only a failure resyncs here; success leaves the screen as it is.
     */
    @Subscribe
    public void onBroadcastEvent(final NetworkError2 event) {
        try {
            presenter.handleAccountToken(getActivity(), event, alertsHelper, new AlertRegistrationHandler.Callback2() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure() {
                    try {
                        refreshState();
                    } catch (NotifiStateException exception) {}
                }
            });
        } catch (NotifiStateException exception) {}
    }

    /**
     * Either outcome of the categories step rereads the stored state into the toggle, the
     * separator and the list.
     */
    @Subscribe
    public void onAlertStateEvent(final RegisterDeviceRequest event) {
        try {
            presenter.handleCategoriesResult(getActivity(), event, new AlertRegistrationHandler.Callback2() {
                @Override
                public void onSuccess() {
                    try {
                        refreshState();
                    } catch (NotifiStateException exception) {}
                }

                @Override
                public void onFailure() {
                    try {
                        refreshState();
                    } catch (NotifiStateException exception) {}
                }
            });
        } catch (NotifiStateException exception) {}
    }

    /**
     * Hides the indicator shown by ActivityHelper.show in onBroadcastToggled, whether the update
     * succeeded or failed.
     */
    @Subscribe
    public void onUpdateResult(final UpdateSubscriptionsRequest event) {
        try {
            ActivityHelper.hide(getActivity());
            if (event.isSuccessful()) {
                selectionStore.setSelected(currentSubscription);
            } else {
                // On failure the adapter's data was never changed, so redrawing the row at the
                // stored index sets its switch back to the old value.
                subscriptionsAdapter.notifyItemChanged(selectionStore.getIndex());
                event.notifyResult();
            }
        } catch (NotifiStateException exception) {}
    }

    /**
     * The notifi container's pair is appended after the base class has added its entries.
     */
    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> visibilities) {
        try {
            super.onVisibilitiesChanged(visibilities);

            visibilities.add(new Pair<>(R.id.shrinkable_notifi_container, true));
        } catch (NotifiStateException exception) {}
    }

    /**
     * Views and the adapter are created here, and refreshState depends on them, so it must not run
     * before this method has completed.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.notifi_main_fragment, container, false);

        setupBasicToolbar(root, true);
        setTitleText(getString(R.string.notifi_title));
        separatorView = root.findViewById(R.id.separator);
        alertsToggle = (Toggle) root.findViewById(R.id.alerts_toggle);
        alertsToggle.setTitle(getString(R.string.notifi_enableAlerts));
        alertsToggle.setDescription(getString(R.string.notifi_headerHint));

        alertsToggle.setListener(new Toggle.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean state) {
                // Without Play Services the flip is undone by refreshState before the error dialog
                // is shown.
                if (PlayServicesUtil.isPlayServicesAvailable(getContext())) {
                    presenter.handleTokenResponse(getActivity(), alertsHelper);
                }
                else {
                    refreshState();
                    PlayServicesUtil.getErrorDialog(getActivity(), 21000).show();
                }
                }
        });

        // The adapter is built once from the categories list; later changes reach it only through
        // notify calls.
        subscriptionsAdapter = new SubscriptionAdapter(getContext(), subscriptionsManager.getSubscriptions().getCategories(), this);
        subscriptionsList = (RecyclerView) root.findViewById(R.id.subscriptions_list);
        subscriptionsList.setAdapter(subscriptionsAdapter);
        subscriptionsList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Creates a tip popup on each view creation; showOnFirstLaunch decides whether it appears.
        new TipPopup(getActivity(), container, false).showOnFirstLaunch();

        return root;
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Rereads the stored state on every resume in case it changed while the screen was
            // away.
            refreshState();
        } catch (NotifiStateException exception) {}
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // Paired with the unregister in onStop, so no bus event reaches a fragment that has
            // stopped.
            ServiceLocator.getInstance(PushBus.class).register(this);
        } catch (NotifiStateException exception) {}
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            ServiceLocator.getInstance(PushBus.class).unregister(this);
        } catch (NotifiStateException exception) {}
    }

    /**
     * For example, if alerts are enabled and the category lookup finds a match, the separator and
     * the list are visible and the adapter is redrawn; if alerts are disabled, both are GONE and
     * nothing is redrawn.
     */
    private void refreshState() {
        boolean isEnabled = presenter.isEnabled(getContext());
        alertsToggle.setChecked(isEnabled);
        // The separator needs two conditions at once: alerts are enabled and findEventType returns
        // a non-null result for the categories list.
        separatorView.setVisibility(isEnabled && BroadcastAlertGroup.findEventType(subscriptionsManager.getSubscriptions().getCategories(), StringDecoder.getChars(825, "")) != null
                                    ? View.VISIBLE
                                    : View.GONE);
        subscriptionsList.setVisibility(isEnabled ? View.VISIBLE : View.GONE);

        // The adapter is redrawn only while the list is visible.
        if (isEnabled) {
            subscriptionsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each navigation handler stores the row index first, so the replacing fragment can read which
     * row was chosen.
     */
    @Override
    public void onDetailsRequested(int index) {
        try {
            selectionStore.setIndex(index);
            FragmentNavigator.replaceFragment(getFragmentManager(), AlertsFragment.create(), R.id.notifi_main_content);
        } catch (NotifiStateException exception) {}
    }

    /**
     * Edit and delete both store the index and open the same AccountCategoryFragment.
     */
    @Override
    public void onEditRequested(int index) {
        selectionStore.setIndex(index);
        FragmentNavigator.replaceFragment(getFragmentManager(), AccountCategoryFragment.newInstance(), R.id.notifi_main_content);
    }

    @Override
    public void onDeleteRequested(int index) {
        selectionStore.setIndex(index);
        FragmentNavigator.replaceFragment(getFragmentManager(), AccountCategoryFragment.newInstance(), R.id.notifi_main_content);
    }

    /**
     * The deep copy leaves the adapter's category unchanged until the server confirms. For
     * example, with index 2, eventIndex 0 and isEnabled false, a copy of row 2 with its first
     * event type disabled is sent, while row 2 still shows the old value.
     */
    @Override
    public void onBroadcastToggled(BroadcastAlertGroup category, boolean isEnabled, int index, int eventIndex) {
        selectionStore.setIndex(index);

        ActivityHelper.show(getActivity());
        currentSubscription = DeepCopy.deepCopy(category);
        currentSubscription.getEventTypes().get(eventIndex).setEnabled(isEnabled);

        // The category name is passed to SubscriptionManager.fromEventTypes as the account token.
        String accountToken = currentSubscription.getName();
        List<EventType> eventTypes = currentSubscription.getEventTypes();
        AlertAccountData subscriptions = SubscriptionManager.fromEventTypes(accountToken, eventTypes);

        subscriptionRepository.updateSubscriptions(subscriptions);
    }

    /**
     * Opens the alert history; unlike the row actions, it stores no index.
     */
    @Override
    public void onHistoryRequested() {
        try {
            FragmentNavigator.replaceFragment(getFragmentManager(), AlertHistoryFragment.newInstance(), R.id.notifi_main_content);
        } catch (NotifiStateException exception) {}
    }
    /**
     * Factory for the fragment; it takes no arguments, because its collaborators arrive by
     * injection.
     */
    public static SubscriptionsFragment getInstance() {

        SubscriptionsFragment fragment = null;
        try {
            fragment = new SubscriptionsFragment();
        } catch (NotifiStateException exception) {}

        return fragment;
    }

    /**
     * These static accessors give other classes in the package access to the private injected
     * fields and to the refresh method.
     */
    public static FeatureHandler getAlertsHelper(SubscriptionsFragment instance) {
        return instance.alertsHelper;
    }

    public static AlertRegistrationHandler getPresenter(SubscriptionsFragment instance) {
        return instance.presenter;
    }

    public static void refreshState(SubscriptionsFragment instance) {
        instance.refreshState();
    }
}
