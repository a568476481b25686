package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Builds the payment screen (a PaymentEditFragment holding the bill in its arguments) opened
 * for one unpaid bill from BillPaymentsFragment.
 */
public final class BillDetailsFactory {

    static final String ARG_BILL = "bill";

    private BillDetailsFactory() {
    }

    public static Fragment createFragment(BillPayment bill) {
        Fragment fragment = new PaymentEditFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_BILL, bill);
        fragment.setArguments(args);
        return fragment;
    }
}
