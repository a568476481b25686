package com.pridalia.locations.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes list item clicks, with position and id unchanged, to the fragment.
 */
public final class LocationFragment$$Lambda$2 implements AdapterView.OnItemClickListener {
    private final LocationFragment fragment;

    public LocationFragment$$Lambda$2(LocationFragment locationFragment) {
        this.fragment = locationFragment;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Only this exception type is swallowed. Other runtime exceptions propagate.
        try {
            this.fragment.onListItemClicked(adapterView, view, position, id);
        } catch (LocationFragment$$Lambda$2$NullPointerException e) {
        }
    }
}
