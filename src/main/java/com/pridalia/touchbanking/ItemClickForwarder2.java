/*
 * Item click listener that forwards each click's parent, view, position and id unchanged to a
 * ClickHandler, swallowing any ItemClickException2 the handler throws so the click ends quietly.
 */
package com.pridalia.touchbanking;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickForwarder2 implements AdapterView.OnItemClickListener {

    private final ClickHandler presenter;

    public ItemClickForwarder2(ClickHandler presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        try {
            presenter.handleItemClick(parent, view, position, id);
        } catch (ItemClickException2 e) {
        }
    }
}
