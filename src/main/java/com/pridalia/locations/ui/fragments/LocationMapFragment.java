/*
 * Shows the inherited locations both as markers on a Google map and in a list beneath it, and
 * keeps the two in step with one selected location. The map arrives asynchronously: onCreateView
 * builds the list and requests the map, and onMapReady stores the map, installs the tap handler
 * and draws once if locations are already known. Every change of selection goes through select,
 * which sets selectedLocation and calls refreshLocations. That method rebuilds the list from
 * sheetItems, redraws markers only when the locations differ from the last drawn copy, and fits
 * the camera to the selected location or to all of them. The presenter is attached only between
 * onStart and onStop.
 */
package com.pridalia.locations.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pridalia.locations.R;
import com.pridalia.touchbanking.FragmentNavigator;
import com.pridalia.touchbanking.LocationItem;
import com.pridalia.touchbanking.LocationListAdapter;
import com.pridalia.touchbanking.LocationState;
import com.pridalia.touchbanking.TrackingEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nz.co.lorvario.toolkit.ui.views.OnBackListener;

/**
 * Map view of the locations: a marker per location, the camera fitted around them, and a bottom
 * sheet listing them (or only the selected one). A tap on the map selects the nearest location.
 */
public class LocationMapFragment extends LocationFragment implements OnMapReadyCallback, OnBackListener {

    public static final String TAG = LocationMapFragment.class.getSimpleName();

    /**
     * Stays null until onMapReady runs; while it is null, refreshLocations updates the list but
     * skips all marker and camera work.
     */
    private GoogleMap map;
    private LocationListAdapter adapter;
    private ListView listView;
    private TextView noResultsText;
    /**
     * Copy of the list the current markers were drawn from, compared with equals so an unchanged
     * list is not cleared and redrawn on every selection.
     */
    private List<LocationItem> drawnLocations;
    /**
     * The exact list handed to the adapter, so a list position maps straight to an item here; it
     * is replaced on each refresh and the click listener reads the field anew each time.
     */
    private List<LocationItem> sheet;

    public static LocationMapFragment newInstance() {
        return new LocationMapFragment();
    }

    public static LocationMapFragment newInstance(List<LocationItem> locations, LocationItem location,
                                                  LocationState locationState, String search) {
        LocationMapFragment fragment = new LocationMapFragment();
        fragment.setArguments(LocationFragment.createArguments(locations, location, locationState, search));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        noResultsText = rootView.findViewById(R.id.NoResultsText);
        listView = rootView.findViewById(R.id.ContentListView);
        // Must be set before the adapter is built, because the adapter and the item click listener
        // both rely on this list.
        sheet = sheetItems();
        adapter = new LocationListAdapter(getContext(), R.layout.list_item_location, sheet);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(sheet.get(position));
            }
        });

        // After re-creation the child fragment manager may already hold the map fragment, so it is
        // reused rather than a second one being added.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            getChildFragmentManager().beginTransaction().add(R.id.map, mapFragment).commit();
        }
        // The callback comes later; until then refreshLocations can only refresh the list.
        mapFragment.getMapAsync(this);
        return rootView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                LocationItem nearest = nearestTo(point);
                if (nearest != null) {
                    select(nearest);
                }
            }
        });
        // Covers locations that were loaded before the map was ready, since the earlier refresh
        // returned before drawing.
        if (locations != null && !locations.isEmpty()) {
            refreshLocations();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attach(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detach();
    }

    @Override
    public TrackingEvent getAnalyticsState() {
        return new TrackingEvent(getString(R.string.analytics_state_locations_map), null);
    }

    @Override
    public void showNoResults() {
        // Hides the list without clearing it; the next refreshLocations shows the list again and
        // hides this text.
        noResultsText.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    @Override
    public void refreshLocations() {
        sheet = sheetItems();
        adapter.setItems(sheet);
        adapter.notifyDataSetChanged();
        noResultsText.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        // The list part above runs even without a map, so selection changes show in the sheet
        // before the map is ready.
        if (map == null || locations == null) {
            return;
        }
        // The snapshot stored below is a separate copy, so items added to or removed from
        // locations later still count as a change. map.clear removes every marker before all are
        // re-added.
        if (!locations.equals(drawnLocations)) {
            map.clear();
            for (LocationItem item : locations) {
                map.addMarker(new MarkerOptions().position(new LatLng(item.getLatitude(), item.getLongitude())));
            }
            drawnLocations = new ArrayList<>(locations);
        }
        // With an empty list, the markers are already cleared; returning here also avoids building
        // bounds with no points, which LatLngBounds.Builder rejects.
        if (locations.isEmpty()) {
            return;
        }
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        // A selection narrows the bounds to a single point, so the camera centres on that
        // location. Otherwise it fits all of them, with 40 pixels of padding.
        for (LocationItem item : selectedLocation != null ? Collections.singletonList(selectedLocation) : locations) {
            bounds.include(new LatLng(item.getLatitude(), item.getLongitude()));
        }
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 40));
    }

    @Override
    public void hideMenuItem() {
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
    }

    @Override
    public void showMenuItem() {
        if (menuItem != null) {
            menuItem.setVisible(true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_location_map;
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_location_map;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_list) {
            // The live text of the search box wins over the stored query, so a search that was
            // typed but not yet submitted carries over to the list screen.
            String search = searchAutoComplete != null ? searchAutoComplete.getText().toString() : searchQuery;
            LocationListFragment fragment = LocationListFragment.newInstance(locations, selectedLocation, locationState, search);
            FragmentNavigator.replaceFragmentInternal(getActivity().getSupportFragmentManager(), fragment,
                    LocationListFragment.TAG, R.id.locations_main_content, false, false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Back first clears the selection; with none, the activity handles it. */
    @Override
    public boolean onBackButtonClicked() {
        if (selectedLocation == null) {
            return false;
        }
        select(null);
        return true;
    }

    private void select(LocationItem location) {
        selectedLocation = location;
        refreshLocations();
    }

    private List<LocationItem> sheetItems() {
        // Always a fresh mutable list, so the adapter never holds the inherited locations list
        // itself.
        if (selectedLocation != null) {
            return new ArrayList<>(Collections.singletonList(selectedLocation));
        }
        return locations == null ? new ArrayList<LocationItem>() : new ArrayList<>(locations);
    }

    /**
     * Compares squared differences in degrees, treating latitude and longitude as flat
     * coordinates. The square root is skipped because it does not change the order. For example, a
     * tap at (0,0) gives 2 for an item at (1,1) and 4 for one at (0,2), so the first item wins. On
     * a tie the earlier item is kept because the test is strict. Returns null when locations is
     * null or empty, and the tap handler then does nothing.
     */
    private LocationItem nearestTo(LatLng point) {
        LocationItem nearest = null;
        double best = Double.MAX_VALUE;
        if (locations != null) {
            for (LocationItem item : locations) {
                double dLat = item.getLatitude() - point.latitude;
                double dLng = item.getLongitude() - point.longitude;
                double distance = dLat * dLat + dLng * dLng;
                if (distance < best) {
                    best = distance;
                    nearest = item;
                }
            }
        }
        return nearest;
    }
}
