package com.pridalia.touchbanking;

/** Stand-in for the bill-pay disclosure screen: opened by PrivacyPolicyFragment2 with the disclosure and access token in its arguments. */
public class DisclosureFragment extends BaseFragment2 {
}
