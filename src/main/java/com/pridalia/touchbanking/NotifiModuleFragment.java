package com.pridalia.touchbanking;

import android.os.Bundle;
import android.view.View;

import nz.co.lorvario.phone.shared.components.ModuleContainerFragment;

public class NotifiModuleFragment extends ModuleContainerFragment {
    public NotifiModuleFragment() {
    }

    public static NotifiModuleFragment create() {
        try {
            return new NotifiModuleFragment();
        } catch (FragmentCreateException e) {
            return null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(savedInstanceState == null) {
            this.showChildFragment(ContactListFragment.newInstance(), ContactListFragment.TAG, false, true);
        }

    }
}
