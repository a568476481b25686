/*
 * Drives a small state machine over LocationState: Idle, then a Request waiting for the device
 * location, then a Response that is sent to LocationsPresenter. A request is started by onStart, a
 * search, the My Location item or a tap on the no-results view. runPendingAction turns it into a
 * location fetch, onLocationReceived combines the coordinates into a Response, and the presenter
 * answers through showLocations or onLocationsError. Locations, selection, state and search text
 * use the same Bundle keys in the arguments and the saved state. The options menu adds a My
 * Location item and a SearchView whose suggestions are the presenter's categories.
 */
package com.pridalia.locations.ui.fragments;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Base of the location map and list: holds the locations, the selection, the request state and
 * the search text, finds the device location and asks the presenter for the nearby locations.
 */
public abstract class LocationFragment extends BaseToolbarFragment
        implements LocationsPresenter.LocationsView, LocationsPresenter.CategoriesView,
        LocationFetcher.PermissionResultListener {

    /**
     * Analytics actions. Each carries the string resource whose text trackAction sends as the
     * event name.
     */
    public enum TrackAction {
        SEARCH(R.string.analytics_action_locations_search),
        MY_LOCATION(R.string.analytics_action_locations_my_location);

        private final int nameResId;

        TrackAction(int nameResId) {
            this.nameResId = nameResId;
        }
    }

    /**
     * Bundle keys shared by createArguments, onCreate and onSaveInstanceState.
     */
    private static final String ARG_LOCATIONS = "locations";
    private static final String ARG_SELECTED = "selectedLocation";
    private static final String ARG_STATE = "locationState";
    private static final String ARG_SEARCH = "searchQuery";
    /**
     * Id of the My Location item added in code; onSearchFocusChanged looks it up and
     * onOptionsItemSelected matches it.
     */
    private static final int MY_LOCATION_ITEM_ID = 1;

    /**
     * Null until a response arrives or saved state restores it. A null list together with an Idle
     * state makes runPendingAction ask for nearby locations.
     */
    protected List<LocationItem> locations;
    protected LocationItem selectedLocation;
    /**
     * Never null after onCreate, which falls back to Idle.
     */
    protected LocationState locationState;
    protected SearchView.SearchAutoComplete searchAutoComplete;
    protected MenuItem menuItem;
    protected LocationsPresenter presenter;
    /**
     * When this is non-null, onCreateOptionsMenu reopens the search view with this query; the
     * collapse listener sets it back to null.
     */
    String searchQuery;

    /**
     * One fetcher per fragment, shared by the automatic request and the My Location item.
     */
    private final LocationFetcher locationFetcher = new LocationFetcher();

    public abstract TrackingEvent getAnalyticsState();

    /**
     * showLocations chooses showNoResults for a null or empty list and refreshLocations otherwise;
     * the failure paths also end in showNoResults.
     */
    public abstract void showNoResults();

    public abstract void refreshLocations();

    public abstract void hideMenuItem();

    public abstract void showMenuItem();

    public abstract int getLayoutResId();

    public abstract int getMenuResId();

    public static Bundle createArguments(List<LocationItem> locations, LocationItem location,
                                         LocationState locationState, String search) {
        Bundle args = new Bundle();
        // Copied into an ArrayList because putSerializable needs a Serializable and the List
        // interface is not one; null stays null.
        args.putSerializable(ARG_LOCATIONS, locations == null ? null : new ArrayList<>(locations));
        args.putSerializable(ARG_SELECTED, location);
        args.putSerializable(ARG_STATE, locationState);
        args.putString(ARG_SEARCH, search);
        return args;
    }

    public static void trackAction(LocationFragment fragment, TrackAction action) {
        // The resource text itself is the tracked event name, so the fragment must be attached for
        // getString to succeed.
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
        // Subclasses append to the same list the parent has just handled.
        addShrinkableViews(groups);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter comes from the global injector before any state is read, so
        // runPendingAction can use it later.
        presenter = InjectorHolder.getInjector().getInstance(LocationsPresenter.class);
        // Saved state takes priority over the creation arguments, so a recreated fragment keeps
        // its current data rather than the data it started with.
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        if (args != null) {
            // Unchecked cast: createArguments stored the list as an ArrayList.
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
        // Reuses createArguments so the saved keys match the ones onCreate reads.
        outState.putAll(createArguments(locations, selectedLocation, locationState, searchQuery));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        // The no-results view also serves as a retry button. The layout must contain
        // R.id.NoResultsText, or setOnClickListener throws NullPointerException.
        view.findViewById(R.id.NoResultsText).setOnClickListener(new ViewClickForwarder(this));
        return view;
    }

    /**
     * Subclasses attach the presenter in onStart; the pending request runs once that is done.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getView() != null) {
            // Posting defers the call to the view's message queue; if there is no view, nothing
            // runs.
            getView().post(new PendingActionRunner(this));
        }
    }

    /**
     * Runs the request left waiting: with nothing asked yet, the locations near the device.
     */
    public void runPendingAction() {
        // Idle with restored locations stays idle, so a recreated fragment does not fetch again
        // what it already shows.
        if (locationState instanceof LocationState.Idle && locations == null) {
            locationState = new LocationState.Request.LocationRequest();
        }
        if (locationState instanceof LocationState.Request) {
            // The activity is cast to PermissionHost, so every hosting activity must implement it.
            // The location arrives in onLocationReceived through LocationForwarder; a denial
            // arrives in onDenied and unmet settings in onSettingsUnavailable.
            locationFetcher.fetchLocation((PermissionHost) getActivity(), this, new LocationForwarder(this));
        }
        // Categories are fetched whatever the location state, for as long as the presenter holds
        // no list.
        if (presenter.getCategories() == null) {
            presenter.fetchCategories();
        }
    }

    public void onLocationReceived(Location location) {
        LocationState.Coordinates coordinates = new LocationState.Coordinates(location);
        // A search becomes a categorized request, and a plain request resolves to coordinates
        // only. Any other state means the request was dropped in the meantime, so a late location
        // is ignored.
        if (locationState instanceof LocationState.Request.CategoryRequest) {
            locationState = ((LocationState.Request.CategoryRequest) locationState).toCategorized(coordinates);
        } else if (locationState instanceof LocationState.Request.LocationRequest) {
            locationState = ((LocationState.Request.LocationRequest) locationState).resolve(coordinates);
        } else {
            return;
        }
        // The cast needs both conversions to yield a LocationState.Response. That Response stays
        // in locationState, and onViewClicked reuses it for retries.
        presenter.requestLocations((LocationState.Response) locationState);
    }

    @Override
    public void showLocations(List<LocationItem> items) {
        // An empty list counts as loaded for runPendingAction; a null one does not.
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

    /**
     * Nothing is shown. While presenter.getCategories() stays null, the next runPendingAction
     * fetches the categories again.
     */
    @Override
    public void onCategoriesError(RestResponseHandler2 callback) {
    }

    /**
     * Location settings could not be met: nothing can be looked up.
     */
    @Override
    public void onSettingsUnavailable() {
        // Back to Idle. Because locations is still null, the next runPendingAction, for example on
        // the next onStart, asks for the location again.
        locationState = LocationState.Idle.INSTANCE;
        showNoResults();
    }

    @Override
    public void onDenied() {
        locationState = LocationState.Idle.INSTANCE;
        showNoResults();
        // Unlike unmet settings, a denial also shows PermissionHelper's settings dialog.
        PermissionHelper.INSTANCE.showSettingsDialog(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the fetcher, along with runPendingAction as the action
        // that resumes the pending request.
        locationFetcher.requestLocationPermission(requestCode, resultCode, this, this::runPendingAction);
    }

    /**
     * A tap on the no-results view asks again for what was last requested.
     */
    public void onViewClicked(View view) {
        // A Response already holds coordinates, so the retry skips the location fetch. Otherwise
        // any pending search is replaced by a plain nearby request.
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
        // The suggestion's text becomes the search query, exactly as if it had been typed and
        // submitted.
        searchFor(String.valueOf(adapterView.getItemAtPosition(position)));
    }

    public void onSearchFocusChanged(Menu menu, View view, boolean hasFocus) {
        if (hasFocus) {
            // The subclass's item and My Location are hidden while the search field has focus and
            // shown again when it loses focus.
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
        // Cases: the IME search action without a key event runs a search; any other action without
        // a key event returns false for default handling; a key event, such as Enter, runs a
        // search on ACTION_DOWN only.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && keyEvent == null) {
            return false;
        }
        if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            // Consumes the matching ACTION_UP, so one Enter press runs one search.
            return true;
        }
        searchFor(textView.getText().toString());
        return true;
    }

    private void searchFor(String query) {
        searchQuery = query;
        // A new search clears the selection. The query travels inside the CategoryRequest until
        // coordinates arrive.
        selectedLocation = null;
        locationState = new LocationState.Request.CategoryRequest(query);
        runPendingAction();
    }

    public Unit onLocationResolved(MenuItem item, Location location) {
        item.setEnabled(true);
        // My Location overrides any pending search: the state is replaced before the location is
        // applied, so onLocationReceived resolves a plain request.
        locationState = new LocationState.Request.LocationRequest();
        onLocationReceived(location);
        // Unit.INSTANCE is the result the Kotlin Function1 and Function0 callers expect.
        return Unit.INSTANCE;
    }

    public Unit onLocationUnavailable(MenuItem item) {
        item.setEnabled(true);
        // The location state is left as it was.
        showNoResults();
        return Unit.INSTANCE;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Counted before inflating, so menuItem is the first item that this fragment's own menu
        // resource adds, or null if it adds none.
        int first = menu.size();
        inflater.inflate(getMenuResId(), menu);
        menuItem = menu.size() > first ? menu.getItem(first) : null;

        // Added in code under MY_LOCATION_ITEM_ID so the fragment can find it and match it later.
        MenuItem myLocation = menu.add(Menu.NONE, MY_LOCATION_ITEM_ID, Menu.NONE, R.string.location_btnMyLocation);
        myLocation.setIcon(R.drawable.icon_my_location);
        myLocation.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        SearchView searchView = new SearchView(getContext());
        MenuItem searchItem = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, android.R.string.search_go);
        // A collapsible action view: the expand listener tracks a SEARCH and the collapse listener
        // resets searchQuery.
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(searchItem, searchView);
        MenuItemCompat.setOnActionExpandListener(searchItem, new SearchExpansionListener(this));

        // The text field inside the appcompat SearchView, found by its library id; it receives the
        // suggestions adapter.
        searchAutoComplete = searchView.findViewById(android.support.v7.appcompat.R.id.search_src_text);
        // Suggestions appear after one typed character.
        searchAutoComplete.setThreshold(1);
        searchAutoComplete.setOnFocusChangeListener(new SearchFocusForwarder(this, menu));
        searchAutoComplete.setOnEditorActionListener(new EditorActionForwarder(this));
        searchAutoComplete.setOnItemClickListener(new ItemClickForwarder(this));
        // Applies any categories the presenter already holds. A null list is skipped, and the
        // categories arrive later through showCategories.
        showCategories(presenter.getCategories());
        if (searchQuery != null) {
            // Restores an active search after recreation or a menu rebuild. Expanding also fires
            // the expand listener, which tracks a SEARCH.
            searchItem.expandActionView();
            // false sets the text without submitting it, so no new request starts.
            searchView.setQuery(searchQuery, false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MY_LOCATION_ITEM_ID) {
            trackAction(this, TrackAction.MY_LOCATION);
            // Disabled until onLocationResolved or onLocationUnavailable enables it again, so
            // repeated taps start no second fetch.
            item.setEnabled(false);
            locationFetcher.fetchLocationWithCallbacks((PermissionHost) getActivity(), this,
                    new LocationResolvedCallback(this, item), new LocationUnavailableCallback(this, item));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Forwards location results to the fragment it was built with.
     */
    private static final class LocationForwarder implements LocationFetcher.LocationResultListener {
        private final LocationFragment fragment;

        public LocationForwarder(LocationFragment locationFragment) {
            this.fragment = locationFragment;
        }

        @Override
        public void onLocation(Location location) {
            // Only this exception type is swallowed. Any other RuntimeException, including
            // java.lang.NullPointerException, still propagates.
            try {
                this.fragment.onLocationReceived(location);
            } catch (Failure e) {
            }
        }

        /**
         * Unchecked type with no fields or message of its own.
         */
        static class Failure extends RuntimeException {}
    }

    /**
     * Routes view clicks to the fragment's onViewClicked.
     */
    private static final class ViewClickForwarder implements View.OnClickListener {
        private final LocationFragment fragment;

        public ViewClickForwarder(LocationFragment locationFragment) {
            this.fragment = locationFragment;
        }

        @Override
        public void onClick(View view) {
            // Only this exception type is swallowed. Other runtime exceptions propagate.
            try {
                this.fragment.onViewClicked(view);
            } catch (Failure e) {
            }
        }

        /**
         * Unchecked type with no fields or message of its own.
         */
        static class Failure extends RuntimeException {}
    }

    /**
     * Passes list item clicks, with position and id unchanged, to the fragment.
     */
    private static final class ItemClickForwarder implements AdapterView.OnItemClickListener {
        private final LocationFragment fragment;

        public ItemClickForwarder(LocationFragment locationFragment) {
            this.fragment = locationFragment;
        }

        @Override
        public void onItemClick(AdapterView adapterView, View view, int position, long id) {
            // Only this exception type is swallowed. Other runtime exceptions propagate.
            try {
                this.fragment.onListItemClicked(adapterView, view, position, id);
            } catch (Failure e) {
            }
        }

        /**
         * Unchecked type with no fields or message of its own.
         */
        static class Failure extends RuntimeException {}
    }

    /**
     * Focus listener that also passes the menu captured at construction on to the fragment.
     */
    private static final class SearchFocusForwarder implements View.OnFocusChangeListener {
        private final LocationFragment fragment;
        /**
         * The menu captured when the options menu was built. Each rebuild creates a new forwarder
         * that holds the new menu.
         */
        private final Menu menu;

        public SearchFocusForwarder(LocationFragment locationFragment, Menu menu) {
            this.fragment = locationFragment;
            this.menu = menu;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Only this exception type is swallowed. Other runtime exceptions propagate.
            try {
                this.fragment.onSearchFocusChanged(this.menu, view, hasFocus);
            } catch (Failure e) {
            }
        }

        /**
         * Unchecked type with no fields or message of its own.
         */
        static class Failure extends RuntimeException {}
    }

    /**
     * Returns the fragment's answer on whether the editor action was consumed.
     */
    private static final class EditorActionForwarder implements TextView.OnEditorActionListener {
        private final LocationFragment fragment;

        public EditorActionForwarder(LocationFragment locationFragment) {
            this.fragment = locationFragment;
        }

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            try {
                return this.fragment.onSearchEditorAction(textView, actionId, keyEvent);
            } catch (Failure e) {
                return false;
            }
        }

        /**
         * Unchecked type with no fields or message of its own.
         */
        static class Failure extends RuntimeException {}
    }

    /**
     * Runnable that calls the fragment's runPendingAction.
     */
    private static final class PendingActionRunner implements Runnable {
        private final LocationFragment fragment;

        public PendingActionRunner(LocationFragment locationFragment) {
            this.fragment = locationFragment;
        }

        @Override
        public void run() {
            // Only this exception type is swallowed. Other runtime exceptions propagate.
            try {
                this.fragment.runPendingAction();
            } catch (Failure e) {
            }
        }

        /**
         * Unchecked type with no fields or message of its own.
         */
        static class Failure extends RuntimeException {}
    }

    /**
     * Kotlin callback taking one Location. The argument is cast, so a non-Location object throws
     * ClassCastException.
     */
    private static final class LocationResolvedCallback implements Function1 {
        private final LocationFragment fragment;
        private final MenuItem menuItem;

        public LocationResolvedCallback(LocationFragment locationFragment, MenuItem menuItem) {
            this.fragment = locationFragment;
            this.menuItem = menuItem;
        }

        @Override
        public Object invoke(Object obj) {
            try {
                // Returns the Unit from the fragment to the Kotlin caller.
                return this.fragment.onLocationResolved(this.menuItem, (Location) obj);
            } catch (Failure e) {
                return null;
            }
        }

        /**
         * Unchecked type with no fields or message of its own.
         */
        static class Failure extends RuntimeException {}
    }

    /**
     * Kotlin no-argument callback bound to the menu item captured at construction.
     */
    private static final class LocationUnavailableCallback implements Function0 {
        private final LocationFragment fragment;
        private final MenuItem menuItem;

        public LocationUnavailableCallback(LocationFragment locationFragment, MenuItem menuItem) {
            this.fragment = locationFragment;
            this.menuItem = menuItem;
        }

        @Override
        public Object invoke() {
            try {
                return this.fragment.onLocationUnavailable(this.menuItem);
            } catch (Failure e) {
                return null;
            }
        }

        /**
         * Unchecked type with no fields or message of its own.
         */
        static class Failure extends RuntimeException {}
    }

    /**
     * Tracks search expansion and resets the search state when the action view collapses.
     */
    private static final class SearchExpansionListener implements MenuItemCompat.OnActionExpandListener {
    	public final LocationFragment this$0;

    	public SearchExpansionListener(LocationFragment locationFragment) {
    		this.this$0 = locationFragment;
    	}

    	@Override
    	public boolean onMenuItemActionExpand(MenuItem menuItem) {
    		// Returning true lets the action view expand. If tracking throws this exception type,
    		// false blocks the expansion.
    		try {
    			LocationFragment.trackAction( this.this$0, LocationFragment.TrackAction.SEARCH );
    			return true;
    		} catch (LocationFragment$NullPointerException e) {
    			return false;
    		}
    	}

    	/**
    	 * Clears the query first, then rebuilds the options menu so it reflects no active search.
    	 * Returning true allows the collapse.
    	 */
    	@Override
    	public boolean onMenuItemActionCollapse(MenuItem menuItem) {
    		// Cleared before the rebuild, because onCreateOptionsMenu expands the search again
    		// whenever searchQuery is non-null.
    		this.this$0.searchQuery = null;
    		ActivityCompat.invalidateOptionsMenu( this.this$0.getActivity() );
    		return true;
    	}
    }
}
