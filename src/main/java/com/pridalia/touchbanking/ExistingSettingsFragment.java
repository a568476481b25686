/*
 * Creates an ExistingSettingsPresenter in onCreate and ties its event subscription, and this
 * fragment's registration with CardControlsCallback, to the started state: both register in
 * onStart and unregister in onStop. onCreate must run before onStart because the presenter is
 * built there.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * Fragment hosting the existing settings presenter
 */
public class ExistingSettingsFragment extends BaseFragment2 {

    public ExistingSettingsPresenter settingsPresenter;

    /** The analytics event of the card-limit screen; null tracks nothing. */
    public TrackingEvent onStart2() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment's manager, whose back stack it pops when its
        // existing-settings event arrives.
        settingsPresenter = new ExistingSettingsPresenter(ServiceLocator.getInstance(EventRegistry2.class), ServiceLocator.getInstance(DialogService.class), getFragmentManager(), getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        ServiceLocator.getInstance(CardControlsCallback.class).register(this);
        settingsPresenter.register();
    }

    @Override
    public void onStop() {
        super.onStop();
        ServiceLocator.getInstance(CardControlsCallback.class).unregister(this);
        settingsPresenter.unregister();
    }
}
