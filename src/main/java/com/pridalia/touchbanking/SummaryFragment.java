package com.pridalia.touchbanking;

/**
 * Stand-in for the bill-pay enrollment summary screen: opened by TermsOfServiceFragment, once the
 * disclosures are accepted, with the enrollment data and access token in its arguments.
 */
public class SummaryFragment extends BaseFragment2 {
}
