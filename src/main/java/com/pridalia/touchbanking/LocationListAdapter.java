/*
 * Android list adapter that shows location items as rows, ordered from nearest to farthest.
 * setItems sorts the given list in place with DistanceComparator, and getCount and getView both
 * read that same list. getView builds each row view once, caches its child views in a ViewHolder
 * stored as the view tag, and on every call fills in the name, street, city with zip, distance
 * with unit, and a type icon.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridalia.locations.R;
import com.pridalia.locations.models.LocationType;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocationListAdapter extends ArrayAdapter<LocationItem> {

    private List<LocationItem> items;

    public LocationListAdapter(Context context, int resourceId, List<LocationItem> items) {
        super(context, resourceId, items);
        setItems(items);
    }

    /**
     * Null is accepted and leaves the adapter with a count of zero; otherwise the caller's list
     * itself is reordered by ascending distance.
     */
    public void setItems(List<LocationItem> items) {
        this.items = items;

        if (this.items != null) {
            Collections.sort(this.items, new DistanceComparator());
        }
    }

    @Override
    public int getCount() {
        try {
            return items == null ? 0 : items.size();
        } catch (StaleItemException e) {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // No recycled row exists, so inflate one and look up its children once; a recycled row
        // reuses the holder from its tag and skips every findViewById.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(XorStrings.getChars(Integer.parseInt("0")!=0?1:5,""));
            // attachToRoot is false because the list adds the returned row to the parent itself.
            view = inflater.inflate(R.layout.list_item_location, parent, false);
            holder = new ViewHolder();
            holder.nameText = (TextView)view.findViewById(R.id.NameWithTypeText);
            holder.streetText = (TextView)view.findViewById(R.id.StreetText);
            holder.cityText = (TextView)view.findViewById(R.id.CityWithZipText);
            holder.distanceText = (TextView)view.findViewById(R.id.DistanceText);
            holder.typeImage = (ImageView)view.findViewById(R.id.TypeImage);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder)view.getTag();
        }

        LocationItem item = Integer.parseInt("0")!=0?null:items.get(position);
        Integer typeResId = null;

        // Enum.valueOf throws for a type string matching no constant and for null, so the final
        // else branch only covers other declared LocationType constants; ATM gets its own icon,
        // while Branch, ATMBranch and Unknown share the branch icon.
        if (LocationType.ATM == LocationType.valueOf(item.getLocationType())) {
            typeResId = R.drawable.icon_atm;
        } else if (LocationType.Branch == LocationType.valueOf(item.getLocationType()) ||
                LocationType.ATMBranch == LocationType.valueOf(item.getLocationType()) ||
                LocationType.Unknown == LocationType.valueOf(item.getLocationType())) {
            typeResId = R.drawable.icon_branch;
        } else {
            typeResId = R.drawable.icon_unknown_type;
        }
        holder.nameText.setText(item.getLocationName());

        holder.streetText.setText(item.getAddress().getStreet());

        // City and zip are passed to the format pattern in that order.
        holder.cityText.setText(String.format(XorStrings.getChars(Integer.parseInt("0")!=0?1:833,""), item.getAddress().getCity(), item.getAddress().getZip()));

        // The unit string is appended directly after the number, with no separator added.
        holder.distanceText.setText(new StringBuilder().append(item.getDistance()).append(getContext().getString(R.string.location_distanceMeasurementUnit)).toString());

        holder.typeImage.setImageResource(typeResId);

        return view;
    }

    /**
     * Row child views cached per row so that recycled rows need no lookups.
     */
    private static class ViewHolder {
        public TextView nameText;
        public TextView streetText;
        public TextView cityText;
        public TextView distanceText;
        public ImageView typeImage;
    }

    /**
     * Raw comparator: each argument is cast to LocationItem, and a StaleItemException makes the
     * pair compare as equal.
     */
    private class DistanceComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            try {
                LocationItem location1 = (LocationItem)lhs;
                LocationItem location2 = (LocationItem)rhs;
                return compareByDistance(location1, location2);
            } catch (StaleItemException e) {
                return 0;
            }
        }

        /**
         * Float.compare orders NaN after every number and -0.0 before 0.0, and its result is
         * reduced to -1, 0 or 1; for example, distances 1.5 and 3.0 give -1, so the nearer item
         * sorts first.
         */
        public int compareByDistance(LocationItem location1, LocationItem location2) {
            Float lhs = Float.valueOf(location1.getDistance());
            Float rhs = Integer.parseInt("0")!=0?1f:Float.valueOf(location2.getDistance());

            int result = Float.compare(lhs, Integer.parseInt("0")!=0?1:rhs);
            if (result > 0) {
                return 1;
            } else if (result < 0) {
                return -1;
            } else {
                return 0;
            }
        }
    }

}
