package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactPage implements Serializable {

    @SerializedName("items")
    private ArrayList<ContactRecord> items;

    @SerializedName("nextLink")
    private String nextLink;



    /**
     * @return Link to the next page of results.
     */
    public String getNextLink() {
        return nextLink;
    }

    /**
     * @return List of contacts on this page, or an empty list if there are none.
     */
    public ArrayList<ContactRecord> getItems() {
        return items == null? new ArrayList<ContactRecord>() : items;
    }

}
