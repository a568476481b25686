package com.pridalia.touchbanking;

/**
 * Stand-in for the bill-pay screen that lists the answer options of one KBA question (opened by
 * KbaVerificationFragment with the KBA data, the remaining timer time and the question position in its arguments).
 */
public class QuestionDetailFragment extends TouchBankingFragment {
}
