/*
 * Decides where a tap on the add option of the recurring payment screen leads, using the payee's
 * e-bill status code, autopay eligibility and P2P recurring flag, the screen's autopay flag and
 * the subscriber's email status. It reads all of these through the RecurringPaymentFragment it was
 * built with, and it navigates through that fragment's launchPayeeEditor or replaceFragment. There
 * are three outcomes: the payee editor, a PayeeSummaryFragment that carries the payee's name,
 * nickname and display account number, or a PayeeDetailsFragment that carries the screen's payee
 * id, account data and payee details.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.view.View;

import com.android.volley.R$1;
import com.pridalia.fsvframework.R;

/**
 * OnClickListener for adding a new Recurring model
 */
public class AddOptionClickListener implements View.OnClickListener {

    /**
     * The screen whose payee, flags and shared argument bundle drive the decision; onClick reads
     * it and also writes a new args bundle into it.
     */
    private RecurringPaymentFragment fragment;

    public AddOptionClickListener(RecurringPaymentFragment recurringPaymentFragment) {
        this.fragment = recurringPaymentFragment;
    }

    @Override
    public void onClick(View view) {

        // A status code that matches this first key skips every other check and goes straight to
        // the payee editor at the end of the method; any other code, including a blank one, falls
        // into the branches below.
        if (!R$1.toString("", 6).equalsIgnoreCase(this.fragment.getPayee().getEbillActiveStatusCode())) {

            if (!ValidationUtils.isNull(this.fragment.getPayee())
                    && !ValidationUtils.isBlank(this.fragment.getPayee().getEbillActiveStatusCode())) {
                // isBlankBoolean is checked before each flag is used as a boolean, because
                // unboxing a null Boolean would throw a NullPointerException. Only a payee that is
                // neither autopay-eligible nor has an active P2P recurring model gets the editor
                // here.
                if (this.fragment.getPayee().getEbillActiveStatusCode()
                        .equalsIgnoreCase(StringDecoder.getChars(2793, ""))
                        && !ValidationUtils.isBlankBoolean(this.fragment.getPayee().getIsEbillAutoPayEligible())
                        && !this.fragment.getPayee().getIsEbillAutoPayEligible()
                        && !ValidationUtils.isBlankBoolean(this.fragment.getPayee().getIsP2PRecurringModelActive())
                        && !this.fragment.getPayee().getIsP2PRecurringModelActive()) {
                    this.fragment.launchPayeeEditor();
                    return;
                }
            }

            // The summary screen applies only to autopay-eligible payees whose status matches this
            // other key, and only while autopay is off on this screen.
            if (!ValidationUtils.isNull(this.fragment.getPayee())
                    && !ValidationUtils.isBlankBoolean(this.fragment.getPayee().getIsEbillAutoPayEligible())
                    && !ValidationUtils.isBlank(this.fragment.getPayee().getEbillActiveStatusCode())
                    && this.fragment.getPayee().getIsEbillAutoPayEligible()
                    && R$1.toString("", -1).equalsIgnoreCase(this.fragment.getPayee().getEbillActiveStatusCode())
                    && !this.fragment.isAutoPayEnabled()
                    && !ValidationUtils.isBlank(this.fragment.getEmailAddressStatus())) {
                // An email status other than the active one falls through to the details screen.
                if (this.fragment.getEmailAddressStatus().equals(this.fragment.getString(R.string.active_status))) {
                    PayeeSummaryFragment payeeSummeryFragment = new PayeeSummaryFragment();
                    Bundle fundsTransList = new Bundle();
                    // String.valueOf stores the text "null" when a payee field is null, so the
                    // summary screen always receives a string for each of these keys.
                    fundsTransList.putString(R$1.toString("", 75), String
                            .valueOf(this.fragment.getPayee().getName()));
                    fundsTransList.putString(StringDecoder.getChars(198, ""), String
                            .valueOf(this.fragment.getPayee().getNickname()));
                    fundsTransList.putString(R$1.toString("", 675), String
                            .valueOf(this.fragment.getPayee().getDisplayAccountNumber()));
                    payeeSummeryFragment.setArguments(fundsTransList);
                    this.fragment.replaceFragment(payeeSummeryFragment, this.fragment.containerId, true);
                    return;
                }
            }

            // This is the fallback for every case the branches above do not handle.
            PayeeDetailsFragment payeeDetailFragement = new PayeeDetailsFragment();
            Bundle fundsTransList = new Bundle();
            // A fresh bundle replaces the fragment's shared args, so the arguments the fragment
            // was opened with can no longer be reached through getArgs.
            this.fragment.setArgs(fundsTransList);
            this.fragment.getArgs().putString(StringDecoder.getChars(75, ""),
                    this.fragment.getPayeeId());
            this.fragment.getArgs().putString(StringDecoder.getChars(6, ""),
                    this.fragment.getAccountNumber());
            this.fragment.getArgs().putString(R$1.toString("", 6),
                    this.fragment.getAccountName());
            this.fragment.getArgs().putSerializable(StringDecoder.getChars(5, ""),
                    this.fragment.getPayeeDetails());
            payeeDetailFragement.setArguments(this.fragment.getArgs());
            this.fragment.replaceFragment(payeeDetailFragement, this.fragment.containerId, true);
            return;
        }
        this.fragment.launchPayeeEditor();
    }

}
