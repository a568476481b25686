package com.pridalia.touchbanking;

/** The bill-pay landing screen under the name its callers use: the grid of HomeScreen. */
public class BillpayLandingFragment extends HomeScreen {
}
