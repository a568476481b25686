/*
 * Runs the question screen's countdown against a KbaVerificationFragment. Each tick shows the
 * whole seconds left in the fragment's timer label and stores the remaining milliseconds as its
 * start time. When time runs out on an active fragment, it shows a non-cancelable timeout dialog
 * and zeroes the start time. Then, depending on a retry count read from the fragment's
 * preferences, it either attaches a retry callback or removes a stored entry.
 */
package com.pridalia.touchbanking;

import android.os.CountDownTimer;

import com.android.volley.R$1;
import com.pridalia.fsvframework.R;

public class KbaCountDownTimer extends CountDownTimer {

        public final KbaVerificationFragment fragment;

        public KbaCountDownTimer(KbaVerificationFragment fragment, long millisInFuture,
                                 long countDownInterval) {
            super(millisInFuture, countDownInterval);

            this.fragment = fragment;

        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division drops the fraction: 119,500 ms left shows as 119.
            KbaVerificationFragment.getTimerText(fragment).setText(new StringBuilder().append(
                    millisUntilFinished / 1000L).append("").toString());

            KbaVerificationFragment.setStartTime(fragment, millisUntilFinished);
        }

        // When the count down ends, show the timeout dialog and offer a retry while retries remain
        @Override
        public void onFinish() {

            KbaVerificationFragment.getTimerText(fragment).setText("");

            if (KbaVerificationFragment.isActive(fragment)) {
                KbaVerificationFragment.setDialog(fragment, new MessageDialog(fragment.getActivity(), false, true, fragment.getResources().getString(R.string.BP_Common_verificationError), fragment.getResources().getString(R.string.sm_kbaTimeOut), true));

                // These three getters return the same dialog field, so each call acts on the
                // dialog just set above.
                KbaVerificationFragment.getModalDialog(fragment).show();

                KbaVerificationFragment.getAlertDialog(fragment).setCanceledOnTouchOutside(false);
                KbaVerificationFragment.getErrorDialog(fragment).setCancelable(false);

                KbaVerificationFragment.setStartTime(fragment, 0L);


                // A stored count of 2 or less gets the retry callback; a missing or non-numeric
                // value makes parseInt throw.
                if (Integer.parseInt(KbaVerificationFragment.getSessionStore(fragment).getValue(StringDecoder.getChars(59, ""))) <= 2) {

                    KbaVerificationFragment.getSessionDialog(fragment).setCallback(new KbaRetryCallback(this));

                } else {

                    KbaVerificationFragment.getStorage(fragment).remove(R$1.toString("", 3969));
                }
            }
        }
    }
