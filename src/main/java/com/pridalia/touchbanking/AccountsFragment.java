package com.pridalia.touchbanking;

import android.os.Bundle;

/** Stand-in for the Transfer Now account summary screen: the real-time verification result is handed back here. */
public class AccountsFragment extends BaseFragment {

    protected Bundle savedState;

    public void restoreState(Bundle state) {
        savedState = state;
    }
}
