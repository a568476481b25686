/*
 * Settings screen with a single toggle that turns fingerprint login on or off, serving as the view
 * for FingerprintRegistrar. Toggle changes go through toggleListener to the presenter. The
 * presenter answers through showDisclaimer and hideDisclaimer, which update the disclaimer text on
 * success or quietly flip the toggle back on failure. onViewCreated sets the toggle from the
 * current registration. onStart and onStop register and unregister the presenter on the event bus.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.coremodule.ui.components.Toggle;
import com.google.inject.Inject;

import java.util.List;

public class FingerprintSettingsFragment extends BaseToolbarFragment implements FingerprintHost.SettingsViewCallbacks {
    public static final String TAG5;
    @Inject
    private DialogController dialogController;
    private Toggle.OnToggleChangedListener toggleListener;
    private FingerprintHost.PresenterCallbacks presenter;
    private Toggle toggle;
    private TextView disclaimerText;

    /**
     * Static accessor that the anonymous accessibility delegate uses to reach the private toggle.
     */
    public static Toggle getToggle(FingerprintSettingsFragment fragment) {
        return fragment.toggle;
    }

    /**
     * Static accessor that toggleListener uses to reach the current presenter, so it always sees
     * the instance most recently assigned.
     */
    public static FingerprintHost.PresenterCallbacks getPresenter(FingerprintSettingsFragment fragment) {
        return fragment.presenter;
    }

    public FingerprintSettingsFragment() {
        // Checking the toggle asks the presenter to start setup. Unchecking asks it to delete the
        // device token. A UiCallException from either is ignored.
        toggleListener = new Toggle.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean newState) {
                try {
                    if(newState) {
                        getPresenter(FingerprintSettingsFragment.this).onSetupRequested();
                    } else {
                        getPresenter(FingerprintSettingsFragment.this).onFingerprintConfirmed();
                    }
                } catch(UiCallException ignored) {
                }

            }
        };
    }

    public static FingerprintSettingsFragment newInstance() {
        try {
            FingerprintSettingsFragment e = new FingerprintSettingsFragment();
            return e;
        } catch(UiCallException ignored) {
            return null;
        }
    }

    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> views) {
        try {
            super.onVisibilitiesChanged(views);
            // Adds the fingerprint settings container with a true flag once the base class has
            // handled the list.
            views.add(new Pair(Integer.valueOf(R.id.shrinkable_fpsettings_container), Boolean.valueOf(true)));
        } catch(UiCallException ignored) {
        }

    }

    @Override
    public void showDisclaimer(boolean fingerPrintOn) {
        // Success shows the "on" disclaimer. Failure unchecks the toggle with no listener
        // attached, so the reset calls no presenter method, and then reattaches toggleListener.
        ActivityHelper.hide(this.getActivity());
        if(fingerPrintOn) {
            this.disclaimerText.setText(this.getString(R.string.fingerprint_settingDisclaimerOn));
        } else {
            this.toggle.setListener((Toggle.OnToggleChangedListener)null);
            this.toggle.setChecked(false);
            this.toggle.setListener(this.toggleListener);
        }

    }

    @Override
    public void onFingerprintEnabled() {
        try {
            ActivityHelper.show(this.getActivity());
            AnalyticsTracker.trackAsync(new AnalyticsEvent(this.getString(R.string.analytics_action_fingerprint_settings_on), null));
        } catch(UiCallException ignored) {
        }

    }

    @Override
    public void onFingerprintDisabled() {
        try {
            ActivityHelper.show(this.getActivity());
            AnalyticsTracker.trackAsync(new AnalyticsEvent(this.getString(R.string.analytics_action_fingerprint_settings_off), null));
        } catch(UiCallException ignored) {
        }

    }

    @Override
    public void hideDisclaimer(boolean fingerprintOn) {
        ActivityHelper.hide(this.getActivity());
        // Mirror of showDisclaimer: success shows the "off" disclaimer, and failure re-checks the
        // toggle with the listener detached.
        if(fingerprintOn) {
            this.disclaimerText.setText(this.getString(R.string.fingerprint_settingDisclaimerOff));
        } else {
            this.toggle.setListener((Toggle.OnToggleChangedListener)null);
            this.toggle.setChecked(true);
            this.toggle.setListener(this.toggleListener);
        }

    }

    @Override
    public void requestFingerprintSetup() {
        try {
            // Builds a new setup dialog and passes it to the dialog controller. The returned tag
            // is not used.
            this.dialogController.getDialogTag(FingerprintSettingsDialog.newInstance());
        } catch(UiCallException ignored) {
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fingerprint_settings, container, false);
        this.setupBasicToolbar(rootView, true);
        this.setTitleText(this.getString(R.string.fingerprint_lblFingerprintLogin));
        View.AccessibilityDelegate delegate = null;
        // Read once here and captured by the delegate below.
        String userId = BrandingSettings.getCurrentUserId();
        ((TextView)rootView.findViewById(R.id.description)).setText(this.getString(R.string.fingerprint_descFingerprintLoginToggle));
        ((TextView)rootView.findViewById(R.id.tv_fingerprint_settings_disclaimer_desc)).setText(this.getString(R.string.fingerprint_settingDisclaimerBold));
        this.toggle = (Toggle)rootView.findViewById(R.id.cb_fingerprint_settings_toggle);
        this.disclaimerText = (TextView)rootView.findViewById(R.id.tv_fingerprint_settings_disclaimer_help);
        View toggleContainer = rootView.findViewById(R.id.toggle);
        // Spoken description: toggle label, current state and the description with the user id filled in
        delegate = new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                try {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    // Label and checked state are read every time node info is requested, so the
                    // description follows the current toggle state. replaceAll treats the pattern
                    // as a regular expression and userId as a replacement string, where $ and \
                    // are special.
                    info.setContentDescription(String.format(R$1.toString("h\u007fk#qwap&vrk})", -19), new Object[]{FingerprintSettingsFragment.this.getString(R.string.fingerprint_lblFingerprintLoginToggle), FingerprintSettingsFragment.getToggle(FingerprintSettingsFragment.this).isChecked()?R$1.toString("59\"2*y55", 84):XorStrings.getChars(325, "$*3-;j$*+"), FingerprintSettingsFragment.this.getString(R.string.fingerprint_descFingerprintLoginToggle).replaceAll(XorStrings.getChars(155, ">@5xvN`ofX,"), userId)}));
                } catch(UiCallException ignored) {
                }

            }
        };

        // The delegate is set on the container view R.id.toggle, not on the Toggle field itself.
        toggleContainer.setAccessibilityDelegate(delegate);
        (new TipPopup(this.getActivity(), container, false)).showOnFirstLaunch();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Creates a fresh presenter, replacing the one built in onViewCreated, and registers that
        // instance. onStop unregisters the same instance, so the two calls must stay paired.
        this.presenter = new FingerprintRegistrar(this);
        this.presenter.registerForEvents();
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            this.presenter.unregisterFromEvents();
        } catch(UiCallException ignored) {
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The token check runs before isRegistered so the toggle reflects it. setChecked runs
        // before toggleListener is attached, so setting the starting state triggers no setup or
        // deletion.
        this.presenter = new FingerprintRegistrar(this);
        this.presenter.clearInvalidToken();
        boolean isRegistered = this.presenter.isRegistered();
        this.toggle.setChecked(isRegistered);
        this.toggle.setTitle(this.getString(R.string.fingerprint_lblFingerprintLoginToggle));
        this.disclaimerText.setText(this.getString(isRegistered?R.string.fingerprint_settingDisclaimerOn:R.string.fingerprint_settingDisclaimerOff));
        this.toggle.setListener(this.toggleListener);
    }

    static {
        TAG5 = FingerprintSettingsFragment.class.getSimpleName();
    }
}
