package com.pridalia.touchbanking;

/** Stand-in for the bill-pay history detail screen: opened by BillpayHistoryFragment with the history item and payment details in its arguments. */
public class HistoryDetailFragment extends BaseFragment2 {
}
