package com.pridalia.touchbanking;

import android.os.Bundle;

/**
 * Stand-in for the Transfer Now one-time-code screen that TransferResponseTask opens once the code was sent
 * (VerifyOtpFragment / VerifyOtpResendFragment hand their arguments on); the code check runs from it again.
 */
public class ErrorFragment extends BaseFragment {

    public Bundle getArgumentsBundle() {
        return getArguments();
    }
}
