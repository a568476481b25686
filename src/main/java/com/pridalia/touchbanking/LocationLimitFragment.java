/*
 * Edits the card's location limit through a three-option spinner: no limit, block international
 * transactions, or allow only a selected area. Changes go into workingSettings, loaded with
 * loadCachedCard, while originalSettings holds the manager's current card for comparison and
 * rollback. updateViews redraws the spinner, SMS footer, area row and save button from
 * workingSettings after each change. Saving sends workingSettings to CardControlsApi, and the
 * answer comes back as a CardControlsResultEvent to the subscriber, which either rolls back or
 * stores the returned card. Picking the area option may first open a map activity, which needs
 * Play Services and a runtime permission.
 */
package com.pridalia.touchbanking;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.cardcontrols.R;
import com.pridalia.cardcontrols.SelectedAreaMapActivity;
import com.google.inject.Inject;

import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton;

import org.greenrobot.eventbus.Subscribe;

public class LocationLimitFragment extends ExistingSettingsFragment implements PermissionUtils.PermissionCallback, TitleProvider {

    @Inject
    private CardControlsManager cardControlsManager;
    @Inject
    private CardControlsApi locationService;

    private FIAppCompatButton saveButton;
    private AppCompatSpinner limitSpinner;
    private LinearLayout selectedAreaLayout;
    private TextView locationText;
    private View smsAlertFooter;

    /**
     * The card as currently stored. hasChanges compares against it, saveSettings takes the region
     * from it, and a failed save restores from it.
     */
    private CardSummary originalSettings;
    /**
     * Edited copy that the spinner listener changes directly. The save button and the save request
     * both read it.
     */
    private CardSummary workingSettings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        originalSettings = cardControlsManager.getCard();
        // Comes from the manager's cache, which onDetach clears when the fragment leaves its
        // activity.
        workingSettings = cardControlsManager.loadCachedCard();
        view = inflater.inflate(R.layout.card_control_location_limit, container, false);

        bindViews(view);

