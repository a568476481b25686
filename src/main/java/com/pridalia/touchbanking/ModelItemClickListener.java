/*
 * Opens the e-bill detail screen for the recurring model tapped in the list. The tapped model is
 * written as JSON to the fragment's encrypted preferences. It is also passed in a new argument
 * bundle, together with the fragment's payee id, account number, account name and payee details,
 * and that bundle replaces the fragment's shared args before replaceFragment shows the detail
 * screen.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.R$1;
import com.pridalia.common.dto.RecurringModel;

/**
 * OnClickListener for modifying an existing Recurring model
 */
public class ModelItemClickListener implements AdapterView.OnItemClickListener {

    private RecurringPaymentFragment fragment;

    /**
     * This is the same array the fragment hands to the list adapter, so an adapter position
     * indexes it directly; when the array is empty the list is hidden and no item click can
     * arrive.
     */
    private RecurringModel[] models;

    public ModelItemClickListener(RecurringPaymentFragment paymentFragment,
            RecurringModel[] paymentModels) {
        this.fragment = paymentFragment;
        this.models = paymentModels;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView
     * , android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger2.logDebug(StringDecoder.getChars(9, ""),
                R$1.toString("", 1881) + position);
        // The tapped model is serialized once, and the string is both logged and stored in
        // preferences under a key.
        String modelJson = JsonHelper2.toJson3(this.models[position]);
        Logger2.logDebug(StringDecoder.getChars(1, ""), StringDecoder.getChars(-54, "")
                + modelJson);
        EncryptedPreferences prefs = this.fragment.prefs;
        prefs.put(StringDecoder.getChars(5, ""), modelJson);

        EbillDetailFragment fragemt = new EbillDetailFragment();
        Bundle fundsTransList = new Bundle();
        // Replacing the fragment's args with this new bundle discards the arguments the fragment
        // was opened with.
        this.fragment.setArgs(fundsTransList);
        this.fragment.getArgs().putSerializable(StringDecoder.getChars(5, ""),
                this.models[position]);
        this.fragment.getArgs().putString(StringDecoder.getChars(107, ""),
                this.fragment.getPayeeId());
        this.fragment.getArgs().putString(StringDecoder.getChars(99, ""),
                this.fragment.getAccountNumber());
        this.fragment.getArgs().putString(StringDecoder.getChars(75, ""),
                this.fragment.getAccountName());
        this.fragment.getArgs().putSerializable(
                R$1.toString("", 104), this.fragment.getPayeeDetails());

        fragemt.setArguments(this.fragment.getArgs());
        this.fragment.replaceFragment(fragemt, this.fragment.containerId, true);
    }
}
