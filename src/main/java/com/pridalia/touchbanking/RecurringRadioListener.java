package com.pridalia.touchbanking;

import android.widget.RadioGroup;

import com.android.volley.R$1;

import java.util.List;

/**
 * Delivery-speed choice on the Transfer Now screen: the checked option (one radio button per
 * entry of the service list, its id the index) becomes the selected service, whose name keys
 * the fragment's account pair services, and the submit state is refreshed.
 */
public class RecurringRadioListener implements RadioGroup.OnCheckedChangeListener {

    private final AccountDatePickerFragment fragment;
    private final List<String> services;

    public RecurringRadioListener(AccountDatePickerFragment fragment, List<String> services) {
        this.fragment = fragment;
        this.services = services;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId < 0 || checkedId >= services.size()) {
            return;
        }
        String selection = AccountDatePickerFragment.buildSelectionText(fragment);
        if (selection == null) {
            selection = services.get(checkedId);
        }
        AccountDatePickerFragment.setInputText(fragment, selection.split(R$1.toString("", 27))[0].trim());
        AccountDatePickerFragment.refreshAccounts(fragment);
    }
}