        return view;
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            updateViews();
        }
        catch(CardControlsException ex) {
        }
    }



    @Override
    public void onDetach() {
        try {
            super.onDetach();
            cardControlsManager.clearCache();
        }
        catch(CardControlsException ex) {
        }
    }

    private final void bindViews(View view) {
        View limitView;
        limitView = view.findViewById(R.id.SelectLocationLimit);
        limitSpinner = (AppCompatSpinner) limitView;
        smsAlertFooter = view.findViewById(R.id.sms_alert_footer);

        TextView selectedAreaInfoText = (TextView) view.findViewById(R.id.selected_area_info_text);
        LocationClickListener clickListener = new LocationClickListener();
        selectedAreaLayout = (LinearLayout) view.findViewById(R.id.selected_area_layout);
        selectedAreaLayout.setOnClickListener(clickListener);

        saveButton = (FIAppCompatButton) view.findViewById(R.id.button_save);
        ViewStyler.applyPrimaryRipple(saveButton);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    saveSettings();
                    EventTracker.trackAsync(new TrackingEvent(getString(R.string.analytics_action_card_controls_save_location_limit), null));
                }
                catch(CardControlsException ex) {
                }
            }
        });

        locationText = selectedAreaInfoText;

        // The order of these options must match the spinner positions 0 to 2 used in
        // onItemSelected and updateViews.
        String[] locationLimitOptions = new String[3];
        locationLimitOptions[0] = getString(R.string.cardControls_optionNoLocationLimits);
        locationLimitOptions[1] = getString(R.string.cardControls_optionBlockInternationalTransactions);
        locationLimitOptions[2] = getString(R.string.cardControls_optionBlockOutsideAreaTransactions);

        ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.listitem_location_select, locationLimitOptions);
        limitSpinner.setAdapter(adapter);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        limitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view2, int position, long id) {
                // Each position sets both flags. For example, position 1 gives block international
                // true and permitted region false.
                CardSettings cardSettings = workingSettings.getCardSettings();
                switch (position) {
                    case 0:
                        cardSettings.setBlockInternationalTransactions(false);
                        cardSettings.setPermittedRegionEnabled(false);
                        break;
                    case 1:
                        cardSettings.setBlockInternationalTransactions(true);
                        cardSettings.setPermittedRegionEnabled(false);
                        break;
                    case 2:
                        // The area option applies only if a region already exists, or if
                        // openSelectedAreaMap returns true. Otherwise the flags stay as they were,
                        // and updateViews below moves the spinner back to the option those flags
                        // describe.
                        if (cardSettings.getPermittedRegion() != null || openSelectedAreaMap()) {
                            cardSettings.setBlockInternationalTransactions(false);
                            cardSettings.setPermittedRegionEnabled(true);
                        }
                        break;
                }
                updateViews();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Picks the spinner position from the flags, and international blocking takes priority. If
     * both flags are true, the spinner shows position 1.
     */
    private void updateViews() {
        CardSettings cardSettings = this.workingSettings.getCardSettings();
        boolean blockInternational = cardSettings.isBlockInternationalTransactions();
        boolean showArea = cardSettings.isPermittedRegionEnabled();

        if (blockInternational) {
            limitSpinner.setSelection(1);
        } else if (showArea) {
            limitSpinner.setSelection(2);
        } else {
            limitSpinner.setSelection(0);
        }

        // The SMS alert footer appears whenever either location limit is active.
        smsAlertFooter.setVisibility((blockInternational || showArea) ? View.VISIBLE : View.GONE);
        int areaVisibility = (showArea) ? View.VISIBLE : View.GONE;
        selectedAreaLayout.setVisibility(areaVisibility);
        // With a region set, its name is shown at full opacity. Without one, a hint is shown at
        // half opacity.
        if (cardSettings.getPermittedRegion() != null) {
            locationText.setText(cardSettings.getPermittedRegion().getName());
            locationText.setTextAppearance(getActivity(), R.style.TextAppearanceListSecondary);
            locationText.setAlpha(1.0f);
        } else {
            locationText.setText(getString(R.string.cardControls_selectAreaHint));
            locationText.setTextAppearance(getActivity(), R.style.CardControlsPrimaryHintText);
            locationText.setAlpha(0.5f);
        }
        // Save is enabled only when the working settings differ from the original and
        // isPermittedRegionActive returns true.
        saveButton.setEnabled(hasChanges() && cardSettings.isPermittedRegionActive());
    }

    /**
     * Compares the two settings with CardSettings.equals. A CardControlsException counts as no
     * changes.
     */
    private boolean hasChanges() {
        try {
            return !workingSettings.getCardSettings().equals(originalSettings.getCardSettings());
        }
        catch(CardControlsException ex) {
            return false;
        }
    }

    private void saveSettings() {
        try {
            // Returning early when nothing changed also means no loading overlay is shown.
            if (!hasChanges()) {
                return;
            }

            LoadingViewHelper.show(this.getActivity());

            // When the area option is not in use, the original card's region is put back, so a
            // region picked on the map and then abandoned is not sent.
            if (!workingSettings.getCardSettings().isPermittedRegionEnabled()) {
                this.workingSettings.getCardSettings().setPermittedRegion(this.originalSettings.getCardSettings().getPermittedRegion());
            }
            // The loading view shown above stays up until onCardControlsResult hides it.
            locationService.updateCardSettings(this.workingSettings.getReferenceId(), this.workingSettings.getCardSettings());
        }
        catch(CardControlsException ex) {
        }
    }

    /**
     * Receives the outcome of updateCardSettings. The loading view is hidden first, whichever
     * branch follows.
     */
    @Subscribe
    public void onCardControlsResult(CardControlsResultEvent event) {
        try {
            LoadingViewHelper.hide(getActivity());

            // A null result is treated as failure. After handleFailure, the working settings are
            // reset to a clone of the original ones and the screen is redrawn in its saved state.
            if (event.getResult() == null) {
                event.handleFailure();
                this.workingSettings.setCardSettings(this.originalSettings.getCardSettings().clone());
                this.updateViews();
            } else {
                // The returned card becomes the manager's card. A registration status code of 1
                // shows the existing-settings dialog, and any other code goes back one screen.
                this.cardControlsManager.updateCard(event.getResult());
                if (event.getResult().getRegistrationStatusCode() == 1) {
                    this.settingsPresenter.showExistingSettingsDialog();
                } else {
                    this.getFragmentManager().popBackStack();
                }
            }
        }
        catch(CardControlsException ex) {
        }
    }

    @Override
    public String provideTitle(FragmentActivity context) {
        try {
            return context.getString(R.string.cardControls_titleLocationLimit);
        }
        catch(CardControlsException ex) {
        }
        return null;
    }

    @Override
    public TrackingEvent onStart2() {
        try {
            return new TrackingEvent(getString(R.string.analytics_state_card_controls_location_limit), null);
        }
        catch(CardControlsException ex) {
        }
        return null;
    }

    /**
     * Returns true whenever Play Services is available, whether it started the map activity or
     * only asked for permission. Returns false after trying to show the Play Services error
     * dialog.
     */
    private final boolean openSelectedAreaMap() {
        if (PlayServicesUtil.isPlayServicesAvailable(this.getContext())) {
            if (!this.hasLocationPermission()) {
                this.requestLocationPermission();
            } else {
                this.getActivity().startActivity(new Intent(this.getActivity(), SelectedAreaMapActivity.class));
            }
            return true;
        } else {
            Dialog connectionErrorDialog = PlayServicesUtil.getErrorDialog(this.getActivity(), 28000);
            // The error dialog may be null. In that case nothing is shown, but false is still
            // returned.
            if (connectionErrorDialog != null) {
                connectionErrorDialog.setCanceledOnTouchOutside(true);
                connectionErrorDialog.show();
            }
            return false;
        }
    }

    private final boolean hasLocationPermission() {
        // Checks the permission whose name R$1.toString returns.
        return PermissionUtils.isPermissionGranted((Context) this.getActivity(), R$1.toString("", 169));
    }

    private final void requestLocationPermission() {
        // Uses request code 3 and passes this fragment as the callback, so the answer arrives in
        // onPermissionResult.
        PermissionUtils.requestPermission((PermissionHost) this.getActivity(), R$1.toString("", 5), 3, this);
    }

    @Override
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array carries no decision and is ignored.
        if (grantResults.length == 0) {
            return;
        }

        // The map opens only if the first result is granted and the first permission name matches.
        // Otherwise, a permanently denied permission brings up a dialog pointing to settings. In
        // any other case nothing happens.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && permissions[0].equals(R$1.toString("", 323))) {
            this.getActivity().startActivity(new Intent(this.getActivity(), SelectedAreaMapActivity.class));
        } else if (PermissionUtils.isPermissionPermanentlyDenied(this.getActivity(), R$1.toString("", -14))) {
            PermissionUtils.showMessageDialog(this.getActivity(), R.string.location_runtimePermissionNeverAskAgain, R.string.location_btnLocationPermissionSetting, R.string.location_btnLocationPermissionSettingCancel, null, R.style.PermissionsAlertDialog);
        }
    }

    private class LocationClickListener implements View.OnClickListener {

        LocationClickListener() {
        }

        @Override
        public void onClick(View view) {
            // Only the selected-area row opens the map, but the screen is redrawn after any click.
            if (view.getId() ==  R.id.selected_area_layout) {
                LocationLimitFragment.this.openSelectedAreaMap();
            }
            LocationLimitFragment.this.updateViews();
        }
    }
}
