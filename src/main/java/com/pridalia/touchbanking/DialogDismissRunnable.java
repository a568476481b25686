package com.pridalia.touchbanking;

import android.support.v4.app.DialogFragment;

public final class DialogDismissRunnable implements Runnable {
    private final WebViewFragment3 presenter;
    private final DialogFragment dialog;

    public DialogDismissRunnable(WebViewFragment3 presenter, DialogFragment dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            this.presenter.showDialogFragment(this.dialog);
        } catch (DialogDismissException e) {
        }
    }
}
