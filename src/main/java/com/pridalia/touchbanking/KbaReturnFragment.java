package com.pridalia.touchbanking;

/**
 * Stand-in for the bill-pay screen that KbaVerificationFragment returns to when the KBA profile is put on hold
 * (found by its class name as tag on the back stack).
 */
public class KbaReturnFragment extends TouchBankingFragment {
}
