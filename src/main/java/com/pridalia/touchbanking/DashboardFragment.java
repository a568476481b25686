package com.pridalia.touchbanking;

/**
 * The tablet's first tab: the accounts overview, as the phone's Accounts tab shows it.
 */
public class DashboardFragment extends AccountsLandingFragment {
}
