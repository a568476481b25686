package com.pridalia.touchbanking;

import android.os.Bundle;

/** Stand-in for the Transfer Now trial-deposit activation summary: the screens after it hand their arguments back. */
public class ActivationSummaryFragment extends BaseFragment implements BaseFragment.BaseCallback {

    protected Bundle returnedArgs;

    @Override
    public void showPreviousScreen(Bundle args) {
        returnedArgs = args;
    }
}
