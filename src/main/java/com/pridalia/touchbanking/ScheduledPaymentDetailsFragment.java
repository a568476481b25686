/*
 * Fragment created through newInstance, which stores one BillPayment2 in its arguments under a
 * fixed key.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Stand-in: the details screen of one scheduled bill payment, opened from ScheduledPaymentsFragment.
 */
public class ScheduledPaymentDetailsFragment extends Fragment {

    private static final String ARG_BILL_PAYMENT = "billPayment";

    public static ScheduledPaymentDetailsFragment newInstance(BillPayment2 billPayment) {
        ScheduledPaymentDetailsFragment fragment = new ScheduledPaymentDetailsFragment();
        Bundle args = new Bundle();
        // The framework restores arguments when it recreates the fragment, and BillPayment2 must
        // be Serializable to be stored here.
        args.putSerializable(ARG_BILL_PAYMENT, billPayment);
        fragment.setArguments(args);
        return fragment;
    }
}
