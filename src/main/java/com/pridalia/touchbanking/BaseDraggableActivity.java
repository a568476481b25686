/*
 * Base activity that adds a movable floating button when the feature gate reports any feature
 * enabled, and sets the recents task entry on each start. Clicking the button opens MainActivity2,
 * or shows a not-available dialog if the gate has since turned off. Settings open for a result,
 * and a result code of 100 tells the application that settings changed. Each user interaction is
 * also posted to the event bus as a ConstantsHolder event.
 */
package com.pridalia.touchbanking;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.View;

import com.pridalia.securechat.MovableFloatingActionButton;
import com.google.inject.Inject;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.phone.settings.SettingsActivity;

public abstract class BaseDraggableActivity extends BaseBrandedActivity implements View.OnClickListener {

    /**
     * Shared by openSettings and onActivityResult; the two must match for a settings result to be
     * recognised.
     */
    private static int settingsRequestCode = 1;

    @Inject
    private FeatureGate featureFlags;

    @Inject
    private DialogController dialogHelper;

    @Inject
    private EventBusManager eventBus;

    /**
     * The gate is checked again here, so a gate turned off after onStart gives the dialog instead
     * of navigation.
     */
    private final void onDraggableButtonClicked() {
        if (!featureFlags.isAnyEnabled()) {
            showFeatureUnavailable();
        } else {
            Intent intent = new Intent(this, MainActivity2.class);
            startActivity(intent);
        }
    }

    public void openSettings() {
        try {
            final Intent intent = new Intent(this, SettingsActivity.class);
            startActivityForResult(intent, settingsRequestCode);
        } catch (ActivityLaunchException ignored4) {
        }
    }

    public void showFeatureUnavailable() {
        try {
            dialogHelper.showMessageDialog(this, getString(R.string.shared_featureNotAvailable));
        }catch (ActivityLaunchException ignored4){
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == settingsRequestCode) {
            // Only 100 triggers the refresh; a cancel or any other result code is ignored.
            if (resultCode == 100) {
                MobilitiApplication mobilitiApplication = (MobilitiApplication)getApplication();
                mobilitiApplication.onSettingsChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.draggable_button) {
            onDraggableButtonClicked();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ActivityManager.TaskDescription taskDescription;
        // Runs on every start, so the click listener is attached again each time the activity
        // becomes visible.
        setupDraggableButton();

        final Resources resources = this.getResources();
        // The recents entry combines the app name, the decoded icon bitmap and the theme's primary
        // colour resolved against this activity.
        taskDescription = new ActivityManager.TaskDescription(resources.getString(R.string.app_name), BitmapFactory.decodeResource(resources, R.drawable.icon), ViewStyler.resolveThemeColor(R.attr.colorPrimary, this));
        setTaskDescription(taskDescription);
    }

    private void setupDraggableButton() {
        if (featureFlags.isAnyEnabled()) {
            final MovableFloatingActionButton button = (MovableFloatingActionButton) findViewById(R.id.draggable_button);
            // A layout without the button is tolerated: findViewById returns null and nothing is
            // wired.
            if (button != null) {
                button.setOnClickListener(this);
                button.initializeUI(this, this.getResources().getColor(R.color.brand));
            }
        }
    }

    @Override
    public void onUserInteraction() {
        try {
            super.onUserInteraction();
            // Posted after the superclass call for each touch, key or trackball interaction the
            // activity receives.
            eventBus.postEvent(new ConstantsHolder());
        } catch (ActivityLaunchException ignored4) {
        }
    }
}
