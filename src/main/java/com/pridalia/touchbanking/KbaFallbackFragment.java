package com.pridalia.touchbanking;

/**
 * Stand-in for the other bill-pay screen that KbaVerificationFragment returns to when the KBA profile is put on
 * hold and KbaReturnFragment is not on the back stack (found by its class name as tag).
 */
public class KbaFallbackFragment extends TouchBankingFragment {
}
