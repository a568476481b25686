/*
 * Item click listener set by DepositMenuFragment.populateList that forwards the parent, view,
 * position and id to the fragment's onMenuItemClick, ignoring MenuItemAbortException.
 */
package com.pridalia.touchbanking;

import android.view.View;
import android.widget.AdapterView;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener {

    private final DepositMenuFragment fragment;

    public MenuItemClickListener(DepositMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {try {
          fragment.onMenuItemClick(parent, view, position, id);
        }catch (MenuItemAbortException miae){}
    }

}
