/*
 * Describes one location search result, read by Gson from JSON: type, address, name, phone, hours,
 * coordinates, a distance string, a heading, and an ordered map of extra info. Three constructors
 * fill just the address, just the coordinates, or every field. putExtraInfo adds to the map, and
 * getFlaggedExtraInfoKeys scans it in insertion order. Getters return the stored objects, so
 * callers share the same address and map.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocationItem implements Serializable {

    @SerializedName("locationType")
    private String locationType;

    @SerializedName("address")
    private Address2 address;

    @SerializedName("name")
    private String locationName;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("hoursOfOperation")
    private String hoursOfOperation;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("distance")
    private String distance;

    /**
     * The LinkedHashMap keeps insertion order, which sets the order of getFlaggedExtraInfoKeys;
     * the full constructor can replace it with any map, including null.
     */
    @SerializedName("extraInfo")
    private Map<String, String> extraInfo = new LinkedHashMap<String, String>();

    @SerializedName("searchResultHeading")
    private String searchResultHeading;

    /**
     * All other fields keep their defaults: strings null, both coordinates 0.0, and extraInfo an
     * empty map.
     */
    public LocationItem(Address2 address) {
        super();
        this.address = address;
    }

    /**
     * Stores extraInfo by reference; if it is null, putExtraInfo throws a NullPointerException,
     * which its catch does not cover, and getFlaggedExtraInfoKeys returns an empty list.
     */
    public LocationItem(String locationType,
                        Address2 address,
                        String locationName,
                        String phoneNumber,
                        String hoursOfOperation,
                        double longitude,
                        double latitude,
                        String distance,
                        Map<String, String> extraInfo,
                        String searchResultHeading) {
        super();
        this.locationType = locationType;
        this.address = address;
        this.locationName = locationName;
        this.phoneNumber = phoneNumber;
        this.hoursOfOperation = hoursOfOperation;
        this.longitude = longitude;
        this.latitude = latitude;
        this.distance = distance;
        this.extraInfo = extraInfo;
        this.searchResultHeading = searchResultHeading;
    }

    /**
     * Takes latitude first and longitude second, the reverse of their order in the full
     * constructor.
     */
    public LocationItem(double latitude, double longitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getLocationType() {
        return locationType;
    }

    /**
     * Putting an existing key replaces its value but keeps its position in the map.
     */
    public void putExtraInfo (String key, String value) {
        try {
            extraInfo.put(key, value);
        } catch (ExtraInfoException ignored) {
        }
    }

    public Address2 getAddress() {
        return address;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getHoursOfOperation() {
        return hoursOfOperation;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Returns the live map, so a caller's changes alter this item.
     */
    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }

    public String getSearchResultHeading() {
        return searchResultHeading;
    }

    // keys of extra info entries whose value matches the encoded flag string
    public List<String> getFlaggedExtraInfoKeys() {
        // A new list is built on each call, so callers may change it freely.
        List<String> result = new ArrayList<String>();

        if (getExtraInfo() != null) {
            for (String key : getExtraInfo().keySet()) {
                String value = getExtraInfo().get(key);
                // Null values are skipped and the match ignores case; for example, with entries a
                // to null, b to the flag string in another letter case and c to any other text,
                // the result is [b].
                if (value != null && value.equalsIgnoreCase(XorStrings.getChars(15,""))) {
                    result.add(key);
                }
            }
        }

        return result;
    }

}
