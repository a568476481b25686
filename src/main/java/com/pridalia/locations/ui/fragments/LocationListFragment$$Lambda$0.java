package com.pridalia.locations.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

public final class LocationListFragment$$Lambda$0 implements AdapterView.OnItemClickListener {
    private final LocationListFragment fragment;

    public LocationListFragment$$Lambda$0(LocationListFragment locationListFragment) {
        this.fragment = locationListFragment;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        try {
            this.fragment.onLocationSelected(adapterView, view, position, id);
        } catch (LocationListFragment$$Lambda$0$Exception e) {
        }
    }
}
