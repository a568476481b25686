package com.pridalia.touchbanking;

import android.support.v4.app.Fragment;

/**
 * A utility for finding the host a fragment communicates with.
 */
public final class FragmentHost {

    /**
     * Resolve the proper host to communicate with.  Either the activity or the parent fragment.
     * @param hosted fragment that is a child fragment
     * @return the parent fragment, or the activity if there is none, as the host.
     */
    public static HostActivity resolveHost(Fragment hosted) {
        Fragment parent = hosted.getParentFragment();
        return (HostActivity) (parent == null ? hosted.getActivity() : parent);
    }
}
