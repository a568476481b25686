/*
 * Forwards each editor action from a text box to AddContactFragment.onEditorAction and returns its
 * result, or false if an EditorActionException3 is thrown.
 */
package com.pridalia.touchbanking;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener
{
    /**
     * The fragment whose handler receives each action.
     */
    private final AddContactFragment fragment;

    public EditorActionListener(AddContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        try {
            boolean result = fragment.onEditorAction(v, actionId, event);
            return result;
        } catch (EditorActionException3 e) {
            return false;
        }
    }
}
