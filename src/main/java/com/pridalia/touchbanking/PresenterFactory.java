package com.pridalia.touchbanking;

import android.support.v4.app.Fragment;

/**
 * Finds the host a money-movement screen reports to; the same lookup as {@link FragmentHost}.
 */
public final class PresenterFactory {

    private PresenterFactory() {
    }

    public static HostActivity resolveHost(Fragment hosted) {
        return FragmentHost.resolveHost(hosted);
    }
}
