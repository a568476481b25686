package com.pridalia.touchbanking;

/**
 * Whether the bill-pay landing screen has been shown in the home screen yet.
 */
public enum BillpayLandingState {
    INITIAL,
    SHOWN
}
