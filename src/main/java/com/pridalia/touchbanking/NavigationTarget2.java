package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import nz.co.lorvario.phone.shared.components.ModuleContainerFragment;

/**
 * Builds the screen the deposit menu opens for a destination: the module container that starts
 * with the list of incoming payments (money to deposit); its screens resolve it as their host.
 */
public class NavigationTarget2 extends ModuleContainerFragment {

    public enum Destination {
        DEFAULT
    }

    public static Fragment create(Destination destination) {
        return new NavigationTarget2();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            showChildFragment(IncomingPaymentsFragment.newInstance(), IncomingPaymentsFragment.TAG, false, true);
        }
    }
}
