/*
 * Click listener for the not-now button of a CppsDialogFragment. Each tap calls onCancelClicked,
 * which sends a false result.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    private final CppsDialogFragment dialog;

    public CancelClickListener(CppsDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        try {
            dialog.onCancelClicked(view);
        } catch (CppsCancelException e) {
        }
    }
}
