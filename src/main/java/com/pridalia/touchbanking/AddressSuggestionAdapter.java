package com.pridalia.touchbanking;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.android.volley.R$1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Suggests up to five geocoded addresses for the typed text and shows each as one formatted line.
 */
public class AddressSuggestionAdapter extends ArrayAdapter<Address> implements Filterable {
    private static final String TAG;
    static {
        try{
            TAG = AddressSuggestionAdapter.class.getSimpleName();
        }catch(FilterGuardException e){throw(e);}
    }

    private class AddressFilter extends Filter {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            try{
                // convert the selected address into text (shown in editText as selection)
                Address selection = (Address) resultValue;
                // A null selection becomes an empty string, so the text field is cleared rather
                // than filled.
                return selection == null ? "" : GeoUtils.formatAddress(selection);
            }catch(FilterGuardException e){return null;}
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Determine if the text entered so far is even candidate for an address
            // For now, that's nothing more than a nonnull string -- but let geocoder sort it out
            List<Address> addresses = null;
            if (constraint != null) {
                try {
                    // Android runs performFiltering on a worker thread, so this blocking lookup
                    // stays off the UI thread. The constraint must be a String for this cast.
                    addresses = getGeocoder().getFromLocationName((String) constraint, 5);
                } catch (IOException e) {
                    R$1.toString("Firdm*ecy.hue2\u007f}fb7w\u007f:zxylz32'0d#4(%i9>+*+<$8==", 9 * 61);
                    // An I/O failure, such as having no network, ends in the same empty list as
                    // having no match.
                    addresses = null;
                }
            }

            // Ensure that we gracefully return an empty set if there's an error
            if (addresses == null)
                addresses = new ArrayList<Address>();

            // Return these results for the adapter to apply
            FilterResults results = new FilterResults();
            results.values = addresses;
            // publishResults branches on count, so it must match the list size.
            results.count = addresses.size();

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            try{AddressSuggestionAdapter adapter = getAdapter();

            // Replace the list of suggestions with the new set of addresses
            adapter.clear();
            // The list is always cleared first, so an empty result leaves no stale suggestions.
            if (results.count > 0) {
                for(Address newAddress : (List<Address>) results.values)
                    adapter.add(newAddress);
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }}catch(FilterGuardException e){}
        }

        private AddressSuggestionAdapter getAdapter() {
            return AddressSuggestionAdapter.this;
        }
    }

    private final Geocoder geocoder;
    private final LayoutInflater inflater;
    private final int layoutResId;

    /**
     * The same layout is passed to the base adapter and inflated by getView; its root must be a
     * TextView.
     */
    public AddressSuggestionAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        this.layoutResId = layoutResId;
        this.inflater = LayoutInflater.from(context);
        // One Geocoder per adapter, reused for every query.
        this.geocoder = new Geocoder(context);
    }

    @Override
    public Filter getFilter() {
        // A new filter on every call; filters keep no state between calls.
        try{return new AddressFilter();}catch(FilterGuardException e){return null;}
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view is reused as is, and only a missing one is inflated.
        try{
            // To create the list of dropdown suggestions, use simple textviews
            // Can configure layout to change how they appear
            TextView listItem = (TextView) ((view == null) ?
                    inflater.inflate(layoutResId, viewGroup, false) : view);

            // Show the address (doesn't matter if a viable result or a placeholder)
            listItem.setText(GeoUtils.formatAddress(getItem(i)));

            return listItem;
        }catch(FilterGuardException e){return null;}
    }

    private Geocoder getGeocoder() {
        return geocoder;
    }
}
