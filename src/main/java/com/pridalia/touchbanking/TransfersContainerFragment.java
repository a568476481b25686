package com.pridalia.touchbanking;

import android.os.Bundle;
import android.view.View;

import nz.co.lorvario.phone.shared.components.ModuleContainerFragment;

/**
 * The module container of the transfer screens: it starts with a new transfer, and the
 * transfer screens navigate inside it through their HostActivity.
 */
public class TransfersContainerFragment extends ModuleContainerFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            showChildFragment(NewTransferFragment.newInstance(), NewTransferFragment.TAG, false, true);
        }
    }
}
