/*
 * Holds the category names read from the "categories" JSON key, and the getter returns the stored
 * list itself rather than a copy.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoriesResponse {

    @SerializedName("categories")
    private List<String> categories;

    public CategoriesResponse(List<String> categories) {
        this.categories = categories;
    }

    public List<String> getCategories() {
        return categories;
    }
}
