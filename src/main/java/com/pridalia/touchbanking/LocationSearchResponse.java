/*
 * One page of location results: the items list and a nextLink string from JSON, both returned as
 * stored with no check for null.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationSearchResponse {

    @SerializedName("items")
    private List<LocationItem> items;

    @SerializedName("nextLink")
    private String nextLink;

    public LocationSearchResponse(List<LocationItem> items, String nextLink){
        this.items = items;
        this.nextLink = nextLink;
    }

    public List<LocationItem> getItems() {
        return items;
    }

    public String getNextLink() {
        return nextLink;
    }
}
