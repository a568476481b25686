package com.pridalia.touchbanking;

import android.os.Bundle;

/**
 * Stand-in for the Transfer Now "transfer in progress" screen: MoneyTransferTask opens it with the transfer
 * details in its arguments; TransferResponseTask finds it by its class name, changes its arguments and asks it
 * to update.
 */
public class ProgressFragment extends BaseFragment {

    public Bundle getArgumentsBundle() {
        return getArguments();
    }

    /** Rebuilds the view from the (updated) arguments. */
    public void updateProgress() {
        if (isAdded() && getFragmentManager() != null) {
            getFragmentManager().beginTransaction().detach(this).attach(this).commitAllowingStateLoss();
        }
    }
}
