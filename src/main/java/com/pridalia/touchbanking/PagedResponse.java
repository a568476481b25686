package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A class containing data about a collection of mobile check deposits and a path specifying how to retrieve the next
 * set of deposits.
 */
public class PagedResponse {

    /**
     * Path for the following page, used as given; nothing here checks or rewrites it.
     */
    @SerializedName("nextLink") private String nextLink;
    /**
     * The list is stored by reference, not copied, so changes made through getItems() change this
     * instance.
     */
    @SerializedName("items") private List<DepositRecord> items;

    /**
     * Create a new PagedResponse instance with a collection of {@link DepositRecord} instances and a path specifying
     * how to retrieve the next set of deposits.
     * @param nextLink the path to retrieve the next set of deposit records
     * @param items the {@link DepositRecord} instances that were returned in this set
     */
    public PagedResponse(String nextLink, List<DepositRecord> items) {
        this.nextLink = nextLink;
        this.items = items;
    }

    /**
     * Get the path that should be used to retrieve the next set of deposit records
     * @return the path to retrieve the next set of deposits
     */
    public String getNextLink() {
        return nextLink;
    }

    /**
     * Get the collection of deposits records in this set
     * @return the collection of {@link DepositRecord} instances
     */
    public List<DepositRecord> getItems() {
        return items;
    }
}
