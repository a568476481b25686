package com.pridalia.touchbanking;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.pridalia.cardcontrols.R;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter for the existing settings dialog
 */
public class ExistingSettingsPresenter {
    private final EventRegistry2 eventBus;
    private final DialogService dialogNavigator;
    private final FragmentManager fragmentManager;
    private final Context context;

    /**
     * Existing settings presenter constructor
     * @param eventBus the event bus
     * @param dialogNavigator the dialog navigator
     * @param fragmentManager the fragment manager
     * @param context the context
     */
    public ExistingSettingsPresenter(final EventRegistry2 eventBus, final DialogService dialogNavigator, final FragmentManager fragmentManager, final Context context) {
        this.eventBus = eventBus;
        this.dialogNavigator = dialogNavigator;
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    /**
     * Registers to the events, used from the fragment.
     */
    public void register() {
        // Must be paired with unregister(). The fragment calls register() in onStart and
        // unregister() in onStop, so events are handled only while it is started.
        eventBus.register2(this);
    }

    /**
     * Called on a ExistingSettingsEvent event; pops the whole back stack
     *
     * @param event the triggered event
     */
    @Subscribe
    public void onExistingSettings(ExistingSettingsEvent event) {
        // popBackStack() is asynchronous, so the entry count does not drop inside the loop. One
        // pop is queued per entry present at the start, for example three entries give three pops.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Un-registers to the events, used from the fragment.
     */
    public void unregister() {
        eventBus.unregister2(this);
    }

    /**
     * Shows existing settings dialog
     */
    public final void showExistingSettingsDialog() {
        // The same event instance is set as both the extra and the tertiary extra.
        // onExistingSettings handles this event type when it is posted while the presenter is
        // registered.
        ExistingSettingsEvent existingSettingsEvent = new ExistingSettingsEvent();
        ClickToCallDialogFragment dialog = new ClickToCallDialogFragment.Builder(context.getString(R.string.cardControls_existingSettingsMessage), context.getString(R.string.shared_btnOk))
                .setExtra(existingSettingsEvent)
                .setTertiaryExtra(existingSettingsEvent)
                .setTag(context.getString(R.string.cardControls_existingSettingsTitle))
                .build();

        dialogNavigator.getDialogTag(dialog);
    }

    /**
     * Event attached to the existing settings dialog
     */
    private static final class ExistingSettingsEvent implements Serializable {
    }
}
