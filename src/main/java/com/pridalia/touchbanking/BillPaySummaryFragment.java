package com.pridalia.touchbanking;

/** Stand-in for the payment summary screen: opened with arguments by BillCaptureFragment, found by tag. */
public class BillPaySummaryFragment extends BaseFragment2 {
}
