package com.pridalia.touchbanking;

import android.content.res.Resources;

/**
 * The messages a web page shows in place of a page that could not be loaded.
 */
public class ErrorMessageProvider {

    private final Resources resources;

    public ErrorMessageProvider(Resources resources) {
        this.resources = resources;
    }

    /** The server could not be reached although the network is up. */
    public String getTimeoutMessage() {
        return resources.getString(R.string.shared_errSystemGeneral);
    }

    /** There is no network connection. */
    public String getOfflineMessage() {
        return resources.getString(R.string.shared_noNetworkConnection);
    }

    /** Any other load error. */
    public String getGenericMessage() {
        return resources.getString(R.string.shared_errSystemGeneral);
    }
}
