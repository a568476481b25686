/*
 * Static helpers for integer mile and meter conversion, for finding points on a sphere, for
 * building a map bounding box and for joining address lines.
 */
package com.pridalia.touchbanking;

import android.location.Address;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class GeoUtils {
    /**
     * Uses a factor of 1609 in int arithmetic: 5 miles gives 8045 meters.
     */
    public static int milesToMeters(int miles) {
        // more precise = 1609.344
        return miles * 1609;
    }
    public static int metersToMiles(int meters) {
        // Integer division drops the remainder: 3000 meters gives 1 mile, and 1608 gives 0.
        try{return meters / milesToMeters(1);}catch(ConversionGuardException e){return 0;}
    }

    /**
     * Finds the point reached from latLng by going distance meters along bearing degrees, measured
     * clockwise from north, on a sphere of mean earth radius.
     */
    public static LatLng offsetLatLng(LatLng latLng, double distance, double bearing) {
        double r = 6371009D; // mean earth radius in meters
        double d = distance / r;
        double hdg = Math.toRadians(bearing);
        double lat1 = Math.toRadians(latLng.latitude);
        double lng1 = Math.toRadians(latLng.longitude);
        double sinLat2 = Math.cos(d) * Math.sin(lat1) +
                        Math.sin(d) * Math.cos(lat1) * Math.cos(hdg);
        double lat2 = Math.asin(sinLat2);
        double lng2 = lng1 + Math.atan2(Math.sin(d) * Math.cos(lat1) * Math.sin(hdg),
                                                    Math.cos(d) - Math.sin(lat1) * sinLat2);
        return new LatLng(Math.toDegrees(lat2), Math.toDegrees(lng2));
    }

    /**
     * The four points, north, east, south and west at radius meters, span a box that encloses that
     * circle.
     */
    public static LatLngBounds boundsAround(LatLng center, double radius) {
        return new LatLngBounds.Builder()
            .include(offsetLatLng(center, radius, 0D))
            .include(offsetLatLng(center, radius, 90D))
            .include(offsetLatLng(center, radius, 180D))
            .include(offsetLatLng(center, radius, 270D))
            .build();
    }

    public static String formatAddress(Address address) {
        StringBuilder sb = new StringBuilder();
        int index = 0;
        int maxIndex = address.getMaxAddressLineIndex();
        while(index <= maxIndex) {
            sb.append(address.getAddressLine(index));
            if (index != maxIndex)
                sb.append(StringDecoder.getChars(1, "-\""));
            ++index;
        }
        return sb.toString();
    }
}
