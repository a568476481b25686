package com.pridalia.touchbanking;

/** Stand-in for the bill-pay screen that KbaVerificationFragment opens once the KBA answers are accepted. */
public class KbaResultFragment extends TouchBankingFragment {
}
