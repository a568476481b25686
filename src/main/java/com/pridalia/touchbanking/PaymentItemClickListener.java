/*
 * Dialog list click handler. It captures the dialog fragment, the contact and the adapter at
 * construction, then on each click hands them plus the clicked position to
 * PaymentMethodDialog.onItemChosen.
 */
package com.pridalia.touchbanking;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

public final class PaymentItemClickListener implements DialogInterface.OnClickListener {

    private final PaymentMethodDialog fragment;
    private final ContactRecord payment;
    private final ArrayAdapter adapter;

    public PaymentItemClickListener(PaymentMethodDialog fragment,
                                    ContactRecord payment,
                                    ArrayAdapter adapter) {
        this.fragment = fragment;
        this.payment = payment;
        this.adapter = adapter;
    }

    /**
     * Here which is the position of the tapped row in the adapter.
     */
    @Override public void onClick(DialogInterface dialog, int which) {
        fragment.onItemChosen(payment, adapter, dialog, which);
    }
}
