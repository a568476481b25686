/*
 * Editor action listener that returns whatever DepositsNewFragment.onEditorAction returns for the
 * view, action id and key event. If that call throws EditorAbortException, the action is reported
 * as not handled by returning false.
 */
package com.pridalia.touchbanking;

import android.view.KeyEvent;
import android.widget.TextView;

import nz.co.lorvario.phone.deposit.remotedepositcheck.fragments.DepositsNewFragment;

public final class DepositEditorActionListener implements TextView.OnEditorActionListener {

    private final DepositsNewFragment fragment;

    public DepositEditorActionListener(DepositsNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        try {
          return fragment.onEditorAction(view, actionId, event);
        } catch (EditorAbortException eae) {
            return false;
    }}

}
