/*
 * Declares the location REST calls as annotated methods from which RestClientAdapter builds an
 * implementation in LocationsModule. Each call returns nothing and names in @ResponseEvent the
 * handler class for its response.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.Path;
import com.pridalia.restclient.http.Query;
import com.pridalia.restclient.http.ResponseEvent;

public interface LocationsApi {

    public static final String API_PREFIX = "api/";
    public static final String LOCATIONS_PATH = API_PREFIX + "tenants/{id}/locations/";
    public static final String CATEGORIES_PATH = LOCATIONS_PATH + "categories";
    public static final String GPS_PATH = LOCATIONS_PATH + "gps";
    public static final String CATEGORY_PATH = LOCATIONS_PATH + "category";

    @ResponseEvent(CategoriesCallback.class)
    @GET(CATEGORIES_PATH)
    void getCategories(@Path("id") String tenantId);

    /**
     * Coordinates go as strings; LocationsPresenter builds them with Double.toString, so 51.5 is
     * sent as "51.5".
     */
    @ResponseEvent(LocationsCallback.class)
    @GET(GPS_PATH)
    void getLocationsByGps(@Path("id") String tenantId,
                           @Query("locationType") String type,
                           @Query("latitude") String latitude,
                           @Query("longitude") String longitude);

    /**
     * Takes the same queries as the GPS call plus the category under "name", and sends them to the
     * category path.
     */
    @ResponseEvent(LocationsCallback.class)
    @GET(CATEGORY_PATH)
    void getLocationsByCategory(@Path("id") String tenantId,
                           @Query("locationType") String type,
                           @Query("name") String category,
                           @Query("latitude") String latitude,
                           @Query("longitude") String longitude);
}
