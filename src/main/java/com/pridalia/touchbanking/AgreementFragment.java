package com.pridalia.touchbanking;

/**
 * Stand-in for the bill-pay card payment agreement screen: opened by HomeScreen, TermsOfServiceFragment and
 * PrivacyPolicyFragment2 with the disclosure detail, customer id and access token in its arguments.
 */
public class AgreementFragment extends BaseFragment2 {
}
