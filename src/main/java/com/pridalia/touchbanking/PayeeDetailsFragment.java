package com.pridalia.touchbanking;

import android.os.Bundle;

/**
 * Stand-in for the payee details screen: opened with arguments; the recurring pickers
 * (NoOfPaymentsFragment and others) hand their choice back through onActivityResult.
 */
public class PayeeDetailsFragment extends BaseFragment2 implements BaseFragment2.ActivityResultListener {

    @Override
    public void onActivityResult(Bundle data) {
        if (data == null) {
            return;
        }
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        getArguments().putAll(data);
    }
}
