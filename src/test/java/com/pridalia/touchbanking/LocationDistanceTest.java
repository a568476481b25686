/*
 * Tests two things. LocationListAdapter sorts the items it is given by their distance strings read
 * as numbers. GeoUtils converts whole miles and meters with truncating integer arithmetic and
 * moves a LatLng a given number of meters along a bearing. The tests need no view or injector
 * beyond Robolectric's application context.
 */
package com.pridalia.touchbanking;

import android.app.Application;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

/** Branches and ATMs list nearest first, and the radius of a card's location limit converts between miles and meters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationDistanceTest {

    @Test
    public void listSortsByNumericDistance() {
        // The distances are strings; numeric order is 2, 3.25, 10.5, whereas string order would
        // put "10.5" first, so the expected order shows the adapter compares them as numbers.
        LocationItem far = at("10.5"), near = at("2"), mid = at("3.25");
        List<LocationItem> items = new ArrayList<>(Arrays.asList(far, near, mid));
        // The items arrive in far, near, mid order and nothing else sorts them, so the adapter
        // must reorder them when it is built.
        LocationListAdapter adapter = new LocationListAdapter(RuntimeEnvironment.getApplication(), 0, items);
        assertEquals(3, adapter.getCount());
        assertEquals(Arrays.asList(near, mid, far), Arrays.asList(adapter.getItem(0), adapter.getItem(1), adapter.getItem(2)));
    }

    @Test
    public void radiusConvertsAndOffsetsOnTheGlobe() {
        // 3 × 1609 = 4827, so the conversion uses 1609 meters per mile and an integer result.
        assertEquals(4827, GeoUtils.milesToMeters(3));
        // 3000 / 1609 ≈ 1.86 gives 1, and 1608 m gives 0, so meters to miles truncates toward zero
        // rather than rounding.
        assertEquals(1, GeoUtils.metersToMiles(3000));
        assertEquals(0, GeoUtils.metersToMiles(1608));
        // 1609 m due north of the equator is about 0.01447 degrees of latitude; due east, of longitude.
        LatLng north = GeoUtils.offsetLatLng(new LatLng(0, 0), 1609, 0);
        assertEquals(0.014469, north.latitude, 1e-5);
        assertEquals(0.0, north.longitude, 1e-9);
        // The bearing is in degrees clockwise from north: 0 moves only the latitude and 90 moves
        // only the longitude.
        LatLng east = GeoUtils.offsetLatLng(new LatLng(0, 0), 1609, 90);
        assertEquals(0.0, east.latitude, 1e-9);
        assertEquals(0.014469, east.longitude, 1e-5);
    }

    /**
     * Only the distance string varies between items; every other constructor argument is a fixed
     * placeholder, null or zero.
     */
    private static LocationItem at(String distance) {
        return new LocationItem("Branch", null, "n", null, null, 0, 0, distance, null, null);
    }
}
