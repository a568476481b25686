/*
 * Shows the contact name and status of either a sent payment or a scheduled or recurring transfer,
 * both taken from the fragment arguments. The cancel button opens CancelPaymentDialogFragment with
 * flags and the id of the payment to cancel. The dialog reports the new state through
 * updatePaymentDetails, which replaces the fields and redraws the same two text views.
 */
package com.pridalia.popmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.Payment;
import com.pridalia.common.dto.ScheduledAndRecurringPaymentsList;
import com.pridalia.fsvframework.R;
import com.pridalia.touchbanking.CancelPaymentDialogFragment;
import com.pridalia.touchbanking.PaymentDetailsListener;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.XorStrings;

/**
 * Details of one payment of the activity list, a sent payment or a scheduled/recurring one, with
 * the button that cancels it (or stops the recurrence). Refreshed after the cancel call.
 */
public class PaymentHistoryDetails extends TouchBankingFragment implements PaymentDetailsListener {

    private Payment payment;
    private ScheduledAndRecurringPaymentsList scheduled;
    /**
     * Picks which source showDetails reads: true means scheduled, otherwise payment.
     */
    private boolean isScheduled;
    private PridaliaCustomTextview nameText;
    private PridaliaCustomTextview statusText;
    private PridaliaCustomButton cancelButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SessionState2.getInstance().setCurrentActivity(getActivity());
        SessionState2.getInstance().setCurrentFragment(this);
        Bundle args = getArguments();
        if (args != null) {
            isScheduled = args.getBoolean(R$1.toString("", 74));
            scheduled = (ScheduledAndRecurringPaymentsList) args.getSerializable(R$1.toString("", -20));
            payment = (Payment) args.getSerializable(XorStrings.getChars(86, ""));
        }
        LinearLayout rootView = new LinearLayout(getActivity());
        rootView.setOrientation(LinearLayout.VERTICAL);
        nameText = new PridaliaCustomTextview(getActivity());
        statusText = new PridaliaCustomTextview(getActivity());
        cancelButton = new PridaliaCustomButton(getActivity());
        cancelButton.setText(R.string.activity_cancel_payment_title);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmCancel();
            }
        });
        rootView.addView(nameText);
        rootView.addView(statusText);
        rootView.addView(cancelButton);
        // Filled only after the three views exist, because showDetails writes into nameText and
        // statusText.
        showDetails();
        return rootView;
    }

    private void showDetails() {
        // A scheduled flag without its object falls through to the plain payment. If both are
        // absent, the texts stay blank.
        if (isScheduled && scheduled != null) {
            // A missing contact shows an empty name instead of failing on the null.
            nameText.setText(scheduled.getContact() == null ? ""
                    : scheduled.getContact().getFirstName() + " " + scheduled.getContact().getLastName());
            statusText.setText(scheduled.getRecurringOrScheduleTransferStatus());
        } else if (payment != null) {
            nameText.setText(payment.getPersonName());
            statusText.setText(payment.getTransferStatus());
        }
    }

    /** Asks for confirmation; the dialog runs the cancel and calls back updatePaymentDetails. */
    private void confirmCancel() {
        Bundle data = new Bundle();
        // True only when there is an object to read the transfer id from, so the ternary further
        // down never dereferences a null scheduled.
        boolean recurring = isScheduled && scheduled != null;
        data.putBoolean(XorStrings.getChars(3, ""), recurring);
        data.putBoolean(XorStrings.getChars(961, ""), recurring);
        // the dialog's cancel/stop flavour (not the pay/reject one), titled and worded for cancel or stop
        data.putBoolean(R$1.toString("", 1325), true);
        // These two flags are the inverse of recurring, so exactly one flavour of the dialog is
        // selected.
        data.putBoolean(R$1.toString("", 4), !recurring);
        data.putBoolean(R$1.toString("", 3), !recurring);
        // The id sent is the scheduled transfer id for a recurring transfer, otherwise the
        // payment's transaction id as text, or an empty string when there is no payment.
        data.putString(XorStrings.getChars(375, ""), recurring ? scheduled.getScheduledOrrecurringTransferId()
                : payment == null ? "" : String.valueOf(payment.getTransactionId()));
        CancelPaymentDialogFragment confirmDialog = new CancelPaymentDialogFragment(cancelButton, stringArgs);
        confirmDialog.setArguments(data);
        confirmDialog.show(getActivity().getFragmentManager(), XorStrings.getChars(3, ""));
    }

    @Override
    public void updatePaymentDetails(Payment payment, ScheduledAndRecurringPaymentsList scheduler,
            boolean schedule, boolean recurring) {
        this.payment = payment;
        this.scheduled = scheduler;
        // A transfer that is either scheduled or recurring is shown through the scheduled branch.
        this.isScheduled = schedule || recurring;
        // The callback can arrive before the view exists or after it is gone. The fields are
        // always updated, but redrawing needs the text views.
        if (nameText != null) {
            showDetails();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbar(getView(), getString(R.string.pop_activity));
    }

    @Override
    public void onBackPress() {
        if (!SessionState2.getInstance().isActive()) {
            getActivity().getSupportFragmentManager().popBackStack();
            super.onBackPress();
        }
    }
}
