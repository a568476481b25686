package com.pridalia.locations.ui.fragments;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pridalia.locations.R;
import com.pridalia.touchbanking.BaseToolbarFragment;
import com.pridalia.touchbanking.EventTracker;
import com.pridalia.touchbanking.InjectorHolder;
import com.pridalia.touchbanking.LocationFetcher;
import com.pridalia.touchbanking.LocationItem;
import com.pridalia.touchbanking.LocationState;
import com.pridalia.touchbanking.LocationsPresenter;
import com.pridalia.touchbanking.PermissionHelper;
import com.pridalia.touchbanking.PermissionHost;
import com.pridalia.touchbanking.RestResponseHandler2;
import com.pridalia.touchbanking.TrackingEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Base of the location map and list: holds the locations, the selection, the request state and
 * the search text, finds the device location and asks the presenter for the nearby locations.
 */
public abstract class LocationFragment extends BaseToolbarFragment
        implements LocationsPresenter.LocationsView, LocationsPresenter.CategoriesView,
        LocationFetcher.PermissionResultListener {

    public enum TrackAction {
        SEARCH(R.string.analytics_action_locations_search),
        MY_LOCATION(R.string.analytics_action_locations_my_location);

        private final int nameResId;

        TrackAction(int nameResId) {
            this.nameResId = nameResId;
        }
    }

    private static final String ARG_LOCATIONS = "locations";
    private static final String ARG_SELECTED = "selectedLocation";
    private static final String ARG_STATE = "locationState";
    private static final String ARG_SEARCH = "searchQuery";
    private static final int MY_LOCATION_ITEM_ID = 1;

    protected List<LocationItem> locations;
    protected LocationItem selectedLocation;
    protected LocationState locationState;
    protected SearchView.SearchAutoComplete searchAutoComplete;
    protected MenuItem menuItem;
    protected LocationsPresenter presenter;
    String searchQuery;

    private final LocationFetcher locationFetcher = new LocationFetcher();

    public abstract TrackingEvent getAnalyticsState();

    public abstract void showNoResults();

    public abstract void refreshLocations();

    public abstract void hideMenuItem();

    public abstract void showMenuItem();

    public abstract int getLayoutResId();

    public abstract int getMenuResId();

    public static Bundle createArguments(List<LocationItem> locations, LocationItem location,
                                         LocationState locationState, String search) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_LOCATIONS, locations == null ? null : new ArrayList<>(locations));
        args.putSerializable(ARG_SELECTED, location);
        args.putSerializable(ARG_STATE, locationState);
        args.putString(ARG_SEARCH, search);
        return args;
    }

    public static void trackAction(LocationFragment fragment, TrackAction action) {
        EventTracker.trackAsync(new TrackingEvent(fragment.getString(action.nameResId)));
    }

    /**
     * Subclasses add the views that shrink under the toolbar.
     */
    public void addShrinkableViews(List<Pair<Integer, Boolean>> views) {
    }

    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> groups) {
        super.onVisibilitiesChanged(groups);
        addShrinkableViews(groups);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = InjectorHolder.getInjector().getInstance(LocationsPresenter.class);
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        if (args != null) {
            locations = (List<LocationItem>) args.getSerializable(ARG_LOCATIONS);
            selectedLocation = (LocationItem) args.getSerializable(ARG_SELECTED);
            locationState = (LocationState) args.getSerializable(ARG_STATE);
            searchQuery = args.getString(ARG_SEARCH);
        }
        if (locationState == null) {
            locationState = LocationState.Idle.INSTANCE;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putAll(createArguments(locations, selectedLocation, locationState, searchQuery));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        view.findViewById(R.id.NoResultsText).setOnClickListener(new LocationFragment$$Lambda$1(this));
        return view;
    }

    /**
     * Subclasses attach the presenter in onStart; the pending request runs once that is done.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getView() != null) {
            getView().post(new LocationFragment$$Lambda$5(this));
        }
    }

    /**
     * Runs the request left waiting: with nothing asked yet, the locations near the device.
     */
    public void runPendingAction() {
        if (locationState instanceof LocationState.Idle && locations == null) {
            locationState = new LocationState.Request.LocationRequest();
        }
        if (locationState instanceof LocationState.Request) {
            locationFetcher.fetchLocation((PermissionHost) getActivity(), this, new LocationFragment$$Lambda$0(this));
        }
        if (presenter.getCategories() == null) {
            presenter.fetchCategories();
        }
    }

    public void onLocationReceived(Location location) {
        LocationState.Coordinates coordinates = new LocationState.Coordinates(location);
        if (locationState instanceof LocationState.Request.CategoryRequest) {
            locationState = ((LocationState.Request.CategoryRequest) locationState).toCategorized(coordinates);
        } else if (locationState instanceof LocationState.Request.LocationRequest) {
            locationState = ((LocationState.Request.LocationRequest) locationState).resolve(coordinates);
        } else {
            return;
        }
        presenter.requestLocations((LocationState.Response) locationState);
    }

    @Override
    public void showLocations(List<LocationItem> items) {
        locations = items;
        if (items == null || items.isEmpty()) {
            showNoResults();
        } else {
            refreshLocations();
        }
    }

    @Override
    public void onLocationsError(RestResponseHandler2 callback) {
        showNoResults();
    }

    @Override
    public void showCategories(List<String> categories) {
        if (searchAutoComplete != null && categories != null) {
            searchAutoComplete.setAdapter(new ArrayAdapter<>(getContext(),
                    android.R.layout.simple_dropdown_item_1line, categories));
        }
    }

    @Override
    public void onCategoriesError(RestResponseHandler2 callback) {
    }

    /**
     * Location settings could not be met: nothing can be looked up.
     */
    @Override
    public void onSettingsUnavailable() {
        locationState = LocationState.Idle.INSTANCE;
        showNoResults();
    }

    @Override
    public void onDenied() {
        locationState = LocationState.Idle.INSTANCE;
        showNoResults();
        PermissionHelper.INSTANCE.showSettingsDialog(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        locationFetcher.requestLocationPermission(requestCode, resultCode, this, this::runPendingAction);
    }

    /**
     * A tap on the no-results view asks again for what was last requested.
     */
    public void onViewClicked(View view) {
        if (locationState instanceof LocationState.Response) {
            presenter.requestLocations((LocationState.Response) locationState);
        } else {
            locationState = new LocationState.Request.LocationRequest();
            runPendingAction();
        }
    }

    /**
     * A category picked from the search suggestions.
     */
    public void onListItemClicked(AdapterView<?> adapterView, View view, int position, long id) {
        searchFor(String.valueOf(adapterView.getItemAtPosition(position)));
    }

    public void onSearchFocusChanged(Menu menu, View view, boolean hasFocus) {
        if (hasFocus) {
            hideMenuItem();
        } else {
            showMenuItem();
        }
        MenuItem myLocation = menu.findItem(MY_LOCATION_ITEM_ID);
        if (myLocation != null) {
            myLocation.setVisible(!hasFocus);
        }
    }

    public boolean onSearchEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH && keyEvent == null) {
            return false;
        }
        if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        searchFor(textView.getText().toString());
        return true;
    }

    private void searchFor(String query) {
        searchQuery = query;
        selectedLocation = null;
        locationState = new LocationState.Request.CategoryRequest(query);
        runPendingAction();
    }

    public Unit onLocationResolved(MenuItem item, Location location) {
        item.setEnabled(true);
        locationState = new LocationState.Request.LocationRequest();
        onLocationReceived(location);
        return Unit.INSTANCE;
    }

    public Unit onLocationUnavailable(MenuItem item) {
        item.setEnabled(true);
        showNoResults();
        return Unit.INSTANCE;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        int first = menu.size();
        inflater.inflate(getMenuResId(), menu);
        menuItem = menu.size() > first ? menu.getItem(first) : null;

        MenuItem myLocation = menu.add(Menu.NONE, MY_LOCATION_ITEM_ID, Menu.NONE, R.string.location_btnMyLocation);
        myLocation.setIcon(R.drawable.icon_my_location);
        myLocation.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        SearchView searchView = new SearchView(getContext());
        MenuItem searchItem = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, android.R.string.search_go);
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(searchItem, searchView);
        MenuItemCompat.setOnActionExpandListener(searchItem, new LocationFragment$1(this));

        searchAutoComplete = searchView.findViewById(android.support.v7.appcompat.R.id.search_src_text);
        searchAutoComplete.setThreshold(1);
        searchAutoComplete.setOnFocusChangeListener(new LocationFragment$$Lambda$3(this, menu));
        searchAutoComplete.setOnEditorActionListener(new LocationFragment$$Lambda$4(this));
        searchAutoComplete.setOnItemClickListener(new LocationFragment$$Lambda$2(this));
        showCategories(presenter.getCategories());
        if (searchQuery != null) {
            searchItem.expandActionView();
            searchView.setQuery(searchQuery, false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MY_LOCATION_ITEM_ID) {
            trackAction(this, TrackAction.MY_LOCATION);
            item.setEnabled(false);
            locationFetcher.fetchLocationWithCallbacks((PermissionHost) getActivity(), this,
                    new LocationFragment$$Lambda$6(this, item), new LocationFragment$$Lambda$7(this, item));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
