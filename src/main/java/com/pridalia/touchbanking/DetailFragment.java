package com.pridalia.touchbanking;

/**
 * Stand-in for the bill-pay detail screen, found by its class name as tag; MessageDialog tells it when an
 * error dialog over it is dismissed.
 */
public class DetailFragment extends BaseFragment2 {

    // Leaves the detail screen once the error dialog over it is gone
    public void onDialogDismissed() {
        popBackStackTo(DetailFragment.class.getName());
    }
}
