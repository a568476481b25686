package com.pridalia.touchbanking;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Stand-in for the Transfer Now confirm screen: opened by AccountDatePickerFragment with the transfer details in
 * its arguments; MoneyTransferTask reads and adds arguments through it and hands it the transfer response.
 */
public class ConfirmDialogFragment extends BaseFragment {

    protected ServiceResponse lastResponse;

    public Bundle getArgumentsBundle() {
        return getArguments();
    }

    public Object getArgumentValue(String key) {
        return getArguments() != null ? getArguments().get(key) : null;
    }

    public void putArgumentValue(String key, Serializable value) {
        if (getArguments() != null) {
            getArguments().putSerializable(key, value);
        }
    }

    /** Keeps the transfer response; true when the transfer call succeeded. */
    public boolean handleResponse(ServiceResponse response) {
        lastResponse = response;
        return response != null && response.isSuccessful();
    }
}
