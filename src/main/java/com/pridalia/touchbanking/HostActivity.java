package com.pridalia.touchbanking;

import android.support.v4.app.Fragment;

/**
 * The activity or container fragment that hosts a money-movement screen (see FragmentHost):
 * it shows child screens, runs the toolbar and goes back (besides the NavigationHost calls).
 */
public interface HostActivity extends NavigationHost {

    void showFragment(Fragment fragment, String tag, boolean addToBackStack, boolean animate);

    void setSubtitle(String subtitle);

    void setToolbarState(boolean cancelEnabled, boolean success, boolean homeEnabled);

    void setToolbarOptions(boolean cancelEnabled, boolean success, boolean homeEnabled);

    void setHeaderOptions(boolean cancelEnabled, boolean success, boolean homeEnabled);

    void setToolbarVisibility(boolean cancelEnabled, boolean success, boolean homeEnabled);

    void configureToolbar(boolean cancelEnabled, boolean success, boolean homeEnabled);

    void setBusy(boolean cancelEnabled, boolean success, boolean homeEnabled);

    void refreshToolbar();

    void invalidateToolbar();

    void clearBusy();

    void goBack();

    void showAccounts();

    void showStatus();
}
