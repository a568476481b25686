/*
 * Confirm handler for the verification error dialog. It dismisses the dialog and restarts the
 * fragment's countdown, then makes the carried question set both the pending submission and the
 * shown set and lists its questions.
 */
package com.pridalia.touchbanking;

import android.content.DialogInterface;

import com.pridalia.common.dto.BillpayKBA;

public class KbaDialogConfirmListener implements DialogInterface.OnClickListener {

        public final KbaVerificationFragment fragment;
        public final BillpayKBA kba;

        public KbaDialogConfirmListener(KbaVerificationFragment fragment, BillpayKBA kba) {
            this.fragment = fragment;
            this.kba = kba;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                dialog.dismiss();

                // start() runs the full duration again, which is 120 seconds as the fragment
                // creates the timer.
                KbaVerificationFragment.getTimer(fragment).start();

                KbaVerificationFragment.applyKba(fragment, kba);

                KbaVerificationFragment.setKbaData(fragment, new BillpayKBA());

                KbaVerificationFragment.setKbaData(fragment, kba);

                KbaVerificationFragment.populateQuestionsFor(fragment, kba);
            } catch (GuardException e) {
            }
        }
    }
