package com.pridalia.touchbanking;

import android.support.v4.app.Fragment;

/**
 * Builds the screen the deposit menu opens for a destination: the list of incoming payments
 * (money to deposit).
 */
public final class NavigationTarget2 {

    public enum Destination {
        DEFAULT
    }

    public static Fragment create(Destination destination) {
        return IncomingPaymentsFragment.newInstance();
    }
}
