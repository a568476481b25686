package com.pridalia.touchbanking;

/**
 * Stand-in for the bill-pay payee set-up screen; MessageDialog labels its dialog buttons for the paper-check
 * set-up while this screen is on top.
 */
public class SetupFragment extends BaseFragment2 {
}
