package com.pridalia.touchbanking;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Objects;

/**
 * Geofenced area
 */
public class GeofenceArea extends BaseModel {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    /**
     * Stored as a double but exposed only as int. A fractional radius read from JSON is truncated
     * toward zero, so 150.9 is reported as 150.
     */
    @SerializedName("radius")
    private double radius;

    /**
     * Returns the id of the geofenced area
     *
     * @return geofenced area id
     */
    public int getId() {
        return id;
    }

    /**
     * Sets the ID of the geofenced area
     *
     * @param id id to be set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets the longitude and latitude of the geofenced area
     *
     * @param latLng longitude and latitude to be set
     */
    public void setLatLng(LatLng latLng) {
        // Requires a non-null latLng.
        this.latitude = latLng.latitude;
        this.longitude = latLng.longitude;
    }

    /**
     * Returns the centre of the area, or null while none has been chosen
     */
    public LatLng getCenter() {
        return latitude == null || longitude == null ? null : new LatLng(latitude, longitude);
    }

    public void setCenter(LatLng center) {
        this.latitude = center == null ? null : center.latitude;
        this.longitude = center == null ? null : center.longitude;
    }

    /**
     * The area's name is the address of its centre, as shown to the user
     */
    public String getAddress() {
        return name;
    }

    public void setAddress(String address) {
        this.name = address;
    }

    public int getRadiusMeters() {
        return getRadius();
    }

    public void setRadiusMeters(int radius) {
        setRadius(radius);
    }

    public int getRadiusMiles() {
        return getRoundedRadius();
    }

    /**
     * Set name of the geofenced area
     *
     * @param name name to be set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Return the name of the geofenced area
     *
     * @return the area name
     */
    public String getName() {
        return name;
    }

    /**
     * Set the radius of the geofenced area
     *
     * @param radius radius to be set
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Return the radius of the geofenced area
     *
     * @return the area radius
     */
    public int getRadius() {
        return (int) radius;
    }

    @Override
    public GeofenceArea clone() {
        // A shallow copy is enough here because every field is a primitive or a String.
        return (GeofenceArea) super.clone();
    }

    /**
     * Return the rounded radius of the region
     *
     * @return the rounded radius
     */
    public int getRoundedRadius() {
        // Truncates the radius to whole meters before converting, so 1609.9 is passed on as 1609.
        return GeoUtils.metersToMiles((int) radius);
    }

    /**
     * Returns the longitude and latitude of the area
     *
     * @return the LatLng
     */
    public LatLng getLatLng() {
        return getCenter();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }

        GeofenceArea that = (GeofenceArea) o;

        if (id != that.id) {
            return false;
        }
        // Double.equals treats NaN as equal to NaN and treats 0.0 and -0.0 as different, unlike
        // ==; an unset centre equals only an unset centre.
        if (!Objects.equals(that.latitude, latitude)) {
            return false;
        }
        if (!Objects.equals(that.longitude, longitude)) {
            return false;
        }
        // Compares radii after truncation, so 100.2 and 100.7 count as equal.
        if ((int) radius != (int) that.radius) {
            return false;
        }
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{id, name, latitude, longitude, (int) radius});
    }
}
