package com.pridalia.touchbanking;

/**
 * Stand-in for the e-bill activation screen: opened by ManageContactsFragment with the
 * EbillActivationInitiate response, the payee details and the payee's display account number.
 */
public class ActivationFragment extends BaseFragment2 {
}
