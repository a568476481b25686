/*
 * Editor-action listener that delegates to the fragment's onEditorAction and passes back its
 * answer on whether the event was consumed.
 */
package com.pridalia.touchbanking;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener2 implements TextView.OnEditorActionListener {

    private final NewTransferFragment fragment;

    public EditorActionListener2(final NewTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        try {
            return fragment.onEditorAction(textView, actionId, keyEvent);
        } catch (EditorActionException4 ignored) {
            // Returning false reports the action as unhandled, which leaves the TextView's default
            // handling of that action in place.
            return false;
        }
    }
}
