package com.pridalia.touchbanking;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.R$1;

import java.util.Date;

import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class TimeoutDialogs {

    public static class TimeoutDialogFragment extends DialogFragment {

        private boolean dialogShowing;

        private CountDownTimer timeoutTimer;

        private boolean timerPaused;

        public static final String fragmentTag = TimeoutDialogFragment.class.getSimpleName();

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            final LayoutInflater inflater = LayoutInflater.from(getContext());
            View content = inflater.inflate(R.layout.view_timeout, null, false);
            TextView timerText = (TextView) content.findViewById(R.id.timeout_timer);
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.shared_dialogTimeoutWarningTitle))
                    .setView(content);

            AlertDialog alertDialog = builder
                    .setOnKeyListener(BackKeyListener.backKeyListener)
                    .create();

            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.shared_btnRefresh).toUpperCase(), new DialogClickListener(alertDialog));
            alertDialog.setCanceledOnTouchOutside(false);

            dialogShowing = true;

            timeoutTimer = new CountDownTimer(60 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    if (isResumed()) {
                        timerText.setText(getContext().getResources().getQuantityString(R.plurals.SessionTimeoutDialogWarning,
                                (int) (millisUntilFinished / 1000),
                                millisUntilFinished / 1000));
                    }
                }

                @Override
                public void onFinish() {

                    setDialogShowing(TimeoutDialogFragment.this, false);

                    dismissAllowingStateLoss();

                    if (ServiceLocator.getKernel() != null) {
                        MobilitiDataAdapter adapter = ServiceLocator.getInstance(MobilitiDataAdapter.class);
                        adapter.set(R$1.toString("fsdkpuuCiwrenww", 3477), StringCipher.getChars(145, "e`fq"));
                        adapter.set(StringCipher.getChars(-47, "=3  \n\">5<5.(\u0002*6-$17%(6"), String.valueOf(new Date().getTime()));
                        RatingAction ratingAction  = ServiceLocator.getInstance(RatingAction.class);
                        ratingAction.perform();
                    }

                }

            }.start();

            return alertDialog;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            try {
                super.onCancel(dialog);
                dialogShowing = false;
                timeoutTimer.cancel();
                ServiceLocator.getInstance(IdleTimer.class).restart();
            } catch (DialogException e) {
            }
        }

        public static boolean setDialogShowing(TimeoutDialogFragment context, boolean showing) {
            try {
                context.dialogShowing = showing;
                return showing;
            } catch (DialogException e) {
                return false;
            }
        }

        public boolean isDialogShowing() {
            return dialogShowing;
        }

        @Override
        public void onPause() {
            super.onPause();
            if (isDialogShowing()) {
                timeoutTimer.cancel();
                timerPaused = true;
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (timerPaused && isDialogShowing()) {
                timerPaused = false;
                timeoutTimer.start();
            }
        }

        public static final boolean isBackKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK;
        }

        public static final void cancelDialog(final AlertDialog alertDialog, final DialogInterface dialog, final int which) {
            alertDialog.cancel();
        }

    }

    /**
     * Shows the session timeout dialog.
     *
     * @param activity the activity holding the dialog
     */
    public static void showTimeoutDialog(final FragmentActivity activity) {
        try {
            new TimeoutDialogFragment().show(activity.getSupportFragmentManager(), TimeoutDialogFragment.fragmentTag);
        } catch (DialogException e) {
        }
    }

}
