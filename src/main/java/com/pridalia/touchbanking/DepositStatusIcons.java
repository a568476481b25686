package com.pridalia.touchbanking;

import java.util.Locale;

/**
 * Picks the history row icon for a deposit status.
 */
public final class DepositStatusIcons {

    private DepositStatusIcons() {
    }

    /**
     * @param status The deposit status as the server sends it.
     * @return The drawable for an accepted, a failed or rejected, or a pending deposit.
     */
    public static int getIcon(String status) {
        String value = status == null ? "" : status.toLowerCase(Locale.US);
        if (value.startsWith("accept")) {
            return R.drawable.accepted_icon;
        }
        if (value.startsWith("reject") || value.startsWith("fail")) {
            return R.drawable.error_status;
        }
        return R.drawable.payment_pending;
    }
}
