package com.pridalia.touchbanking;

import android.os.Bundle;

/**
 * Stand-in for the Transfer Now activities screen (tabbed pages through TabPagerAdapter): opened once the
 * activity list is fetched and stored; TransferNowActivitiesTask finds it by its class name and hands it fresh data.
 */
public class ActivitiesFragment extends BaseFragment {

    public void updateData(Bundle data) {
        Bundle args = getArguments();
        if (args != null) {
            args.putAll(data);
        } else if (!isAdded()) {
            setArguments(data);
        }
    }
}
