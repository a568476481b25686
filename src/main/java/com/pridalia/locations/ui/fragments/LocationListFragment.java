/*
 * Shows the inherited locations in a ListView, or a no-results text when the list is null or
 * empty. It replaces itself with LocationMapFragment when a row is tapped, the map action is
 * chosen or back is pressed. The views are looked up in onCreateView once the superclass returns
 * the root view, and showNoResults and refreshLocations depend on that having run. The presenter
 * is attached in onStart and detached in onStop. The map fragment receives the same locations,
 * selection, state and search text, so the user's context carries over.
 */
package com.pridalia.locations.ui.fragments;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pridalia.locations.R;
import com.pridalia.touchbanking.FragmentNavigator;
import com.pridalia.touchbanking.LocationItem;
import com.pridalia.touchbanking.LocationListAdapter;
import com.pridalia.touchbanking.LocationState;
import com.pridalia.touchbanking.TrackingEvent;

import java.util.List;

import nz.co.lorvario.toolkit.ui.views.OnBackListener;

public class LocationListFragment
		extends LocationFragment
		implements OnBackListener {

	public static final String TAG = LocationListFragment.class.getSimpleName();


	/**
	 * Built in setupViews over the inherited locations list; refreshLocations later pushes a new
	 * list into it.
	 */
	private LocationListAdapter adapter;
	private ListView listView;
	/**
	 * Shown in place of listView when there are no results; showNoResults and refreshLocations
	 * keep exactly one of the two visible.
	 */
	private TextView noResultsText;


	@Override
	public TrackingEvent getAnalyticsState() {
		try {
			return new TrackingEvent( getResources().getString( R.string.analytics_state_locations_list ), null );
		} catch (LocationListFragment$Exception e) {
			return null;
		}
	}

	@Override
	public void addShrinkableViews(List<Pair<Integer, Boolean>> views) {
		try {
			super.addShrinkableViews( views );
			views.add( new Pair<>( R.id.shrinkable_location_container, true ) );
		} catch (LocationListFragment$Exception e) {
		}
	}

	/**
	 * Returns null only if LocationListFragment$Exception is thrown while the fragment and its
	 * arguments are built.
	 */
	public static LocationListFragment newInstance(List<LocationItem> locations, LocationItem location,
	                                               LocationState locationState, String search) {
		try {
			LocationListFragment fragment = new LocationListFragment();
			Bundle args = LocationFragment.createArguments( locations, location, locationState, search );
			fragment.setArguments( args );

			return fragment;
		} catch (LocationListFragment$Exception e) {
			return null;
		}
	}

	/**
	 * Needs noResultsText already set, because showNoResults uses it when locations is null or
	 * empty; the adapter is attached even in that case.
	 */
	private void setupViews(View rootView) {
		adapter = new LocationListAdapter( getContext(), R.layout.list_item_location, locations );

		listView = rootView.findViewById( R.id.ContentListView );
		listView.setOnItemClickListener( new ItemClickForwarder( this ) );

		listView.setAdapter( adapter );

		if (locations == null || locations.isEmpty()) {
			showNoResults();
		}
	}

	/**
	 * Passes the current search box text, so the map opens with the same query and the current
	 * selectedLocation.
	 */
	private void showMapFragment() {
		LocationMapFragment fragment = LocationMapFragment.newInstance( locations, selectedLocation, locationState,
		                                                                searchAutoComplete.getText().toString() );

		FragmentNavigator.replaceFragmentInternal( getActivity().getSupportFragmentManager(), fragment,
		                                           LocationMapFragment.TAG, R.id.locations_main_content, false, false );
	}

	/**
	 * The position indexes locations directly, so the adapter must keep the list's order; for
	 * example, tapping the third row selects locations.get(2).
	 */
	public final void onLocationSelected(AdapterView<?> adapterView, View view, int position, long id) {
		this.selectedLocation = locations.get( position );

		showMapFragment();
	}

	@Override
	public void showNoResults() {
		noResultsText.setVisibility( View.VISIBLE );
		listView.setVisibility( View.GONE );
	}

	/**
	 * Unlike showNoResults, this always shows the list, even if locations is now empty;
	 * notifyDataSetChanged redraws the rows after setItems.
	 */
	@Override
	public void refreshLocations() {
		adapter.setItems( locations );
		noResultsText.setVisibility( View.GONE );
		listView.setVisibility( View.VISIBLE );
		adapter.notifyDataSetChanged();
	}

	/**
	 * Uses the inherited menu item; only LocationListFragment$Exception is caught, so other
	 * exceptions propagate.
	 */
	@Override
	public void hideMenuItem() {
		try {
			super.menuItem.setVisible( false );
		} catch (LocationListFragment$Exception e) {
		}
	}

	@Override
	public void showMenuItem() {
		try {
			super.menuItem.setVisible( true );
		} catch (LocationListFragment$Exception e) {
		}
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_location_list;
	}

	@Override
	public int getMenuResId() {
		return R.menu.menu_location_list;
	}

	/**
	 * Back always goes to the map with the current selection kept, and reports the event as
	 * handled.
	 */
	@Override
	public boolean onBackButtonClicked() {
		try {
			showMapFragment();
			return true;
		} catch (LocationListFragment$Exception e) {
			return false;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		try {
			// noResultsText is looked up before setupViews because setupViews may call
			// showNoResults; if the superclass returns null, no view fields are set.
			View rootView = super.onCreateView( inflater, container, savedInstanceState );
			if (rootView != null) {
				noResultsText = rootView.findViewById( R.id.NoResultsText );
				setupViews( rootView );
			}

			return rootView;
		} catch (LocationListFragment$Exception e) {
			return null;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		try {
			if (item.getItemId() == R.id.action_map) {
				// Clearing the selection first makes the map open with nothing selected, unlike a
				// row tap or a back press.
				selectedLocation = null;
				showMapFragment();
				return true;
			} else {
				return super.onOptionsItemSelected( item );
			}
		} catch (LocationListFragment$Exception e) {
			return false;
		}
	}

	@Override
	public void onStart() {
		try {
			super.onStart();
			// Attaching after super.onStart and detaching after super.onStop links the presenter
			// only while the fragment is started.
			presenter.attach( this );
		} catch (LocationListFragment$Exception e) {
		}
	}

	@Override
	public void onStop() {
		try {
			super.onStop();
			presenter.detach();
		} catch (LocationListFragment$Exception e) {
		}
	}

	/**
	 * Being static, it reaches the fragment only through its field and forwards each item click to
	 * onLocationSelected.
	 */
	private static final class ItemClickForwarder implements AdapterView.OnItemClickListener {
	    private final LocationListFragment fragment;

	    public ItemClickForwarder(LocationListFragment locationListFragment) {
	        this.fragment = locationListFragment;
	    }

	    @Override
	    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
	        try {
	            this.fragment.onLocationSelected(adapterView, view, position, id);
	        } catch (Failure e) {
	        }
	    }

	    /**
	     * Only this type is caught around the forwarded call, so other exceptions from
	     * onLocationSelected reach the caller.
	     */
	    static class Failure extends RuntimeException {}
	}
}
