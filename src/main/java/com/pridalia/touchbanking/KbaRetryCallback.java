/*
 * Retry action for the timeout dialog: confirming dismisses the fragment's shared dialog and
 * requests a fresh question set, and cancelling does nothing.
 */
package com.pridalia.touchbanking;

public class KbaRetryCallback implements ActionCallbacks {

        public final KbaCountDownTimer timer;

        public KbaRetryCallback(KbaCountDownTimer timer) {
            this.timer = timer;
        }

        @Override
        public void onConfirm() {
            KbaVerificationFragment.getRetryDialog(timer.fragment).dismiss();
            KbaVerificationFragment.retryLoad(timer.fragment);
        }

        @Override
        public void onCancel() {

        }
    }
