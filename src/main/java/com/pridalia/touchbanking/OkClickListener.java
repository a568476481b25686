/*
 * Click listener for the OK button of a CppsDialogFragment. Each tap calls onOkClicked, which
 * sends a true result.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class OkClickListener implements View.OnClickListener {

    private final CppsDialogFragment dialog;

    public OkClickListener(CppsDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        try {
            dialog.onOkClicked(view);
        } catch (CppsOkException e) {
        }
    }
}
