/*
 * A Condition that is satisfied only when an active network exists and reports itself connected.
 * The connectivity service is looked up through the injected context on every check.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.inject.Inject;

public class NetworkStatusChecker implements Condition {

    private final Context context;

    @Inject
    public NetworkStatusChecker(Context application) {
        this.context = application;
    }

    @Override
    public boolean isSatisfied() {
        final Context ctx = this.context;
        final NetworkInfo networkInfo = ((ConnectivityManager) ctx.getSystemService(XorStrings.getChars(3, ""))).getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null and the result is false.
        return networkInfo != null && networkInfo.isConnected();
    }

}
