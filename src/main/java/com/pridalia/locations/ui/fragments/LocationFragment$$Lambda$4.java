package com.pridalia.locations.ui.fragments;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Returns the fragment's answer on whether the editor action was consumed.
 */
public final class LocationFragment$$Lambda$4 implements TextView.OnEditorActionListener {
    private final LocationFragment fragment;

    public LocationFragment$$Lambda$4(LocationFragment locationFragment) {
        this.fragment = locationFragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        try {
            return this.fragment.onSearchEditorAction(textView, actionId, keyEvent);
        } catch (LocationFragment$$Lambda$4$NullPointerException e) {
            return false;
        }
    }
}
