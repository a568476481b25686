/*
 * Shows a screen with a single alerts toggle and a warning text that is visible only while alerts
 * are enabled. Between onStart and onStop the fragment is registered on the PushBus, and the
 * registration, token and category events it receives are passed to the injected
 * AlertRegistrationHandler. The handler's callbacks call refreshAlertsState, which reads the
 * stored enabled state back into the toggle and the warning. Flipping the toggle starts
 * registration through handleTokenResponse only when Play Services is available; otherwise the
 * toggle is reset and an error dialog is shown.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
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

public class BroadcastOnlyAlertsFragment extends BaseFragment {

    /**
     * Supplies the enabled state read by refreshAlertsState and handles every bus event this
     * fragment receives.
     */
    @Inject
    private AlertRegistrationHandler presenter;

    @Inject
    private FeatureHandler alertsHelper;

    /**
     * Assigned in onCreateView; visible only while the stored alerts state is enabled.
     */
    private View deviceShareWarningText;

    private Toggle alertsToggle;

    @Override
    public TrackingEvent getTrackingEvent() {
        try {
            return new TrackingEvent(getString(R.string.analytics_state_alerts_landing), null);
        } catch (NotifiBroadcastException exception) {
            return null;
        }
    }

    /**
     * Both outcomes resync the UI, so after a failed subscribe the toggle falls back to the stored
     * state instead of keeping the user's flip.
     */
    @Subscribe
    public void onAlertEvent(final NotificationVoidResponseEvent event) {
        try {
            presenter.handleSubscribeResult(getActivity(), event, new AlertRegistrationHandler.Callback2() {
                @Override
                public void onSuccess() {
                    try {
                        refreshAlertsState();
                    } catch (NotifiBroadcastException exception) {}
                }

                @Override
                public void onFailure() {
                    try {
                        refreshAlertsState();
                    } catch (NotifiBroadcastException exception) {}
                }
            });
        } catch (NotifiBroadcastException exception) {}
    }

    /**
     * Success does nothing here, since a new token is followed by further registration events;
     * only a failure resyncs the toggle.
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
                        refreshAlertsState();
                    } catch (NotifiBroadcastException exception) {}
                }
            });
        } catch (NotifiBroadcastException exception) {}
    }

    /**
     * Both results of the categories step reread the stored state, keeping the toggle and the
     * warning in step with it.
     */
    @Subscribe
    public void onAlertStateEvent(final RegisterDeviceRequest event) {
        try {
            presenter.handleCategoriesResult(getActivity(), event, new AlertRegistrationHandler.Callback2() {
                @Override
                public void onSuccess() {
                    try {
                        refreshAlertsState();
                    } catch (NotifiBroadcastException exception) {}
                }

                @Override
                public void onFailure() {
                    try {
                        refreshAlertsState();
                    } catch (NotifiBroadcastException exception) {}
                }
            });
        } catch (NotifiBroadcastException exception) {}
    }

    /**
     * The broadcast container's pair is appended after the base class has added its own entries to
     * the same list.
     */
    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> visibilities) {
        try {
            super.onVisibilitiesChanged(visibilities);

            visibilities.add(new Pair<>(R.id.shrinkable_broadcast_container, true));
        } catch (NotifiBroadcastException exception) {}
    }

    /**
     * The two view fields are assigned here, so refreshAlertsState must not run before this method
     * has completed.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.notifi_main_broadcast_only_fragment, container, false);

        setupBasicToolbar(root, true);
        setTitleText(getString(R.string.notifi_title));
        deviceShareWarningText = root.findViewById(R.id.device_share_warning_text);
        alertsToggle = (Toggle) root.findViewById(R.id.alerts_toggle);
        alertsToggle.setTitle(getString(R.string.notifi_enableAlerts));
        alertsToggle.setDescription(getString(R.string.notifi_headerBroadcastAlertsOnlyHint));

        alertsToggle.setListener(new Toggle.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean state) {
                // Without Play Services the flip is not acted on, so refreshAlertsState puts the
                // toggle back to the stored value before the dialog opens.
                if (PlayServicesUtil.isPlayServicesAvailable(getContext())) {
                    presenter.handleTokenResponse(getActivity(), alertsHelper);
                } else {
                    refreshAlertsState();
                    PlayServicesUtil.getErrorDialog(getActivity(), 21000).show();
                }
            }
        });

        return root;
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Resyncs on every resume, because the stored state may have changed while the screen
            // was not showing.
            refreshAlertsState();
        } catch (NotifiBroadcastException exception) {}
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // Paired with the unregister in onStop, so bus events are delivered only while the
            // fragment is started.
            ServiceLocator.getInstance(PushBus.class).register(this);
        } catch (NotifiBroadcastException exception) {}
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            ServiceLocator.getInstance(PushBus.class).unregister(this);
        } catch (NotifiBroadcastException exception) {}
    }

    /**
     * For example, if presenter.isEnabled returns true, the toggle is checked and the warning is
     * VISIBLE; if it returns false, the toggle is unchecked and the warning is GONE.
     */
    private void refreshAlertsState() {
        boolean isEnabled = presenter.isEnabled(getContext());
        alertsToggle.setChecked(isEnabled);
        deviceShareWarningText.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Factory for the fragment; it takes no arguments, because the fragment's collaborators arrive
     * by injection.
     */
    public static BroadcastOnlyAlertsFragment getInstance() {
        BroadcastOnlyAlertsFragment fragment = null;
        try {
            fragment = new BroadcastOnlyAlertsFragment();
        } catch (NotifiBroadcastException exception) {}
        return fragment;
    }

    /**
     * These static accessors give other classes in the package access to the private injected
     * fields and to the refresh method.
     */
    public static FeatureHandler getAlertsHelper(BroadcastOnlyAlertsFragment instance) {
        return instance.alertsHelper;
    }

    public static AlertRegistrationHandler getPresenter(BroadcastOnlyAlertsFragment instance) {
        return instance.presenter;
    }

    public static void refreshAlertsState(BroadcastOnlyAlertsFragment instance) {
        instance.refreshAlertsState();
    }
}
