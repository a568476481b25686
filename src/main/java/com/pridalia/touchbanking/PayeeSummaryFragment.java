package com.pridalia.touchbanking;

import android.support.v4.app.FragmentActivity;

/** Stand-in for the payee summary screen: opened with arguments; MessageDialog sends it back. */
public class PayeeSummaryFragment extends BaseFragment2 {

    public static void navigateBack() {
        FragmentActivity activity = ActivityProvider.getInstance().getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}
