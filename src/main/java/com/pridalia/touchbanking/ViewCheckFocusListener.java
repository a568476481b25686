/*
 * Focus listener that forwards each focus change, together with the menu it was built with, to the
 * PagingHost's onMenuFocusChange, ignoring FocusAbortException.
 */
package com.pridalia.touchbanking;

import android.view.Menu;
import android.view.View;

public final class ViewCheckFocusListener implements View.OnFocusChangeListener {
    private final PagingHost fragment;
    private final Menu menu;

    public ViewCheckFocusListener(PagingHost fragment, Menu menu) {
        this.fragment = fragment;
        this.menu = menu;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        try {
            fragment.onMenuFocusChange(menu, view, focused);
        } catch (FocusAbortException ignored) { }
    }
}
