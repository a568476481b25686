package com.pridalia.touchbanking;

/**
 * Stand-in for the bill-pay SSO screen's shared state that the accounts landing page reads:
 * whether the person-to-person quick link may be offered.
 */
public class BillpaySsoFragment {

    private static final BillpaySsoFragment INSTANCE = new BillpaySsoFragment();

    public static BillpaySsoFragment getInstance() {
        return INSTANCE;
    }

    /** The quick link is offered unless the bank turned its person-to-person tile off. */
    public boolean isQuickLinkEnabled() {
        return !Boolean.parseBoolean(NotificationKeys.zelleTileDisabled);
    }
}
